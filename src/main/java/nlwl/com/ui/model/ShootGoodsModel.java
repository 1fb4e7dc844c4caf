/*
 * Models a server list of goods together with a result code. Each DataBean is both Serializable
 * and Parcelable, so it can move between Android components. writeToParcel writes the fields and
 * CREATOR reads them back one by one in a single fixed order, and that order is the only contract
 * tying the two together.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ShootGoodsModel implements Serializable {
    public int code;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable, Parcelable {
        /**
         * Rebuilds a bean from a parcel by reading strings and ints in exactly the order
         * writeToParcel wrote them. Reordering either side would shift every later value into the
         * wrong field.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                DataBean bean = new DataBean();
                bean.goodsNo = in.readString();
                bean.thumb = in.readString();
                bean.desc = in.readString();
                bean.coinCount = in.readInt();
                bean.stock = in.readInt();
                bean.category = in.readString();
                bean.name = in.readString();
                // Reads the list written by writeStringList, so a list written as null comes back
                // as null.
                bean.images = in.createStringArrayList();
                return bean;
            }

            @Override
            public DataBean[] newArray(int size) {
                // Parcelable needs this for arrays; every slot starts as null.
                return new DataBean[size];
            }
        };

        public String goodsNo;
        public String thumb;
        public String desc;
        /**
         * Coin count and stock are plain ints that start at 0 until they are set.
         */
        public int coinCount;
        public int stock;
        public int virtualStock;
        public String category;
        public String name;
        public List<String> images;

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getDesc() {
            return desc;
        }

        public int getCoinCount() {
            return coinCount;
        }

        public int getStock() {
            return stock;
        }

        public int getVirtualStock() {
            return virtualStock;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        @Override
        public int describeContents() {
            // Returns zero because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(goodsNo);
            dest.writeString(thumb);
            dest.writeString(desc);
            dest.writeInt(coinCount);
            dest.writeInt(stock);
            dest.writeString(category);
            dest.writeString(name);
            dest.writeStringList(images);
        }
    }
}
