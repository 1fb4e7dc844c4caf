/*
 * Maps the cart-count reply whose count drives the cart badge in ShopMainFragment.
 */
package nlwl.com.ui.shoppingmall.model;

/**
 * 购物车商品数量
 */
public class CartCountModel {

    /**
     * ShopMainFragment treats 0 as success and shows msg in a toast for 1; it ignores other codes
     * unless msg is the permission-denied text.
     */
    public int code;
    public String msg;
    public DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 购物车商品总数
     */
    public static class DataBean {
        /**
         * Shown on the badge only when it is above 0.
         */
        public int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
