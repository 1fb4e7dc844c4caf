/*
 * Holds one paged server reply listing companies. The outer object carries a numeric code, a
 * message and a DataBean. The DataBean carries the page index, the page count, a
 * friends-relationship flag and two lists of the same ResultBean type. Each ResultBean carries an
 * id, a distance, a status, contact and address text, an image string, a star level, several name
 * strings and a list of LabelsBean, each holding only a name. Every field is public and mutable,
 * so getters, setters and direct field access all read and write the same state. Every nested type
 * is Serializable, so a whole reply or one entry can be handed on as a single value.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class DriverHomeFindAllModel implements Serializable {
    /**
     * Nothing here decides which values of code mean success; the caller compares it.
     */
    public int code;
    /**
     * Stays null when the reply has no data object, so getData().getResult() needs a null check
     * first.
     */
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        /**
         * This list and vipUserCompanyList share ResultBean, so code written for one list's
         * entries works for the other. Either list stays null when the reply omits it.
         */
        public List<ResultBean> result;
        public boolean hasFriendsRelationship;
        public int pageCount;
        /**
         * pageIndex has a setter and pageCount does not, so a caller can move the page position
         * without touching the total.
         */
        public int pageIndex;
        public List<ResultBean> vipUserCompanyList;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public boolean isHasFriendsRelationship() {
            return hasFriendsRelationship;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public List<ResultBean> getVipUserCompanyList() {
            return vipUserCompanyList;
        }

        /**
         * One list entry. The primitive fields distance and validStatus fall back to 0, and
         * vipCustomer and preferred to false, when absent. A missing distance therefore reads the
         * same as a real distance of 0.
         */
        public static class ResultBean implements Serializable {
            public String _id;
            public int distance;
            public int validStatus;
            public String companyName;
            public String contacts;
            public String address;
            /**
             * The images are held as one string rather than a list, so any split into several
             * pictures is left to the caller.
             */
            public String images;
            public String tyreBrandName;
            public boolean vipCustomer;
            public boolean preferred;
            /**
             * Stays null when the entry has no labels, so iterating over it needs a null check.
             */
            public List<LabelsBean> labels;
            /**
             * starLevel is a String, so any numeric use must parse it and handle null or
             * non-numeric text.
             */
            public String starLevel;
            public String brandName;
            public String repairScopeName;
            public String repairTypeName;
            public String checkScopeName;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public int getDistance() {
                return distance;
            }

            public int getValidStatus() {
                return validStatus;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getContacts() {
                return contacts;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getTyreBrandName() {
                return tyreBrandName;
            }

            public void setTyreBrandName(String tyreBrandName) {
                this.tyreBrandName = tyreBrandName;
            }

            public boolean isVipCustomer() {
                return vipCustomer;
            }

            public boolean isPreferred() {
                return preferred;
            }

            public List<LabelsBean> getLabels() {
                return labels;
            }

            public String getStarLevel() {
                return starLevel;
            }

            public void setStarLevel(String starLevel) {
                this.starLevel = starLevel;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getRepairScopeName() {
                return repairScopeName;
            }

            public void setRepairScopeName(String repairScopeName) {
                this.repairScopeName = repairScopeName;
            }

            public String getRepairTypeName() {
                return repairTypeName;
            }

            public void setRepairTypeName(String repairTypeName) {
                this.repairTypeName = repairTypeName;
            }

            public String getCheckScopeName() {
                return checkScopeName;
            }

            public void setCheckScopeName(String checkScopeName) {
                this.checkScopeName = checkScopeName;
            }

            /**
             * One label; name is its only field.
             */
            public static class LabelsBean implements Serializable {
                public String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        public static class VipUserCompanyListBean implements Serializable {
        }
    }
}
