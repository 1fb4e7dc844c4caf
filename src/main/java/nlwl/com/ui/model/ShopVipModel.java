/*
 * Holds a VIP reply: a code, a message and one DataBean that groups company statistics, a card
 * status and two lists of goods. goodsInfo and goodsPacketInfo share the GoodsInfoBean type, so
 * one method can handle either list. GoodsInfoBean also has a settable selecter flag stored
 * alongside the goods data.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ShopVipModel implements Serializable {
    public int code;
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
        public CompanyInfoBean companyInfo;
        public CardInfoBean cardInfo;
        public List<GoodsInfoBean> goodsInfo;
        /**
         * Same element type as goodsInfo; the two lists are separate fields and are never merged
         * here.
         */
        public List<GoodsInfoBean> goodsPacketInfo;

        public CompanyInfoBean getCompanyInfo() {
            return companyInfo;
        }

        public CardInfoBean getCardInfo() {
            return cardInfo;
        }

        public List<GoodsInfoBean> getGoodsInfo() {
            return goodsInfo;
        }

        public List<GoodsInfoBean> getGoodsPacketInfo() {
            return goodsPacketInfo;
        }

        public static class CompanyInfoBean implements Serializable {
            /**
             * Both counts are Strings, so they are shown as received unless parsed.
             */
            public String exposureCount;
            public String viewCount;

            public String getExposureCount() {
                return exposureCount;
            }

            public String getViewCount() {
                return viewCount;
            }
        }

        public static class CardInfoBean implements Serializable {
            /**
             * statusName is a separate text field; setStatus changes only the number, so
             * statusName is not updated with it.
             */
            public String statusName;
            public int status;

            public String getStatusName() {
                return statusName;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        public static class GoodsInfoBean implements Serializable {
            public String goodsNo;
            /**
             * details is a list of Strings and is null when unassigned; null and an empty list are
             * different cases.
             */
            public List<String> details;
            /**
             * All price fields are Strings; comparing or adding them needs parsing, and setPrice
             * does no checking.
             */
            public String price;
            /**
             * Defaults to false. setSelecter changes only this object, so keeping a single
             * selected entry across a list is up to the caller.
             */
            public boolean selecter;
            public String title;
            public String savePrice;
            public String discountStr;
            public String originalPrice;
            public String categoryName;

            public String getGoodsNo() {
                return goodsNo;
            }

            public List<String> getDetails() {
                return details;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public boolean isSelecter() {
                return selecter;
            }

            public void setSelecter(boolean selecter) {
                this.selecter = selecter;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSavePrice() {
                return savePrice;
            }

            public void setSavePrice(String savePrice) {
                this.savePrice = savePrice;
            }

            public String getDiscountStr() {
                return discountStr;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }
        }
    }
}
