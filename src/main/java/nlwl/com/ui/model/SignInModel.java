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
        public int currentLevel;
        public int currentSuffer;
        public int upgradeSuffer;
        public int integral;
        public String incrIntegral;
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

        public void setCurrentLevel(int currentLevel) {
            this.currentLevel = currentLevel;
        }

        public int getCurrentSuffer() {
            return currentSuffer;
        }

        public void setCurrentSuffer(int currentSuffer) {
            this.currentSuffer = currentSuffer;
        }

        public int getUpgradeSuffer() {
            return upgradeSuffer;
        }

        public void setUpgradeSuffer(int upgradeSuffer) {
            this.upgradeSuffer = upgradeSuffer;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getIncrIntegral() {
            return incrIntegral;
        }

        public void setIncrIntegral(String incrIntegral) {
            this.incrIntegral = incrIntegral;
        }

        public int getSignin() {
            return signin;
        }

        public void setSignin(int signin) {
            this.signin = signin;
        }

        public int getValidStatus() {
            return validStatus;
        }

        public void setValidStatus(int validStatus) {
            this.validStatus = validStatus;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public String getFileNumber() {
            return fileNumber;
        }

        public void setFileNumber(String fileNumber) {
            this.fileNumber = fileNumber;
        }

        public String getDriverDateTime() {
            return driverDateTime;
        }

        public void setDriverDateTime(String driverDateTime) {
            this.driverDateTime = driverDateTime;
        }

        public String getDriverCarType() {
            return driverCarType;
        }

        public void setDriverCarType(String driverCarType) {
            this.driverCarType = driverCarType;
        }
    }
}
