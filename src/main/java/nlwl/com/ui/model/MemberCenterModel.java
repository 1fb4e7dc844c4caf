/*
 * Holds a response whose data is a list of DataBean entries. Each entry has a type, status, expiry
 * string, status name and a list of TruckRefreshDataBean items, each an expiry and a remaining
 * count. DataBean can be passed through an Android Parcel, but only its four scalar fields travel.
 * writeToParcel and the Parcel constructor handle type, status, expire and statusName in that
 * order, so a rebuilt copy has truckRefreshData null.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MemberCenterModel {

    public int code;
    public String msg;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Declares only the Parcel constructor, so Java adds no no-argument one and every DataBean
     * built in code needs a Parcel to start from.
     */
    public static class DataBean implements Parcelable {

        public int type;
        public int status;
        public String expire;
        public String statusName;
        public List<TruckRefreshDataBean> truckRefreshData;

        public String getExpire() {
            return expire;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public List<TruckRefreshDataBean> getTruckRefreshData() {
            return truckRefreshData;
        }

        public int getType() {
            return type;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setTruckRefreshData(List<TruckRefreshDataBean> truckRefreshData) {
            this.truckRefreshData = truckRefreshData;
        }

        public void setType(int type) {
            this.type = type;
        }

        public static class TruckRefreshDataBean {

            public String expire;
            /**
             * A plain int with no range check; it starts at 0 until set.
             */
            public int surplusNumber;

            public String getExpire() {
                return expire;
            }

            public int getSurplusNumber() {
                return surplusNumber;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }

            public void setSurplusNumber(int surplusNumber) {
                this.surplusNumber = surplusNumber;
            }
        }

        /**
         * Leaves out statusName, so it does not show in logged output.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "type=" + type +
                    ", status=" + status +
                    ", expire='" + expire + '\'' +
                    ", truckRefreshData=" + truckRefreshData +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes int, int, String, String; any new field must be added here and at the same
         * position in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(type);
            parcel.writeInt(status);
            parcel.writeString(expire);
            parcel.writeString(statusName);
        }

        public DataBean(Parcel parcel) {
            this.type = parcel.readInt();
            this.status = parcel.readInt();
            this.expire = parcel.readString();
            this.statusName = parcel.readString();
        }

        /**
         * Android needs this static CREATOR to rebuild DataBean from a Parcel; newArray just
         * allocates an empty array of the requested length.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {

            @Override
            public DataBean createFromParcel(Parcel parcel) {
                return new DataBean(parcel);
            }

            @Override
            public DataBean[] newArray(int i) {
                return new DataBean[i];
            }
        };
    }
}
