/*
 * Holds a response whose data is a single record of int and string fields, including count,
 * coinRmbRate, coinUseBase and two time fields, wrapped with an int code and a msg. Only the
 * nested DataBean is Parcelable. Its constructor reads eleven values from a Parcel in the same
 * order writeToParcel writes them, and CREATOR lets Android rebuild it. No method computes
 * anything from the stored values.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GoldNumberModel {

    /**
     * An int code that is never set reads as 0.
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
     * Eleven values make up this bean: five strings (_id, actions, remark, userId, userMobile) and
     * six ints.
     */
    public static class DataBean implements Parcelable{

        public String _id;
        public String actions;
        /**
         * coinRmbRate and coinUseBase are stored as given, and no method here combines them with
         * count.
         */
        public int coinRmbRate;
        public int coinUseBase;
        public int count;
        public int createdTime;
        public String remark;
        public int updatedTime;
        public String userId;
        public String userMobile;
        public int userType;

        /**
         * Reads the 5 strings and 6 ints in a fixed interleaved order (string, string, four ints,
         * string, int, string, string, int) that must mirror writeToParcel exactly. A mismatch
         * shifts later values into the wrong fields.
         */
        public DataBean(Parcel in) {
            _id = in.readString();
            actions = in.readString();
            coinRmbRate = in.readInt();
            coinUseBase = in.readInt();
            count = in.readInt();
            createdTime = in.readInt();
            remark = in.readString();
            updatedTime = in.readInt();
            userId = in.readString();
            userMobile = in.readString();
            userType = in.readInt();
        }

        /**
         * Android finds this public static CREATOR to rebuild a DataBean. createFromParcel
         * delegates to the Parcel constructor, and newArray returns an array of nulls.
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
         * Any string getter may return null when null was written to the Parcel or set directly.
         */
        public String get_id() {
            return _id;
        }

        public String getActions() {
            return actions;
        }

        public int getCoinRmbRate() {
            return coinRmbRate;
        }

        public int getCoinUseBase() {
            return coinUseBase;
        }

        public int getCount() {
            return count;
        }

        public int getCreatedTime() {
            return createdTime;
        }

        public String getRemark() {
            return remark;
        }

        public int getUpdatedTime() {
            return updatedTime;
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

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setActions(String actions) {
            this.actions = actions;
        }

        public void setCoinRmbRate(int coinRmbRate) {
            this.coinRmbRate = coinRmbRate;
        }

        public void setCoinUseBase(int coinUseBase) {
            this.coinUseBase = coinUseBase;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCreatedTime(int createdTime) {
            this.createdTime = createdTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUpdatedTime(int updatedTime) {
            this.updatedTime = updatedTime;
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

        /**
         * Prints every field, quoting the strings; a null string shows as 'null'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "_id='" + _id + '\'' +
                    ", actions='" + actions + '\'' +
                    ", coinRmbRate=" + coinRmbRate +
                    ", coinUseBase=" + coinUseBase +
                    ", count=" + count +
                    ", createdTime=" + createdTime +
                    ", remark='" + remark + '\'' +
                    ", updatedTime=" + updatedTime +
                    ", userId='" + userId + '\'' +
                    ", userMobile='" + userMobile + '\'' +
                    ", userType=" + userType +
                    '}';
        }

        /**
         * 0 because none of the fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Defines the parcel layout that the constructor reads back, so keep both in the same
         * order whenever fields change.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(_id);
            dest.writeString(actions);
            dest.writeInt(coinRmbRate);
            dest.writeInt(coinUseBase);
            dest.writeInt(count);
            dest.writeInt(createdTime);
            dest.writeString(remark);
            dest.writeInt(updatedTime);
            dest.writeString(userId);
            dest.writeString(userMobile);
            dest.writeInt(userType);
        }
    }
}
