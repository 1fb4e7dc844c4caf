/*
 * Holds a Gson-read server reply whose data is one record. It has an int type, three string lists
 * (truck type names, truck photos, repair scope names), salary, cityName, an int workExperience,
 * driveCardTypeName, headImg, contacts, remark, number, userId and mobile. All fields have getters
 * and setters, and every type is Serializable. The reply can therefore be rebuilt, edited, or sent
 * whole through Java serialization.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them, read by Gson.
 */
public class RecruitDetailsTwoModel implements Serializable {
    public int code;
    /**
     * data stays null when the reply omits it, so every field read below needs a prior null check
     * on data.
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
        public String userId;
        public String mobile;
        /**
         * type is an int; when the reply lacks it, Gson leaves 0, and nothing here limits which
         * values are allowed.
         */
        public int type;
        /**
         * These three lists are null, not empty, when the reply omits them, because Gson creates a
         * list only when the key holds an array. Check for null before joining or counting.
         */
        public List<String> truckTypeNames;
        public List<String> truckPhotos;
        public List<String> repairScopeNames;
        public String salary;
        public String cityName;
        /**
         * workExperience is an int while salary stays a string, so only workExperience can be
         * compared numerically without parsing.
         */
        public int workExperience;
        public String driveCardTypeName;
        public String headImg;
        public String contacts;
        public String remark;
        /**
         * number is a string, so leading zeros or non-digit text from the reply survive unchanged.
         */
        public String number;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<String> getTruckTypeNames() {
            return truckTypeNames;
        }

        public void setTruckTypeNames(List<String> truckTypeNames) {
            this.truckTypeNames = truckTypeNames;
        }

        public List<String> getTruckPhotos() {
            return truckPhotos;
        }

        public void setTruckPhotos(List<String> truckPhotos) {
            this.truckPhotos = truckPhotos;
        }

        public List<String> getRepairScopeNames() {
            return repairScopeNames;
        }

        public void setRepairScopeNames(List<String> repairScopeNames) {
            this.repairScopeNames = repairScopeNames;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getWorkExperience() {
            return workExperience;
        }

        public void setWorkExperience(int workExperience) {
            this.workExperience = workExperience;
        }

        public String getDriveCardTypeName() {
            return driveCardTypeName;
        }

        public void setDriveCardTypeName(String driveCardTypeName) {
            this.driveCardTypeName = driveCardTypeName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
