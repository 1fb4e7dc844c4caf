/*
 * Models a paged list response as nested plain objects: a status code and message wrap a DataDTO,
 * whose paging numbers sit beside a list of ResultDTO entries, and each entry embeds an
 * AppraiseRecordDTO and a LanaerCompanyDTO. The fields are public and paired with accessors that
 * only read or assign them, so direct field access and the getters and setters touch the same
 * state. Nothing validates, copies or derives a value; unset object fields stay null and unset
 * numbers stay 0 or false. Callers walk data, then result, then each entry's nested objects, and
 * must null-check at every step since any of those levels can be null.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope; nothing here ties code to data, so a caller reads code and msg and decides
 * for itself whether data is usable. Serializable is a marker interface and adds no methods here.
 */
public class AppriseListResponse implements Serializable {

    /**
     * Defaults to 0 when never set, and no constant in this class names which code means success,
     * so the meaning of each value lives with the caller.
     */
    public int code;
    public String msg;
    /**
     * Null until set; getData hands back this same reference, so reading getData().result without
     * a check throws NullPointerException whenever the payload is null.
     */
    public DataDTO data;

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

    /**
     * Stores the given object by reference, replacing the previous payload outright; passing null
     * clears it.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Paging block plus the page's rows; being a static nested class, it can be built without an
     * enclosing AppriseListResponse, for example in a test.
     */
    public static class DataDTO {
        /**
         * pageSize, pageCount and count are three independent ints: no method computes one from
         * the others or checks them against the size of result, so a response with count 0 may
         * still carry rows and the reverse, and each value is only as right as whoever set it.
         */
        public int pageSize;
        public int pageCount;
        public int count;
        /**
         * Three states matter to callers: null when never set, an empty list, or a list of
         * entries; a loop over getResult() must guard against null before iterating.
         */
        public List<ResultDTO> result;

