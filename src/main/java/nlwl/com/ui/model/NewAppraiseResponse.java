/*
 * Holds one decoded server reply about an appraisal as a tree of plain Serializable objects: an
 * outer envelope with a numeric code, a message and a DataDTO payload, which nests one
 * LanaerCompanyDTO and one AppraiseRecordDTO. Values go in through the public fields or the
 * setters and come out through the matching getters. No method reads one field to compute another,
 * checks its input or copies what it is given. Fields left unset keep Java defaults: 0, 0.0 or
 * false for primitives and null for strings, lists and nested objects. Every nested type is static
 * and implements Serializable, so a whole reply can be written with Java serialization as one
 * object graph, as long as the List instances it holds are serializable too.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's shape. Adding, removing or retyping a field changes that value and makes earlier
 * serialized instances fail to deserialize with InvalidClassException.
 */
public class NewAppraiseResponse implements Serializable {

    /**
     * Only stored; nothing in this class interprets it. When the source leaves it out, it stays 0,
     * which cannot be told apart from an explicit 0.
     */
    public int code;
    public String msg;
    /**
     * Null until set, so callers of getData must check it before reaching the nested records, or
     * they get a NullPointerException.
     */
    public DataDTO data;

    /**
     * The envelope accessors hand back the fields unchanged. Because the fields are also public,
     * writing them directly has the same effect as calling the setters, so no single method sees
     * every change.
     */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Being static, instances hold no hidden reference to an enclosing NewAppraiseResponse. That
     * lets one be built and serialized on its own without pulling the envelope along.
     */
    public static class DataDTO implements Serializable {

        /**
         * Kept as a long like the other time fields here. The class does no unit conversion or
         * arithmetic on it, so any countdown or comparison belongs to callers.
         */
        public long remainingCommentTime;
        public int buttonClick;
        public String appraiseRecordId;
        public int isService;
        /**
         * The accessors for this boolean are isIsUpdate and setIsUpdate, so under JavaBeans naming
         * the property is isUpdate, matching the field. Compare LanaerCompanyDTO, where
         * isPreferred maps to a property named preferred.
         */
        public boolean isUpdate;
        public String companyUserId;
        public String userId;
        public int companyUserType;
        public int userType;
        public String companyId;
        public long contactTime;
        public long createdTime;
        public long updatedTime;
        /**
         * Can be null independently of appraiseRecord. The two nested objects are set separately,
         * and nothing here ties their ids to companyId or appraiseRecordId.
         */
        public LanaerCompanyDTO lanaerCompany;
        public int storeCorrection;
        public int delete;
        /**
         * The leading underscore carries into the accessor names get_id and set_id, so bean-based
         * tools see a property literally named _id.
         */
        public String _id;
        public AppraiseRecordDTO appraiseRecord;
        public int status;
        public int isContact;

        public long getRemainingCommentTime() {
            return remainingCommentTime;
        }

        public int getButtonClick() {
            return buttonClick;
        }

        public String getAppraiseRecordId() {
            return appraiseRecordId;
        }

        public int getIsService() {
            return isService;
        }

        /**
         * Named with a doubled is because the field already starts with is; renaming the field or
         * this method changes the property name that bean-based mappers look for.
         */
        public boolean isIsUpdate() {
            return isUpdate;
        }

        public String getCompanyUserId() {
            return companyUserId;
        }

        public String getUserId() {
            return userId;
        }

        public int getCompanyUserType() {
            return companyUserType;
        }

        public int getUserType() {
            return userType;
        }

        public String getCompanyId() {
            return companyId;
        }

