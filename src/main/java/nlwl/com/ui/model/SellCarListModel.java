/*
 * Maps a paged list answer: a status code and message around a data block that holds a list of
 * truck entries, paging counters and a set of string and flag fields. Each entry, ResultBean, can
 * also pass through an Android Parcel: writeToParcel writes its fields in a fixed order and
 * CREATOR reads them back in that same order into a fresh object. The outer classes are only
 * Serializable, so a whole answer travels by Java serialization, while a single entry can take
 * either route.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class SellCarListModel implements Serializable {
    /**
     * Kept as received; nothing in this class checks it before data is read.
     */
    public int code;
    /**
     * Stays null when nothing sets a data block; getData then returns null.
     */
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
     * Holds one page of results and its counters, plus string and flag fields that share the
     * block; most of those have only getters, so outside code changes them through the public
     * fields.
     */
    public static class DataBean implements Serializable {
        /**
         * getResult hands out this list object itself and setResult replaces it, so a change a
         * caller makes to the list is seen by every holder of this DataBean.
         */
        public List<ResultBean> result;
        /**
         * If nothing sets the page counters they stay 0, so an empty page and an unset one look
         * the same.
         */
        public int pageCount;
        public int pageIndex;
        public int count;
        /**
         * These strings are stored exactly as given; timestamp is text, not a number, so any
         * arithmetic on it needs a parse first.
         */
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
        public String body;
        /**
         * An int flag read through getIsActivity; its values are not interpreted here.
         */
        public int isActivity;
        public String goPage;
        /**
         * Text id of the block; set_id lets it be replaced after the answer is read.
         */
        public String _id;
        public String appExplainContent;

        /**
         * Returns the stored list itself, not a copy, and null when none was set.
         */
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

        /**
         * pageIndex and count have setters but pageCount does not, so a caller can move the page
         * and the count while the page total stays as received unless the public field is written.
         */
        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getBody() {
            return body;
        }

        public int getIsActivity() {
            return isActivity;
        }

        public String getGoPage() {
            return goPage;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getAppExplainContent() {
            return appExplainContent;
        }

        /**
         * One truck entry. It is Serializable for Java serialization and Parcelable for Android
         * bundles; the two routes are independent, so a new field has to be added to both
         * writeToParcel and createFromParcel, at the same place in each, or it is lost on the
         * Parcel route.
         */
        public static class ResultBean implements Serializable, Parcelable {
            /**
             * Rebuilds an entry from a Parcel; Android finds this object through the public static
             * field named CREATOR, so renaming it breaks unparceling.
             */
            public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
                @Override
                public ResultBean createFromParcel(Parcel in) {
                    // Starts from the no-argument constructor and fills fields one by one; a
                    // Parcel holds no field names, so each read must match the type and position
                    // of the write in writeToParcel. Swapping the readInt for status with the
                    // readString for truckTypeName, for example, would shift every later value
                    // onto the wrong field.
                    ResultBean bean = new ResultBean();
                    bean.photo = in.readString();
                    bean.status = in.readInt();
                    bean.truckTypeName = in.readString();
                    bean.brandName = in.readString();
                    bean.price = in.readInt();
                    bean._id = in.readString();
                    bean.truckTypeId = in.readString();
                    bean.length = in.readString();
                    bean.width = in.readString();
                    bean.height = in.readString();
                    bean.tonne = in.readString();
                    bean.volume = in.readString();
                    bean.parentBrandId = in.readString();
                    bean.brandId = in.readString();
                    // registeDate and mileageRange are longs and take readLong, which consumes a
                    // 64-bit slot; reading either with readInt would misalign every field after
                    // it.
                    bean.registeDate = in.readLong();
                    bean.reside = in.readInt();
                    bean.mileage = in.readString();
                    bean.fuelType = in.readString();
                    bean.driverType = in.readString();
                    bean.horsepower = in.readString();
                    bean.engineBrandId = in.readString();
                    bean.engineBrandName = in.readString();
                    bean.emissionStandard = in.readString();
                    bean.driveType = in.readString();
                    bean.remark = in.readString();
                    bean.runCardPhoto = in.readString();
                    bean.contacts = in.readString();
                    bean.mobile = in.readString();
                    bean.city = in.readString();
                    bean.cityName = in.readString();
                    bean.province = in.readString();
                    bean.provinceName = in.readString();
                    bean.address = in.readString();
                    bean.draft = in.readInt();
                    bean.urgentSell = in.readInt();
                    bean.surplusUrgentSellEndTime = in.readString();
                    bean.surplusRefreshCount = in.readString();
                    bean.surplusContinueRefreshDay = in.readString();
                    bean.newTruck = in.readInt();
                    bean.mileageRange = in.readLong();
                    // readValue returns an Object tagged with its type, so a null written by
                    // writeValue comes back as null, and the cast to Integer passes that null
                    // through without unboxing.
                    bean.numberOfActivityFavorites = (Integer) in.readValue(ResultBean.class.getClassLoader());
                    return bean;
                }

                @Override
                public ResultBean[] newArray(int size) {
                    // Required by Parcelable for arrays of entries; the slots start null.
                    return new ResultBean[size];
                }
            };

            /**
             * Most entry fields are strings, kept as text even for names such as length, width,
             * height, tonne, volume and mileage, so any numeric sort or comparison on them needs a
             * parse first.
             */
            public String photo;
            /**
             * status, price, reside, draft, urgentSell and newTruck are plain ints, so a missing
             * value stays 0 and cannot be told apart from an explicit 0.
             */
            public int status;
            public String truckTypeName;
            public String brandName;
            public int price;
            public String _id;
            public String truckTypeId;
            public String length;
            public String width;
            public String height;
            public String tonne;
            public String volume;
            public String parentBrandId;
            public String brandId;
            /**
             * Stored as a long, not text; its unit is not set by this class.
             */
            public long registeDate;
            public int reside;
            public String mileage;
            public String fuelType;
            public String driverType;
            public String horsepower;
            public String engineBrandId;
            public String engineBrandName;
            public String emissionStandard;
            public String driveType;
            public String remark;
            public String runCardPhoto;
            public String contacts;
            public String mobile;
            public String city;
            public String cityName;
            public String province;
            public String provinceName;
            public String address;
            public int draft;
            public int urgentSell;
            public String surplusUrgentSellEndTime;
            public String surplusRefreshCount;
            public String surplusContinueRefreshDay;
            public int newTruck;
            public long mileageRange;
            /**
             * The only boxed field, so it can hold null; writeToParcel sends it with writeValue
             * because writeInt would unbox it and throw NullPointerException on null.
             */
            public Integer numberOfActivityFavorites;

            public String getPhoto() {
                return photo;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Only some fields have setters; photo, registeDate, reside, mileage, driverType,
             * emissionStandard, province, urgentSell, the three surplus strings, newTruck,
             * mileageRange and numberOfActivityFavorites have getters only, so outside code
             * changes those through the public fields.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public String getTruckTypeName() {
                return truckTypeName;
            }

            public void setTruckTypeName(String truckTypeName) {
                this.truckTypeName = truckTypeName;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getTruckTypeId() {
                return truckTypeId;
            }

            public void setTruckTypeId(String truckTypeId) {
                this.truckTypeId = truckTypeId;
            }

            public String getLength() {
                return length;
            }

            public void setLength(String length) {
                this.length = length;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getTonne() {
                return tonne;
            }

            public void setTonne(String tonne) {
                this.tonne = tonne;
            }

            public String getVolume() {
                return volume;
            }

            public void setVolume(String volume) {
                this.volume = volume;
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

            public long getRegisteDate() {
                return registeDate;
            }

            public int getReside() {
                return reside;
            }

            public String getMileage() {
                return mileage;
            }

            public String getFuelType() {
                return fuelType;
            }

            public void setFuelType(String fuelType) {
                this.fuelType = fuelType;
            }

            public String getDriverType() {
                return driverType;
            }

            public String getHorsepower() {
                return horsepower;
            }

            public void setHorsepower(String horsepower) {
                this.horsepower = horsepower;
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

            public String getEmissionStandard() {
                return emissionStandard;
            }

            public String getDriveType() {
                return driveType;
            }

            public void setDriveType(String driveType) {
                this.driveType = driveType;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRunCardPhoto() {
                return runCardPhoto;
            }

            public void setRunCardPhoto(String runCardPhoto) {
                this.runCardPhoto = runCardPhoto;
            }

            public String getContacts() {
                return contacts;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getProvince() {
                return province;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getDraft() {
                return draft;
            }

            public void setDraft(int draft) {
                this.draft = draft;
            }

            public int getUrgentSell() {
                return urgentSell;
            }

            public String getSurplusUrgentSellEndTime() {
                return surplusUrgentSellEndTime;
            }

            public String getSurplusRefreshCount() {
                return surplusRefreshCount;
            }

            public String getSurplusContinueRefreshDay() {
                return surplusContinueRefreshDay;
            }

            public int getNewTruck() {
                return newTruck;
            }

            public long getMileageRange() {
                return mileageRange;
            }

            public Integer getNumberOfActivityFavorites() {
                // Returns null, not 0, when no count was given, so unboxing the result into an int
                // would throw.
                return numberOfActivityFavorites;
            }

            /**
             * Returns 0 because the entry holds no file descriptors, only strings and numbers.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes in the order createFromParcel reads, from photo and status down to
                // numberOfActivityFavorites; writeString accepts null and it reads back as null.
                dest.writeString(photo);
                dest.writeInt(status);
                dest.writeString(truckTypeName);
                dest.writeString(brandName);
                dest.writeInt(price);
                dest.writeString(_id);
                dest.writeString(truckTypeId);
                dest.writeString(length);
                dest.writeString(width);
                dest.writeString(height);
                dest.writeString(tonne);
                dest.writeString(volume);
                dest.writeString(parentBrandId);
                dest.writeString(brandId);
                dest.writeLong(registeDate);
                dest.writeInt(reside);
                dest.writeString(mileage);
                dest.writeString(fuelType);
                dest.writeString(driverType);
                dest.writeString(horsepower);
                dest.writeString(engineBrandId);
                dest.writeString(engineBrandName);
                dest.writeString(emissionStandard);
                dest.writeString(driveType);
                dest.writeString(remark);
                dest.writeString(runCardPhoto);
                dest.writeString(contacts);
                dest.writeString(mobile);
                dest.writeString(city);
                dest.writeString(cityName);
                dest.writeString(province);
                dest.writeString(provinceName);
                dest.writeString(address);
                dest.writeInt(draft);
                dest.writeInt(urgentSell);
                dest.writeString(surplusUrgentSellEndTime);
                dest.writeString(surplusRefreshCount);
                dest.writeString(surplusContinueRefreshDay);
                dest.writeInt(newTruck);
                dest.writeLong(mileageRange);
                // writeValue records a type tag before the value, or a null marker, which
                // readValue in CREATOR decodes; the flags argument is not used.
                dest.writeValue(numberOfActivityFavorites);
            }
        }
    }
}