        public int getPageSize() {
            return pageSize;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getCount() {
            return count;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing through the
         * returned list changes this object.
         */
        public List<ResultDTO> getResult() {
            return result;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Keeps the caller's list by reference; later changes the caller makes to that list show
         * up here too.
         */
        public void setResult(List<ResultDTO> result) {
            this.result = result;
        }

        /**
         * One row of the list, pointing at its appraise record both by the string appraiseRecordId
         * and by the embedded appraiseRecord object, and carrying the related LanaerCompanyDTO.
         */
        public static class ResultDTO {
            /**
             * String identifier; the accessors get_id and set_id keep the underscore, so under
             * JavaBeans naming the property is _id, the same as the field.
             */
            public String _id;
            public String userId;
            /**
             * userType and companyUserType are bare int codes; no enum or constant here maps them
             * to meanings, and the setters accept any int, negative values included.
             */
            public int userType;
            public String companyId;
            public int companyUserType;
            public String companyUserId;
            /**
             * appraiseRecordId and appraiseRecord are set independently; no code keeps
             * appraiseRecordId equal to appraiseRecord._id, so a caller needing the id must choose
             * which of the two to read and expect either to be missing.
             */
            public String appraiseRecordId;
            /**
             * isService, status, delete and isContact are int flags or codes rather than booleans;
             * each setter stores whatever int it receives, and an absent value reads as 0.
             */
            public int isService;
            public int status;
            public String storeCorrection;
            /**
             * Timestamps are long, so values above the int maximum of 2147483647 keep their full
             * value; absent ones read as 0, which is not a real time and needs a check before
             * display.
             */
            public long createdTime;
            public long updatedTime;
            public int delete;
            public long contactTime;
            public int isContact;
            /**
             * Nested objects default to null; any code that dereferences appraiseRecord or
             * lanaerCompany needs a null check first.
             */
            public AppraiseRecordDTO appraiseRecord;
            public LanaerCompanyDTO lanaerCompany;
            /**
             * Primitive boolean, so an absent value and false read the same.
             */
            public boolean isUpdate;

            public String get_id() {
                return _id;
            }

            public String getUserId() {
                return userId;
            }

            public int getUserType() {
                return userType;
            }

            public String getCompanyId() {
                return companyId;
            }

            public int getCompanyUserType() {
                return companyUserType;
            }

            public String getCompanyUserId() {
                return companyUserId;
            }

            public String getAppraiseRecordId() {
                return appraiseRecordId;
            }

            public int getIsService() {
                return isService;
            }

            public int getStatus() {
                return status;
            }

            public String getStoreCorrection() {
                return storeCorrection;
            }

            public long getCreatedTime() {
                return createdTime;
            }

            public long getUpdatedTime() {
                return updatedTime;
            }

            public int getDelete() {
                return delete;
            }

            public long getContactTime() {
                return contactTime;
            }

            public int getIsContact() {
                return isContact;
            }

            public AppraiseRecordDTO getAppraiseRecord() {
                return appraiseRecord;
            }

            public LanaerCompanyDTO getLanaerCompany() {
                return lanaerCompany;
            }

            /**
             * The getter isIsUpdate pairs with setIsUpdate, so under JavaBeans naming both
             * describe a property named isUpdate, matching the field; renaming either accessor
             * alone would split that pair into a read-only and a write-only property.
             */
            public boolean isIsUpdate() {
                return isUpdate;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setCompanyUserType(int companyUserType) {
                this.companyUserType = companyUserType;
            }

            public void setCompanyUserId(String companyUserId) {
                this.companyUserId = companyUserId;
            }

            public void setAppraiseRecordId(String appraiseRecordId) {
                this.appraiseRecordId = appraiseRecordId;
            }

            public void setIsService(int isService) {
                this.isService = isService;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStoreCorrection(String storeCorrection) {
                this.storeCorrection = storeCorrection;
            }

            public void setCreatedTime(long createdTime) {
                this.createdTime = createdTime;
            }

            public void setUpdatedTime(int updatedTime) {
                this.updatedTime = updatedTime;
            }

            public void setDelete(int delete) {
                this.delete = delete;
            }

            public void setContactTime(long contactTime) {
                this.contactTime = contactTime;
            }

            public void setIsContact(int isContact) {
                this.isContact = isContact;
            }

            public void setAppraiseRecord(AppraiseRecordDTO appraiseRecord) {
                this.appraiseRecord = appraiseRecord;
            }

            public void setLanaerCompany(LanaerCompanyDTO lanaerCompany) {
                this.lanaerCompany = lanaerCompany;
            }

            public void setIsUpdate(boolean isUpdate) {
                this.isUpdate = isUpdate;
            }

            /**
             * Embedded appraise record holding both sides of it: the user's id, name, mobile and
             * image, and the company's id, name, type, mobile and image, plus star level, texts,
             * contact details and flags. Like the other types here it only stores what it is
             * given.
             */
            public static class AppraiseRecordDTO {
                public String _id;
                public long createdTime;
                public long updatedTime;
                public String userId;
                public int userType;
                /**
                 * Names, mobiles and image fields are plain strings with no format check; each may
                 * be null.
                 */
                public String userName;
                public String userMobile;
                public String userImg;
                public String companyId;
                public String companyName;
                public int companyType;
                public String companyMobile;
                public String companyImage;
                public int status;
                public int delete;
                /**
                 * starLevel is an int here but a String in LanaerCompanyDTO, so comparing the two
                 * needs an explicit conversion such as Integer.parseInt, which throws
                 * NumberFormatException on non-numeric text.
                 */
                public int starLevel;
                /**
                 * isAnonymity, isConceal and isUpdate are primitive booleans that read false until
                 * set.
                 */
                public boolean isAnonymity;
                public String remark;
                public String address;
                /**
                 * contactTime is a long like the other times here, while contacts is a separate
                 * string; nothing links the two.
                 */
                public long contactTime;
                public String contacts;
                /**
                 * images is one String, not a list; any splitting into several images happens
                 * outside this class.
                 */
                public String images;
                public String content;
                public boolean isConceal;
                public boolean isUpdate;

                public String get_id() {
                    return _id;
                }

                public long getCreatedTime() {
                    return createdTime;
                }

                public long getUpdatedTime() {
                    return updatedTime;
                }

                public String getUserId() {
                    return userId;
                }

                public int getUserType() {
                    return userType;
                }

                public String getUserName() {
                    return userName;
                }

                public String getUserMobile() {
                    return userMobile;
                }

                public String getUserImg() {
                    return userImg;
                }

                public String getCompanyId() {
                    return companyId;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public int getCompanyType() {
                    return companyType;
                }

                public String getCompanyMobile() {
                    return companyMobile;
                }

                public String getCompanyImage() {
                    return companyImage;
                }

                public int getStatus() {
                    return status;
                }

                public int getDelete() {
                    return delete;
                }

                public int getStarLevel() {
                    return starLevel;
                }

                /**
                 * isIsAnonymity and setIsAnonymity share the JavaBeans property name isAnonymity;
                 * the same pattern holds for isIsConceal with setIsConceal and isIsUpdate with
                 * setIsUpdate.
                 */
                public boolean isIsAnonymity() {
                    return isAnonymity;
                }

                public String getRemark() {
                    return remark;
                }

                public String getAddress() {
                    return address;
                }

                public long getContactTime() {
                    return contactTime;
                }

                public String getContacts() {
                    return contacts;
                }

                public String getImages() {
                    return images;
                }

                public String getContent() {
                    return content;
                }

                public boolean isIsConceal() {
                    return isConceal;
                }

                public boolean isIsUpdate() {
                    return isUpdate;
                }

                public void set_id(String _id) {
                    this._id = _id;
                }

                public void setCreatedTime(int createdTime) {
                    this.createdTime = createdTime;
                }

                public void setUpdatedTime(long updatedTime) {
                    this.updatedTime = updatedTime;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public void setUserType(int userType) {
                    this.userType = userType;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public void setUserMobile(String userMobile) {
                    this.userMobile = userMobile;
                }

                public void setUserImg(String userImg) {
                    this.userImg = userImg;
                }

                public void setCompanyId(String companyId) {
                    this.companyId = companyId;
                }

                public void setCompanyName(String companyName) {
                    this.companyName = companyName;
                }

                public void setCompanyType(int companyType) {
                    this.companyType = companyType;
                }

                public void setCompanyMobile(String companyMobile) {
                    this.companyMobile = companyMobile;
                }

                public void setCompanyImage(String companyImage) {
                    this.companyImage = companyImage;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setDelete(int delete) {
                    this.delete = delete;
                }

                public void setStarLevel(int starLevel) {
                    this.starLevel = starLevel;
                }

                public void setIsAnonymity(boolean isAnonymity) {
                    this.isAnonymity = isAnonymity;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setContactTime(long contactTime) {
                    this.contactTime = contactTime;
                }

                public void setContacts(String contacts) {
                    this.contacts = contacts;
                }

                public void setImages(String images) {
                    this.images = images;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setIsConceal(boolean isConceal) {
                    this.isConceal = isConceal;
                }

                public void setIsUpdate(boolean isUpdate) {
                    this.isUpdate = isUpdate;
                }
            }

            /**
             * Company profile carried with each row: identity, address, location, contact numbers,
             * rating and counter fields, VIP and preferred flags with end times, and several int
             * status codes. Fields mix int, long, double, String and boolean, and the accessors
             * pass them through unchanged.
             */
            public static class LanaerCompanyDTO {
                public String _id;
                public String userId;
                public int userType;
                /**
                 * isActivation is an int flag, unlike the boolean flags further down, so it must
                 * be compared against a number rather than used directly in a condition.
                 */
                public int isActivation;
                public long activationTime;
                public String companyName;
                public String address;
                public String workDescribe;
                /**
                 * A list of boxed Double values with no length or order enforced; unboxing a null
                 * element into a double throws NullPointerException, so readers should check both
                 * the list and each element.
                 */
                public List<Double> location;
                public String images;
                public String mobile;
                /**
                 * Stored as a String, so numeric use needs parsing.
                 */
                public String starLevel;
                public long updatedTime;
                public String contacts;
                /**
                 * viewNum and exposureCount are doubles, so a value of 12 prints as 12.0 through
                 * String.valueOf; format or cast before showing it as a count.
                 */
                public double viewNum;
                public int source;
                public double exposureCount;
                /**
                 * isPreferred, isTopVip, isAppraise and isVipCustomer are primitive booleans
                 * defaulting to false; their accessors drop the is prefix, as noted at
                 * isPreferred().
                 */
                public boolean isPreferred;
                public boolean isTopVip;
                /**
                 * End times are plain longs; nothing here compares them with the current time, so
                 * whether a flag such as isTopVip is still in effect is left to the caller.
                 */
                public long topVipEndTime;
                public long preferredEndTime;
                public boolean isAppraise;
                /**
                 * callServicePaidCount is an int the setter stores without bounds, negatives
                 * included.
                 */
                public int callServicePaidCount;
                public boolean isVipCustomer;
                /**
                 * mobile, mobile2 and mobile3 are three separate strings; none is required and no
                 * method picks one over another.
                 */
                public String mobile2;
                public String mobile3;
                /**
                 * costRating, technicalRating and serviceRating are doubles with no range
                 * enforced; nothing here averages them or relates them to starLevel.
                 */
                public double costRating;
                public double technicalRating;
                public double serviceRating;
                public String auditUserId;
                public long auditTime;
                public long createTime;
                /**
                 * version and the codes from subUserType to status are bare ints with no mapping
                 * here; a zero may mean either an unset field or a real code.
                 */
                public int version;
                public int subUserType;
                public int auditStatus;
                public int globalStatus;
                public int validStatus;
                public int workStatus;
                public int status;

                public String get_id() {
                    return _id;
                }

                public String getUserId() {
                    return userId;
                }

                public int getUserType() {
                    return userType;
                }

                public int getIsActivation() {
                    return isActivation;
                }

                public long getActivationTime() {
                    return activationTime;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public String getAddress() {
                    return address;
                }

                public String getWorkDescribe() {
                    return workDescribe;
                }

                /**
                 * Returns the live list; edits through it change this object.
                 */
                public List<Double> getLocation() {
                    return location;
                }

                public String getImages() {
                    return images;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getStarLevel() {
                    return starLevel;
                }

                public long getUpdatedTime() {
                    return updatedTime;
                }

                public String getContacts() {
                    return contacts;
                }

                public double getViewNum() {
                    return viewNum;
                }

                public int getSource() {
                    return source;
                }

                public double getExposureCount() {
                    return exposureCount;
                }

                /**
                 * The getter isPreferred and setter setPreferred give the JavaBeans property name
                 * preferred, while the field is named isPreferred; a tool binding by field sees
                 * isPreferred and one binding by accessor sees preferred, so a rename must keep
                 * both in step. isTopVip, isAppraise and isVipCustomer follow the same pattern.
                 */
                public boolean isPreferred() {
                    return isPreferred;
                }

                public boolean isTopVip() {
                    return isTopVip;
                }

                public long getTopVipEndTime() {
                    return topVipEndTime;
                }

                public long getPreferredEndTime() {
                    return preferredEndTime;
                }

                public boolean isAppraise() {
                    return isAppraise;
                }

                public int getCallServicePaidCount() {
                    return callServicePaidCount;
                }

                public boolean isVipCustomer() {
                    return isVipCustomer;
                }

                public String getMobile2() {
                    return mobile2;
                }

                public String getMobile3() {
                    return mobile3;
                }

                public double getCostRating() {
                    return costRating;
                }

                public double getTechnicalRating() {
                    return technicalRating;
                }

                public double getServiceRating() {
                    return serviceRating;
                }

                public String getAuditUserId() {
                    return auditUserId;
                }

                public long getAuditTime() {
                    return auditTime;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public int getVersion() {
                    return version;
                }

                public int getSubUserType() {
                    return subUserType;
                }

                public int getAuditStatus() {
                    return auditStatus;
                }

                public int getGlobalStatus() {
                    return globalStatus;
                }

                public int getValidStatus() {
                    return validStatus;
                }

                public int getWorkStatus() {
                    return workStatus;
                }

                public int getStatus() {
                    return status;
                }

                public void set_id(String _id) {
                    this._id = _id;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public void setUserType(int userType) {
                    this.userType = userType;
                }

                public void setIsActivation(int isActivation) {
                    this.isActivation = isActivation;
                }

                public void setActivationTime(long activationTime) {
                    this.activationTime = activationTime;
                }

                public void setCompanyName(String companyName) {
                    this.companyName = companyName;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setWorkDescribe(String workDescribe) {
                    this.workDescribe = workDescribe;
                }

                /**
                 * Keeps the caller's list by reference, so later changes to that list show here.
                 */
                public void setLocation(List<Double> location) {
                    this.location = location;
                }

                public void setImages(String images) {
                    this.images = images;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setStarLevel(String starLevel) {
                    this.starLevel = starLevel;
                }

                public void setUpdatedTime(long updatedTime) {
                    this.updatedTime = updatedTime;
                }

                public void setContacts(String contacts) {
                    this.contacts = contacts;
                }

                public void setViewNum(double viewNum) {
                    this.viewNum = viewNum;
                }

                public void setSource(int source) {
                    this.source = source;
                }

                public void setExposureCount(double exposureCount) {
                    this.exposureCount = exposureCount;
                }

                public void setPreferred(boolean isPreferred) {
                    this.isPreferred = isPreferred;
                }

                public void setTopVip(boolean isTopVip) {
                    this.isTopVip = isTopVip;
                }

                public void setTopVipEndTime(long topVipEndTime) {
                    this.topVipEndTime = topVipEndTime;
                }

                public void setPreferredEndTime(long preferredEndTime) {
                    this.preferredEndTime = preferredEndTime;
                }

                public void setAppraise(boolean isAppraise) {
                    this.isAppraise = isAppraise;
                }

                public void setCallServicePaidCount(int callServicePaidCount) {
                    this.callServicePaidCount = callServicePaidCount;
                }

                public void setVipCustomer(boolean isVipCustomer) {
                    this.isVipCustomer = isVipCustomer;
                }

                public void setMobile2(String mobile2) {
                    this.mobile2 = mobile2;
                }

                public void setMobile3(String mobile3) {
                    this.mobile3 = mobile3;
                }

                public void setCostRating(double costRating) {
                    this.costRating = costRating;
                }

                public void setTechnicalRating(double technicalRating) {
                    this.technicalRating = technicalRating;
                }

                public void setServiceRating(double serviceRating) {
                    this.serviceRating = serviceRating;
                }

                public void setAuditUserId(String auditUserId) {
                    this.auditUserId = auditUserId;
                }

                public void setAuditTime(long auditTime) {
                    this.auditTime = auditTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setVersion(int version) {
                    this.version = version;
                }

                public void setSubUserType(int subUserType) {
                    this.subUserType = subUserType;
                }

                public void setAuditStatus(int auditStatus) {
                    this.auditStatus = auditStatus;
                }

                public void setGlobalStatus(int globalStatus) {
                    this.globalStatus = globalStatus;
                }

                public void setValidStatus(int validStatus) {
                    this.validStatus = validStatus;
                }

                public void setWorkStatus(int workStatus) {
                    this.workStatus = workStatus;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }
        }
    }
}
