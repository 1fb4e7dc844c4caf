/*
 * Holds a store-detail response: a code, a message and a DataBean with the store's address, follow
 * values, opening time, stars, description, id, logo and name. The outer class is a plain holder,
 * while DataBean implements Android's Parcelable. writeToParcel flattens a DataBean into a Parcel,
 * and the Parcel constructor, reached through CREATOR, rebuilds it. Both must handle the same
 * fields in the same order.
 */
package nlwl.com.ui.shoppingmall.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreDetailModel {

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
     * The only constructor takes a Parcel, so building a DataBean in code requires a Parcel;
     * fields are otherwise set through the public setters.
     */
    public static class DataBean implements Parcelable {

        public String address;
        public int follow;
        public int followCount;
        public String openStoreTime;
        /**
         * Plain int with no range check, so any value set here is kept as is.
         */
        public int stars;
        public String storeDesc;
        public String storeId;
        public String storeLogo;
        public String storeName;

        public String getAddress() {
            return address;
        }

        public int getFollow() {
            return follow;
        }

        public int getFollowCount() {
            return followCount;
        }

        public String getOpenStoreTime() {
            return openStoreTime;
        }

        public int getStars() {
            return stars;
        }

        public String getStoreDesc() {
            return storeDesc;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public void setOpenStoreTime(String openStoreTime) {
            this.openStoreTime = openStoreTime;
        }

        public void setStars(int stars) {
            this.stars = stars;
        }

        public void setStoreDesc(String storeDesc) {
            this.storeDesc = storeDesc;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

       /**
        * Returning 0 flags no special contents, such as file descriptors, for this object.
        */
       @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the nine fields in a fixed order, and the Parcel constructor reads them back in
         * that same order. Adding, removing or reordering a field here without the same change
         * there shifts every later read; swapping follow and followCount, for instance, gives each
         * the other's value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.address);
            dest.writeInt(this.follow);
            dest.writeInt(this.followCount);
            dest.writeString(this.openStoreTime);
            dest.writeInt(this.stars);
            dest.writeString(this.storeDesc);
            dest.writeString(this.storeId);
            dest.writeString(this.storeLogo);
            dest.writeString(this.storeName);
        }

        /**
         * A Parcel stores no field names, so values match by position only; this sequence must
         * stay identical to writeToParcel.
         */
        public DataBean(Parcel in) {
            this.address = in.readString();
            this.follow = in.readInt();
            this.followCount = in.readInt();
            this.openStoreTime = in.readString();
            this.stars = in.readInt();
            this.storeDesc = in.readString();
            this.storeId = in.readString();
            this.storeLogo = in.readString();
            this.storeName = in.readString();
        }

        /**
         * Parcelable needs this public static CREATOR. createFromParcel delegates to the Parcel
         * constructor, and newArray returns an array of the requested size whose slots are all
         * null.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
