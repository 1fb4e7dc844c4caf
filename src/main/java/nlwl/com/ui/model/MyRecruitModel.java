/*
 * Holds a paged server answer: a wrapper with a code, a message and a data block, and the data
 * block with one page of result entries and page counters. Each entry is a flat record of strings
 * and one int. The public fields are filled by their JSON names, and the getters and setters only
 * expose them. An entry can travel with the whole tree through Java serialization, or alone
 * through an Android Parcel, where writeToParcel and CREATOR must handle the fields in one shared
 * order.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class MyRecruitModel implements Serializable {
    /**
     * Nothing in these classes checks the code. It stays 0 when the key is absent, because Java
     * starts an unset int at 0.
     */
    public int code;
    /**
     * Null when the answer carries no data block, so getData() can return null and a caller must
     * test it before reading the page.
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
     * One page of entries. As a static nested class it holds no link to an outer instance, and
     * being Serializable lets the wrapper's serialization reach through it to the entries.
     */
    public static class DataBean implements Serializable {
        /**
         * getResult returns this list itself, not a copy, so edits through it change the page held
         * here. It is null when the key is absent.
         */
        public List<ResultBean> result;
        /**
         * pageCount and pageIndex stay 0 when absent. Only pageIndex has a setter, so the index
         * can be changed locally, for example from 1 to 2, while the count has no setter.
         */
        public int pageCount;
        public int pageIndex;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        /**
         * One entry, both Serializable and Parcelable. Serializable keeps it inside the serialized
         * tree, and Parcelable lets it go alone into a Bundle or Intent extra. The Parcel path
         * copies exactly nineteen values: eighteen strings and the int status.
         */
        public static class ResultBean implements Serializable, Parcelable {
            /**
             * Android rebuilds entries from a Parcel through this field, and it finds it only
             * because it is public, static, final and named CREATOR.
             */
            public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
                @Override
                public ResultBean createFromParcel(Parcel in) {
                    // A Parcel holds values without names, so the reads must follow writeToParcel
                    // step for step. If the order differed, each value would land in the wrong
                    // field, and a readInt at a slot where a string was written would return
                    // unrelated data.
                    ResultBean bean = new ResultBean();
                    bean._id = in.readString();
                    bean.driveTypeId = in.readString();
                    bean.driveTypeName = in.readString();
                    bean.province = in.readString();
                    bean.provinceName = in.readString();
                    bean.city = in.readString();
                    bean.cityName = in.readString();
                    bean.driveCardTypeId = in.readString();
                    bean.driveCardType = in.readString();
                    bean.describe = in.readString();
                    bean.runCardPhoto = in.readString();
                    // The only int sits twelfth, in the same slot as dest.writeInt(status). Moving
                    // either call on one side alone shifts every later field.
                    bean.status = in.readInt();
                    bean.driveOld = in.readString();
                    bean.number = in.readString();
                    bean.salary = in.readString();
                    bean.contacts = in.readString();
                    bean.mobile = in.readString();
                    bean.truckPhoto = in.readString();
                    bean.createTime = in.readString();
                    return bean;
                }

                @Override
                public ResultBean[] newArray(int size) {
                    // Used when the framework unparcels arrays of entries. The slots of the new
                    // array start null.
                    return new ResultBean[size];
                }
            };

            public String _id;
            public String driveTypeId;
            public String driveTypeName;
            public String province;
            public String provinceName;
            public String city;
            public String cityName;
            public String driveCardTypeId;
            public String driveCardType;
            public String describe;
            public String runCardPhoto;
            /**
             * The only int in the entry; it stays 0 when absent, and nothing in these classes
             * gives meaning to its values.
             */
            public int status;
            public String driveOld;
            public String number;
            public String salary;
            public String contacts;
            public String mobile;
            public String truckPhoto;
            public String createTime;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getDriveTypeId() {
                return driveTypeId;
            }

            public String getDriveTypeName() {
                return driveTypeName;
            }

            public String getProvince() {
                return province;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getDriveCardTypeId() {
                return driveCardTypeId;
            }

            public String getDriveCardType() {
                return driveCardType;
            }

            public String getDescribe() {
                return describe;
            }

            public String getRunCardPhoto() {
                return runCardPhoto;
            }

            public void setRunCardPhoto(String runCardPhoto) {
                this.runCardPhoto = runCardPhoto;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getDriveOld() {
                return driveOld;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getSalary() {
                return salary;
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

            public String getTruckPhoto() {
                return truckPhoto;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes in the order createFromParcel reads, and flags is ignored. A new field
                // must go at the same position in both methods, or it is lost when the entry is
                // parcelled. writeString accepts null and readString gives null back, so absent
                // fields survive the round trip.
                dest.writeString(_id);
                dest.writeString(driveTypeId);
                dest.writeString(driveTypeName);
                dest.writeString(province);
                dest.writeString(provinceName);
                dest.writeString(city);
                dest.writeString(cityName);
                dest.writeString(driveCardTypeId);
                dest.writeString(driveCardType);
                dest.writeString(describe);
                dest.writeString(runCardPhoto);
                dest.writeInt(status);
                dest.writeString(driveOld);
                dest.writeString(number);
                dest.writeString(salary);
                dest.writeString(contacts);
                dest.writeString(mobile);
                dest.writeString(truckPhoto);
                dest.writeString(createTime);
            }
        }
    }
}