        public long getContactTime() {
            return contactTime;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public long getUpdatedTime() {
            return updatedTime;
        }

        /**
         * Returns the same LanaerCompanyDTO instance that was stored, not a copy, so edits made
         * through the result also change this DataDTO and any other holder of that instance.
         */
        public LanaerCompanyDTO getLanaerCompany() {
            return lanaerCompany;
        }

        public int getStoreCorrection() {
            return storeCorrection;
        }

        public int getDelete() {
            return delete;
        }

        public String get_id() {
            return _id;
        }

        /**
         * Can return null when no record was set. Like getLanaerCompany, it returns the live
         * instance rather than a copy.
         */
        public AppraiseRecordDTO getAppraiseRecord() {
            return appraiseRecord;
        }

        public int getStatus() {
            return status;
        }

        public int getIsContact() {
            return isContact;
        }

        public void setRemainingCommentTime(long remainingCommentTime) {
            this.remainingCommentTime = remainingCommentTime;
        }

        public void setButtonClick(int buttonClick) {
            this.buttonClick = buttonClick;
        }

        public void setAppraiseRecordId(String appraiseRecordId) {
            this.appraiseRecordId = appraiseRecordId;
        }

        public void setIsService(int isService) {
            this.isService = isService;
        }

        public void setIsUpdate(boolean isUpdate) {
            this.isUpdate = isUpdate;
        }

        public void setCompanyUserId(String companyUserId) {
            this.companyUserId = companyUserId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setCompanyUserType(int companyUserType) {
            this.companyUserType = companyUserType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setContactTime(long contactTime) {
            this.contactTime = contactTime;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public void setUpdatedTime(long updatedTime) {
            this.updatedTime = updatedTime;
        }

        /**
         * Replaces the reference as a whole. Passing null clears it, and later getLanaerCompany
         * calls return null.
         */
        public void setLanaerCompany(LanaerCompanyDTO lanaerCompany) {
            this.lanaerCompany = lanaerCompany;
        }

        public void setStoreCorrection(int storeCorrection) {
            this.storeCorrection = storeCorrection;
        }

        public void setDelete(int delete) {
            this.delete = delete;
        }

        /**
         * Paired with get_id; both keep the underscore so the property name stays _id for
         * bean-based mapping.
         */
        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * Stores the given instance by reference. The caller and this DataDTO then share it, so
         * later edits on either side show up in both.
         */
        public void setAppraiseRecord(AppraiseRecordDTO appraiseRecord) {
            this.appraiseRecord = appraiseRecord;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setIsContact(int isContact) {
            this.isContact = isContact;
        }

        /**
         * Static and Serializable like its siblings, so it can be created and serialized alone.
         * Its three ratings are doubles, while AppraiseRecordDTO uses ints. Moving a value between
         * them needs a conversion, and a narrowing cast drops the fraction: (int) 4.5 gives 4.
         */
        public static class LanaerCompanyDTO implements Serializable {

            public String tyreBrandName;
            /**
             * costRating, technicalRating and serviceRating are plain doubles with no range check.
             * Negative values, values above any scale, and NaN are all stored as given.
             */
            public double costRating;
            /**
             * viewNum and exposureCount are doubles rather than ints. A value such as 12.0 equals
             * the integer 12 in a numeric comparison, but 12.5 is kept with its fraction.
             */
            public double viewNum;
            public int auditStatus;
            public long topVipEndTime;
            public double technicalRating;
            public long createTime;
            public int version;
            public long activationTime;
            public double serviceRating;
            public int subUserType;
            public int isActivation;
            public int status;
            public int source;
            public long openTime;
            /**
             * mobile, mobile2 and mobile3 are independent strings with no format check or ordering
             * rule between them; any of them can be null.
             */
            public String mobile2;
            /**
             * The getter isPreferred and the setter setPreferred drop the field's is prefix.
             * Bean-based mappers therefore expose a property named preferred, while field-based
             * mappers use isPreferred. The same split applies to isAppraise, isTopVip and
             * isVipCustomer.
             */
            public boolean isPreferred;
            public double exposureCount;
            public String mobile3;
            public int callServicePaidCount;
            public String _id;
            /**
             * A single String, unlike AppraiseRecordDTO.cachImgs, which is a list. Nothing here
             * splits it into parts.
             */
            public String images;
            public int validStatus;
            public int models;
            public boolean isAppraise;
            public String address;
            public long updatedTime;
            public String companyName;
            public String userId;
            public long preferredEndTime;
            public int workStatus;
            public int globalStatus;
            public String contacts;
            /**
             * Typed String here but int in AppraiseRecordDTO. Converting needs parsing:
             * Integer.parseInt("5") gives 5, while a non-numeric or null string throws
             * NumberFormatException.
             */
            public String starLevel;
            public String mobile;
            public int userType;
            public boolean isTopVip;
            public boolean isVipCustomer;
            public String workDescribe;
            /**
             * Neither the length nor the element order of this list is checked. Callers that index
             * into it should test its size first, because get(1) on a one-element list throws
             * IndexOutOfBoundsException.
             */
            public List<Double> location;
            /**
             * Held as a list next to the single tyreBrandName string. Nothing here keeps the two
             * consistent in count or content.
             */
            public List<String> tyreBrandId;

            public String getTyreBrandName() {
                return tyreBrandName;
            }

            public double getCostRating() {
                return costRating;
            }

            public double getViewNum() {
                return viewNum;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public long getTopVipEndTime() {
                return topVipEndTime;
            }

            public double getTechnicalRating() {
                return technicalRating;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getVersion() {
                return version;
            }

            public long getActivationTime() {
                return activationTime;
            }

            public double getServiceRating() {
                return serviceRating;
            }

            public int getSubUserType() {
                return subUserType;
            }

            public int getIsActivation() {
                return isActivation;
            }

            public int getStatus() {
                return status;
            }

            public int getSource() {
                return source;
            }

            public long getOpenTime() {
                return openTime;
            }

            public String getMobile2() {
                return mobile2;
            }

            /**
             * Paired with setPreferred rather than setIsPreferred. Code that builds accessor names
             * from the field name will not find this pair.
             */
            public boolean isPreferred() {
                return isPreferred;
            }

            public double getExposureCount() {
                return exposureCount;
            }

            public String getMobile3() {
                return mobile3;
            }

            public int getCallServicePaidCount() {
                return callServicePaidCount;
            }

            public String get_id() {
                return _id;
            }

            public String getImages() {
                return images;
            }

            public int getValidStatus() {
                return validStatus;
            }

            public int getModels() {
                return models;
            }

            /**
             * Follows the same prefix-dropping pattern as isPreferred, so the bean property is
             * appraise.
             */
            public boolean isAppraise() {
                return isAppraise;
            }

            public String getAddress() {
                return address;
            }

            public long getUpdatedTime() {
                return updatedTime;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getUserId() {
                return userId;
            }

            public long getPreferredEndTime() {
                return preferredEndTime;
            }

            public int getWorkStatus() {
                return workStatus;
            }

            public int getGlobalStatus() {
                return globalStatus;
            }

            public String getContacts() {
                return contacts;
            }

            public String getStarLevel() {
                return starLevel;
            }

            public String getMobile() {
                return mobile;
            }

            public int getUserType() {
                return userType;
            }

            public boolean isTopVip() {
                return isTopVip;
            }

            public boolean isVipCustomer() {
                return isVipCustomer;
            }

            public String getWorkDescribe() {
                return workDescribe;
            }

            /**
             * Returns the stored list itself. Adding or removing elements through it changes this
             * object, and it is the same list the caller of setLocation passed in.
             */
            public List<Double> getLocation() {
                return location;
            }

            /**
             * Returns the live list or null. An empty list and a missing one are different states,
             * and callers must handle both.
             */
            public List<String> getTyreBrandId() {
                return tyreBrandId;
            }

            public void setTyreBrandName(String tyreBrandName) {
                this.tyreBrandName = tyreBrandName;
            }

            public void setCostRating(double costRating) {
                this.costRating = costRating;
            }

            public void setViewNum(double viewNum) {
                this.viewNum = viewNum;
            }

            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
            }

            public void setTopVipEndTime(long topVipEndTime) {
                this.topVipEndTime = topVipEndTime;
            }

            public void setTechnicalRating(double technicalRating) {
                this.technicalRating = technicalRating;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public void setActivationTime(long activationTime) {
                this.activationTime = activationTime;
            }

            public void setServiceRating(double serviceRating) {
                this.serviceRating = serviceRating;
            }

            public void setSubUserType(int subUserType) {
                this.subUserType = subUserType;
            }

            public void setIsActivation(int isActivation) {
                this.isActivation = isActivation;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public void setOpenTime(long openTime) {
                this.openTime = openTime;
            }

            public void setMobile2(String mobile2) {
                this.mobile2 = mobile2;
            }

            /**
             * Writes the isPreferred field even though the property name has no is prefix.
             */
            public void setPreferred(boolean isPreferred) {
                this.isPreferred = isPreferred;
            }

            public void setExposureCount(double exposureCount) {
                this.exposureCount = exposureCount;
            }

            public void setMobile3(String mobile3) {
                this.mobile3 = mobile3;
            }

            public void setCallServicePaidCount(int callServicePaidCount) {
                this.callServicePaidCount = callServicePaidCount;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public void setValidStatus(int validStatus) {
                this.validStatus = validStatus;
            }

            public void setModels(int models) {
                this.models = models;
            }

            public void setAppraise(boolean isAppraise) {
                this.isAppraise = isAppraise;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setUpdatedTime(long updatedTime) {
                this.updatedTime = updatedTime;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setPreferredEndTime(long preferredEndTime) {
                this.preferredEndTime = preferredEndTime;
            }

            public void setWorkStatus(int workStatus) {
                this.workStatus = workStatus;
            }

            public void setGlobalStatus(int globalStatus) {
                this.globalStatus = globalStatus;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public void setStarLevel(String starLevel) {
                this.starLevel = starLevel;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public void setTopVip(boolean isTopVip) {
                this.isTopVip = isTopVip;
            }

            public void setVipCustomer(boolean isVipCustomer) {
                this.isVipCustomer = isVipCustomer;
            }

            public void setWorkDescribe(String workDescribe) {
                this.workDescribe = workDescribe;
            }

            /**
             * Stores the reference without copying. For Java serialization of this object to
             * succeed, the list passed in must be a serializable implementation such as ArrayList.
             */
            public void setLocation(List<Double> location) {
                this.location = location;
            }

            /**
             * Like setLocation, this keeps the caller's list by reference, so later changes to
             * that list show through getTyreBrandId.
             */
            public void setTyreBrandId(List<String> tyreBrandId) {
                this.tyreBrandId = tyreBrandId;
            }
        }

        /**
         * Its three ratings and starLevel are ints, so a value with a fraction must be rounded or
         * cut before it is stored. Unlike LanaerCompanyDTO, its boolean accessors keep the is
         * prefix, as in isIsConceal and setIsConceal.
         */
        public static class AppraiseRecordDTO implements Serializable {

            public boolean isUpdate;
            public String address;
            public String companyId;
            /**
             * isConceal and isAnonymity are separate flags. Nothing here enforces how either
             * relates to userName, userMobile or userImg, so any display rule lives with the
             * callers.
             */
            public boolean isConceal;
            public String userMobile;
            public int delete;
            public int userType;
            public String companyName;
            public String images;
            public String userId;
            public long createdTime;
            public String contacts;
            /**
             * No range check on technicalRating, costRating or serviceRating, so 0 can mean either
             * an explicit zero or a value that was never set.
             */
            public int technicalRating;
            public String remark;
            public String _id;
            public String content;
            public boolean isAnonymity;
            public String userName;
            public long contactTime;
            public int costRating;
            /**
             * An int here, while LanaerCompanyDTO.starLevel is a String. Copying this value over
             * needs String.valueOf, for example 5 becomes "5".
             */
            public int starLevel;
            public String companyMobile;
            public String userImg;
            public int serviceRating;
            public int status;
            public String companyImage;
            public int companyType;
            /**
             * Can be null, which is distinct from an empty list. Its element type is String,
             * unlike the single images string kept alongside it.
             */
            public List<String> cachImgs;

            /**
             * The doubled is matches DataDTO.isIsUpdate, so both classes expose a property named
             * isUpdate.
             */
            public boolean isIsUpdate() {
                return isUpdate;
            }

            public String getAddress() {
                return address;
            }

            public String getCompanyId() {
                return companyId;
            }

            /**
             * Paired with setIsConceal, giving a bean property named isConceal, unlike the
             * prefix-dropping accessors in LanaerCompanyDTO.
             */
            public boolean isIsConceal() {
                return isConceal;
            }

            public String getUserMobile() {
                return userMobile;
            }

            public int getDelete() {
                return delete;
            }

            public int getUserType() {
                return userType;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getImages() {
                return images;
            }

            public String getUserId() {
                return userId;
            }

            public long getCreatedTime() {
                return createdTime;
            }

            public String getContacts() {
                return contacts;
            }

            public int getTechnicalRating() {
                return technicalRating;
            }

            public String getRemark() {
                return remark;
            }

            public String get_id() {
                return _id;
            }

            public String getContent() {
                return content;
            }

            /**
             * Named on the same pattern as isIsConceal, so the property is isAnonymity.
             */
            public boolean isIsAnonymity() {
                return isAnonymity;
            }

            public String getUserName() {
                return userName;
            }

            public long getContactTime() {
                return contactTime;
            }

            public int getCostRating() {
                return costRating;
            }

            public int getStarLevel() {
                return starLevel;
            }

            public String getCompanyMobile() {
                return companyMobile;
            }

            public String getUserImg() {
                return userImg;
            }

            public int getServiceRating() {
                return serviceRating;
            }

            public int getStatus() {
                return status;
            }

            public String getCompanyImage() {
                return companyImage;
            }

            public int getCompanyType() {
                return companyType;
            }

            /**
             * Returns the stored list itself, so edits through the result change this record and
             * the list originally passed to setCachImgs.
             */
            public List<String> getCachImgs() {
                return cachImgs;
            }

            public void setIsUpdate(boolean isUpdate) {
                this.isUpdate = isUpdate;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setIsConceal(boolean isConceal) {
                this.isConceal = isConceal;
            }

            public void setUserMobile(String userMobile) {
                this.userMobile = userMobile;
            }

            public void setDelete(int delete) {
                this.delete = delete;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setCreatedTime(long createdTime) {
                this.createdTime = createdTime;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public void setTechnicalRating(int technicalRating) {
                this.technicalRating = technicalRating;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setIsAnonymity(boolean isAnonymity) {
                this.isAnonymity = isAnonymity;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setContactTime(long contactTime) {
                this.contactTime = contactTime;
            }

            public void setCostRating(int costRating) {
                this.costRating = costRating;
            }

            public void setStarLevel(int starLevel) {
                this.starLevel = starLevel;
            }

            public void setCompanyMobile(String companyMobile) {
                this.companyMobile = companyMobile;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }

            public void setServiceRating(int serviceRating) {
                this.serviceRating = serviceRating;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setCompanyImage(String companyImage) {
                this.companyImage = companyImage;
            }

            public void setCompanyType(int companyType) {
                this.companyType = companyType;
            }

            /**
             * Keeps the reference without copying. The list must be serializable for this record
             * to pass through Java serialization.
             */
            public void setCachImgs(List<String> cachImgs) {
                this.cachImgs = cachImgs;
            }
        }
    }
}
