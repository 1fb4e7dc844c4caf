/*
 * Maps the three-level category tree that ShopMainFragment shows. The top-level entries in data
 * fill the left list, and the picked entry's children, along with their own children, go to
 * GoodsListOne for the right list. The fragment shows the tree only when code is 0 and data is
 * non-empty; otherwise it shows the empty view.
 */
package nlwl.com.ui.shoppingmall.model;

import java.util.List;

/**
 * 商城商品分类树：一级分类、二级分类、三级的品牌或类目
 */
public class ShopGoodTypeListModel {

    public int code;
    public String msg;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一级分类；select 为左侧列表的选中状态，只在本地使用
     */
    public static class DataBean {

        public String name;
        /**
         * A client-side highlight for the left list; a new instance starts false, so no row is
         * marked until code sets one.
         */
        public boolean select;
        /**
         * Passed unchanged to GoodsListOne when this category is picked, and for the first
         * category on load.
         */
        public List<ChildrenBeanX> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * 二级分类
         */
        public static class ChildrenBeanX {

            public String name;
            /**
             * The third level: the entries shown under this group's name.
             */
            public List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * 三级条目：type 为 "BRAND" 或 "CATEGORY"，id 为品牌或类目的 id
             */
            public static class ChildrenBean {

                /**
                 * Whether this is a brand id or a category id depends on type, so read the two
                 * together.
                 */
                public String id;
                public String name;
                public String image;
                /**
                 * Text, not an enum, so a value other than "BRAND" or "CATEGORY" still parses and
                 * has to be handled by the reader.
                 */
                public String type;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }
}
