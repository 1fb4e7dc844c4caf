/*
 * Holds a sign-in reply: a code, a message and one DataBean. Its getters expose level and suffer
 * counts, integral values, status numbers, money and several text details.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class SignInModel implements Serializable {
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
        /**
         * currentSuffer and upgradeSuffer are plain ints; nothing here links them to currentLevel
         * or changes one when another changes.
         */
        public int currentSuffer;
        public int upgradeSuffer;
        /**
         * integral is an int while incrIntegral is a String, so adding the two needs a parse
         * first.
         */
        public int integral;
        public String incrIntegral;
        /**
         * signin and validStatus are ints with no named constants here; each is 0 when unassigned.
         */
        public int signin;
        public int validStatus;
        public String totalMoney;
        public String reason;
        public String realName;
        public String cardNum;
        public String fileNumber;
        public String driverDateTime;
        public String driverCarType;

        public int getCurrentLevel() {
            return currentLevel;
        }

        public int getCurrentSuffer() {
            return currentSuffer;
        }

        public int getUpgradeSuffer() {
            return upgradeSuffer;
        }

        public int getIntegral() {
            return integral;
        }

        public String getIncrIntegral() {
            return incrIntegral;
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

        public String getReason() {
            return reason;
        }

        public String getRealName() {
            return realName;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getFileNumber() {
            return fileNumber;
        }

        public String getDriverDateTime() {
            return driverDateTime;
        }

        public String getDriverCarType() {
            return driverCarType;
        }
    }
}
