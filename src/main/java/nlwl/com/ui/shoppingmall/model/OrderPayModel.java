/*
 * Maps the reply that carries what is needed to start a WeChat Pay request for a mall order, plus
 * the order number out_trade_no.
 */
package nlwl.com.ui.shoppingmall.model;

/**
 * 商城订单的微信支付参数
 */
public class OrderPayModel {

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
     * 调起微信支付的参数与订单号
     */
    public static class DataBean {
        /**
         * The order number; the getter keeps the underscore spelling, getOut_trade_no, because the
         * field name matches the reply's key.
         */
        public String out_trade_no;

        public String partnerid;

        /**
         * prepayid, partnerid, noncestr, timestamp and sign are passed on as received; sign covers
         * the other values, so changing any of them makes the payment request fail verification.
         */
        public String prepayid;

        public String noncestr;

        /**
         * Text, not a number, so it goes unchanged to the pay request, which takes a string.
         */
        public String timestamp;

        public String sign;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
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
    }
}
