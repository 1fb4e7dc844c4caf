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

    public void setCode(int code) {
        this.code = code;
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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {
        public String payTypeName;
        public String createTimeStr;
        public String statusName;
        public String amount;
        public String orderDesc;
        public String orderTip;
        public List<CallInfoBean> callInfo;
        public int status;
        public String body;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
        public String goodsTypeName;
        public String term;
        public String topServiceTerm;
        public String preferredCompanyTerm;
        public int expireTimeSecond;
        public int goodsCategory;
        public String goodsCategoryName;
        public String goodsType;

        public String getPayTypeName() {
            return payTypeName;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOrderDesc() {
            return orderDesc;
        }

        public void setOrderDesc(String orderDesc) {
            this.orderDesc = orderDesc;
        }

        public String getOrderTip() {
            return orderTip;
        }

        public void setOrderTip(String orderTip) {
            this.orderTip = orderTip;
        }

        public List<CallInfoBean> getCallInfo() {
            return callInfo;
        }

        public void setCallInfo(List<CallInfoBean> callInfo) {
            this.callInfo = callInfo;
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

        public void setBody(String body) {
            this.body = body;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public void setGoodsTypeName(String goodsTypeName) {
            this.goodsTypeName = goodsTypeName;
        }

        public String getTerm() {
            return term;
        }

        public void setTerm(String term) {
            this.term = term;
        }

        public String getTopServiceTerm() {
            return topServiceTerm;
        }

        public void setTopServiceTerm(String topServiceTerm) {
            this.topServiceTerm = topServiceTerm;
        }

        public String getPreferredCompanyTerm() {
            return preferredCompanyTerm;
        }

        public void setPreferredCompanyTerm(String preferredCompanyTerm) {
            this.preferredCompanyTerm = preferredCompanyTerm;
        }

        public int getExpireTimeSecond() {
            return expireTimeSecond;
        }

        public void setExpireTimeSecond(int expireTimeSecond) {
            this.expireTimeSecond = expireTimeSecond;
        }

        public int getGoodsCategory() {
            return goodsCategory;
        }

        public void setGoodsCategory(int goodsCategory) {
            this.goodsCategory = goodsCategory;
        }

        public String getGoodsCategoryName() {
            return goodsCategoryName;
        }

        public void setGoodsCategoryName(String goodsCategoryName) {
            this.goodsCategoryName = goodsCategoryName;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public static class GifGoodsVos implements Serializable {
        }

        public static class CallInfoBean implements Serializable {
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
