package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class MyForJobModel implements Serializable {
    public int code;
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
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

    public static class DataBean implements Serializable {
        public List<ResultBean> result;
        public int pageIndex;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public static class ResultBean implements Serializable {
            public String drivedTruckTypeNames;
            public String repairScopeIds;
            public List<RepairScopeNamesBean> repairScopeNames;
            public String truckTypeIds;
            public List<TruckTypeNamesBean> truckTypeNames;
            public int type;
            public int workExperience;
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

            public String getDrivedTruckTypeNames() {
                return drivedTruckTypeNames;
            }

            public void setDrivedTruckTypeNames(String drivedTruckTypeNames) {
                this.drivedTruckTypeNames = drivedTruckTypeNames;
            }

            public String getRepairScopeIds() {
                return repairScopeIds;
            }

            public void setRepairScopeIds(String repairScopeIds) {
                this.repairScopeIds = repairScopeIds;
            }

            public List<RepairScopeNamesBean> getRepairScopeNames() {
                return repairScopeNames;
            }

            public void setRepairScopeNames(List<RepairScopeNamesBean> repairScopeNames) {
                this.repairScopeNames = repairScopeNames;
            }

            public String getTruckTypeIds() {
                return truckTypeIds;
            }

            public void setTruckTypeIds(String truckTypeIds) {
                this.truckTypeIds = truckTypeIds;
            }

            public List<TruckTypeNamesBean> getTruckTypeNames() {
                return truckTypeNames;
            }

            public void setTruckTypeNames(List<TruckTypeNamesBean> truckTypeNames) {
                this.truckTypeNames = truckTypeNames;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getWorkExperience() {
                return workExperience;
            }

            public String getSalary() {
                return salary;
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

            public static class RepairScopeNamesBean implements Serializable {
            }

            public static class TruckTypeNamesBean implements Serializable {
            }
        }
    }
}
