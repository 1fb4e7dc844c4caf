/*
 * Maps the cart list reply into two levels: data holds one entry per store, and each entry's carts
 * holds that store's lines with price, quantity and a local selected flag. A single line is
 * reached as getData().get(i).getCarts().get(j), so code that counts or sums selected lines has to
 * walk both lists.
 */
package nlwl.com.ui.shoppingmall.model;

import java.util.List;

/**
 * 购物车，按店铺分组
 */
public class CartListModel {

    public int code;
    public String msg;
    /**
     * Each element pairs one store's id, name and logo with that store's lines.
     */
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
     * 一个店铺和它的购物车商品
     */
    public static class DataBean {

        /**
         * Identifies the store whose lines follow in carts.
         */
        public String storeId;
        public String storeName;
        public String storeLogo;
        public List<CartsBean> carts;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }

        public List<CartsBean> getCarts() {
            return carts;
        }

        public void setCarts(List<CartsBean> carts) {
            this.carts = carts;
        }

        /**
         * 购物车里的一件商品；price 为元（文本），select 为本地勾选状态
         */
        public static class CartsBean {

            public String skuId;
            public String spuId;
            public String title;
            public String thumb;
            /**
             * Kept as text, so a total needs parsing first; for example, price "12.50" with
             * quantity 2 gives 25.00.
             */
            public String price;
            /**
             * Whole units only, as an int; requests that raise or lower it reply with
             * CartSubModel.
             */
            public int quantity;
            /**
             * An int flag with the same name as the marketProtection of list items in
             * GoodsLIstModel, kept with each cart line.
             */
            public int marketProtection;
            /**
             * A new instance starts with false, so a line is unselected until code sets it.
             */
            public boolean select;

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getSpuId() {
                return spuId;
            }

            public void setSpuId(String spuId) {
                this.spuId = spuId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public int getMarketProtection() {
                return marketProtection;
            }

            public void setMarketProtection(int marketProtection) {
                this.marketProtection = marketProtection;
            }

            public boolean isSelect() {
                // An is-prefixed getter, the bean form for a boolean property.
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
