/*
 * Wraps a code, a message and a DataBean of payment fields: body, outTradeNo, the signing strings
 * partnerid, prepayid, noncestr, timestamp and sign, and a result list of ResultBean holding
 * expireTimeSecond. One DataBean shape holds fields for more than one payment form; any the
 * response leaves unassigned stay null, or 0 for expireTimeSecond.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class PartnerZFBModel implements Serializable {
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
        public String body;
        public String outTradeNo;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
        /**
         * result is a list even though each ResultBean holds only expireTimeSecond; setResult
         * replaces the whole list reference.
         */
        public List<ResultBean> result;

        public String getBody() {
            return body;
        }

        public String getOutTradeNo() {
            return outTradeNo;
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
