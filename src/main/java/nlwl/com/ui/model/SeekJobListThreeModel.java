/*
 * Reads a list reply as code and msg over a DataBean holding result rows and a count. Each
 * ResultBean holds text, id and int fields plus three lists: truck type names as Strings,
 * WelfareLabelsBean items and TagModel items. The same ResultBean type is the data of
 * SeekJobDetailsThreeModel, so list rows and detail replies share one shape. All levels are
 * Serializable, so a whole page goes through Java serialization together with its lists.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class SeekJobListThreeModel implements Serializable {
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
        /**
         * Null when the reply has no result key; check it before iterating.
         */
        public List<ResultBean> result;
        /**
         * The page carries count instead of the pageCount and pageIndex used by the other list
         * replies here; as an int, a missing key reads as 0.
         */
        public int count;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public static class ResultBean implements Serializable {
            /**
             * id has no underscore, unlike _id in the recruitment and truck rows, so the JSON key
             * read here is "id".
             */
            public String id;
            /**
             * type and workExperience are ints whose allowed values this class does not set; a
             * missing key gives 0.
             */
            public int type;
            public String driveCardTypeName;
            public String salary;
            public String cityName;
            public String userId;
            public String contacts;
            public String mobile;
            public String headImg;
            /**
             * updatedTime is kept as text, so no date parsing happens here.
             */
            public String updatedTime;
            public String provinceName;
            /**
             * Each place appears as a name and an id (province, city, county); each setter changes
             * one side only, so setting a name leaves the matching id as it was.
             */
            public String countyName;
            public int workExperience;
            /**
             * The three lists are null when their keys are absent and empty when sent empty; check
             * before iterating.
             */
            public List<String> truckTypeNames;
            public String cityId;
            public String provinceId;
            public String countyId;
            public List<WelfareLabelsBean> welfareLabels;
            /**
             * With no SerializedName annotation this field reads the JSON key "isImport", while
             * SecondCarModel maps the key "import", so the two rows do not read the same key.
             */
            public String isImport;
            /**
             * collectStatus is an int with a setter, so it can be changed in place on a row
             * already read; its range of values is not set here.
             */
            public int collectStatus;
            /**
             * Java serialization of a row also writes each TagModel in this list, so it succeeds
             * only if TagModel is serializable as well.
             */
            public List<TagModel> certificateLabels;
            public String remark;
            /**
             * A missing key reads as false, the same as a sent false.
             */
            public boolean banned;
            public String driveCardTypeId;
            /**
             * hasDriverCard is a String, not a boolean, so callers compare its text; a missing key
             * gives null.
             */
            public String hasDriverCard;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getDriveCardTypeName() {
                return driveCardTypeName;
            }

            public void setDriveCardTypeName(String driveCardTypeName) {
                this.driveCardTypeName = driveCardTypeName;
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

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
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

            public String getHeadImg() {
                return headImg;
            }

            public String getUpdatedTime() {
                return updatedTime;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCountyName() {
                return countyName;
            }

            public void setCountyName(String countyName) {
                this.countyName = countyName;
            }

            public int getWorkExperience() {
                return workExperience;
            }

            public List<String> getTruckTypeNames() {
                return truckTypeNames;
            }

            public void setTruckTypeNames(List<String> truckTypeNames) {
                this.truckTypeNames = truckTypeNames;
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

            public String getCountyId() {
                return countyId;
            }

            public void setCountyId(String countyId) {
                this.countyId = countyId;
            }

            public List<WelfareLabelsBean> getWelfareLabels() {
                return welfareLabels;
            }

            public String getIsImport() {
                return isImport;
            }

            public int getCollectStatus() {
                return collectStatus;
            }

            public void setCollectStatus(int collectStatus) {
                this.collectStatus = collectStatus;
            }

            public List<TagModel> getCertificateLabels() {
                return certificateLabels;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public boolean isBanned() {
                return banned;
            }

            public String getDriveCardTypeId() {
                return driveCardTypeId;
            }

            public String getHasDriverCard() {
                return hasDriverCard;
            }

            /**
             * Each welfare label keeps a name and an int checked, not a boolean; this class sets
             * no range on checked, and a missing key gives 0.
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
