/*
 * Holds one server reply for a single record: code, msg and one DataBean of twelve strings. The
 * strings cover drive type, salary, truck type, driving age, contacts, job time, card type,
 * remark, mobile, province, city and userId. Every field has both a getter and a setter, so the
 * object can be built or edited in code as well as filled from JSON. All values are strings,
 * including salary and driveAge, so numeric use needs parsing that copes with null or non-numeric
 * text.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them, read by Gson.
 */
public class ForJobDetailsModel implements Serializable {
    /**
     * A primitive, so it reads 0 when the reply omits it.
     */
    public int code;
    /**
     * Stays null when the reply has no data object; callers must check it before reading any
     * detail field.
     */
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
        public String driveTypeName;
        public String salary;
        public String drivedTruckType;
        public String driveAge;
        /**
         * contacts, remark, mobile, provinceName and userId appear here but not in
         * ForJobModel.DataBean.ResultBean. They are available only from this reply, not from a
         * list entry.
         */
        public String contacts;
        public String jobTime;
        public String driveCardType;
        public String remark;
        public String mobile;
        public String provinceName;
        public String cityName;
        public String userId;

        public String getDriveTypeName() {
            return driveTypeName;
        }

        public void setDriveTypeName(String driveTypeName) {
            this.driveTypeName = driveTypeName;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getDrivedTruckType() {
            return drivedTruckType;
        }

        public void setDrivedTruckType(String drivedTruckType) {
            this.drivedTruckType = drivedTruckType;
        }

        public String getDriveAge() {
            return driveAge;
        }

        public void setDriveAge(String driveAge) {
            this.driveAge = driveAge;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getJobTime() {
            return jobTime;
        }

        public void setJobTime(String jobTime) {
            this.jobTime = jobTime;
        }

        public String getDriveCardType() {
            return driveCardType;
        }

        public void setDriveCardType(String driveCardType) {
            this.driveCardType = driveCardType;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
