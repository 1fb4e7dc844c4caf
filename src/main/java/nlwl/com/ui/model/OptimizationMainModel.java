/*
 * Wraps a code, a message and a DataBean that groups three goods lists, a member image string and
 * card status. All three lists use the same GoodsInfoBean type, so code written for goodsInfo also
 * works on goodsPacketInfo and goodsPriorityInfo; an entry does not record which list it came
 * from. GoodsInfoBean has a mutable selecter flag and setters for price, savePrice, categoryName
 * and title, so entries can be changed in place after they arrive.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class OptimizationMainModel implements Serializable {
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
        /**
         * The three lists are separate references and stay null until assigned; the getters return
         * them as they are, so changes made through a returned list alter this object.
         */
        public List<GoodsInfoBean> goodsInfo;
        public List<GoodsInfoBean> goodsPacketInfo;
        public List<GoodsInfoBean> goodsPriorityInfo;
        public String memberImg;
        public CardInfoBean cardInfo;

        public List<GoodsInfoBean> getGoodsInfo() {
            return goodsInfo;
        }

        public List<GoodsInfoBean> getGoodsPacketInfo() {
            return goodsPacketInfo;
        }

        public List<GoodsInfoBean> getGoodsPriorityInfo() {
            return goodsPriorityInfo;
        }

        public String getMemberImg() {
            return memberImg;
        }

        public CardInfoBean getCardInfo() {
            return cardInfo;
        }

        public static class GoodsInfoBean implements Serializable {
            /**
             * selecter defaults to false and has a getter and setter, so callers can mark an entry
             * as chosen; nothing here clears it on the other entries, so keeping a single
             * selection is up to the caller.
             */
            public boolean selecter;
            public String savePrice;
            public String categoryName;
            public String price;
            public String discountStr;
            public String originalPrice;
            /**
             * details has only a getter, so it is replaced only by direct field assignment; the
             * returned list is the stored one.
             */
            public List<String> details;
            public String goodsNo;
            public String title;

            public boolean isSelecter() {
                return selecter;
            }

            public void setSelecter(boolean selecter) {
                this.selecter = selecter;
            }

            public String getSavePrice() {
                return savePrice;
            }

            public void setSavePrice(String savePrice) {
                this.savePrice = savePrice;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDiscountStr() {
                return discountStr;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public List<String> getDetails() {
                return details;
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
        }

        public static class CardInfoBean implements Serializable {
            public String statusName;

            public String getStatusName() {
                return statusName;
            }
        }
    }
}
