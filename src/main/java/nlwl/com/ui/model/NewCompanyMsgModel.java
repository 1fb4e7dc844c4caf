/*
 * Holds a response envelope made of an int code, a message string and one DataBean record about a
 * company. The record covers contacts, phone numbers, scopes, brands, images and certificates,
 * location and status fields. The outer class and both nested classes are plain data holders.
 * Their public fields are mirrored by getters and setters, so reading or writing either way
 * touches the same state. DataBean owns a list of LabelBean entries and a double array, and its
 * accessors pass both by reference. The envelope and LabelBean can also be filled from an Android
 * Parcel, and all three classes implement Serializable.
 */
package nlwl.com.ui.model;

import android.os.Parcel;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class NewCompanyMsgModel implements Serializable {

    public int code;
    /**
     * Null until the Parcel constructor fills it, setData is called or the field is written
     * directly, so callers should check it before reading any company field.
     */
    public DataBean data;
    public String msg;

    /**
     * Reads code, then data, then msg, so the parcel must hold those three values in exactly that
     * sequence; any mismatch shifts every later read onto the wrong field. Because this is the
     * only declared constructor, Java provides no no-argument constructor, so any code calling new
     * must supply a Parcel.
     */
    public NewCompanyMsgModel(Parcel in) {
        code = in.readInt();
        data = in.readParcelable(DataBean.class.getClassLoader());
        msg = in.readString();
    }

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

    /**
     * Nothing here validates, converts or derives a value: each getter returns exactly what its
     * field or setter last stored. Unset numbers read as 0, the unset boolean as false and unset
     * objects as null.
     */
    public static class DataBean implements Serializable{

        /**
         * The field and the isVipCustomer() method share one name, which Java allows;
         * setVipCustomer writes this field.
         */
        public boolean isVipCustomer;
        public String address;
        public int auditStatus;
        public String brandIds;
        public String brandName;
        public String checkScopeId;
        public String checkScopeName;
        public String companyName;
        public String contacts;
        public String createTime;
        public double distance;
        public String images;
        /**
         * locationX and locationY hold coordinates as text, apart from the numeric location array
         * below. Nothing in this class keeps the two forms in step, so setting one leaves the
         * other unchanged.
         */
        public String locationX;
        public String locationY;
        public String mobile;
        public String mobile2;
        public String mobile3;
        public String repairScopeId;
        public String repairScopeName;
        public String repairTypeId;
        public String repairTypeName;
        public String scopeIds;
        public String scopeName;
        public String tyreBrandId;
        public String tyreBrandName;
        public String userId;
        public int userType;
        public int models;
        public int globalStatus;
        public String workDescribe;
        public int workStatus;
        public int tonne;
        public String _id;
        /**
         * getLabels and setLabels pass this list by reference, so edits made through either side
         * change this bean's labels.
         */
        public List<LabelBean> labels;
        public String auditStatusUpdatedReason;
        public String legalIdImage;
        public String legalIdImage2;
        public String legalCardNum;
        public String legalName;
        public String businessLicense;
        public String storageCertificate;
        public String retailCertificate;
        public String starLevel;
        public String otherCertificates;
        public int subUserType;
        /**
         * toString prints this through Arrays.toString, so the values appear rather than an array
         * identity, and a null array prints as null.
         */
        public double[] location;

        /**
         * Covers only part of the fields. auditStatus, locationX, locationY, labels, subUserType,
         * starLevel, the audit reason and the legal, licence and certificate fields are left out
         * and never appear in the text. For example, a bean with _id "a1", distance 2.5, location
         * {1.0, 2.0} and all else unset gives text starting DataBean{_id='a1',
         * isVipCustomer=false, address='null', and containing distance=2.5 and location=[1.0,
         * 2.0]. An unset String shows as 'null' inside quotes.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "_id='" + _id + '\'' +
                    ", isVipCustomer=" + isVipCustomer +
                    ", address='" + address + '\'' +
                    ", brandIds='" + brandIds + '\'' +
                    ", brandName='" + brandName + '\'' +
                    ", checkScopeId='" + checkScopeId + '\'' +
                    ", checkScopeName='" + checkScopeName + '\'' +
                    ", companyName='" + companyName + '\'' +
                    ", contacts='" + contacts + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", distance=" + distance +
                    ", images='" + images + '\'' +
                    ", location=" + Arrays.toString(location) +
                    ", mobile='" + mobile + '\'' +
                    ", mobile2='" + mobile2 + '\'' +
                    ", mobile3='" + mobile3 + '\'' +
                    ", repairScopeId='" + repairScopeId + '\'' +
                    ", repairScopeName='" + repairScopeName + '\'' +
                    ", repairTypeId='" + repairTypeId + '\'' +
                    ", repairTypeName='" + repairTypeName + '\'' +
                    ", scopeIds='" + scopeIds + '\'' +
                    ", scopeName='" + scopeName + '\'' +
                    ", tonne=" + tonne +
                    ", tyreBrandId='" + tyreBrandId + '\'' +
                    ", tyreBrandName='" + tyreBrandName + '\'' +
                    ", userId='" + userId + '\'' +
                    ", userType=" + userType +
                    ", models=" + models +
                    ", globalStatus=" + globalStatus +
                    ", workDescribe='" + workDescribe + '\'' +
                    ", workStatus=" + workStatus +
                    '}';
        }

        /**
         * Returns the stored array itself, not a copy, so writing into the result changes this
         * bean's location and what toString prints.
         */
        public double[] getLocation() {
            return location;
        }

        /**
         * Keeps the caller's array reference, so later changes the caller makes to that array show
         * through getLocation and toString; passing null is accepted.
         */
        public void setLocation(double[] location) {
            this.location = location;
        }

        public boolean isVipCustomer() {
            return isVipCustomer;
        }

        public void setVipCustomer(boolean vipCustomer) {
            isVipCustomer = vipCustomer;
        }

        public int getSubUserType() {
            return subUserType;
        }

        public void setSubUserType(int subUserType) {
            this.subUserType = subUserType;
        }

        public String getLegalIdImage() {
            return legalIdImage;
        }

        public void setLegalIdImage(String legalIdImage) {
            this.legalIdImage = legalIdImage;
        }

        public String getLegalIdImage2() {
            return legalIdImage2;
        }

        public void setLegalIdImage2(String legalIdImage2) {
            this.legalIdImage2 = legalIdImage2;
        }

        public String getLegalCardNum() {
            return legalCardNum;
        }

        public void setLegalCardNum(String legalCardNum) {
            this.legalCardNum = legalCardNum;
        }

        public String getLegalName() {
            return legalName;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public String getStorageCertificate() {
            return storageCertificate;
        }

        public void setStorageCertificate(String storageCertificate) {
            this.storageCertificate = storageCertificate;
        }

        public String getRetailCertificate() {
            return retailCertificate;
        }

        public void setRetailCertificate(String retailCertificate) {
            this.retailCertificate = retailCertificate;
        }

        public String getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(String starLevel) {
            this.starLevel = starLevel;
        }

        public String getOtherCertificates() {
            return otherCertificates;
        }

        public void setOtherCertificates(String otherCertificates) {
            this.otherCertificates = otherCertificates;
        }

        public String getAuditStatusUpdatedReason() {
            return auditStatusUpdatedReason;
        }

        public void setAuditStatusUpdatedReason(String auditStatusUpdatedReason) {
            this.auditStatusUpdatedReason = auditStatusUpdatedReason;
        }

        public List<LabelBean> getLabels() {
            return labels;
        }

        public void setLabels(List<LabelBean> labels) {
            this.labels = labels;
        }

        public String getAddress() {
            return address;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getBrandIds() {
            return brandIds;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getCheckScopeId() {
            return checkScopeId;
        }

        public String getCheckScopeName() {
            return checkScopeName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getContacts() {
            return contacts;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getDistance() {
            return distance;
        }

        public String getImages() {
            return images;
        }

        public String getLocationX() {
            return locationX;
        }

        public String getLocationY() {
            return locationY;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMobile2() {
            return mobile2;
        }

        public String getMobile3() {
            return mobile3;
        }

        public String getRepairScopeId() {
            return repairScopeId;
        }

        public String getRepairScopeName() {
            return repairScopeName;
        }

        public String getRepairTypeId() {
            return repairTypeId;
        }

        public String getRepairTypeName() {
            return repairTypeName;
        }

        public String getScopeIds() {
            return scopeIds;
        }

        public String getScopeName() {
            return scopeName;
        }

        public String getTyreBrandId() {
            return tyreBrandId;
        }

        public String getTyreBrandName() {
            return tyreBrandName;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }

        public int getModels() {
            return models;
        }

        public int getGlobalStatus() {
            return globalStatus;
        }

        public String getWorkDescribe() {
            return workDescribe;
        }

        public int getWorkStatus() {
            return workStatus;
        }

        /**
         * The _id field keeps its leading underscore in the get_id and set_id accessor names, and
         * toString prints it first.
         */
        public String get_id() {
            return _id;
        }

        /**
         * These setters, like the ones above, store the argument as given, with no null, empty or
         * range checks.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setBrandIds(String brandIds) {
            this.brandIds = brandIds;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setCheckScopeId(String checkScopeId) {
            this.checkScopeId = checkScopeId;
        }

        public void setCheckScopeName(String checkScopeName) {
            this.checkScopeName = checkScopeName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setLocationX(String locationX) {
            this.locationX = locationX;
        }

        public void setLocationY(String locationY) {
            this.locationY = locationY;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMobile2(String mobile2) {
            this.mobile2 = mobile2;
        }

        public void setMobile3(String mobile3) {
            this.mobile3 = mobile3;
        }

        public void setRepairScopeId(String repairScopeId) {
            this.repairScopeId = repairScopeId;
        }

        public void setRepairScopeName(String repairScopeName) {
            this.repairScopeName = repairScopeName;
        }

        public void setRepairTypeId(String repairTypeId) {
            this.repairTypeId = repairTypeId;
        }

        public void setRepairTypeName(String repairTypeName) {
            this.repairTypeName = repairTypeName;
        }

        public void setScopeIds(String scopeIds) {
            this.scopeIds = scopeIds;
        }

        public void setScopeName(String scopeName) {
            this.scopeName = scopeName;
        }

        public void setTyreBrandId(String tyreBrandId) {
            this.tyreBrandId = tyreBrandId;
        }

        public void setTyreBrandName(String tyreBrandName) {
            this.tyreBrandName = tyreBrandName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setModels(int models) {
            this.models = models;
        }

        public void setGlobalStatus(int globalStatus) {
            this.globalStatus = globalStatus;
        }

        public void setWorkDescribe(String workDescribe) {
            this.workDescribe = workDescribe;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
        public int getTonne() {
            return tonne;
        }

        /**
         * tonne is an int, so a fractional value cannot be stored here; a caller holding 2.5 must
         * round or truncate before calling.
         */
        public void setTonne(int tonne) {
            this.tonne = tonne;
        }

        /**
         * One label attached to a company record, made of an _id and a name, both Strings. It can
         * be built empty and filled through setters, built from two strings, or read from a
         * Parcel.
         */
        public static class LabelBean implements Serializable {

            public String _id;
            public String name;

            public LabelBean() {
            }

            /**
             * Reads _id first and then name, so the parcel must hold those two strings in that
             * order; swapping them would put each value into the other field.
             */
            public LabelBean(Parcel in) {
                _id = in.readString();
                name = in.readString();
            }

            public String getName() {
                return name;
            }

            public String get_id() {
                return _id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            /**
             * The id argument is stored in _id. Either argument may be null, since nothing checks
             * them.
             */
            public LabelBean(String id, String name) {
                this._id = id;
                this.name = name;
            }
        }

    }
}
