/*
 * Holds a dialog reply: a code and one DataBean made of two content strings, a driverType number
 * and kb. DataBean is both Serializable and Parcelable. Its Parcel form is written by
 * writeToParcel and read back by CREATOR in one fixed order. A nested InviteCardFriendsBean
 * carries a mobile and kb pair with its own, separate Parcel layout.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ShopAndDirverDialogModel implements Serializable {
    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable, Parcelable {
        /**
         * Reads content, content2, driverType and kb in the exact order writeToParcel writes them;
         * reading out of step would misalign every later value.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                DataBean bean = new DataBean();
                bean.content = in.readString();
                bean.content2 = in.readString();
                // driverType is the only int in the layout, so at this position it must use
                // readInt to match the writeInt.
                bean.driverType = in.readInt();
                bean.kb = in.readString();
                return bean;
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String content;
        public String content2;
        public int driverType;
        public String kb;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent2() {
            return content2;
        }

        public int getDriverType() {
            return driverType;
        }

        public String getKb() {
            return kb;
        }

        /**
         * Has its own Parcel layout, separate from DataBean's: it writes and reads only mobile,
         * then kb.
         */
        public static class InviteCardFriendsBean implements Serializable, Parcelable {
            public static final Creator<InviteCardFriendsBean> CREATOR = new Creator<InviteCardFriendsBean>() {
                @Override
                public InviteCardFriendsBean createFromParcel(Parcel in) {
                    InviteCardFriendsBean bean = new InviteCardFriendsBean();
                    bean.mobile = in.readString();
                    bean.kb = in.readString();
                    return bean;
                }

                @Override
                public InviteCardFriendsBean[] newArray(int size) {
                    return new InviteCardFriendsBean[size];
                }
            };

            public String mobile;
            public String kb;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getKb() {
                return kb;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(mobile);
                dest.writeString(kb);
            }
        }

        @Override
        public int describeContents() {
            // 0 states that the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order content, content2, driverType, kb must match createFromParcel field for
            // field; a new field goes at the same place in both.
            dest.writeString(content);
            dest.writeString(content2);
            dest.writeInt(driverType);
            dest.writeString(kb);
        }
    }
}
