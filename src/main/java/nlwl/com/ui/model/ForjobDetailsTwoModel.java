/*
 * Holds one parsed response for a single record: a top-level int code, a msg string and one nested
 * DataBean with the record's fields. Each method only reads or writes one field, so the class
 * keeps no rules of its own. Every field is also public, so code can bypass the accessors
 * entirely. Callers fill it by setters or by direct field writes and then read data, which stays
 * null until something assigns it.
 */
package nlwl.com.ui.model;

import java.util.List;

public class ForjobDetailsTwoModel {

    /**
     * Primitive int, so a code that is never set reads as 0 and cannot be told apart from a sent
     * 0.
     */
    public int code;
    public String msg;
    /**
     * Stays null until setData or a direct assignment runs, so readers must check it before
     * dereferencing.
     */
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Carries the same 22 field names and types as ForjobListModel.DataBean.ResultBean, but the
     * two classes are unrelated. Nothing converts one to the other, so a field added to one has to
     * be added to the other by hand if they are meant to match.
     */
    public static class DataBean {

        public String id;
        public String cityId;
        public String cityName;
        public String contacts;
        public String driveCardTypeId;
        public String driveCardTypeName;
        public String headImg;
        public String mobile;
        public String provinceId;
        public String provinceName;
        public String remark;
        /**
         * salary is a String, not a number, so any arithmetic or sorting on it needs parsing by
         * the caller.
         */
        public String salary;
        /**
         * The four int fields default to 0 when never set, so 0 in status, type, updatedTime or
         * workExperience may simply mean absent.
         */
        public int status;
        public int type;
        public int updatedTime;
        public String userId;
        public int workExperience;
        /**
         * The five lists are held by reference. Nothing here pairs repairScopeIds with
         * repairScopeNames or truckTypeIds with truckTypeNames, so equal length and matching order
         * are never checked.
         */
        public List<String> drivedTruckTypeNames;
        public List<String> repairScopeIds;
        public List<String> repairScopeNames;
        public List<String> truckTypeIds;
        public List<String> truckTypeNames;

        public String getId() {
            return id;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getContacts() {
            return contacts;
        }

        public String getDriveCardTypeId() {
            return driveCardTypeId;
        }

        public String getDriveCardTypeName() {
            return driveCardTypeName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getRemark() {
            return remark;
        }

        public String getSalary() {
            return salary;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public int getUpdatedTime() {
            return updatedTime;
        }

        public String getUserId() {
            return userId;
        }

        public int getWorkExperience() {
            return workExperience;
        }

        /**
         * List getters hand back the held list itself, so a caller that adds or removes items
         * changes this bean.
         */
        public List<String> getDrivedTruckTypeNames() {
            return drivedTruckTypeNames;
        }

        public List<String> getRepairScopeIds() {
            return repairScopeIds;
        }

        public List<String> getRepairScopeNames() {
            return repairScopeNames;
        }

        public List<String> getTruckTypeIds() {
            return truckTypeIds;
        }

        public List<String> getTruckTypeNames() {
            return truckTypeNames;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setDriveCardTypeId(String driveCardTypeId) {
            this.driveCardTypeId = driveCardTypeId;
        }

        public void setDriveCardTypeName(String driveCardTypeName) {
            this.driveCardTypeName = driveCardTypeName;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdatedTime(int updatedTime) {
            this.updatedTime = updatedTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWorkExperience(int workExperience) {
            this.workExperience = workExperience;
        }

        /**
         * List setters keep the caller's list object itself, so later changes to that list show
         * through here. Passing null leaves the field null.
         */
        public void setDrivedTruckTypeNames(List<String> drivedTruckTypeNames) {
            this.drivedTruckTypeNames = drivedTruckTypeNames;
        }

        public void setRepairScopeIds(List<String> repairScopeIds) {
            this.repairScopeIds = repairScopeIds;
        }

        public void setRepairScopeNames(List<String> repairScopeNames) {
            this.repairScopeNames = repairScopeNames;
        }

        public void setTruckTypeIds(List<String> truckTypeIds) {
            this.truckTypeIds = truckTypeIds;
        }

        public void setTruckTypeNames(List<String> truckTypeNames) {
            this.truckTypeNames = truckTypeNames;
        }
    }
}
