/*
 * Wraps a code, a message and a DataBean of payment strings: partnerid, prepayid, noncestr,
 * timestamp and sign, plus body, two trade-number fields and a result list of ResultBean with
 * expireTimeSecond. Every string is stored as assigned, without parsing or checks.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class PayWXModel implements Serializable {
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
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
        public String body;
        /**
         * out_trade_no and outTradeNo are separate fields with separate getters; neither falls
         * back to the other, so reading one gives null if only the other was assigned.
         */
        public String out_trade_no;
        public String outTradeNo;
        /**
         * setResult replaces the list reference; each ResultBean exposes only expireTimeSecond,
         * which is 0 when unset.
         */
        public List<ResultBean> result;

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

        public String getBody() {
            return body;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean implements Serializable {
            public int expireTimeSecond;

            public int getExpireTimeSecond() {
                return expireTimeSecond;
            }
        }
    }
}
