/*
 * Holds another paged server answer with the same wrapper of code, message and data block, but the
 * page keeps only an index. Its entry is richer: name lists, tag lists, several phone fields,
 * region ids and names, and a deletion flag. Entries travel only through Java serialization, not
 * through a Parcel, so every nested object an entry reaches must be Serializable for the tree to
 * be written out. Getters return the held objects directly, and setters let a caller edit an entry
 * in place.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class MyRecruitThreeModel implements Serializable {
    /**
     * Left at 0 when the key is absent; nothing here checks its value.
     */
    public int code;
    /**
     * Null when the answer has no data block, and getData() passes that null on.
     */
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

    /**
     * Unlike the page in MyRecruitModel, this page keeps no page count, so the total number of
     * pages cannot be read from this block.
     */
    public static class DataBean implements Serializable {
        public List<ResultBean> result;
        /**
         * Stays 0 when absent. The setter lets the index be changed locally, for example from 1 to
         * 2.
         */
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

        /**
         * One entry. It is Serializable only, so it can be put into an Intent or Bundle as a
         * serialized value but has no Parcel form.
         */
        public static class ResultBean implements Serializable {
            public String id;
            public String driveCardTypeName;
            public String number;
            /**
             * An int, while salary is kept as a string. It stays 0 when absent, and nothing here
             * turns it into text.
             */
            public int workExperience;
            public String salary;
            /**
             * truckTypeNames and repairScopeNames are plain string lists, returned without
             * copying. They are null, not empty, when their keys are absent.
             */
            public List<String> truckTypeNames;
            public String cityName;
            public String createdTime;
            /**
             * welfareLabels and commissionLabels hold TagModel items, so serializing an entry with
             * non-null label lists also writes those items.
             */
            public List<TagModel> welfareLabels;
            public int type;
            /**
             * Kept as a string, not a boolean, exactly as sent.
             */
            public String isImport;
            public String provinceName;
            /**
             * status and delete both have setters, so an entry's state can be changed locally.
             * delete is false and status 0 when their keys are absent.
             */
            public int status;
            public boolean delete;
            public String countyName;
            public String contacts;
            public String headImg;
            public String companyName;
            public List<String> repairScopeNames;
            public List<TagModel> commissionLabels;
            public String cityId;
            public String provinceId;
            public String driveCardTypeId;
            /**
             * Three phone fields are kept side by side. Each may be null on its own, and nothing
             * here orders or merges them.
             */
            public String mobile;
            public String mobile2;
            public String mobile3;
            public String remark;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDriveCardTypeName() {
                return driveCardTypeName;
            }

            public void setDriveCardTypeName(String driveCardTypeName) {
                this.driveCardTypeName = driveCardTypeName;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public int getWorkExperience() {
                return workExperience;
            }

            public String getSalary() {
                return salary;
            }

            public List<String> getTruckTypeNames() {
                return truckTypeNames;
            }

            public void setTruckTypeNames(List<String> truckTypeNames) {
                this.truckTypeNames = truckTypeNames;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public List<TagModel> getWelfareLabels() {
                return welfareLabels;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getIsImport() {
                return isImport;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public boolean isDelete() {
                return delete;
            }

            public void setDelete(boolean delete) {
                this.delete = delete;
            }

            public String getCountyName() {
                return countyName;
            }

            public void setCountyName(String countyName) {
                this.countyName = countyName;
            }

            public String getContacts() {
                return contacts;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public List<String> getRepairScopeNames() {
                return repairScopeNames;
            }

            public void setRepairScopeNames(List<String> repairScopeNames) {
                this.repairScopeNames = repairScopeNames;
            }

            public List<TagModel> getCommissionLabels() {
                return commissionLabels;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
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

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getMobile2() {
                return mobile2;
            }

            public void setMobile2(String mobile2) {
                this.mobile2 = mobile2;
            }

            public String getMobile3() {
                return mobile3;
            }

            public void setMobile3(String mobile3) {
                this.mobile3 = mobile3;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * A Serializable pair of an int checked value and a name, each with a getter and
             * setter. checked stays 0 when absent.
             */
            public static class WelfareLabelsBean implements Serializable {
                public int checked;
                public String name;

                public int getChecked() {
                    return checked;
                }

                public void setChecked(int checked) {
                    this.checked = checked;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
