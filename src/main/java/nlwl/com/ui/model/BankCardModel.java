/*
 * Carries a response code, a message and a list of card entries. Each entry holds bankName,
 * number, _id and bankNo strings. Entries are both Serializable and Parcelable, so they can be
 * passed either way; the parcel form depends on writeToParcel and CREATOR keeping one field order.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class BankCardModel implements Serializable {
    public int code;
    /**
     * Stays null until assigned; setData replaces the list reference.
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
         * Builds an entry with the implicit no-argument constructor, then reads bankName, number,
         * _id and bankNo. This is exactly the order writeToParcel uses, and any change must be
         * made on both sides.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                DataBean bean = new DataBean();
                bean.bankName = in.readString();
                bean.number = in.readString();
                bean._id = in.readString();
                bean.bankNo = in.readString();
                return bean;
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns null slots for the platform to fill.
                return new DataBean[size];
            }
        };

        /**
         * bankName and bankNo have only getters. number and _id can also be set, which is the only
         * way besides a parcel to change them.
         */
        public String bankName;
        public String number;
        public String _id;
        public String bankNo;

        public String getBankName() {
            return bankName;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getBankNo() {
            return bankNo;
        }

        /**
         * 0 means the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all four strings, even when null, in the order CREATOR reads them; flags are not
         * used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bankName);
            dest.writeString(number);
            dest.writeString(_id);
            dest.writeString(bankNo);
        }
    }
}
