package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them, read by Gson.
 */
public class MyForJobModel implements Serializable {
    public int code;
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
        public List<ResultBean> result;
        public String pageIndex;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public String getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(String pageIndex) {
            this.pageIndex = pageIndex;
        }

        public static class ResultBean implements Serializable {
            public java.util.ArrayList<String> drivedTruckTypeNames;
            public java.util.ArrayList<String> repairScopeIds;
            public java.util.ArrayList<String> repairScopeNames;
            public java.util.ArrayList<String> truckTypeIds;
            public java.util.ArrayList<String> truckTypeNames;
            public String type;
            public String workExperience;
            public String salary;
            public String cityName;
            public String cityId;
            public String provinceName;
            public String provinceId;
            public String driveCardTypeId;
            public String driveCardTypeName;
            public String contacts;
            public String mobile;
            public String remark;
            public String id;
            public String headImg;
            public boolean delete;
            public int status;

            public java.util.ArrayList<String> getDrivedTruckTypeNames() {
                return drivedTruckTypeNames;
            }

            public void setDrivedTruckTypeNames(java.util.ArrayList<String> drivedTruckTypeNames) {
                this.drivedTruckTypeNames = drivedTruckTypeNames;
            }

            public java.util.ArrayList<String> getRepairScopeIds() {
                return repairScopeIds;
            }

            public void setRepairScopeIds(java.util.ArrayList<String> repairScopeIds) {
                this.repairScopeIds = repairScopeIds;
            }

            public java.util.ArrayList<String> getRepairScopeNames() {
                return repairScopeNames;
            }

            public void setRepairScopeNames(java.util.ArrayList<String> repairScopeNames) {
                this.repairScopeNames = repairScopeNames;
            }

            public java.util.ArrayList<String> getTruckTypeIds() {
                return truckTypeIds;
            }

            public void setTruckTypeIds(java.util.ArrayList<String> truckTypeIds) {
                this.truckTypeIds = truckTypeIds;
            }

            public java.util.ArrayList<String> getTruckTypeNames() {
                return truckTypeNames;
            }

            public void setTruckTypeNames(java.util.ArrayList<String> truckTypeNames) {
                this.truckTypeNames = truckTypeNames;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getWorkExperience() {
                return workExperience;
            }

            public void setWorkExperience(String workExperience) {
                this.workExperience = workExperience;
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

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getProvinceId() {
                return provinceId;
            }

            public void setProvinceId(String provinceId) {
                this.provinceId = provinceId;
            }

            public String getDriveCardTypeId() {
                return driveCardTypeId;
            }

            public void setDriveCardTypeId(String driveCardTypeId) {
                this.driveCardTypeId = driveCardTypeId;
            }

            public String getDriveCardTypeName() {
                return driveCardTypeName;
            }

            public void setDriveCardTypeName(String driveCardTypeName) {
                this.driveCardTypeName = driveCardTypeName;
            }

            public String getContacts() {
                return contacts;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public boolean isDelete() {
                return delete;
            }

            public void setDelete(boolean delete) {
                this.delete = delete;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
