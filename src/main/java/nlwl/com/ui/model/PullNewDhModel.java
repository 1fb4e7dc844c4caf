/*
 * Models a response envelope of an int code, a message and a data object whose content nests four
 * levels deep: giftBagList, then each bag's spuList, then each item's specGroups, then each
 * group's groupValues. Every class only stores and returns its fields, with no validation. A
 * member never set keeps its Java default, so a caller walking from data down to groupValues must
 * check each reference and list for null. The isSelect flags are plain booleans with no coupling:
 * setting one never clears another.
 */
package nlwl.com.ui.model;

import java.util.List;

public class PullNewDhModel {

    /**
     * Stays null until set, so getData callers must check it before reading kb or the lists.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }


    public int getCode() {
        return code;
    }


    public String getMsg() {
        return msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int code;

    public String msg;

    public void setCode(int code) {
        this.code = code;
    }


    public void setMsg(String msg) {
        this.msg = msg;
    }
    public static class DataBean {
        public int kb;
        /**
         * Reuses the nested DataBean type of PullNewAddressModel, so a change to that class
         * changes what this field holds.
         */
        public PullNewAddressModel.DataBean orderAddress;
        public void setKb(int kb) {
            this.kb = kb;
        }
        public void setOrderAddress(PullNewAddressModel.DataBean orderAddress) {
            this.orderAddress = orderAddress;
        }

        /**
         * A null list, left when the list is never set, and an empty list both give no entries,
         * but only the null one throws when iterated.
         */
        public List<GiftBagListBean> giftBagList;

        public List<GiftBagListBean> getGiftBagList() {
            return giftBagList;
        }

        public int getKb() {
            return kb;
        }


        public PullNewAddressModel.DataBean getOrderAddress() {
            return orderAddress;
        }


        public void setGiftBagList(List<GiftBagListBean> giftBagList) {
            this.giftBagList = giftBagList;
        }

        /**
         * One bag entry. Its code is a long, unlike the int code of the outer envelope, so a value
         * above 2147483647 fits here but not there.
         */
        public static class GiftBagListBean {
            public long code;
            public int kb;
            public String name;
            /**
             * Plain flag defaulting to false. setSelect only assigns it, so keeping a single
             * selected bag across the list is left to the caller.
             */
            public boolean isSelect;

            public long getCode() {
                return code;
            }

            public int getKb() {
                return kb;
            }

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setCode(long code) {
                this.code = code;
            }

            public void setKb(int kb) {
                this.kb = kb;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public void setSpuList(List<SpuListBean> spuList) {
                this.spuList = spuList;
            }

            /**
             * Holds the caller's list reference itself: setSpuList stores no copy, so later edits
             * to that list show through this bean.
             */
            public List<SpuListBean> spuList;

            public List<SpuListBean> getSpuList() {
                return spuList;
            }


            /**
             * Item inside a bag, distinct from PullNewDhJson.SpuListBean, which carries only an id
             * and spec strings.
             */
            public static class SpuListBean {
                public String image;
                public String spuId;
                public String subTitle;
                public String thumb;
                public String title;

                public String getImage() {
                    return image;
                }

                public List<SpecGroupsBean> getSpecGroups() {
                    return specGroups;
                }

                public String getSpuId() {
                    return spuId;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getTitle() {
                    return title;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setSpecGroups(List<SpecGroupsBean> specGroups) {
                    this.specGroups = specGroups;
                }

                public void setSpuId(String spuId) {
                    this.spuId = spuId;
                }

                public void setSubTitle(String subTitle) {
                    this.subTitle = subTitle;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * A null or empty list leaves the item with no groups to read.
                 */
                public List<SpecGroupsBean> specGroups;

                public static class SpecGroupsBean {
                    public String groupName;
                    /**
                     * Defaults to false; nothing here checks it against whether the group's values
                     * carry an image string.
                     */
                    public boolean showImage;

                    public String getGroupName() {
                        return groupName;
                    }

                    public List<GroupValuesBean> getGroupValues() {
                        return groupValues;
                    }

                    public boolean isShowImage() {
                        return showImage;
                    }

                    public void setGroupName(String groupName) {
                        this.groupName = groupName;
                    }

                    public void setGroupValues(List<GroupValuesBean> groupValues) {
                        this.groupValues = groupValues;
                    }

                    public void setShowImage(boolean showImage) {
                        this.showImage = showImage;
                    }

                    public List<GroupValuesBean> groupValues;

                    /**
                     * One value in a group. Its isSelect flag is independent of every other
                     * value's flag, even within the same group.
                     */
                    public static class GroupValuesBean {
                        public String image;
                        public boolean isSelect;
                        public String title;

                        public String getImage() {
                            return image;
                        }

                        public String getTitle() {
                            return title;
                        }

                        public boolean isSelect() {
                            return isSelect;
                        }

                        public void setImage(String image) {
                            this.image = image;
                        }

                        /**
                         * Assigns only this value's flag; clearing the other values in the group
                         * is up to the code that calls it.
                         */
                        public void setSelect(boolean select) {
                            isSelect = select;
                        }

                        public void setTitle(String title) {
                            this.title = title;
                        }
                    }
                }
            }
        }
    }
}
