/*
 * Holds a counts answer: a code, a message and a data block of two int counters, each field with a
 * getter and setter. Unlike the other answers here it is not Serializable.
 */
package nlwl.com.ui.model;

/**
 * 二手车消息数：count 为未读消息数，truckSeekCount 为求购数
 */
public class NscMsgNumber {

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
     * 未读数
     */
    public static class DataBean {

        /**
         * Both counters stay 0 when their keys are absent, so a zero cannot be told apart from a
         * missing key.
         */
        public int count;
        public int truckSeekCount;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getTruckSeekCount() {
            return truckSeekCount;
        }

        public void setTruckSeekCount(int truckSeekCount) {
            this.truckSeekCount = truckSeekCount;
        }
    }
}
