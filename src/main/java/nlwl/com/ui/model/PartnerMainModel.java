/*
 * Wraps a code, a message and a DataBean that combines a goods list, a card status and company
 * info. Each part sits in its own nested bean: CardInfoBean exposes statusName, CompanyInfoBean
 * exposes callCount, and GoodsInfoBean holds categoryName, the two prices, goodsNo and title.
 * Nothing here has a setter, so values are read through getters or set by direct field assignment.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class PartnerMainModel implements Serializable {
    public int code;
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        public List<GoodsInfoBean> goodsInfo;
        /**
         * cardInfo and companyInfo stay null until assigned, so getStatusName or getCallCount must
         * be reached through a null check on them.
         */
        public CardInfoBean cardInfo;
        public CompanyInfoBean companyInfo;

        public List<GoodsInfoBean> getGoodsInfo() {
            return goodsInfo;
        }

        public CardInfoBean getCardInfo() {
            return cardInfo;
        }

        public CompanyInfoBean getCompanyInfo() {
            return companyInfo;
        }

        public static class CardInfoBean implements Serializable {
            public String statusName;

            public String getStatusName() {
                return statusName;
            }
        }

        public static class CompanyInfoBean implements Serializable {
            /**
             * callCount is a string, not a number, so arithmetic on it needs parsing.
             */
            public String callCount;

            public String getCallCount() {
                return callCount;
            }
        }

        public static class GoodsInfoBean implements Serializable {
            public String categoryName;
            public String originalPrice;
            public String price;
            public String goodsNo;
            public String title;

            public String getCategoryName() {
                return categoryName;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getPrice() {
                return price;
            }

            public String getGoodsNo() {
                return goodsNo;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
