/*
 * Holds a server reply whose data is a list of address records, each with province, city and
 * county names and ids, a street address, consignee, mobile, _id and the int defauLt. The outer
 * object is only Serializable. Each DataBean is both Serializable and Parcelable, so one record
 * can travel through a Parcel while the whole reply goes through Java serialization. Parcel writes
 * and reads follow one fixed field order, which writeToParcel and CREATOR must share.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class PullNewAddressModel implements Serializable {
    /**
     * code and msg are stored as received and never checked here, so callers decide what a given
     * code means before trusting data.
     */
    public int code;
    /**
     * Nothing in this class fills the list, so it stays null until a parser or setData assigns it;
     * callers check it before iterating.
     */
    public List<DataBean> data;
    public String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable, Parcelable {
        /**
         * Rebuilds a bean by reading ten strings and then one int, in exactly the order
         * writeToParcel wrote them. A Parcel carries no field names, so swapping two reads, for
         * example cityId before cityName, silently puts each value into the other field.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                DataBean bean = new DataBean();
                bean.cityName = in.readString();
                bean.cityId = in.readString();
                bean.provinceId = in.readString();
                bean.provinceName = in.readString();
                bean.countyName = in.readString();
                bean.countyId = in.readString();
                bean.address = in.readString();
                // consignee has no setter, so this direct write to the public field is how a
                // parcelled value gets back in.
                bean.consignee = in.readString();
                bean.mobile = in.readString();
                bean._id = in.readString();
                // defauLt is read last with readInt, matching writeInt as the final write in
                // writeToParcel.
                bean.defauLt = in.readInt();
                return bean;
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String cityName;
        public String cityId;
        public String provinceId;
        public String provinceName;
        public String countyName;
        public String countyId;
        public String address;
        public String consignee;
        public String mobile;
        public String _id;
        public int defauLt;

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

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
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

        public String getCountyId() {
            return countyId;
        }

        public void setCountyId(String countyId) {
            this.countyId = countyId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public int getDefauLt() {
            return defauLt;
        }

        public void setDefauLt(int defauLt) {
            this.defauLt = defauLt;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no special objects such as file descriptors; only strings
            // and one int are ever written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cityName);
            dest.writeString(cityId);
            dest.writeString(provinceId);
            dest.writeString(provinceName);
            dest.writeString(countyName);
            dest.writeString(countyId);
            dest.writeString(address);
            dest.writeString(consignee);
            dest.writeString(mobile);
            dest.writeString(_id);
            dest.writeInt(defauLt);
        }
    }
}
