/*
 * Holds one answer listing a store's goods categories: code and msg travel with the list in data,
 * and each DataBean pairs a category id with its display name. Every field is public and also has
 * a getter and setter, so callers may use either.
 */
package nlwl.com.ui.shoppingmall.model;

import java.util.List;

/**
 * 店铺内的商品分类
 */
public class StoreTypeListModel {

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
     * 一个分类；select 为本地选中状态
     */
    public static class DataBean {

        public String categoryId;
        public String categoryName;
        /**
         * Starts false for every item, so nothing is chosen until setSelect is called; nothing
         * here clears the other items, so several can be true at once.
         */
        public boolean select;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
