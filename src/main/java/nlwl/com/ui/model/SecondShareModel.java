/*
 * Models a response with code, msg and a DataBean. Only DataBean implements Parcelable, so the
 * data part can go through a Parcel while the outer wrapper cannot. DataBean stores its two
 * booleans in the parcel as single bytes and its int kb with writeInt. Its Parcel constructor
 * reads the fields back in the same order: string, byte, string, byte, int, string, string,
 * string.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SecondShareModel {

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

    public static class DataBean implements Parcelable {
        /**
         * createFromParcel calls the DataBean Parcel constructor. newArray returns an array of the
         * requested size whose slots are all null.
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

        /**
         * _id keeps its underscore, and its accessors are named get_id and set_id to match.
         */
        public String _id;
        public boolean firstShare;
        public String imgUrl;
        public boolean isPosters;
        public int kb;
        public String posterPreviewUrl;
        public String posterUrl;
        public String title;

        /**
         * The reads must match writeToParcel type for type. Reading a string where a byte was
         * written, or the reverse, puts wrong values in every field after that point.
         */
        public DataBean(Parcel in) {
            _id = in.readString();
            // Any nonzero byte gives true: a written 1 reads back as true, and 0 reads back as
            // false.
            firstShare = in.readByte() != 0;
            imgUrl = in.readString();
            isPosters = in.readByte() != 0;
            // readInt consumes the four bytes that writeInt stored for kb.
            kb = in.readInt();
            posterPreviewUrl = in.readString();
            posterUrl = in.readString();
            title = in.readString();
        }

        /**
         * The no-argument constructor leaves the strings null, the booleans false and kb at 0.
         */
        public DataBean() {
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getKb() {
            return kb;
        }

        public String getPosterPreviewUrl() {
            return posterPreviewUrl;
        }

        public String getPosterUrl() {
            return posterUrl;
        }

        public String getTitle() {
            return title;
        }

        public String get_id() {
            return _id;
        }

        public boolean isFirstShare() {
            return firstShare;
        }

        /**
         * The getter is named isIsPosters, putting "is" in front of the field name isPosters,
         * while the setter is setIsPosters.
         */
        public boolean isIsPosters() {
            return isPosters;
        }

        public void setFirstShare(boolean firstShare) {
            this.firstShare = firstShare;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsPosters(boolean isPosters) {
            this.isPosters = isPosters;
        }

        public void setKb(int kb) {
            this.kb = kb;
        }

        public void setPosterPreviewUrl(String posterPreviewUrl) {
            this.posterPreviewUrl = posterPreviewUrl;
        }

        public void setPosterUrl(String posterUrl) {
            this.posterUrl = posterUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags is not used. This order is the layout that the Parcel constructor reads back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(_id);
            // Each boolean is written as one byte, 1 for true and 0 for false, which matches the
            // readByte() != 0 check on the read side.
            dest.writeByte((byte) (firstShare ? 1 : 0));
            dest.writeString(imgUrl);
            dest.writeByte((byte) (isPosters ? 1 : 0));
            dest.writeInt(kb);
            dest.writeString(posterPreviewUrl);
            dest.writeString(posterUrl);
            dest.writeString(title);
        }
    }
}
