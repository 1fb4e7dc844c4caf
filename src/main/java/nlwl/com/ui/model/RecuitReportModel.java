/*
 * Models a response made of an int code, a msg string and a nested DataBean that holds one report
 * record. Every field is public with a getter and a setter, and there is only the default
 * constructor, so the object is filled field by field.
 */
package nlwl.com.ui.model;

public class RecuitReportModel {

    /**
     * code and msg sit at the top level next to data; nothing in this class reads or checks code.
     */
    public int code;
    public DataBean data;
    public String msg;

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
     * DataBean mixes string ids (jobId, userId, _id) and a reason text with int fields
     * (createdTime, isHandle, reportType, userType). createdTime is an int, so it cannot hold a
     * value above 2,147,483,647.
     */
    public static class DataBean {

        public int createdTime;
        public int isHandle;
        public String jobId;
        public String reason;
        public int reportType;
        public String userId;
        public int userType;
        /**
         * The field keeps its leading underscore, and its accessors are named get_id and set_id to
         * match.
         */
        public String _id;

        public int getCreatedTime() {
            return createdTime;
        }

        public int getIsHandle() {
            return isHandle;
        }

        public String getJobId() {
            return jobId;
        }

        public String getReason() {
            return reason;
        }

        public int getReportType() {
            return reportType;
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

        public void setCreatedTime(int createdTime) {
            this.createdTime = createdTime;
        }

        public void setIsHandle(int isHandle) {
            this.isHandle = isHandle;
        }

        public void setJobId(String jobId) {
            this.jobId = jobId;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setReportType(int reportType) {
            this.reportType = reportType;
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
