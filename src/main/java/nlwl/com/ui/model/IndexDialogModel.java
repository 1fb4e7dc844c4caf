/*
 * Holds a response made of a numeric code, a message and one DataBean of per-user figures and
 * flags. The outer getters and setters only store and return values. toString nests DataBean's own
 * toString, so a logged object shows every field at once.
 */
package nlwl.com.ui.model;

public class IndexDialogModel {

    /**
     * Primitive int that starts at 0, so an unset code cannot be told apart from a code of 0.
     */
    public int code;
    public String msg;
    /**
     * Stays null until set; getData then returns null, and toString prints data=null.
     */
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

    /**
     * All primitive fields start at 0, 0.0 or false, so until a setter or a parser writes them, an
     * unset value reads the same as a real zero or false.
     */
    public static class DataBean {

        public String _id;
        public String userId;
        public int userType;
        public int validStatus;
        public String reason;
        public int totalCount;
        public int noticeType;
        /**
         * Stored as a double, so totals with fractions are kept, though decimal amounts carry
         * binary rounding.
         */
        public double moneyTotal;
        public boolean viewAccountMoneyFlag;
        public boolean viewFlag;

        public double getMoneyTotal() {
            return moneyTotal;
        }

        public int getNoticeType() {
            return noticeType;
        }

        public String getReason() {
            return reason;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }

        public int getValidStatus() {
            return validStatus;
        }

        public String get_id() {
            return _id;
        }

        public boolean isViewAccountMoneyFlag() {
            return viewAccountMoneyFlag;
        }

        public boolean isViewFlag() {
            return viewFlag;
        }

        public void setMoneyTotal(double moneyTotal) {
            this.moneyTotal = moneyTotal;
        }

        public void setNoticeType(int noticeType) {
            this.noticeType = noticeType;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setValidStatus(int validStatus) {
            this.validStatus = validStatus;
        }

        public void setViewAccountMoneyFlag(boolean viewAccountMoneyFlag) {
            this.viewAccountMoneyFlag = viewAccountMoneyFlag;
        }

        public void setViewFlag(boolean viewFlag) {
            this.viewFlag = viewFlag;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * Lists every field of the bean; String fields are wrapped in single quotes and print null
         * when unset.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "_id='" + _id + '\'' +
                    ", userId='" + userId + '\'' +
                    ", userType=" + userType +
                    ", validStatus=" + validStatus +
                    ", reason='" + reason + '\'' +
                    ", totalCount=" + totalCount +
                    ", noticeType=" + noticeType +
                    ", moneyTotal=" + moneyTotal +
                    ", viewAccountMoneyFlag=" + viewAccountMoneyFlag +
                    ", viewFlag=" + viewFlag +
                    '}';
        }
    }

    /**
     * Appending data calls DataBean.toString when data is set, so the whole tree appears in one
     * string.
     */
    @Override
    public String toString() {
        return "IndexDialogModel{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
