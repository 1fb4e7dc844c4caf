/*
 * Answer carrying one visiting card: contact name, two mobile numbers, company, address,
 * wxMiniQRCode, a user type, a repair scope name and a tyre brand name. The card is Parcelable,
 * not Serializable like the outer answer, so it moves between screens in an Intent or Bundle.
 * writeToParcel and the CREATOR handle the same nine values in the same order.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class VisitingCardModel implements Serializable {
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
     * Eight strings and one int. Any of the strings may be null, and Parcel string writes and
     * reads carry a null through as null.
     */
    public static class DataBean implements Parcelable {
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                // The reads mirror writeToParcel one for one. userType is the only int and sits
                // between wxMiniQRCode and repairScopeName, so reading it as a string, or moving
                // it, would misalign every later field.
                DataBean bean = new DataBean();
                bean.contacts = in.readString();
                bean.mobile = in.readString();
                bean.companyName = in.readString();
                bean.address = in.readString();
                bean.wxMiniQRCode = in.readString();
                bean.userType = in.readInt();
                bean.repairScopeName = in.readString();
                bean.tyreBrandName = in.readString();
                bean.mobile2 = in.readString();
                return bean;
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String contacts;
        public String mobile;
        public String companyName;
        public String address;
        public String wxMiniQRCode;
        public int userType;
        public String repairScopeName;
        public String tyreBrandName;
        public String mobile2;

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

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getWxMiniQRCode() {
            return wxMiniQRCode;
        }

        public void setWxMiniQRCode(String wxMiniQRCode) {
            this.wxMiniQRCode = wxMiniQRCode;
        }

        /**
         * userType has a getter but no setter, so after parsing it can be changed only through the
         * public field.
         */
        public int getUserType() {
            return userType;
        }

        public String getRepairScopeName() {
            return repairScopeName;
        }

        public void setRepairScopeName(String repairScopeName) {
            this.repairScopeName = repairScopeName;
        }

        public String getTyreBrandName() {
            return tyreBrandName;
        }

        public void setTyreBrandName(String tyreBrandName) {
            this.tyreBrandName = tyreBrandName;
        }

        public String getMobile2() {
            return mobile2;
        }

        public void setMobile2(String mobile2) {
            this.mobile2 = mobile2;
        }

        @Override
        public int describeContents() {
            // 0 means the card holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order: contacts, mobile, companyName, address, wxMiniQRCode, userType,
            // repairScopeName, tyreBrandName, mobile2. createFromParcel must read the same
            // sequence, so a new field must go at the same place in both methods.
            dest.writeString(contacts);
            dest.writeString(mobile);
            dest.writeString(companyName);
            dest.writeString(address);
            dest.writeString(wxMiniQRCode);
            dest.writeInt(userType);
            dest.writeString(repairScopeName);
            dest.writeString(tyreBrandName);
            dest.writeString(mobile2);
        }
    }
}
