/*
 * Holds a reply with a code, a message and a DataDTO that carries four int totals and a list of
 * ListDTO entries. Each entry is a reward line with coin and experience amounts. Accessors only
 * read or write fields with no checks. The totals are stored as received, not summed from the
 * list, so totalCoin need not match the coinReward values of the entries.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;
import java.util.List;

public class CardNumResponse implements Serializable {

    public int code;
    public String msg;
    public DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * All four totals are ints that default to 0, so a missing value cannot be told apart from
         * a real zero.
         */
        public int totalExpenditure;
        public int totalIncome;
        public int totalSaved;
        public int totalCoin;
        /**
         * list stays null until it is set, and it is stored by reference.
         */
        public List<ListDTO> list;

        public int getTotalExpenditure() {
            return totalExpenditure;
        }

        public int getTotalIncome() {
            return totalIncome;
        }

        public int getTotalSaved() {
            return totalSaved;
        }

        public int getTotalCoin() {
            return totalCoin;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setTotalExpenditure(int totalExpenditure) {
            this.totalExpenditure = totalExpenditure;
        }

        public void setTotalIncome(int totalIncome) {
            this.totalIncome = totalIncome;
        }

        public void setTotalSaved(int totalSaved) {
            this.totalSaved = totalSaved;
        }

        public void setTotalCoin(int totalCoin) {
            this.totalCoin = totalCoin;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {

            public String _id;
            public String mobile;
            public String userId;
            public int userType;
            public String name;
            /**
             * type is a String here, while the other entry classes in this package use an int
             * type, so it holds whatever text was set.
             */
            public String type;
            public String rewardOperation;
            /**
             * coinReward and expReward are ints kept as given. Their sign is not checked, so
             * nothing here rejects negative values.
             */
            public int coinReward;
            public int expReward;
            public int updatedTime;
            public int createdTime;
            /**
             * dateStr is a text date held beside the int createdTime; no code here derives one
             * from the other.
             */
            public String dateStr;

            public String get_id() {
                return _id;
            }

            public String getMobile() {
                return mobile;
            }

            public String getUserId() {
                return userId;
            }

            public int getUserType() {
                return userType;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getRewardOperation() {
                return rewardOperation;
            }

            public int getCoinReward() {
                return coinReward;
            }

            public int getExpReward() {
                return expReward;
            }

            public int getUpdatedTime() {
                return updatedTime;
            }

            public int getCreatedTime() {
                return createdTime;
            }

            public String getDateStr() {
                return dateStr;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setRewardOperation(String rewardOperation) {
                this.rewardOperation = rewardOperation;
            }

            public void setCoinReward(int coinReward) {
                this.coinReward = coinReward;
            }

            public void setExpReward(int expReward) {
                this.expReward = expReward;
            }

            public void setUpdatedTime(int updatedTime) {
                this.updatedTime = updatedTime;
            }

            public void setCreatedTime(int createdTime) {
                this.createdTime = createdTime;
            }

            public void setDateStr(String dateStr) {
                this.dateStr = dateStr;
            }
        }
    }
}
