/*
 * Wraps a code, a message and a DataBean whose goodsInfo list holds price entries. Only the
 * innermost GoodsInfoBean is Parcelable as well as Serializable, so single entries can be written
 * to a Parcel while the outer objects have only Java serialization. Its four string fields pass
 * through a Parcel in one fixed order.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class NscVipPriceModel implements Serializable {
    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public List<GoodsInfoBean> goodsInfo;

        public List<GoodsInfoBean> getGoodsInfo() {
            return goodsInfo;
        }

        public static class GoodsInfoBean implements Serializable, Parcelable {
            /**
             * Parcelable requires this public static field named CREATOR. It rebuilds a bean by
             * reading the four strings in the order writeToParcel wrote them, so a parcel written
             * as originalPrice, price, goodsNo, title comes back with each value in its own field.
             */
            public static final Creator<GoodsInfoBean> CREATOR = new Creator<GoodsInfoBean>() {
                @Override
                public GoodsInfoBean createFromParcel(Parcel in) {
                    GoodsInfoBean bean = new GoodsInfoBean();
                    bean.originalPrice = in.readString();
                    bean.price = in.readString();
                    bean.goodsNo = in.readString();
                    bean.title = in.readString();
                    return bean;
                }

                @Override
                public GoodsInfoBean[] newArray(int size) {
                    return new GoodsInfoBean[size];
                }
            };

            public String originalPrice;
            public String price;
            public String goodsNo;
            public String title;

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getGoodsNo() {
                return goodsNo;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            @Override
            public int describeContents() {
                // Returns 0 because the bean holds only strings and no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order must stay originalPrice, price, goodsNo, title to match
                // createFromParcel; a new field has to go in at the same position in both, or
                // every later value lands in the wrong field.
                dest.writeString(originalPrice);
                dest.writeString(price);
                dest.writeString(goodsNo);
                dest.writeString(title);
            }
        }
    }
}
