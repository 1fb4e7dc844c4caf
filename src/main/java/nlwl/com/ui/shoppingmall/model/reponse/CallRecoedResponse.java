/*
 * Holds a reply listing call records: a numeric code, a message and a list of DataDTO entries, one
 * per record. Each entry ties a user to a company user and a company, with contact, status and
 * timing fields. Accessors only read or write fields, with no checks or mapping of the int codes.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;
import java.util.List;

public class CallRecoedResponse implements Serializable {

    public int code;
    public String msg;
    /**
     * data stays null until it is set, and an empty list means no records.
     */
    public List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        public String _id;
        public int delete;
        public String userId;
        public int userType;
        public String companyUserId;
        public int companyUserType;
        public String companyId;
        /**
         * isService and isContact are ints, not booleans, so their getters are getIsService and
         * getIsContact. They return the raw values, and nothing here maps them.
         */
        public int isService;
        public int isContact;
        public String mobile;
        /**
         * appraiseRecordId is held as a plain String, and nothing in this class checks it or looks
         * it up.
         */
        public String appraiseRecordId;
        public int contactTime;
        public int status;
        /**
         * isUpdate gets isIsUpdate and setIsUpdate, so JavaBeans introspection names the property
         * isUpdate. By contrast, withinEvaluationPeriod yields the property
         * withinEvaluationPeriod.
         */
        public boolean isUpdate;
        public int createdTime;
        public int updatedTime;
        /**
         * withinEvaluationPeriod is stored as given; no period is computed here from contactTime
         * or createdTime.
         */
        public boolean withinEvaluationPeriod;

        public String get_id() {
            return _id;
        }

        public int getDelete() {
            return delete;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }

        public String getCompanyUserId() {
            return companyUserId;
        }

        public int getCompanyUserType() {
            return companyUserType;
        }

        public String getCompanyId() {
            return companyId;
        }

        public int getIsService() {
            return isService;
        }

        public int getIsContact() {
            return isContact;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAppraiseRecordId() {
            return appraiseRecordId;
        }

        public int getContactTime() {
            return contactTime;
        }

        public int getStatus() {
            return status;
        }

        public boolean isIsUpdate() {
            return isUpdate;
        }

        public int getCreatedTime() {
            return createdTime;
        }

        public int getUpdatedTime() {
            return updatedTime;
        }

        public boolean isWithinEvaluationPeriod() {
            return withinEvaluationPeriod;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setDelete(int delete) {
            this.delete = delete;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setCompanyUserId(String companyUserId) {
            this.companyUserId = companyUserId;
        }

        public void setCompanyUserType(int companyUserType) {
            this.companyUserType = companyUserType;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setIsService(int isService) {
            this.isService = isService;
        }

        public void setIsContact(int isContact) {
            this.isContact = isContact;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setAppraiseRecordId(String appraiseRecordId) {
            this.appraiseRecordId = appraiseRecordId;
        }

        public void setContactTime(int contactTime) {
            this.contactTime = contactTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setIsUpdate(boolean isUpdate) {
            this.isUpdate = isUpdate;
        }

        public void setCreatedTime(int createdTime) {
            this.createdTime = createdTime;
        }

        public void setUpdatedTime(int updatedTime) {
            this.updatedTime = updatedTime;
        }

        public void setWithinEvaluationPeriod(boolean withinEvaluationPeriod) {
            this.withinEvaluationPeriod = withinEvaluationPeriod;
        }
    }
}
