/*
 * Wraps a code, a message and a DataBean describing one order in detail. DataBean mixes display
 * strings such as statusName, amount and the term fields with the signing strings partnerid,
 * prepayid, noncestr, timestamp and sign, plus the integer status, expireTimeSecond and
 * goodsCategory. Only status has a setter, so a caller that updates an order locally changes
 * status and reads everything else as received. callInfo holds count, date and mobile strings for
 * each entry in CallInfoBean.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class OrderDetailModel implements Serializable {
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
        public String payTypeName;
        public String createTimeStr;
        public String statusName;
        public String amount;
        public String orderDesc;
        public String orderTip;
        public List<CallInfoBean> callInfo;
        /**
         * status is an int code and statusName is its text; setStatus changes only the int, so
         * after calling it statusName still holds the earlier text.
         */
        public int status;
        public String body;
        public String partnerid;
        public String prepayid;
        /**
         * partnerid, prepayid, noncestr, timestamp and sign are all stored as strings with no
         * parsing; timestamp in particular is not converted to a number here.
         */
        public String noncestr;
        public String timestamp;
        public String sign;
        public String goodsTypeName;
        public String term;
        public String topServiceTerm;
        public String preferredCompanyTerm;
        /**
         * expireTimeSecond is a plain int and is 0 when never assigned; nothing here counts it
         * down or ties it to a clock.
         */
        public int expireTimeSecond;
        public int goodsCategory;
        public String goodsCategoryName;
        public String goodsType;

        public String getPayTypeName() {
            return payTypeName;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getAmount() {
            return amount;
        }

        public String getOrderDesc() {
            return orderDesc;
        }

        public String getOrderTip() {
            return orderTip;
        }

        public List<CallInfoBean> getCallInfo() {
            return callInfo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getBody() {
            return body;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public String getTerm() {
            return term;
        }

        public String getTopServiceTerm() {
            return topServiceTerm;
        }

        public String getPreferredCompanyTerm() {
            return preferredCompanyTerm;
        }

        public int getExpireTimeSecond() {
            return expireTimeSecond;
        }

        public int getGoodsCategory() {
            return goodsCategory;
        }

        public String getGoodsCategoryName() {
            return goodsCategoryName;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public static class GifGoodsVos implements Serializable {
        }

        public static class CallInfoBean implements Serializable {
            /**
             * count is kept as a string, so numeric use needs parsing by the caller; all three
             * CallInfoBean fields have setters.
             */
            public String count;
            public String date;
            public String mobile;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
