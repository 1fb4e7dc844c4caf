/*
 * Describes one tag list response: an envelope with a code, a message and a list of DataBean
 * entries, each holding strings, numbers and string lists. DataBean implements Android's
 * Parcelable so entries can travel inside a Parcel. writeToParcel writes the fields in one fixed
 * sequence, and both the Parcel constructor used by CREATOR and readFromParcel read them back in
 * that same sequence. A field added to DataBean must therefore be written and read at the same
 * position in all three places, or every later value is read from the wrong bytes.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Unlike other envelopes, data here is a list of entries rather than one object.
 */
public class MyTagModel {

    public int code;
    public String msg;

    /**
     * Null until set; an empty list and a null list are different states that callers must tell
     * apart.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Getters and setters read and replace fields directly; the Parcel methods below copy every
     * field, including the seven lists, so a rebuilt entry matches the written one field by field.
     */
    public static class DataBean implements Parcelable{
        public String _id;
        public String actions;
        public int createdTime;
        public String createdUser;
        public int horsepowerMin;
        public int mileageMax;
        public String name;
        /**
         * Prices are double and written with writeDouble, so fractional values survive a Parcel
         * round trip exactly.
         */
        public double priceMax;
        public double priceMin;
        /**
         * registeDateMin is long while createdTime and updatedTime are int; each is written and
         * read with the call of matching width, and mixing them would shift every following value.
         */
        public long registeDateMin;
        public String remark;
        public int status;
        public int updatedTime;
        public String updatedUser;
        public String userId;
        public String userMobile;
        public int userType;
        public List<String> areaIds;
        public List<String> areaNames;
        public List<String> driveTypes;
        public List<String> resides;
        public List<String> truckTypeIds;
        public List<String> truckTypeNames;

        public String getActions() {
            return actions;
        }

        public List<String> getAreaIds() {
            return areaIds;
        }

        public List<String> getAreaNames() {
            return areaNames;
        }

        public int getCreatedTime() {
            return createdTime;
        }

        public String getCreatedUser() {
            return createdUser;
        }

        public List<String> getDriveTypes() {
            return driveTypes;
        }

        public int getHorsepowerMin() {
            return horsepowerMin;
        }

        public int getMileageMax() {
            return mileageMax;
        }

        public String getName() {
            return name;
        }

        public double getPriceMax() {
            return priceMax;
        }

        public double getPriceMin() {
            return priceMin;
        }

        public long getRegisteDateMin() {
            return registeDateMin;
        }

        public String getRemark() {
            return remark;
        }

