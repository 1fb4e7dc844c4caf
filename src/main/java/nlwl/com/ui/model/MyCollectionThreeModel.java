/*
 * Holds one page of a response: code and message around a DataBean with page index, page size and
 * a list of ResultBean listings. Each ResultBean carries contact, location, licence, salary and
 * label data. It implements MultiItemEntity, so a multi-type list adapter can ask getItemType
 * which of four row kinds to draw. That choice rests only on two fields, number and type, read
 * through their getters; every other member just stores or returns a value.
 */
package nlwl.com.ui.model;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyCollectionThreeModel {

    public int code;
    public String msg;
    /**
     * Null until set, so getData().getResult() needs a check at each level before use.
     */
    public DataBean data;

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

    public static class DataBean {
        /**
         * Both start at 0, and the bean does not check that result holds at most pageSize entries.
         */
        public int pageIndex;
        public int pageSize;
        public List<ResultBean> result;

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<ResultBean> getResult() {
            return result;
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

        /**
         * The four constants below serve as the item-type values getItemType returns, not as
         * values of the type field: only DRIVER_RECRUIT is compared with type.
         */
        public static class ResultBean implements MultiItemEntity {
            /**
             * 司机招聘
             */
            public static final int DRIVER_RECRUIT = 1;
            /**
             * 配件招聘
             */
            public static final int REPAIR_RECRUIT = 2;
            /**
             * 司机求职
             */
            public static final int DRIVER_SEEKJOB = 3;
            /**
             * 配件求职
             */
            public static final int REPAIR_SEEKJOB = 4;
            public String id;
            public String userId;
            /**
             * Contact name and mobile are plain strings with no format check.
             */
            public String contacts;
            public String mobile;
            /**
             * Read by getItemType, which compares it only with DRIVER_RECRUIT, so any other value,
             * including 2, 3 or 4, counts as the non-driver case.
             */
            public int type;
            public int status;
            public int workExperience;
            /**
             * Salary is kept as text, so no arithmetic or range check applies to it.
             */
            public String salary;
            /**
             * Each place level is held as an id and a name string side by side; nothing here keeps
             * the pair in step.
             */
            public String provinceId;
            public String provinceName;
            public String cityId;
            public String cityName;
            /**
             * driveCardTypeId and driveCardTypeName are kept as a separate id and name pair, like
             * the place fields above.
             */
            public String driveCardTypeId;
            public String driveCardTypeName;
            public String remark;
            /**
             * createdTime and updatedTime are 32-bit ints, so they hold values up to 2147483647
             * only.
             */
            public int createdTime;
            /**
             * Read by getItemType: a value above 0 selects one of the two recruit kinds, and 0 or
             * any negative value selects a seek-job kind.
             */
            public int number;
            public String headImg;
            public String companyName;
            public int updatedTime;
            /**
             * Stored and returned as given; getItemType ignores it, so a row marked deleted still
             * gets a row kind.
             */
            public boolean delete;
            /**
             * These id and name lists are set separately, so nothing here keeps them the same
             * length.
             */
            public List<String> truckTypeIds;
            public List<String> truckTypeNames;
            /**
             * Label lists hold TagModel items; each may be null until set, and toString prints
             * null for such a list.
             */
            public List<TagModel> certificateLabels;
            public List<String> truckPhotos;
            public List<TagModel> welfareLabels;
            public List<TagModel> commissionLabels;
            public List<String> repairScopeIds;
            public List<String> repairScopeNames;
            /**
             * Held as a String, not a boolean, so any text value is kept as given.
             */
            public String isImport;
            public String countyId;
            public String countyName;

            /**
             * Decides the row kind from number and type alone. A positive number gives a recruit
             * kind: DRIVER_RECRUIT when type is 1, REPAIR_RECRUIT for any other type. A number of
             * 0 or below gives a seek-job kind: DRIVER_SEEKJOB when type is 1, REPAIR_SEEKJOB
             * otherwise. For example, type 1 with number 3 returns 1, type 2 with number 3 returns
             * 2, type 1 with number 0 returns 3, and type 4 with number -1 returns 4. The final
             * else catches every case left, so the method always returns one of the four
             * constants.
             */
            @Override
            public int getItemType() {
                // 招聘司机
                if (getNumber() > 0 && getType() == DRIVER_RECRUIT) {
                    return DRIVER_RECRUIT;
                } // 招聘配件
                else if (getNumber() > 0 && getType() != DRIVER_RECRUIT) {
                    return REPAIR_RECRUIT;
                }// 求职司机
                else if (getNumber() <= 0 && getType() == DRIVER_RECRUIT) {
                    return DRIVER_SEEKJOB;
                }// 求职配件
                else {
                    return REPAIR_SEEKJOB;
                }
            }

            public List<TagModel> getCertificateLabels() {
                return certificateLabels;
            }

            public String getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public List<TagModel> getCommissionLabels() {
                return commissionLabels;
            }

            public String getCompanyName() {
                return companyName;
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

            /**
             * Called by getItemType; because number is an int that starts at 0, a bean whose
             * number was never set falls in a seek-job kind.
             */
            public int getNumber() {
                return number;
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

            public List<String> getRepairScopeIds() {
                return repairScopeIds;
            }

            public List<String> getRepairScopeNames() {
                return repairScopeNames;
            }

            public String getSalary() {
                return salary;
            }

            public int getStatus() {
                return status;
            }

            public List<String> getTruckPhotos() {
                return truckPhotos;
            }

            public List<String> getTruckTypeIds() {
                return truckTypeIds;
            }

            public List<String> getTruckTypeNames() {
                return truckTypeNames;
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

            public List<TagModel> getWelfareLabels() {
                return welfareLabels;
            }

            public int getWorkExperience() {
                return workExperience;
            }

            public boolean isDelete() {
                return delete;
            }

            public void setCertificateLabels(List<TagModel> certificateLabels) {
                this.certificateLabels = certificateLabels;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setCommissionLabels(List<TagModel> commissionLabels) {
                this.commissionLabels = commissionLabels;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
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

            /**
             * Changing number can move the bean between a recruit kind and a seek-job kind, as
             * getItemType reads it fresh on each call.
             */
            public void setNumber(int number) {
                this.number = number;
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

            public void setRepairScopeIds(List<String> repairScopeIds) {
                this.repairScopeIds = repairScopeIds;
            }

            public void setRepairScopeNames(List<String> repairScopeNames) {
                this.repairScopeNames = repairScopeNames;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTruckPhotos(List<String> truckPhotos) {
                this.truckPhotos = truckPhotos;
            }

            public void setTruckTypeIds(List<String> truckTypeIds) {
                this.truckTypeIds = truckTypeIds;
            }

            public void setTruckTypeNames(List<String> truckTypeNames) {
                this.truckTypeNames = truckTypeNames;
            }

            /**
             * Changing type between 1 and any other value switches the bean between the driver and
             * repair kinds on the next getItemType call.
             */
            public void setType(int type) {
                this.type = type;
            }

            public void setUpdatedTime(int updatedTime) {
                this.updatedTime = updatedTime;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setWelfareLabels(List<TagModel> welfareLabels) {
                this.welfareLabels = welfareLabels;
            }

            public void setWorkExperience(int workExperience) {
                this.workExperience = workExperience;
            }

            /**
             * Prints fields with String values quoted and lists through their own toString;
             * isImport, countyId and countyName are not included.
             */
            @Override
            public String toString() {
                return "ResultBean{" +
                        "id='" + id + '\'' +
                        ", userId='" + userId + '\'' +
                        ", contacts='" + contacts + '\'' +
                        ", mobile='" + mobile + '\'' +
                        ", type=" + type +
                        ", status=" + status +
                        ", workExperience=" + workExperience +
                        ", salary='" + salary + '\'' +
                        ", provinceId='" + provinceId + '\'' +
                        ", provinceName='" + provinceName + '\'' +
                        ", cityId='" + cityId + '\'' +
                        ", cityName='" + cityName + '\'' +
                        ", driveCardTypeId='" + driveCardTypeId + '\'' +
                        ", driveCardTypeName='" + driveCardTypeName + '\'' +
                        ", remark='" + remark + '\'' +
                        ", createdTime=" + createdTime +
                        ", number=" + number +
                        ", headImg='" + headImg + '\'' +
                        ", companyName='" + companyName + '\'' +
                        ", updatedTime=" + updatedTime +
                        ", delete=" + delete +
                        ", truckTypeIds=" + truckTypeIds +
                        ", truckTypeNames=" + truckTypeNames +
                        ", certificateLabels=" + certificateLabels +
                        ", truckPhotos=" + truckPhotos +
                        ", welfareLabels=" + welfareLabels +
                        ", commissionLabels=" + commissionLabels +
                        ", repairScopeIds=" + repairScopeIds +
                        ", repairScopeNames=" + repairScopeNames +
                        '}';
            }
        }
    }
}
