/*
 * Holds a response of code, message and one DataBean. The DataBean has a current amount, a target
 * amount, a remaining-time count and a list of log entries, each a mobile string and an integer
 * amount. Every method only stores or returns a field; nothing here computes progress from the
 * amounts.
 */
package nlwl.com.ui.model;

import java.util.List;

public class MainRedPackModel {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        /**
         * Floats keep about seven significant digits, so large or finely fractional amounts are
         * rounded when stored.
         */
        public float currentAmount;
        public float targetAmount;
        public int surplusTime;
        /**
         * May be null until set, so callers that iterate it need a null check.
         */
        public List<ActivityRedPacketLogVOSBean> activityRedPacketLogVOS;

        public List<ActivityRedPacketLogVOSBean> getActivityRedPacketLogVOS() {
            return activityRedPacketLogVOS;
        }

        public float getCurrentAmount() {
            return currentAmount;
        }

        public int getSurplusTime() {
            return surplusTime;
        }

        public float getTargetAmount() {
            return targetAmount;
        }

        public void setActivityRedPacketLogVOS(List<ActivityRedPacketLogVOSBean> activityRedPacketLogVOS) {
            this.activityRedPacketLogVOS = activityRedPacketLogVOS;
        }

        public void setCurrentAmount(float currentAmount) {
            this.currentAmount = currentAmount;
        }

        public void setSurplusTime(int surplusTime) {
            this.surplusTime = surplusTime;
        }

        public void setTargetAmount(float targetAmount) {
            this.targetAmount = targetAmount;
        }

        public static class ActivityRedPacketLogVOSBean {

            public String userMobile;
            /**
             * An int, so unlike the float totals above it holds whole numbers only.
             */
            public int amount;

            public int getAmount() {
                return amount;
            }

            public String getUserMobile() {
                return userMobile;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setUserMobile(String userMobile) {
                this.userMobile = userMobile;
            }
        }
    }
}