        public List<String> getResides() {
            return resides;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getTruckTypeIds() {
            return truckTypeIds;
        }

        public List<String> getTruckTypeNames() {
            return truckTypeNames;
        }

        public int getUpdatedTime() {
            return updatedTime;
        }

        public String getUpdatedUser() {
            return updatedUser;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public int getUserType() {
            return userType;
        }

        public String get_id() {
            return _id;
        }

        public void setActions(String actions) {
            this.actions = actions;
        }

        public void setAreaIds(List<String> areaIds) {
            this.areaIds = areaIds;
        }

        public void setAreaNames(List<String> areaNames) {
            this.areaNames = areaNames;
        }

        public void setCreatedTime(int createdTime) {
            this.createdTime = createdTime;
        }

        public void setCreatedUser(String createdUser) {
            this.createdUser = createdUser;
        }

        public void setDriveTypes(List<String> driveTypes) {
            this.driveTypes = driveTypes;
        }

        public void setHorsepowerMin(int horsepowerMin) {
            this.horsepowerMin = horsepowerMin;
        }

        public void setMileageMax(int mileageMax) {
            this.mileageMax = mileageMax;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPriceMax(double priceMax) {
            this.priceMax = priceMax;
        }

        public void setPriceMin(double priceMin) {
            this.priceMin = priceMin;
        }

        public void setRegisteDateMin(long registeDateMin) {
            this.registeDateMin = registeDateMin;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setResides(List<String> resides) {
            this.resides = resides;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTruckTypeIds(List<String> truckTypeIds) {
            this.truckTypeIds = truckTypeIds;
        }

        public void setTruckTypeNames(List<String> truckTypeNames) {
            this.truckTypeNames = truckTypeNames;
        }

        public void setUpdatedTime(int updatedTime) {
            this.updatedTime = updatedTime;
        }

        public void setUpdatedUser(String updatedUser) {
            this.updatedUser = updatedUser;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit no-argument one, so this keeps
         * plain construction with all fields at 0 or null available.
         */
        public DataBean(){

        }


        @Override
        public int describeContents() {
            // Zero means the written contents include no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Example of the fixed sequence: _id, then actions, then createdTime as an int; a
            // reader that took an int before actions would get the wrong value there and misread
            // everything after it.
            dest.writeString(this._id);
            dest.writeString(this.actions);
            dest.writeInt(this.createdTime);
            dest.writeString(this.createdUser);
            dest.writeInt(this.horsepowerMin);
            dest.writeInt(this.mileageMax);
            dest.writeString(this.name);
            dest.writeDouble(this.priceMax);
            dest.writeDouble(this.priceMin);
            dest.writeLong(this.registeDateMin);
            dest.writeString(this.remark);
            dest.writeInt(this.status);
            dest.writeInt(this.updatedTime);
            dest.writeString(this.updatedUser);
            dest.writeString(this.userId);
            dest.writeString(this.userMobile);
            dest.writeInt(this.userType);
            // writeStringList accepts a null list and the matching createStringArrayList reads it
            // back as null, so null and empty lists both survive a round trip.
            dest.writeStringList(this.areaIds);
            dest.writeStringList(this.areaNames);
            dest.writeStringList(this.driveTypes);
            dest.writeStringList(this.resides);
            dest.writeStringList(this.truckTypeIds);
            dest.writeStringList(this.truckTypeNames);
        }

        /**
         * Refills an existing instance from a Parcel in the same sequence as the constructor
         * below; CREATOR does not call it, so it runs only when code calls it directly.
         */
        public void readFromParcel(Parcel source) {
            this._id = source.readString();
            this.actions = source.readString();
            this.createdTime = source.readInt();
            this.createdUser = source.readString();
            this.horsepowerMin = source.readInt();
            this.mileageMax = source.readInt();
            this.name = source.readString();
            this.priceMax = source.readDouble();
            this.priceMin = source.readDouble();
            this.registeDateMin = source.readLong();
            this.remark = source.readString();
            this.status = source.readInt();
            this.updatedTime = source.readInt();
            this.updatedUser = source.readString();
            this.userId = source.readString();
            this.userMobile = source.readString();
            this.userType = source.readInt();
            this.areaIds = source.createStringArrayList();
            this.areaNames = source.createStringArrayList();
            this.driveTypes = source.createStringArrayList();
            this.resides = source.createStringArrayList();
            this.truckTypeIds = source.createStringArrayList();
            this.truckTypeNames = source.createStringArrayList();
        }

        /**
         * Used by CREATOR to rebuild an entry; the read calls mirror writeToParcel one to one,
         * field for field and type for type.
         */
        public DataBean(Parcel in) {
            this._id = in.readString();
            this.actions = in.readString();
            this.createdTime = in.readInt();
            this.createdUser = in.readString();
            this.horsepowerMin = in.readInt();
            this.mileageMax = in.readInt();
            this.name = in.readString();
            this.priceMax = in.readDouble();
            this.priceMin = in.readDouble();
            this.registeDateMin = in.readLong();
            this.remark = in.readString();
            this.status = in.readInt();
            this.updatedTime = in.readInt();
            this.updatedUser = in.readString();
            this.userId = in.readString();
            this.userMobile = in.readString();
            this.userType = in.readInt();
            this.areaIds = in.createStringArrayList();
            this.areaNames = in.createStringArrayList();
            this.driveTypes = in.createStringArrayList();
            this.resides = in.createStringArrayList();
            this.truckTypeIds = in.createStringArrayList();
            this.truckTypeNames = in.createStringArrayList();
        }

        /**
         * Android looks up this public static field by name to rebuild DataBean entries from a
         * Parcel, so it must keep this name and stay static.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the requested size whose slots are all null; the platform
                // fills them afterward.
                return new DataBean[size];
            }
        };
    }
}
