/*
 * Holds a list of card record groups under code, data and msg fields. Each DataDTO group pairs a
 * dataStr label and two int totals with its own list of ListDTO entries. Each entry carries reward
 * amounts, timestamps and user details. The totals are stored as supplied and never recomputed
 * from the entries, so they match only if whoever fills the object sets them together. Accessors
 * are plain field reads and writes, and the lists are returned without copying.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;
import java.util.List;

public class AllCardRecordsResponse implements Serializable {

    public int code;
    /**
     * May be null or empty; getData returns this same list, so changes made through it affect this
     * object.
     */
    public List<DataDTO> data;
    public String msg;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One group of records, where list holds the entries and dataStr labels the group.
     */
    public static class DataDTO {

        public String dataStr;
        public List<ListDTO> list;
        /**
         * These are ints, so fractional amounts cannot be held, and neither total is summed from
         * list. A caller that adds an entry to list must adjust these itself if they are to match.
         */
        public int totalExpenditure;
        public int totalIncome;

        public String getDataStr() {
            return dataStr;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public int getTotalExpenditure() {
            return totalExpenditure;
        }

        public int getTotalIncome() {
            return totalIncome;
        }

        public void setDataStr(String dataStr) {
            this.dataStr = dataStr;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public void setTotalExpenditure(int totalExpenditure) {
            this.totalExpenditure = totalExpenditure;
        }

        public void setTotalIncome(int totalIncome) {
            this.totalIncome = totalIncome;
        }

        public static class ListDTO {

            /**
             * coinReward and expReward are independent ints with no sign or range check, so
             * negative values pass through unchanged.
             */
            public int coinReward;
            public int createdTime;
            /**
             * dateStr is a separate string from the int createdTime and updatedTime, and nothing
             * here derives one from the others.
             */
            public String dateStr;
            public int expReward;
            public String mobile;
            public String name;
            public String rewardOperation;
            /**
             * type is a String in this entry, unlike the int userType beside it, so comparisons
             * must use equals rather than ==.
             */
            public String type;
            public int updatedTime;
            public String userId;
            public int userType;
            public String _id;

            public int getCoinReward() {
                return coinReward;
            }

            public int getCreatedTime() {
                return createdTime;
            }

            public String getDateStr() {
                return dateStr;
            }

            public int getExpReward() {
                return expReward;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public String getRewardOperation() {
                return rewardOperation;
            }

            public String getType() {
                return type;
            }

            public int getUpdatedTime() {
                return updatedTime;
            }

            public String getUserId() {
                return userId;
            }

            public int getUserType() {
                return userType;
            }

            public String get_id() {
                return _id;
            }

            public void setCoinReward(int coinReward) {
                this.coinReward = coinReward;
            }

            public void setCreatedTime(int createdTime) {
                this.createdTime = createdTime;
            }

            public void setDateStr(String dateStr) {
                this.dateStr = dateStr;
            }

            public void setExpReward(int expReward) {
                this.expReward = expReward;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRewardOperation(String rewardOperation) {
                this.rewardOperation = rewardOperation;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdatedTime(int updatedTime) {
                this.updatedTime = updatedTime;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public void set_id(String _id) {
                this._id = _id;
            }
        }
    }
}
