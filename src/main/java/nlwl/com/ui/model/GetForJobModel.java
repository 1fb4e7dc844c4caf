/*
 * Holds a response whose data pairs a JobsBean, with job fields such as contacts, salary and
 * status, and a UserBean with identity and photo fields. The nested types implement Android's
 * Parcelable so they can be written into a Parcel and rebuilt from one. JobsBean and UserBean each
 * write their fields in writeToParcel and read them back in a constructor in the same order, and
 * each static CREATOR lets the platform call that constructor. The outer class is not Parcelable
 * and adds only a toString.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GetForJobModel {

    /**
     * Primitive int, so a response without a code leaves 0.
     */
    public int code;
    public String msg;
    /**
     * Null until set; toString then prints it as the word null.
     */
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Builds a one-line summary. msg is wrapped in single quotes while code is not, and null
     * fields appear as the text null through string concatenation instead of throwing.
     */
    @Override
    public String toString() {
        // data is appended by calling its toString, which DataBean inherits and does not override,
        // so the text shows the class name and hash code.
        return "GetForJobModel{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Groups one JobsBean and one UserBean; either may be null until set.
     */
    public static class DataBean implements Parcelable {

        public JobsBean jobs;
        public UserBean user;

        public JobsBean getJobs() {
            return jobs;
        }

        public UserBean getUser() {
            return user;
        }

        public void setJobs(JobsBean jobs) {
            this.jobs = jobs;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * The only constructor takes a Parcel, so creating a DataBean directly requires one. Its
         * empty body leaves jobs and user null.
         */
        public DataBean(Parcel in) {
        }

        /**
         * 0 means the parcel contents include no file descriptors, the only flag Parcelable
         * defines for this method.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        /**
         * Android unparcels a Parcelable through this public static CREATOR field.
         * createFromParcel passes the Parcel to the constructor, and newArray returns an array of
         * nulls of the requested size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Job record that round-trips through a Parcel as 21 values: 19 strings and two ints,
         * driveAge and jobStatus.
         */
        public static class JobsBean implements Parcelable {

            public String _id;
            public String userId;
            public String contacts;
            public String mobile;
            public String cardPhoto;
            public String driveCardPhoto;
            public String driveCardTypeId;
            public String driveCardType;
            /**
             * driveAge and jobStatus are the only ints. Every other field is a string, including
             * salary, jobTime and matchTime, so any number or date handling is left to callers.
             */
            public int driveAge;
            public String drivedTruckType;
            public String salary;
            public String province;
            public String city;
            public String provinceName;
            public String cityName;
            public String driveTypeId;
            public String driveTypeName;
            public String remark;
            public int jobStatus;
            public String jobTime;
            public String matchTime;

            /**
             * Reads the 21 values back in exactly the order writeToParcel wrote them, with
             * positions 9 and 19 being the two readInt calls. Inserting, removing or swapping a
             * line here without the same change in writeToParcel would shift every later value
             * into the wrong field.
             */
            public JobsBean(Parcel in) {
                _id = in.readString();
                userId = in.readString();
                contacts = in.readString();
                mobile = in.readString();
                cardPhoto = in.readString();
                driveCardPhoto = in.readString();
                driveCardTypeId = in.readString();
                driveCardType = in.readString();
                driveAge = in.readInt();
                drivedTruckType = in.readString();
                salary = in.readString();
                province = in.readString();
                city = in.readString();
                provinceName = in.readString();
                cityName = in.readString();
                driveTypeId = in.readString();
                driveTypeName = in.readString();
                remark = in.readString();
                jobStatus = in.readInt();
                jobTime = in.readString();
                matchTime = in.readString();
            }

            /**
             * Entry point the platform uses to rebuild JobsBean instances. Each createFromParcel
             * call consumes the next 21 values from the Parcel's current position.
             */
            public static final Creator<JobsBean> CREATOR = new Creator<JobsBean>() {
                @Override
                public JobsBean createFromParcel(Parcel in) {
                    return new JobsBean(in);
                }

                @Override
                public JobsBean[] newArray(int size) {
                    return new JobsBean[size];
                }
            };

            /**
             * Values come straight from the Parcel or from setters. A null written with
             * writeString reads back as null, so any string getter here may return null.
             */
            public String get_id() {
                return _id;
            }

            public String getUserId() {
                return userId;
            }

            public String getContacts() {
                return contacts;
            }

            public String getMobile() {
                return mobile;
            }

            public String getCardPhoto() {
                return cardPhoto;
            }

            public String getDriveCardPhoto() {
                return driveCardPhoto;
            }

            public String getDriveCardTypeId() {
                return driveCardTypeId;
            }

            public String getDriveCardType() {
                return driveCardType;
            }

            public int getDriveAge() {
                return driveAge;
            }

            public String getDrivedTruckType() {
                return drivedTruckType;
            }

            public String getSalary() {
                return salary;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public String getDriveTypeId() {
                return driveTypeId;
            }

            public String getDriveTypeName() {
                return driveTypeName;
            }

            public String getRemark() {
                return remark;
            }

            public int getJobStatus() {
                return jobStatus;
            }

            public String getJobTime() {
                return jobTime;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setCardPhoto(String cardPhoto) {
                this.cardPhoto = cardPhoto;
            }

            public void setDriveCardPhoto(String driveCardPhoto) {
                this.driveCardPhoto = driveCardPhoto;
            }

            public void setDriveCardTypeId(String driveCardTypeId) {
                this.driveCardTypeId = driveCardTypeId;
            }

            public void setDriveCardType(String driveCardType) {
                this.driveCardType = driveCardType;
            }

            public void setDriveAge(int driveAge) {
                this.driveAge = driveAge;
            }

            public void setDrivedTruckType(String drivedTruckType) {
                this.drivedTruckType = drivedTruckType;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setDriveTypeId(String driveTypeId) {
                this.driveTypeId = driveTypeId;
            }

            public void setDriveTypeName(String driveTypeName) {
                this.driveTypeName = driveTypeName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setJobStatus(int jobStatus) {
                this.jobStatus = jobStatus;
            }

            public void setJobTime(String jobTime) {
                this.jobTime = jobTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            /**
             * Lists all 21 fields, quoting each string and leaving the two ints bare. A null
             * string appears inside the quotes as 'null'.
             */
            @Override
            public String toString() {
                return "JobsBean{" +
                        "_id='" + _id + '\'' +
                        ", userId='" + userId + '\'' +
                        ", contacts='" + contacts + '\'' +
                        ", mobile='" + mobile + '\'' +
                        ", cardPhoto='" + cardPhoto + '\'' +
                        ", driveCardPhoto='" + driveCardPhoto + '\'' +
                        ", driveCardTypeId='" + driveCardTypeId + '\'' +
                        ", driveCardType='" + driveCardType + '\'' +
                        ", driveAge=" + driveAge +
                        ", drivedTruckType='" + drivedTruckType + '\'' +
                        ", salary='" + salary + '\'' +
                        ", province='" + province + '\'' +
                        ", city='" + city + '\'' +
                        ", provinceName='" + provinceName + '\'' +
                        ", cityName='" + cityName + '\'' +
                        ", driveTypeId='" + driveTypeId + '\'' +
                        ", driveTypeName='" + driveTypeName + '\'' +
                        ", remark='" + remark + '\'' +
                        ", jobStatus=" + jobStatus +
                        ", jobTime='" + jobTime + '\'' +
                        ", matchTime='" + matchTime + '\'' +
                        '}';
            }

            /**
             * Returns 0 because no field is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The write order here defines the parcel layout that the Parcel constructor reads
             * back, so keep the two in step when adding a field.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(_id);
                dest.writeString(userId);
                dest.writeString(contacts);
                dest.writeString(mobile);
                dest.writeString(cardPhoto);
                dest.writeString(driveCardPhoto);
                dest.writeString(driveCardTypeId);
                dest.writeString(driveCardType);
                dest.writeInt(driveAge);
                dest.writeString(drivedTruckType);
                dest.writeString(salary);
                dest.writeString(province);
                dest.writeString(city);
                dest.writeString(provinceName);
                dest.writeString(cityName);
                dest.writeString(driveTypeId);
                dest.writeString(driveTypeName);
                dest.writeString(remark);
                dest.writeInt(jobStatus);
                dest.writeString(jobTime);
                dest.writeString(matchTime);
            }
        }

        /**
         * Identity and photo fields that also round-trip through a Parcel, four strings in all.
         */
        public static class UserBean implements Parcelable {

            public String cardNum;
            public String cardPhoto;
            public String driveCardPhoto;
            public String realName;

            /**
             * Each string was read with readString or set directly, so a getter may return null.
             */
            public String getCardNum() {
                return cardNum;
            }

            public String getCardPhoto() {
                return cardPhoto;
            }

            public String getDriveCardPhoto() {
                return driveCardPhoto;
            }

            public String getRealName() {
                return realName;
            }

            public void setCardNum(String cardNum) {
                this.cardNum = cardNum;
            }

            public void setCardPhoto(String cardPhoto) {
                this.cardPhoto = cardPhoto;
            }

            public void setDriveCardPhoto(String driveCardPhoto) {
                this.driveCardPhoto = driveCardPhoto;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            /**
             * Reads cardPhoto, realName, driveCardPhoto and then cardNum. This follows the write
             * order in writeToParcel, not the order of the field declarations above, so check any
             * change against writeToParcel and not the declarations.
             */
            public UserBean(Parcel in) {
                cardPhoto = in.readString();
                realName = in.readString();
                driveCardPhoto = in.readString();
                cardNum = in.readString();
            }

            /**
             * Lets the platform rebuild a UserBean; each createFromParcel call consumes four
             * strings.
             */
            public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
                @Override
                public UserBean createFromParcel(Parcel in) {
                    return new UserBean(in);
                }

                @Override
                public UserBean[] newArray(int size) {
                    return new UserBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the four strings in the order the Parcel constructor reads them. A reordering
             * here has to be copied there, or values land in the wrong fields; for example,
             * swapping the first and last writes would put cardNum into cardPhoto.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(cardPhoto);
                dest.writeString(realName);
                dest.writeString(driveCardPhoto);
                dest.writeString(cardNum);
            }
        }
    }
}
