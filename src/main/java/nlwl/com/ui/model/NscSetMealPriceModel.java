/*
 * Holds a server answer with a list of goods options and one card status block under a data
 * object. Each goods entry keeps its prices and number as strings, plus an int enable value and a
 * local select flag. The whole tree is Serializable, so the answer can be passed on intact.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class NscSetMealPriceModel implements Serializable {
    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Both are null when their keys are absent, and getGoodsInfo returns the held list itself,
         * not a copy.
         */
        public List<GoodsInfoBean> goodsInfo;
        public CardInfoBean cardInfo;

        public List<GoodsInfoBean> getGoodsInfo() {
            return goodsInfo;
        }

        public CardInfoBean getCardInfo() {
            return cardInfo;
        }

        public static class GoodsInfoBean implements Serializable {
            public int enable;
            /**
             * price, originalPrice and number are strings, so any arithmetic or comparison must
             * parse them first. Parsing an empty or non-numeric value with Integer or Double
             * throws NumberFormatException.
             */
            public String price;
            public String goodsNo;
            public String title;
            /**
             * select defaults to false and has a setter. Each entry holds its own flag, so marking
             * one entry does not clear the others.
             */
            public boolean select;
            public String number;
            public String originalPrice;

            public int getEnable() {
                return enable;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getGoodsNo() {
                return goodsNo;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }
        }

        public static class CardInfoBean implements Serializable {
            public String statusName;

            public String getStatusName() {
                return statusName;
            }
        }
    }
}
