/*
 * Wraps nested types only: the outer class and DataBean declare no fields of their own. GoodsBean
 * carries a type, a price and a coin limit, and can travel either as Serializable or as an Android
 * Parcelable. As a Parcelable, writeToParcel and CREATOR must agree on the field order.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class AddSecondModel implements Serializable {

    public static class DataBean implements Serializable {

        public static class GoodsBean implements Serializable, Parcelable {
            /**
             * Rebuilds a GoodsBean with the no-argument constructor, then reads type, price and
             * useCoinLimit in the same order that writeToParcel writes them. Reordering either
             * side would shift values into the wrong fields.
             */
            public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
                @Override
                public GoodsBean createFromParcel(Parcel in) {
                    GoodsBean bean = new GoodsBean();
                    bean.type = in.readString();
                    bean.price = in.readString();
                    // readDouble here pairs with writeDouble in writeToParcel; mixing types would
                    // misread the parcel.
                    bean.useCoinLimit = in.readDouble();
                    return bean;
                }

                @Override
                public GoodsBean[] newArray(int size) {
                    // Returns an array of null slots for the platform to fill.
                    return new GoodsBean[size];
                }
            };

            public String type;
            public String price;
            /**
             * Stays 0.0 unless assigned, and has no setter, so it can change only through the
             * public field or a parcel.
             */
            public double useCoinLimit;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public double getUseCoinLimit() {
                return useCoinLimit;
            }

            /**
             * 0 signals that no file descriptors are written into the parcel.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The flags are ignored. All three fields are always written, nulls included, because
             * writeString accepts null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(type);
                dest.writeString(price);
                dest.writeDouble(useCoinLimit);
            }
        }
    }
}
