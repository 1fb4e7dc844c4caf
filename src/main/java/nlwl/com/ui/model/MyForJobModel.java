/*
 * Holds a paged reply of code, msg and a DataBean with result rows and pageIndex. Each ResultBean
 * row carries five string lists, two ints, twelve strings, a boolean and a trailing int status,
 * and is both Serializable and Parcelable so it can be handed to another Android component either
 * way. writeToParcel and CREATOR must walk the fields in exactly the same order: the lists, then
 * type and workExperience, then the strings from salary to headImg, then delete as a byte, then
 * status. Any field added on one side must be added at the same position on the other.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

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

    /**
     * Has pageIndex with a setter but, unlike the other paged replies here, no pageCount field, so
     * a page total is not kept.
     */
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

        /**
         * One result row; every field has a getter and a setter except workExperience, salary,
         * driveCardTypeId and headImg, which have getters only.
         */
        public static class ResultBean implements Serializable, Parcelable {
            /**
             * Lets Android rebuild rows from a Parcel; newArray only allocates an empty array of
             * the asked size for the framework to fill.
             */
            public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
                @Override
                public ResultBean createFromParcel(Parcel in) {
                    // Rebuilds a row by reading every field in the order writeToParcel wrote it;
                    // Parcel values carry no names, so a read out of step would hand each later
                    // field the bytes meant for another.
                    ResultBean bean = new ResultBean();
                    // createStringArrayList pairs with writeStringList: a list written as null
                    // comes back null, and an empty list comes back as a new empty ArrayList.
                    bean.drivedTruckTypeNames = in.createStringArrayList();
                    bean.repairScopeIds = in.createStringArrayList();
                    bean.repairScopeNames = in.createStringArrayList();
                    bean.truckTypeIds = in.createStringArrayList();
                    bean.truckTypeNames = in.createStringArrayList();
                    bean.type = in.readInt();
                    bean.workExperience = in.readInt();
                    // The twelve strings follow in declared field order, salary first and headImg
                    // last, before the delete byte.
                    bean.salary = in.readString();
                    bean.cityName = in.readString();
                    bean.cityId = in.readString();
                    bean.provinceName = in.readString();
                    bean.provinceId = in.readString();
                    bean.driveCardTypeId = in.readString();
                    bean.driveCardTypeName = in.readString();
                    bean.contacts = in.readString();
                    bean.mobile = in.readString();
                    bean.remark = in.readString();
                    bean.id = in.readString();
                    bean.headImg = in.readString();
                    // Any non-zero byte reads back as true, so the 1 or 0 written for delete
                    // restores the flag it had.
                    bean.delete = in.readByte() != 0;
                    bean.status = in.readInt();
                    return bean;
                }

                @Override
                public ResultBean[] newArray(int size) {
                    return new ResultBean[size];
                }
            };

            /**
             * Ids and names are held in separate lists, each parcelled on its own; nothing here
             * ties an entry of repairScopeIds to one of repairScopeNames, or of truckTypeIds to
             * truckTypeNames.
             */
            public List<String> drivedTruckTypeNames;
            public List<String> repairScopeIds;
            public List<String> repairScopeNames;
            public List<String> truckTypeIds;
            public List<String> truckTypeNames;
            /**
             * type, workExperience and status are plain ints, so a row whose reply lacks them
             * reads 0.
             */
            public int type;
            public int workExperience;
            /**
             * salary is held as text, not a number, and is parcelled with writeString like the
             * other strings.
             */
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
            /**
             * delete has a setter so the flag can change on a parsed row; in a Parcel it is stored
             * as a byte, since writeToParcel writes it with writeByte.
             */
            public boolean delete;
            public int status;

            public List<String> getDrivedTruckTypeNames() {
                return drivedTruckTypeNames;
            }

            public void setDrivedTruckTypeNames(List<String> drivedTruckTypeNames) {
                this.drivedTruckTypeNames = drivedTruckTypeNames;
            }

            public List<String> getRepairScopeIds() {
                return repairScopeIds;
            }

            public void setRepairScopeIds(List<String> repairScopeIds) {
                this.repairScopeIds = repairScopeIds;
            }

            public List<String> getRepairScopeNames() {
                return repairScopeNames;
            }

            public void setRepairScopeNames(List<String> repairScopeNames) {
                this.repairScopeNames = repairScopeNames;
            }

            public List<String> getTruckTypeIds() {
                return truckTypeIds;
            }

            public void setTruckTypeIds(List<String> truckTypeIds) {
                this.truckTypeIds = truckTypeIds;
            }

            public List<String> getTruckTypeNames() {
                return truckTypeNames;
            }

            public void setTruckTypeNames(List<String> truckTypeNames) {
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

            /**
             * Returns 0 because a row holds no file descriptors, only strings, lists and numbers.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The five lists go first, each with writeStringList, which also records a null
                // list so CREATOR gets null back rather than an empty list.
                dest.writeStringList(drivedTruckTypeNames);
                dest.writeStringList(repairScopeIds);
                dest.writeStringList(repairScopeNames);
                dest.writeStringList(truckTypeIds);
                dest.writeStringList(truckTypeNames);
                // The two ints follow the lists, then the twelve strings from salary to headImg,
                // matching the reads after the last createStringArrayList.
                dest.writeInt(type);
                dest.writeInt(workExperience);
                dest.writeString(salary);
                dest.writeString(cityName);
                dest.writeString(cityId);
                dest.writeString(provinceName);
                dest.writeString(provinceId);
                dest.writeString(driveCardTypeId);
                dest.writeString(driveCardTypeName);
                dest.writeString(contacts);
                dest.writeString(mobile);
                dest.writeString(remark);
                dest.writeString(id);
                dest.writeString(headImg);
                // Written as a single byte, 1 for true and 0 for false, with status after it;
                // CREATOR reads the byte before status, so these two writes must not swap.
                dest.writeByte((byte) (delete ? 1 : 0));
                dest.writeInt(status);
            }
        }
    }
}
