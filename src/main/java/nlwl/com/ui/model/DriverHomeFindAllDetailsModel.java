/*
 * Models a single-record reply: the top level holds an int code, a msg string and one DataBean
 * describing one entry through contacts, companyName, address, mobile, mobile2 and mobile3,
 * locationX and locationY, rating fields, brand and scope names, boolean flags and the title,
 * imgUrl, shareUrl and dialogTitle strings. Only Serializable is implemented, so the object can be
 * passed in Serializable extras but has no Parcel form. Many string fields have setters, while the
 * boolean flags, userType, isActivation, imgUrl, shareUrl and dialogTitle have getters only and
 * change only through their public fields.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class DriverHomeFindAllDetailsModel implements Serializable {
    public int code;
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * setData replaces the whole DataBean reference; the previous bean is neither updated nor
     * copied.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or retyping any field here makes earlier serialized copies fail to read back with an
     * InvalidClassException.
     */
    public static class DataBean implements Serializable {
        public String _id;
        public String contacts;
        public String companyName;
        public String address;
        public int userType;
        public String images;
        /**
         * checkScopeName, scopeName and repairScopeName are separate fields with separate setters;
         * setting one leaves the others untouched.
         */
        public String checkScopeName;
        public String workDescribe;
        public String userId;
        public String mobile;
        /**
         * mobile2 and mobile3 are independent Strings; nothing here ties them to mobile, so any of
         * the three may be null or empty on its own.
         */
        public String mobile2;
        public String mobile3;
        /**
         * The boolean flags start false on a new DataBean, so a flag that is never assigned reads
         * false.
         */
        public boolean appraise;
        public boolean vipCustomer;
        public boolean preferred;
        public boolean banned;
        public boolean privateMessageButtonState;
        public boolean topVip;
        /**
         * locationX and locationY are Strings, so callers must parse them before any arithmetic,
         * e.g. the text "30.5" into the double 30.5.
         */
        public String locationX;
        public String locationY;
        /**
         * technicalRating, serviceRating and starLevel are Strings while costRating is an int, so
         * the text ones need parsing before they can be combined with costRating, the only numeric
         * rating.
         */
        public String technicalRating;
        public String serviceRating;
        public int costRating;
        public String starLevel;
        /**
         * isActivation is an int, not a boolean like the flags above, so getIsActivation returns a
         * number to compare rather than true or false.
         */
        public int isActivation;
        public String brandName;
        public String scopeName;
        public String repairTypeName;
        public String repairScopeName;
        public String tyreBrandName;
        public boolean enable;
        public boolean applet;
        public String title;
        public String imgUrl;
        public String shareUrl;
        public String dialogTitle;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getUserType() {
            return userType;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getCheckScopeName() {
            return checkScopeName;
        }

        public void setCheckScopeName(String checkScopeName) {
            this.checkScopeName = checkScopeName;
        }

        public String getWorkDescribe() {
            return workDescribe;
        }

        public void setWorkDescribe(String workDescribe) {
            this.workDescribe = workDescribe;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile2() {
            return mobile2;
        }

        public void setMobile2(String mobile2) {
            this.mobile2 = mobile2;
        }

        public String getMobile3() {
            return mobile3;
        }

        public void setMobile3(String mobile3) {
            this.mobile3 = mobile3;
        }

        public boolean isAppraise() {
            return appraise;
        }

        public boolean isVipCustomer() {
            return vipCustomer;
        }

        public boolean isPreferred() {
            return preferred;
        }

        public boolean isBanned() {
            return banned;
        }

        public boolean isPrivateMessageButtonState() {
            return privateMessageButtonState;
        }

        public boolean isTopVip() {
            return topVip;
        }

        public String getLocationX() {
            return locationX;
        }

        public void setLocationX(String locationX) {
            this.locationX = locationX;
        }

        public String getLocationY() {
            return locationY;
        }

        public void setLocationY(String locationY) {
            this.locationY = locationY;
        }

        public String getTechnicalRating() {
            return technicalRating;
        }

        public void setTechnicalRating(String technicalRating) {
            this.technicalRating = technicalRating;
        }

        public String getServiceRating() {
            return serviceRating;
        }

        public void setServiceRating(String serviceRating) {
            this.serviceRating = serviceRating;
        }

        public int getCostRating() {
            return costRating;
        }

        public void setCostRating(int costRating) {
            this.costRating = costRating;
        }

        public String getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(String starLevel) {
            this.starLevel = starLevel;
        }

        public int getIsActivation() {
            return isActivation;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getScopeName() {
            return scopeName;
        }

        public void setScopeName(String scopeName) {
            this.scopeName = scopeName;
        }

        public String getRepairTypeName() {
            return repairTypeName;
        }

        public void setRepairTypeName(String repairTypeName) {
            this.repairTypeName = repairTypeName;
        }

        public String getRepairScopeName() {
            return repairScopeName;
        }

        public void setRepairScopeName(String repairScopeName) {
            this.repairScopeName = repairScopeName;
        }

        public String getTyreBrandName() {
            return tyreBrandName;
        }

        public void setTyreBrandName(String tyreBrandName) {
            this.tyreBrandName = tyreBrandName;
        }

        public boolean isEnable() {
            return enable;
        }

        public boolean isApplet() {
            return applet;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        /**
         * DataBean defines no equals or hashCode, so two beans with the same values still compare
         * unequal unless they are the same object.
         */
        public String getDialogTitle() {
            return dialogTitle;
        }
    }
}
