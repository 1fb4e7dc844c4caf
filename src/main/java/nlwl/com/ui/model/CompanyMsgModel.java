/*
 * Carries a response code, a message and one large DataBean. The DataBean gathers many independent
 * values: company and contact details, coordinates in two forms, id/name string pairs for brands,
 * scopes, repair types and tyre brands, and image and certificate strings. It also holds ratings,
 * five title ids, a group of read-only strings from partnerid to body, the
 * type/url/data/content/content2 set, a level and a list of ResultBean. None of these values is
 * checked, parsed or kept in step with another.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class CompanyMsgModel implements Serializable {
    public int code;
    /**
     * setData replaces the whole nested object, so edits made through an old reference no longer
     * show.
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
     * auditStatus, userType, mallOpen, legalName, legalCardNum, labels, otherCertificates,
     * globalStatus, subUserType, vipCustomer, showCallCharge, the title ids, partnerid through
     * body, content2 and currentLevel have only getters. They change only through their public
     * fields.
     */
    public static class DataBean implements Serializable {
        /**
         * Like every int here, this stays 0 unless assigned, so an unset value reads the same as
         * 0.
         */
        public int workStatus;
        public String _id;
        public int auditStatus;
        public int userType;
        public String workDescribe;
        public String companyName;
        public String mallOpen;
        public int tonne;
        /**
         * Three independent number strings. No formatting or duplicate check happens here, so the
         * same number can sit in two of them.
         */
        public String contacts;
        public String mobile;
        public String mobile2;
        public String mobile3;
        /**
         * One string, not a list. Any splitting into several images happens outside this class.
         */
        public String images;
        /**
         * getLocation returns this same array, and setLocation stores the array it is given. A
         * caller that edits the returned array therefore changes this object. Nothing here keeps
         * the array in step with locationX and locationY.
         */
        public double[] location;
        public String address;
        /**
         * Each id field and its name field are separate strings. Setting one without the other
         * leaves them unmatched, and no check here notices.
         */
        public String brandIds;
        public String brandName;
        public String scopeIds;
        public String scopeName;
        /**
         * A single check scope id and name, kept apart from the plural scopeIds and scopeName.
         */
        public String checkScopeId;
        public String checkScopeName;
        public int models;
        public String repairTypeId;
        public String repairTypeName;
        public String repairScopeId;
        public String repairScopeName;
        public String tyreBrandId;
        public String tyreBrandName;
        public String legalIdImage;
        public String legalIdImage2;
        public String businessLicense;
        public String legalName;
        public String legalCardNum;
        /**
         * Has no setter and stays null until assigned. Its entries are LabelBean; LabelsBean is
         * not the element type of any field here.
         */
        public List<LabelBean> labels;
        public String retailCertificate;
        public String otherCertificates;
        public int globalStatus;
        public int subUserType;
        /**
         * serviceRating and technicalRating are strings while costRating is an int, so comparing
         * or adding the three first needs the strings parsed.
         */
        public String serviceRating;
        public String technicalRating;
        public int costRating;
        /**
         * Coordinates as strings, kept apart from the double array in location.
         */
        public String locationX;
        public String locationY;
        public String starLevel;
        public boolean vipCustomer;
        /**
         * ShowCallChargeBean declares no fields, so an entry carries nothing to read. Only the
         * list itself and its size can be inspected.
         */
        public List<ShowCallChargeBean> showCallCharge;
        /**
         * Five separate read-only strings rather than an array, each reached only through its own
         * getter.
         */
        public String titleId1;
        public String titleId2;
        public String titleId3;
        public String titleId4;
        public String titleId5;
        /**
         * Stays false unless assigned.
         */
        public boolean showAgreement;
        /**
         * partnerid, prepayid, noncestr, timestamp, sign and body are read-only strings. Nothing
         * here builds, orders or checks them.
         */
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
        public String body;
        /**
         * type, url, data, content and content2 have the same names and types as
         * AlertModel.DataBean, but the classes are separate and nothing converts between them.
         */
        public int type;
        public String url;
        /**
         * A string inside DataBean, distinct from the outer data field that holds the DataBean
         * itself.
         */
        public String data;
        public String content;
        public String content2;
        public int currentLevel;
        /**
         * The only list in DataBean with a setter, which replaces the whole list reference.
         */
        public List<ResultBean> result;

        public int getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public int getUserType() {
            return userType;
        }

        public String getWorkDescribe() {
            return workDescribe;
        }

        public void setWorkDescribe(String workDescribe) {
            this.workDescribe = workDescribe;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getMallOpen() {
            return mallOpen;
        }

        public int getTonne() {
            return tonne;
        }

        public void setTonne(int tonne) {
            this.tonne = tonne;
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

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public double[] getLocation() {
            return location;
        }

        /**
         * The array is stored without a copy, so later edits through the caller's reference show
         * up here.
         */
        public void setLocation(double[] location) {
            this.location = location;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBrandIds() {
            return brandIds;
        }

        public void setBrandIds(String brandIds) {
            this.brandIds = brandIds;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getScopeIds() {
            return scopeIds;
        }

        public void setScopeIds(String scopeIds) {
            this.scopeIds = scopeIds;
        }

        public String getScopeName() {
            return scopeName;
        }

        public void setScopeName(String scopeName) {
            this.scopeName = scopeName;
        }

        public String getCheckScopeId() {
            return checkScopeId;
        }

        public void setCheckScopeId(String checkScopeId) {
            this.checkScopeId = checkScopeId;
        }

        public String getCheckScopeName() {
            return checkScopeName;
        }

        public void setCheckScopeName(String checkScopeName) {
            this.checkScopeName = checkScopeName;
        }

        public int getModels() {
            return models;
        }

        public void setModels(int models) {
            this.models = models;
        }

        public String getRepairTypeId() {
            return repairTypeId;
        }

        public void setRepairTypeId(String repairTypeId) {
            this.repairTypeId = repairTypeId;
        }

        public String getRepairTypeName() {
            return repairTypeName;
        }

        public void setRepairTypeName(String repairTypeName) {
            this.repairTypeName = repairTypeName;
        }

        public String getRepairScopeId() {
            return repairScopeId;
        }

        public void setRepairScopeId(String repairScopeId) {
            this.repairScopeId = repairScopeId;
        }

        public String getRepairScopeName() {
            return repairScopeName;
        }

        public void setRepairScopeName(String repairScopeName) {
            this.repairScopeName = repairScopeName;
        }

        public String getTyreBrandId() {
            return tyreBrandId;
        }

        public void setTyreBrandId(String tyreBrandId) {
            this.tyreBrandId = tyreBrandId;
        }

        public String getTyreBrandName() {
            return tyreBrandName;
        }

        public void setTyreBrandName(String tyreBrandName) {
            this.tyreBrandName = tyreBrandName;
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

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public String getLegalName() {
            return legalName;
        }

        public String getLegalCardNum() {
            return legalCardNum;
        }

        public List<LabelBean> getLabels() {
            return labels;
        }

        public String getRetailCertificate() {
            return retailCertificate;
        }

        public void setRetailCertificate(String retailCertificate) {
            this.retailCertificate = retailCertificate;
        }

        public String getOtherCertificates() {
            return otherCertificates;
        }

        public int getGlobalStatus() {
            return globalStatus;
        }

        public int getSubUserType() {
            return subUserType;
        }

        public String getServiceRating() {
            return serviceRating;
        }

        public void setServiceRating(String serviceRating) {
            this.serviceRating = serviceRating;
        }

        public String getTechnicalRating() {
            return technicalRating;
        }

        public void setTechnicalRating(String technicalRating) {
            this.technicalRating = technicalRating;
        }

        public int getCostRating() {
            return costRating;
        }

        public void setCostRating(int costRating) {
            this.costRating = costRating;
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

        public String getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(String starLevel) {
            this.starLevel = starLevel;
        }

        public boolean isVipCustomer() {
            return vipCustomer;
        }

        public List<ShowCallChargeBean> getShowCallCharge() {
            return showCallCharge;
        }

        public String getTitleId1() {
            return titleId1;
        }

        public String getTitleId2() {
            return titleId2;
        }

        public String getTitleId3() {
            return titleId3;
        }

        public String getTitleId4() {
            return titleId4;
        }

        public String getTitleId5() {
            return titleId5;
        }

        public boolean isShowAgreement() {
            return showAgreement;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent2() {
            return content2;
        }

        public int getCurrentLevel() {
            return currentLevel;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * The no-argument constructor leaves both fields null. The two-argument one takes id first
         * and name second, the reverse of the field order, and both are strings, so swapped
         * arguments still compile. id has no accessor, so it is read only through the public
         * field.
         */
        public static class LabelBean implements Serializable {
            public String name;
            public String id;

            public LabelBean() {
            }

            public LabelBean(String id, String name) {
                this.id = id;
                this.name = name;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Holds just a settable name and has no id.
         */
        public static class LabelsBean implements Serializable {
            public String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Declares no fields or methods; an instance carries no values.
         */
        public static class ShowCallChargeBean implements Serializable {
        }

        /**
         * expireTimeSecond is an int, so it holds at most 2147483647. It stays 0 when unassigned
         * and has no setter.
         */
        public static class ResultBean implements Serializable {
            public int expireTimeSecond;

            public int getExpireTimeSecond() {
                return expireTimeSecond;
            }
        }
    }
}
