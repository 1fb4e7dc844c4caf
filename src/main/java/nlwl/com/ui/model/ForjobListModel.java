/*
 * Holds one page of a list response: an int code, a msg, and a DataBean with four paging integers
 * and a result list of ResultBean rows. Each method only reads or writes a single field, and every
 * field is public, so the model enforces nothing. Reading goes from the outer object to data, then
 * to result, then to each row. Any of data, result or a row's lists may be null when the matching
 * setter was never called.
 */
package nlwl.com.ui.model;

import java.util.List;

public class ForjobListModel {

    /**
     * An int that is never set reads as 0, so a missing code looks the same as a sent 0.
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
     * count, pageCount, pageIndex and pageSize are stored exactly as given. Nothing here derives
     * one from another or checks them against result's size, so a caller paging through rows
     * cannot assume, for example, that result holds pageSize entries.
     */
    public static class DataBean {

        public int count;
        public int pageCount;
        public int pageIndex;
        public int pageSize;
        /**
         * Null until setResult or a direct write, so an empty list and a missing list are distinct
         * states here.
         */
        public List<ResultBean> result;

        public int getCount() {
            return count;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        /**
         * Returns the held list itself, so removing rows from it also removes them from this page
         * object.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Keeps the passed list by reference; it does not copy it.
         */
        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One row of the page. Its 22 fields match ForjobDetailsTwoModel.DataBean by name and
         * type, though the two classes are separate and no code here maps one to the other.
         */
        public static class ResultBean {

            public String cityId;
            public String cityName;
            public String contacts;
            public String driveCardTypeId;
            public String driveCardTypeName;
            public String headImg;
            public String id;
            public String mobile;
            public String provinceId;
            public String provinceName;
            public String remark;
            /**
             * salary is text, so numeric comparisons need parsing by the caller. The int fields
             * that follow default to 0 when never set.
             */
            public String salary;
            public int status;
            public int type;
            public int updatedTime;
            public String userId;
            public int workExperience;
            /**
             * The id and name lists are independent references: nothing ties repairScopeIds to
             * repairScopeNames or truckTypeIds to truckTypeNames by length or position.
             */
            public List<String> drivedTruckTypeNames;
            public List<String> repairScopeIds;
            public List<String> repairScopeNames;
            public List<String> truckTypeIds;
            public List<String> truckTypeNames;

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

            public String getId() {
                return id;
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
             * Like the other list getters, this hands out the stored reference, not a copy.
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

            public void setId(String id) {
                this.id = id;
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

            /**
             * Setters assign without any checks, so any int value, including a negative one, is
             * stored.
             */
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
             * List setters store the argument as it is, and a null argument is accepted and kept.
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
}
