/*
 * Carries a server reply: an int result code, a message and a list of DataBean goods records. The
 * outer object is not Parcelable. Only the DataBean entries can be flattened into an Android
 * Parcel and rebuilt through CREATOR, so single goods records can travel in an Intent or Bundle.
 * The getters and setters only read and write the public fields, with no checks.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 将获取到的数据放入
 */
public class GoodsModel {
    //返回码
    public int code;
    public String msg;
    /**
     * setData keeps the caller's list object and getData returns that same object, so edits made
     * through either side are shared. A list that was never supplied stays null rather than empty.
     */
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
     * Goods record with five String and nine int fields. Its only constructor takes a Parcel, so a
     * record cannot be built from scratch with new and the setters alone.
     */
    public static class DataBean implements Parcelable {
        public String _id;
        public int createTime;
        public String goodsNo;
        public String name;
        public String price;
        public int status;
        public int stock;
        public String title;
        public int type;
        public int updateTime;
        public int userType;
        public int virtualStock;
        public int useCoin;
        public int useCoinLimit;

        /**
         * Reads the fields back in exactly the order writeToParcel wrote them. A Parcel stores no
         * field names, so swapping two reads of the same type, such as status and stock, silently
         * exchanges their values. A mismatch in type shifts every later read. Null strings come
         * back as null.
         */
        public DataBean(Parcel in) {
            _id = in.readString();
            createTime = in.readInt();
            goodsNo = in.readString();
            name = in.readString();
            price = in.readString();
            status = in.readInt();
            stock = in.readInt();
            title = in.readString();
            type = in.readInt();
            updateTime = in.readInt();
            userType = in.readInt();
            virtualStock = in.readInt();
            useCoin = in.readInt();
            useCoinLimit = in.readInt();
        }

        /**
         * Android rebuilds DataBean objects through this public static CREATOR. createFromParcel
         * hands the Parcel to the constructor, and newArray returns an array of the given size
         * whose slots are all null.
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

        public int getCreateTime() {
            return createTime;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        public int getStock() {
            return stock;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public int getUseCoin() {
            return useCoin;
        }

        public int getUseCoinLimit() {
            return useCoinLimit;
        }

        public int getUserType() {
            return userType;
        }

        public int getVirtualStock() {
            return virtualStock;
        }

        public String get_id() {
            return _id;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public void setUseCoin(int useCoin) {
            this.useCoin = useCoin;
        }

        public void setUseCoinLimit(int useCoinLimit) {
            this.useCoinLimit = useCoinLimit;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setVirtualStock(int virtualStock) {
            this.virtualStock = virtualStock;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * Zero declares that the flattened data holds no special objects such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes _id, createTime, goodsNo, name, price, status, stock, title, type, updateTime,
         * userType, virtualStock, useCoin and useCoinLimit in that order. A field added here must
         * be read at the same position in the constructor. The flags value does not change what is
         * written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(_id);
            dest.writeInt(createTime);
            dest.writeString(goodsNo);
            dest.writeString(name);
            dest.writeString(price);
            dest.writeInt(status);
            dest.writeInt(stock);
            dest.writeString(title);
            dest.writeInt(type);
            dest.writeInt(updateTime);
            dest.writeInt(userType);
            dest.writeInt(virtualStock);
            dest.writeInt(useCoin);
            dest.writeInt(useCoinLimit);
        }
    }
}
