/*
 * Models a response with an int code, a msg string and a nested DataDTO of eleven fields. Both
 * levels override toString. The outer toString builds its text by string concatenation, which
 * calls DataDTO.toString, so one call prints the whole tree; if data is null, it prints as
 * data=null.
 */
package nlwl.com.ui.model;

public class SaveShareResponse {

    public int code;
    public DataDTO data;
    public String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // For example, code 0, msg "ok" and no data produce SaveShareReponse{code=0, data=null,
        // msg='ok'}.
        return "SaveShareReponse{" +
                "code=" + code +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * DataDTO holds string fields (_id, actions, remark, updatedUser, userId) and int fields
     * (createdTime, delete, module, sceneId, shareNo, updatedTime). The two time fields are ints,
     * so values above 2,147,483,647 do not fit.
     */
    public static class DataDTO {

        public String _id;
        public String actions;
        public int createdTime;
        /**
         * delete is not a Java keyword, so it works as a field name here and in getDelete and
         * setDelete.
         */
        public int delete;
        public int module;
        public String remark;
        public int sceneId;
        public int shareNo;
        public int updatedTime;
        public String updatedUser;
        public String userId;

        public String getActions() {
            return actions;
        }

        public int getCreatedTime() {
            return createdTime;
        }

        public int getDelete() {
            return delete;
        }

        public int getModule() {
            return module;
        }

        public String getRemark() {
            return remark;
        }

        public int getSceneId() {
            return sceneId;
        }

        public int getShareNo() {
            return shareNo;
        }

        public int getUpdatedTime() {
            return updatedTime;
        }

        public String getUpdatedUser() {
            return updatedUser;
        }

        public String getUserId() {
            return userId;
        }

        public String get_id() {
            return _id;
        }

        public void setActions(String actions) {
            this.actions = actions;
        }

        public void setCreatedTime(int createdTime) {
            this.createdTime = createdTime;
        }

        public void setDelete(int delete) {
            this.delete = delete;
        }

        public void setModule(int module) {
            this.module = module;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSceneId(int sceneId) {
            this.sceneId = sceneId;
        }

        public void setShareNo(int shareNo) {
            this.shareNo = shareNo;
        }

        public void setUpdatedTime(int updatedTime) {
            this.updatedTime = updatedTime;
        }

        public void setUpdatedUser(String updatedUser) {
            this.updatedUser = updatedUser;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        @Override
        public String toString() {
            // String fields are printed in single quotes and int fields without quotes, in
            // declaration order starting with _id. A null string therefore prints as 'null'.
            return "DataDTO{" +
                    "_id='" + _id + '\'' +
                    ", actions='" + actions + '\'' +
                    ", createdTime=" + createdTime +
                    ", delete=" + delete +
                    ", module=" + module +
                    ", remark='" + remark + '\'' +
                    ", sceneId=" + sceneId +
                    ", shareNo=" + shareNo +
                    ", updatedTime=" + updatedTime +
                    ", updatedUser='" + updatedUser + '\'' +
                    ", userId='" + userId + '\'' +
                    '}';
        }
    }
}
