/*
 * Holds one paged list response as plain data: an outer envelope carries an int code, a message
 * and one DataBean, which in turn carries four paging counters and a list of ResultBean records
 * made of string ids and names, int counters and string lists. Every field is public and also has
 * a getter and setter that read or replace it directly, with no checks, copies or defaults beyond
 * Java's own 0, false and null. The toString methods nest, so printing the envelope also prints
 * the DataBean and its result list in one string.
 */
package nlwl.com.ui.model;

import java.util.List;

public class MySeekJobThreeModel {

    /**
     * Nothing here maps code values to outcomes; an envelope whose code was never set reads as 0.
     */
    public int code;
    /**
     * Stays null until set, so callers must check it before reading the paging counters or result
     * through it.
     */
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

    @Override
    public String toString() {
        // String concatenation turns a null data or msg into the text null instead of throwing,
        // and appends data through DataBean.toString; msg is wrapped in single quotes, so an empty
        // message shows as '' and a null one as 'null'.
        return "MyForJobModel{" +
                "code=" + code +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Paging block of the response; its four counters are stored independently, and nothing here
     * ties count, pageCount, pageIndex and pageSize together or keeps pageIndex inside pageCount.
     */
    public static class DataBean {

        public int count;
        public int pageCount;
        public int pageIndex;
        public int pageSize;
        /**
         * May be null or empty independently of count, since the class never compares the list
         * size with any counter.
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
         * Returns the stored list itself, so changes a caller makes to it show up in this object
         * and in later toString output.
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

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        @Override
        public String toString() {
            // The result list prints through its own toString; ResultBean declares no toString, so
            // each element appears as its class name and hash code rather than its fields.
            return "DataBean{" +
                    "count=" + count +
                    ", pageCount=" + pageCount +
                    ", pageIndex=" + pageIndex +
                    ", pageSize=" + pageSize +
                    ", result=" + result +
                    '}';
        }

        /**
         * One record of the result list; it has no constructor of its own, so every field starts
         * at 0, false or null until a setter or direct assignment fills it.
         */
        public static class ResultBean {

            public String cityId;
            public String cityName;
            public String contacts;
            public String countyId;
            public String countyName;
            /**
             * createdTime and updatedTime are int, so they cannot hold values above 2147483647; no
             * unit is stated here.
             */
            public int createdTime;
            /**
             * The boolean field named delete is read through isDelete and written through
             * setDelete.
             */
            public boolean delete;
            public String driveCardTypeId;
            public String driveCardTypeName;
            public String headImg;
            public String id;
            /**
             * isImport is a String rather than a boolean, so callers compare its text instead of
             * testing true or false; its getter is getIsImport.
             */
            public String isImport;
            /**
             * Three separate phone strings; any of them may be null on its own.
             */
            public String mobile;
            public String mobile2;
            public String mobile3;
            public String provinceId;
            public String provinceName;
            public String remark;
            public String salary;
            public int status;
            public int type;
            public int updatedTime;
            public String userId;
            public int workExperience;
            /**
             * The only list here whose elements are TagModel rather than String.
             */
            public List<TagModel> certificateLabels;
            public List<String> drivedTruckTypeNames;
            /**
             * Id lists and name lists are separate fields; nothing here keeps a pair such as
             * repairScopeIds and repairScopeNames the same length or in the same order.
             */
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

            public String getCountyId() {
                return countyId;
            }

            public String getCountyName() {
                return countyName;
            }

            public int getCreatedTime() {
                return createdTime;
            }

            public boolean isDelete() {
                return delete;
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

            public String getIsImport() {
                return isImport;
            }

            public String getMobile() {
                return mobile;
            }

            public String getMobile2() {
                return mobile2;
            }

            public String getMobile3() {
                return mobile3;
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
             * Like the other list getters, this returns the stored reference, so callers share one
             * list with this record.
             */
            public List<TagModel> getCertificateLabels() {
                return certificateLabels;
            }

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

            public void setCountyId(String countyId) {
                this.countyId = countyId;
            }

            public void setCountyName(String countyName) {
                this.countyName = countyName;
            }

            public void setCreatedTime(int createdTime) {
                this.createdTime = createdTime;
            }

            public void setDelete(boolean delete) {
                this.delete = delete;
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

            public void setIsImport(String isImport) {
                this.isImport = isImport;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setMobile2(String mobile2) {
                this.mobile2 = mobile2;
            }

            public void setMobile3(String mobile3) {
                this.mobile3 = mobile3;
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
             * Stores the caller's list reference as given, including null, without copying.
             */
            public void setCertificateLabels(List<TagModel> certificateLabels) {
                this.certificateLabels = certificateLabels;
            }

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
