/*
 * Parses an answer whose DataBean holds currentLevel, currentSuffer, upgradeSuffer, signin and
 * validStatus as ints and totalMoney as a string; all are read-only through getters.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class UpdataMsgModel implements Serializable {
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
        public int currentLevel;
        public int currentSuffer;
        public int upgradeSuffer;
        public int signin;
        public int validStatus;
        /**
         * A string, not a number, so it keeps the server's formatting and must be parsed before
         * any arithmetic.
         */
        public String totalMoney;

        public int getCurrentLevel() {
            return currentLevel;
        }

        public int getCurrentSuffer() {
            return currentSuffer;
        }

        public int getUpgradeSuffer() {
            return upgradeSuffer;
        }

        public int getSignin() {
            return signin;
        }

        public int getValidStatus() {
            return validStatus;
        }

        public String getTotalMoney() {
            return totalMoney;
        }
    }
}
