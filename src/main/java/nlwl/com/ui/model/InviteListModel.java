/*
 * Holds a paged invite-list reply: code, msg and a DataBean with rows, the text totals moneyTotal
 * and userTotal, pageCount and pageIndex. Each ResultBean row is both Serializable and Parcelable,
 * so it can be passed between Android components either way. writeToParcel and CREATOR share one
 * field order, three strings and then an int, and must stay in step.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class InviteListModel implements Serializable {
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
        public List<ResultBean> result;
        /**
         * Both totals are kept as text exactly as received; nothing here turns them into numbers.
         */
        public String moneyTotal;
        public String userTotal;
        public int pageCount;
        public int pageIndex;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public String getMoneyTotal() {
            return moneyTotal;
        }

        public String getUserTotal() {
            return userTotal;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public static class ResultBean implements Serializable, Parcelable {
            public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
                @Override
                public ResultBean createFromParcel(Parcel in) {
                    ResultBean bean = new ResultBean();
                    bean.registerTime = in.readString();
                    bean.toMobile = in.readString();
                    bean.money = in.readString();
                    bean.isOverdueValid = in.readInt();
                    return bean;
                }

                @Override
                public ResultBean[] newArray(int size) {
                    return new ResultBean[size];
                }
            };

            public String registerTime;
            public String toMobile;
            public String money;
            public int isOverdueValid;

            public String getRegisterTime() {
                return registerTime;
            }

            public String getToMobile() {
                return toMobile;
            }

            public String getMoney() {
                return money;
            }

            public int getIsOverdueValid() {
                return isOverdueValid;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(registerTime);
                dest.writeString(toMobile);
                dest.writeString(money);
                dest.writeInt(isOverdueValid);
            }
        }
    }
}
