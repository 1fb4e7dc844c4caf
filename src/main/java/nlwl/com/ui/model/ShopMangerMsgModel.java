/*
 * Holds a reply with a code, a message and one DataBean of shop figures. totalMoney and integral
 * are Strings, while the idea, customer and message counts and the current level are ints.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ShopMangerMsgModel implements Serializable {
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
         * Kept as Strings, so any arithmetic on them needs parsing first.
         */
        public String totalMoney;
        public String integral;
        public int ideaCount;
        public int customerCount;
        public int currentLevel;
        public int messageCount;

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getIntegral() {
            return integral;
        }

        public int getIdeaCount() {
            return ideaCount;
        }

        public int getCustomerCount() {
            return customerCount;
        }

        public int getCurrentLevel() {
            return currentLevel;
        }

        public int getMessageCount() {
            return messageCount;
        }

        /**
         * messageCount is the only figure with a setter, so it can be changed in place, for
         * example set to 0, on the decoded object.
         */
        public void setMessageCount(int messageCount) {
            this.messageCount = messageCount;
        }
    }
}
