/*
 * Answer for the VIP main page: a code and one data object holding call-charge records, a flag, a
 * status, a goods price, a type with url and data text, and exposure and view counts. The data
 * object, and the goods object inside it, can travel in an Intent or Bundle as Parcelables, while
 * the outer answer and the call records are only Serializable. writeToParcel writes a bean and the
 * CREATOR reads it back, so both must walk the same fields in the same order.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class VipMainModel implements Serializable {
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

    /**
     * Implements both Serializable and Parcelable. The Parcel path writes nine values in a fixed
     * order, and the CREATOR rebuilds a fresh bean from them, setting every field.
     */
    public static class DataBean implements Serializable, Parcelable {
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                DataBean bean = new DataBean();
                // readValue returns what writeValue stored: a list whose elements come back
                // through Java serialization, because ShowCallChargeBean is only Serializable. A
                // null list comes back as null. The cast is unchecked.
                bean.showCallCharge = (List<ShowCallChargeBean>) in.readValue(DataBean.class.getClassLoader());
                // The boolean was written as one byte, 1 for true and 0 for false, so any non-zero
                // byte reads as true.
                bean.showAgreement = in.readByte() != 0;
                bean.globalStatus = in.readInt();
                // GoodsBean is Parcelable, so writeValue stored its class name and then its
                // fields. readValue, given this class loader, finds GoodsBean.CREATOR and uses it
                // to rebuild the object.
                bean.goods = (GoodsBean) in.readValue(DataBean.class.getClassLoader());
                bean.type = in.readInt();
                bean.url = in.readString();
                bean.data = in.readString();
                bean.exposureCount = in.readInt();
                bean.viewCount = in.readInt();
                return bean;
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public List<ShowCallChargeBean> showCallCharge;
        public boolean showAgreement;
        public int globalStatus;
        public GoodsBean goods;
        public int type;
        public String url;
        /**
         * Plain text, separate from the outer answer's data field; nothing in this class parses
         * it.
         */
        public String data;
        public int exposureCount;
        public int viewCount;

        public List<ShowCallChargeBean> getShowCallCharge() {
            return showCallCharge;
        }

        public boolean isShowAgreement() {
            return showAgreement;
        }

        public int getGlobalStatus() {
            return globalStatus;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public static class ShowCallChargeBean implements Serializable {
            public List<ToBean> to;
            public String fromMobile;

            public List<ToBean> getTo() {
                return to;
            }

            public String getFromMobile() {
                return fromMobile;
            }

            public static class ToBean implements Serializable {
                public String callLogId;
                public String toMobile;
                public String createTime;

                public String getCallLogId() {
                    return callLogId;
                }

                public String getToMobile() {
                    return toMobile;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }
            }
        }

        /**
         * Carries only the price, kept as text. Its Parcel form is that single string, so
         * writeToParcel and createFromParcel match one for one.
         */
        public static class GoodsBean implements Serializable, Parcelable {
            public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
                @Override
                public GoodsBean createFromParcel(Parcel in) {
                    GoodsBean bean = new GoodsBean();
                    bean.price = in.readString();
                    return bean;
                }

                @Override
                public GoodsBean[] newArray(int size) {
                    return new GoodsBean[size];
                }
            };

            public String price;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(price);
            }
        }

        public int getExposureCount() {
            return exposureCount;
        }

        public int getViewCount() {
            return viewCount;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the contract with createFromParcel: list, flag byte, globalStatus,
            // goods, type, url, data, exposureCount, viewCount. Inserting or moving one write
            // without the matching read shifts every later value.
            dest.writeValue(showCallCharge);
            dest.writeByte((byte) (showAgreement ? 1 : 0));
            dest.writeInt(globalStatus);
            dest.writeValue(goods);
            dest.writeInt(type);
            dest.writeString(url);
            dest.writeString(data);
            dest.writeInt(exposureCount);
            dest.writeInt(viewCount);
        }
    }
}
