/*
 * Models a paged list of car records: the top level carries an int code, a msg string and a
 * DataBean whose result list and int pageIndex can be replaced through setters. Each ResultBean
 * can cross Android components as Parcelable, written field by field in writeToParcel and rebuilt
 * by CREATOR, or as Serializable, which needs neither method. Most ResultBean fields have setters;
 * area, registeDate and typeId lack them and change only through their public fields.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class DriverCarModel implements Serializable {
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
     * No serialVersionUID is declared here or in ResultBean, so Java derives one from the class
     * shape; adding, removing or retyping a field makes earlier serialized copies fail to read
     * back.
     */
    public static class DataBean implements Serializable {
        /**
         * setResult stores the given reference as is, so later changes to that list show through
         * getResult.
         */
        public List<ResultBean> result;
        public int pageCount;
        public int pageIndex;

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

        /**
         * ResultBean has two independent serialization paths: Serializable picks up every
         * non-transient field by itself, while the Parcel form covers only what writeToParcel and
         * CREATOR list, so a new field has to be added to both, at the same position, or it is
         * lost when the object is parcelled.
         */
        public static class ResultBean implements Serializable, Parcelable {
            /**
             * CREATOR rebuilds a ResultBean by reading the parcel in the exact order writeToParcel
             * wrote it: seven strings, a long, six strings, an int, four doubles, an int, two
             * strings, a byte and two strings. Parcel stores no field names, so reading one value
             * with the wrong type or in the wrong place shifts every value read after it.
             */
            public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
                @Override
                public ResultBean createFromParcel(Parcel in) {
                    ResultBean bean = new ResultBean();
                    bean.userId = in.readString();
                    bean._id = in.readString();
                    bean.area = in.readString();
                    bean.letter = in.readString();
                    bean.number = in.readString();
                    bean.typeName = in.readString();
                    bean.vinNumber = in.readString();
                    // registeDate is read with readLong to match writeLong; reading it as an int
                    // would take 4 of its 8 bytes and misalign every field after it.
                    bean.registeDate = in.readLong();
                    bean.parentBrandId = in.readString();
                    bean.brandId = in.readString();
                    bean.brandName = in.readString();
                    bean.engineBrandId = in.readString();
                    bean.engineBrandName = in.readString();
                    bean.yearCheckTime = in.readString();
                    // horsepower and tonne use readInt and the four size values readDouble,
                    // mirroring writeInt and writeDouble field by field.
                    bean.horsepower = in.readInt();
                    bean.length = in.readDouble();
                    bean.width = in.readDouble();
                    bean.height = in.readDouble();
                    bean.volume = in.readDouble();
                    bean.tonne = in.readInt();
                    bean.runCardPhoto = in.readString();
                    bean.createTime = in.readString();
                    // Any nonzero byte reads back as true, so the 1 written for true and the 0
                    // written for false restore the flag exactly.
                    bean.delete = in.readByte() != 0;
                    bean.image = in.readString();
                    bean.typeId = in.readString();
                    return bean;
                }

                @Override
                public ResultBean[] newArray(int size) {
                    // newArray only allocates; every slot starts null.
                    return new ResultBean[size];
                }
            };

            public String userId;
            public String _id;
            public String area;
            public String letter;
            public String number;
            public String typeName;
            public String vinNumber;
            /**
             * registeDate is a long while createTime and yearCheckTime are Strings; only
             * registeDate needs writeLong and readLong in the Parcel form.
             */
            public long registeDate;
            public String parentBrandId;
            public String brandId;
            public String brandName;
            public String engineBrandId;
            public String engineBrandName;
            public String yearCheckTime;
            public int horsepower;
            /**
             * length, width, height and volume are separate doubles; setting length, width or
             * height leaves volume unchanged, since each setter only assigns its own field.
             */
            public double length;
            public double width;
            public double height;
            public double volume;
            public int tonne;
            public String runCardPhoto;
            public String createTime;
            /**
             * delete is a plain flag read by isDelete and set by setDelete; changing it alters
             * only this object, not any list holding it.
             */
            public boolean delete;
            public String image;
            public String typeId;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getArea() {
                return area;
            }

            public String getLetter() {
                return letter;
            }

            public void setLetter(String letter) {
                this.letter = letter;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getVinNumber() {
                return vinNumber;
            }

            public void setVinNumber(String vinNumber) {
                this.vinNumber = vinNumber;
            }

            public long getRegisteDate() {
                return registeDate;
            }

            public String getParentBrandId() {
                return parentBrandId;
            }

            public void setParentBrandId(String parentBrandId) {
                this.parentBrandId = parentBrandId;
            }

            public String getBrandId() {
                return brandId;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getEngineBrandId() {
                return engineBrandId;
            }

            public void setEngineBrandId(String engineBrandId) {
                this.engineBrandId = engineBrandId;
            }

            public String getEngineBrandName() {
                return engineBrandName;
            }

            public void setEngineBrandName(String engineBrandName) {
                this.engineBrandName = engineBrandName;
            }

            public String getYearCheckTime() {
                return yearCheckTime;
            }

            public void setYearCheckTime(String yearCheckTime) {
                this.yearCheckTime = yearCheckTime;
            }

            public int getHorsepower() {
                return horsepower;
            }

            public void setHorsepower(int horsepower) {
                this.horsepower = horsepower;
            }

            public double getLength() {
                return length;
            }

            public void setLength(double length) {
                this.length = length;
            }

            public double getWidth() {
                return width;
            }

            public void setWidth(double width) {
                this.width = width;
            }

            public double getHeight() {
                return height;
            }

            public void setHeight(double height) {
                this.height = height;
            }

            public double getVolume() {
                return volume;
            }

            public void setVolume(double volume) {
                this.volume = volume;
            }

            public int getTonne() {
                return tonne;
            }

            public void setTonne(int tonne) {
                this.tonne = tonne;
            }

            public String getRunCardPhoto() {
                return runCardPhoto;
            }

            public void setRunCardPhoto(String runCardPhoto) {
                this.runCardPhoto = runCardPhoto;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public boolean isDelete() {
                return delete;
            }

            public void setDelete(boolean delete) {
                this.delete = delete;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTypeId() {
                return typeId;
            }

            @Override
            public int describeContents() {
                // Returning 0 declares that the parcel holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeString also carries null, so a null string field comes back null after the
                // round trip, not empty.
                dest.writeString(userId);
                dest.writeString(_id);
                dest.writeString(area);
                dest.writeString(letter);
                dest.writeString(number);
                dest.writeString(typeName);
                dest.writeString(vinNumber);
                dest.writeLong(registeDate);
                dest.writeString(parentBrandId);
                dest.writeString(brandId);
                dest.writeString(brandName);
                dest.writeString(engineBrandId);
                dest.writeString(engineBrandName);
                dest.writeString(yearCheckTime);
                dest.writeInt(horsepower);
                dest.writeDouble(length);
                dest.writeDouble(width);
                dest.writeDouble(height);
                dest.writeDouble(volume);
                dest.writeInt(tonne);
                dest.writeString(runCardPhoto);
                dest.writeString(createTime);
                // Writes 1 for true and 0 for false, matching the readByte() != 0 test in CREATOR.
                dest.writeByte((byte) (delete ? 1 : 0));
                dest.writeString(image);
                dest.writeString(typeId);
            }
        }
    }
}
