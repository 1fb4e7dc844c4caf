/*
 * Carries a response code, a message and one DataBean. The DataBean joins a CardInfoBean, which
 * holds only a status name, with a list of GoodsInfoBean entries. Each goods entry holds a title,
 * a goods number, prices, a category name and a selecter flag that callers can flip.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class CallphonePackageModel implements Serializable {
    public int code;
    /**
     * setData replaces the whole nested object. The DataBean itself has no setters, so cardInfo
     * and goodsInfo change only through their public fields.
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
        public CardInfoBean cardInfo;
        /**
         * Stays null until assigned, so walking getGoodsInfo needs a null check first.
         */
        public List<GoodsInfoBean> goodsInfo;

        public CardInfoBean getCardInfo() {
            return cardInfo;
        }

        public List<GoodsInfoBean> getGoodsInfo() {
            return goodsInfo;
        }

        /**
         * title, price, categoryName and selecter can be set. goodsNo and originalPrice have only
         * getters.
         */
        public static class GoodsInfoBean implements Serializable {
            public String title;
            public String goodsNo;
            /**
             * Starts false. setSelecter changes one entry only, and nothing in this class limits
             * how many entries in the list are marked at once.
             */
            public boolean selecter;
            /**
             * Prices are kept as strings, and no parsing or arithmetic happens here. Comparing
             * price with originalPrice first needs both converted elsewhere.
             */
            public String price;
            public String categoryName;
            public String originalPrice;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getGoodsNo() {
                return goodsNo;
            }

            public boolean isSelecter() {
                return selecter;
            }

            public void setSelecter(boolean selecter) {
                this.selecter = selecter;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }
        }

        /**
         * Carries only the status name, which is read-only through its getter.
         */
        public static class CardInfoBean implements Serializable {
            public String statusName;

            public String getStatusName() {
                return statusName;
            }
        }
    }
}
