package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class CustomerListModel implements Serializable {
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
        public String count;
        public List<ResultBean> result;
        public int pageCount;
        public int pageIndex;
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

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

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

        public static class ResultBean implements Serializable {
            public String mobile;
            public String headImg;
            public String nickName;
            public int currentLevel;
            public boolean updateNickName;
            public String _id;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getCurrentLevel() {
                return currentLevel;
            }

            public void setCurrentLevel(int currentLevel) {
                this.currentLevel = currentLevel;
            }

            public boolean isUpdateNickName() {
                return updateNickName;
            }

            public void setUpdateNickName(boolean updateNickName) {
                this.updateNickName = updateNickName;
            }

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }
        }
    }
}
