/*
 * Holds a ranking reply: a code, a message and a DataBean with two ranked lists, an overall one
 * and an area one, plus sort strings and an area name. Entries of both lists are Serializable and
 * also Parcelable, so they can go through either Java serialization or an Android Parcel; the
 * outer types are only Serializable. Both entry types carry the same coin and mobile pair and
 * marshal it the same way.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ShootRankModel implements Serializable {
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

    public static class DataBean implements Serializable {
        /**
         * Both lists are null until assigned, which is a different case for callers than an empty
         * list.
         */
        public List<RankDataBean> rankData;
        public List<AreaRankDataBean> areaRankData;
        public String rankSort;
        public String areaRankSort;
        public String areaRankName;

        public List<RankDataBean> getRankData() {
            return rankData;
        }

        public List<AreaRankDataBean> getAreaRankData() {
            return areaRankData;
        }

        public String getRankSort() {
            return rankSort;
        }

        public String getAreaRankSort() {
            return areaRankSort;
        }

        public String getAreaRankName() {
            return areaRankName;
        }

        public static class RankDataBean implements Serializable, Parcelable {
            /**
             * Rebuilds an entry by reading coin then mobile, the same order writeToParcel writes
             * them; swapping either side would put each value into the other field.
             */
            public static final Creator<RankDataBean> CREATOR = new Creator<RankDataBean>() {
                @Override
                public RankDataBean createFromParcel(Parcel in) {
                    RankDataBean bean = new RankDataBean();
                    bean.coin = in.readString();
                    bean.mobile = in.readString();
                    return bean;
                }

                @Override
                public RankDataBean[] newArray(int size) {
                    // The framework gets an array whose slots all start as null.
                    return new RankDataBean[size];
                }
            };

            public String coin;
            public String mobile;

            public String getCoin() {
                return coin;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            @Override
            public int describeContents() {
                // 0 states that the parcel holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order must stay coin, then mobile, to match createFromParcel; a new field
                // has to go in at the same place on both sides.
                dest.writeString(coin);
                dest.writeString(mobile);
            }
        }

        /**
         * A separate type with the same fields and Parcel layout as RankDataBean; the two share no
         * code, so a change to one must be repeated in the other to keep them alike.
         */
        public static class AreaRankDataBean implements Serializable, Parcelable {
            public static final Creator<AreaRankDataBean> CREATOR = new Creator<AreaRankDataBean>() {
                @Override
                public AreaRankDataBean createFromParcel(Parcel in) {
                    AreaRankDataBean bean = new AreaRankDataBean();
                    bean.coin = in.readString();
                    bean.mobile = in.readString();
                    return bean;
                }

                @Override
                public AreaRankDataBean[] newArray(int size) {
                    return new AreaRankDataBean[size];
                }
            };

            public String coin;
            public String mobile;

            public String getCoin() {
                return coin;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same write order as RankDataBean, and it must match the reads in this class's
                // CREATOR.
                dest.writeString(coin);
                dest.writeString(mobile);
            }
        }
    }
}
