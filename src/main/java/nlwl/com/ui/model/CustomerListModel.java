/*
 * Models a paged server reply: the top level holds an int code, a msg string and a DataBean, and
 * DataBean puts the paging values count, pageIndex, pageCount and the result list beside single
 * values such as currentLevel, integral, totalMoney and realName. Each ResultBean entry can be
 * passed between Android components either as Serializable or as Parcelable; its Parcel form is
 * written by writeToParcel and rebuilt by CREATOR in one fixed field order. Only data, count,
 * result, pageIndex, mobile, updateNickName and _id have setters; the rest change only through
 * their public fields.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class CustomerListModel implements Serializable {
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
     * No serialVersionUID is declared, so Java derives one from the class shape; adding or
     * removing a field makes previously serialized objects fail to read back.
     */
    public static class DataBean implements Serializable {
        /**
         * count is a String while pageCount and pageIndex are ints, so any numeric use of count
         * needs parsing first.
         */
        public String count;
        public List<ResultBean> result;
        public int pageCount;
        public int pageIndex;
        public int currentLevel;
        public int currentSuffer;
        public int upgradeSuffer;
        public int integral;
        /**
         * incrIntegral and totalMoney are Strings beside the int integral, so sums across them
         * need parsing too.
         */
        public String incrIntegral;
        public int signin;
        public int validStatus;
        public String totalMoney;
        public String reason;
        public String realName;
        public String cardNum;
        public String fileNumber;
        public String driverDateTime;
        public String driverCarType;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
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

        public int getCurrentLevel() {
            return currentLevel;
        }

        public int getCurrentSuffer() {
            return currentSuffer;
        }

        public int getUpgradeSuffer() {
            return upgradeSuffer;
        }

        public int getIntegral() {
            return integral;
        }

        public String getIncrIntegral() {
            return incrIntegral;
        }

        public int getSignin() {
            return signin;
        }

        public int getValidStatus() {
            return validStatus;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getReason() {
            return reason;
        }

        public String getRealName() {
            return realName;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getFileNumber() {
            return fileNumber;
        }

        public String getDriverDateTime() {
            return driverDateTime;
        }

        public String getDriverCarType() {
            return driverCarType;
        }

        /**
         * Serializable covers every field by itself, but the Parcel form covers only what
         * writeToParcel and CREATOR list, so a new field must be added to both at the same
         * position.
         */
        public static class ResultBean implements Serializable, Parcelable {
            /**
             * CREATOR reads string, string, string, int, byte, string, the exact order
             * writeToParcel writes; Parcel keeps no field names, so a mismatch can put values into
             * the wrong fields without any error.
             */
            public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
                @Override
                public ResultBean createFromParcel(Parcel in) {
                    ResultBean bean = new ResultBean();
                    bean.mobile = in.readString();
                    bean.headImg = in.readString();
                    bean.nickName = in.readString();
                    bean.currentLevel = in.readInt();
                    // One byte carries the boolean: writeToParcel writes 1 for true and 0 for
                    // false, and any nonzero byte reads back as true.
                    bean.updateNickName = in.readByte() != 0;
                    bean._id = in.readString();
                    return bean;
                }

                @Override
                public ResultBean[] newArray(int size) {
                    return new ResultBean[size];
                }
            };

            public String mobile;
            public String headImg;
            public String nickName;
            public int currentLevel;
            public boolean updateNickName;
            public String _id;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getNickName() {
                return nickName;
            }

            public int getCurrentLevel() {
                return currentLevel;
            }

            public boolean isUpdateNickName() {
                return updateNickName;
            }

            public void setUpdateNickName(boolean updateNickName) {
                this.updateNickName = updateNickName;
            }

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            @Override
            public int describeContents() {
                // Returning 0 declares that the parcel holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeString also carries null, so a null mobile or _id comes back null, not
                // empty.
                dest.writeString(mobile);
                dest.writeString(headImg);
                dest.writeString(nickName);
                dest.writeInt(currentLevel);
                dest.writeByte((byte) (updateNickName ? 1 : 0));
                dest.writeString(_id);
            }
        }
    }
}
