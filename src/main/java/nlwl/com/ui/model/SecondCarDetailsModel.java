/*
 * Holds the server's answer for one used-truck listing: a status code, a message and a DataBean of
 * listing details that the details screen reads and shows. Both classes are Serializable, so an
 * answer or its DataBean can travel inside a Bundle or Intent as one object graph. The details
 * screen treats code 0 with non-null data as success and shows msg otherwise. It also turns the
 * DataBean back into JSON for chat messages, so every public field here becomes a key of that
 * JSON.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class SecondCarDetailsModel implements Serializable {
    /**
     * Status of the answer; the details screen takes only 0 as success, and then only when data is
     * also present.
     */
    public int code;
    /**
     * Listing details; may be null even with code 0, a case the details screen shows as empty.
     */
    public DataBean data;
    /**
     * Server text shown when the answer fails; the exact text 无权限访问! makes the details screen call
     * DataError.exitApp instead of showing it.
     */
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
     * Flat record of one listing. Gson writes every public field here into the JSON sent with a
     * chat message, so renaming a field changes that payload.
     */
    public static class DataBean implements Serializable {
        /**
         * Listing id; used as the favourite target, as the call and chat reference, and as the id
         * in the share link.
         */
        public String _id;
        /**
         * Owner's user id; the chat opens a private conversation with it and the call is aimed at
         * it.
         */
        public String userId;
        /**
         * Comma-separated image paths relative to the image host; for example "a.jpg,b.jpg" gives
         * two banner pages, and an empty value means no photos.
         */
        public String photo;
        public String brandName;
        public String truckTypeName;
        public int horsepower;
        /**
         * Whole number shown with the 万 suffix, so 25 reads as 25万.
         */
        public int price;
        public String contacts;
        /**
         * Text shown with the 万公里 suffix; an empty value leaves the mileage line blank.
         */
        public String mileage;
        public String viewNum;
        public String provinceName;
        public String cityName;
        public String address;
        /**
         * Registration time as a number; 0 means unknown and leaves the age line blank.
         */
        public long registeDate;
        public String driverType;
        /**
         * Only 2 is shown as 挂靠; every other value, 0 included, is shown as 个人.
         */
        public int reside;
        public String fuelType;
        public String driveType;
        public String engineBrandName;
        public String emissionStandard;
        /**
         * Box length, shown with width and height as LxWxH in metres, and only for cargo, dump,
         * cold-chain and box trucks.
         */
        public double length;
        public double width;
        public double height;
        /**
         * Lifting tonnage, shown only for cranes.
         */
        public double tonne;
        /**
         * Tank volume in cubic metres, shown only for mixer, bulk-material and tank trucks.
         */
        public double volume;
        /**
         * Free-text description; also the body text of a share.
         */
        public String remark;
        public String mobile;
        public String recommendList;
        public long mileageRange;
        public String truckId;
        public String parentBrandId;
        public String brandId;
        public String truckTypeId;
        public String province;
        public String city;
        public String registrationAgeInYears;
        public String runCardPhoto;
        public String yearCheckDate;
        public String createTime;
        public String engineBrandId;
        /**
         * 1 means the current user has this listing in favourites; any other value shows it as not
         * collected.
         */
        public int collectStatus;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPhoto() {
            return photo;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getTruckTypeName() {
            return truckTypeName;
        }

        public void setTruckTypeName(String truckTypeName) {
            this.truckTypeName = truckTypeName;
        }

        public int getHorsepower() {
            return horsepower;
        }

        public void setHorsepower(int horsepower) {
            this.horsepower = horsepower;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getMileage() {
            return mileage;
        }

        public String getViewNum() {
            return viewNum;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public long getRegisteDate() {
            return registeDate;
        }

        public String getDriverType() {
            return driverType;
        }

        public int getReside() {
            return reside;
        }

        public String getFuelType() {
            return fuelType;
        }

        public void setFuelType(String fuelType) {
            this.fuelType = fuelType;
        }

        public String getDriveType() {
            return driveType;
        }

        public void setDriveType(String driveType) {
            this.driveType = driveType;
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

        public double getTonne() {
            return tonne;
        }

        public void setTonne(double tonne) {
            this.tonne = tonne;
        }

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(String recommendList) {
            this.recommendList = recommendList;
        }

        public long getMileageRange() {
            return mileageRange;
        }

        public String getTruckId() {
            return truckId;
        }

        public String getParentBrandId() {
            return parentBrandId;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getTruckTypeId() {
            return truckTypeId;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getRegistrationAgeInYears() {
            return registrationAgeInYears;
        }

        public String getRunCardPhoto() {
            return runCardPhoto;
        }

        public String getYearCheckDate() {
            return yearCheckDate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEngineBrandId() {
            return engineBrandId;
        }

        public int getCollectStatus() {
            return collectStatus;
        }
    }
}
