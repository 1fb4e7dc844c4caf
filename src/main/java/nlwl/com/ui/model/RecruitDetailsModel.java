/*
 * Holds a Gson-read server reply whose data is one record of strings: driveTypeName, salary,
 * driveOld, number, contacts, createTime, driveCardType, describe, truckPhoto, mobile, cityName
 * and userId. Every field has a getter and a setter, and every type is Serializable. The reply can
 * therefore be built by hand, altered, or passed whole through Java serialization.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them, read by Gson.
 */
public class RecruitDetailsModel implements Serializable {
    /**
     * code is a primitive int, so a reply without it leaves 0 after Gson parsing; nothing here
     * compares it with anything.
     */
    public int code;
    /**
     * data stays null when the reply has no data key or sends it as null, so callers check it
     * before reading any field.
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
        /**
         * salary and driveOld are strings, not numbers. Any range text or unit from the reply is
         * kept as it came, and no arithmetic is done here.
         */
        public String salary;
        public String driveOld;
        public String number;
        public String contacts;
        public String createTime;
        public String driveCardType;
        public String describe;
        /**
         * truckPhoto is a single string here, whereas RecruitDetailsTwoModel keeps truckPhotos as
         * a list.
         */
        public String truckPhoto;
        public String mobile;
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

        public String getDriveOld() {
            return driveOld;
        }

        public void setDriveOld(String driveOld) {
            this.driveOld = driveOld;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDriveCardType() {
            return driveCardType;
        }

        public void setDriveCardType(String driveCardType) {
            this.driveCardType = driveCardType;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getTruckPhoto() {
            return truckPhoto;
        }

        public void setTruckPhoto(String truckPhoto) {
            this.truckPhoto = truckPhoto;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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
