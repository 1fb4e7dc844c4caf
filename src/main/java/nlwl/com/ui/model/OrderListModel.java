/*
 * Wraps a code, a message and a list of DataBean order rows, each with integer status, payType and
 * chargeType codes and string times, total and order number. Rows have getters but no setters, so
 * through methods they are read-only.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class OrderListModel implements Serializable {
    public int code;
    public List<DataBean> data;
    public String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        public int status;
        public String createTime;
        public String endTime;
        /**
         * totalMoney and the two times stay strings, so sorting or summing them needs parsing
         * first.
         */
        public String totalMoney;
        public String orderNo;
        public int payType;
        public int chargeType;

        public int getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getPayType() {
            return payType;
        }

        public int getChargeType() {
            return chargeType;
        }
    }
}
