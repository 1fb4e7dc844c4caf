/*
 * Holds the parsed reply for one conversation's details as plain mutable data: a top-level code
 * and msg, plus a DataBean payload that nests one LanaerUserBean, one LanaerCompanyBean and two
 * boolean flags. Every field is public, and every accessor only reads or writes its own field, so
 * the object can be filled through fields or setters in any order, with no checks. Any field left
 * unset keeps its Java default: 0 for numbers, false for flags, and null for strings, nested beans
 * and lists. Readers therefore have to null-check data, lanaerUser and lanaerCompany before
 * reading through them.
 */
package nlwl.com.ui.model.im;

import java.util.List;

/**
 * Top-level envelope. The getters and setters add nothing over direct field access; both paths
 * touch the same three fields.
 */
public class ConversationDetailsModel {

    public int code;
    /**
     * Stays null until it is assigned, so getData() returns null when no payload was filled in.
     */
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored instance itself, not a copy, so changes made through the returned bean
     * are visible to anyone else holding this model.
     */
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
     * Payload with one user bean, one company bean and two independent flags. Either bean can be
     * null while the other is set.
     */
    public static class DataBean {

        public LanaerUserBean lanaerUser;
        public LanaerCompanyBean lanaerCompany;
        /**
         * Both flags start false. A missing value therefore reads the same as an explicit false.
         */
        public boolean isReleaseJobInviteOrJobSeek;
        public boolean isReleaseTruckSellInfo;

        public LanaerUserBean getLanaerUser() {
            return lanaerUser;
        }

        public LanaerCompanyBean getLanaerCompany() {
            return lanaerCompany;
        }

        /**
         * Bean-style naming puts "is" in front of the whole field name, and that field name
         * already starts with "is", which gives isIs. The setter below likewise keeps the full
         * field name after "set".
         */
        public boolean isIsReleaseJobInviteOrJobSeek() {
            return isReleaseJobInviteOrJobSeek;
        }

        public boolean isIsReleaseTruckSellInfo() {
            return isReleaseTruckSellInfo;
        }

        public void setLanaerUser(LanaerUserBean lanaerUser) {
            this.lanaerUser = lanaerUser;
        }

        public void setLanaerCompany(LanaerCompanyBean lanaerCompany) {
            this.lanaerCompany = lanaerCompany;
        }

        public void setIsReleaseJobInviteOrJobSeek(boolean isReleaseJobInviteOrJobSeek) {
            this.isReleaseJobInviteOrJobSeek = isReleaseJobInviteOrJobSeek;
        }

        public void setIsReleaseTruckSellInfo(boolean isReleaseTruckSellInfo) {
            this.isReleaseTruckSellInfo = isReleaseTruckSellInfo;
        }

        /**
         * Flat record of a user. Most status-like values are held as raw ints, and nothing here
         * limits their range or maps them to meanings.
         */
        public static class LanaerUserBean {

            public int signin;
            public String cityId;
            /**
             * Stored and returned exactly as given. getPassword and setPassword do no
             * transformation.
             */
            public String password;
            public int status;
            public String mobileMacAddress;
            public int integral;
            public String mobile;
            public int upgradeSuffer;
            public String headImg;
            public int currentLevel;
            public int source;
            public int type;
            /**
             * A 32-bit int, so it can hold at most 2147483647. A larger incoming number cannot be
             * represented in this field.
             */
            public int registeTime;
            public int isImport;
            public int validStatus;
            /**
             * The leading underscore carries over to the accessors, giving get_id and set_id,
             * because they append the field name unchanged.
             */
            public String _id;
            public String provinceId;
            public String countyId;
            public int isCheck;
            public String address;
            public int currentSuffer;
            /**
             * Null until set. No element count or order is enforced, so callers indexing into it
             * must check its size first.
             */
            public List<Double> location;

            public int getSignin() {
                return signin;
            }

            public String getCityId() {
                return cityId;
            }

            public String getPassword() {
                return password;
            }

            public int getStatus() {
                return status;
            }

            public String getMobileMacAddress() {
                return mobileMacAddress;
            }

            public int getIntegral() {
                return integral;
            }

            public String getMobile() {
                return mobile;
            }

            public int getUpgradeSuffer() {
                return upgradeSuffer;
            }

            public String getHeadImg() {
                return headImg;
            }

            public int getCurrentLevel() {
                return currentLevel;
            }

            public int getSource() {
                return source;
            }

            public int getType() {
                return type;
            }

            public int getRegisteTime() {
                return registeTime;
            }

            public int getIsImport() {
                return isImport;
            }

            public int getValidStatus() {
                return validStatus;
            }

            public String get_id() {
                return _id;
            }

            public String getProvinceId() {
                return provinceId;
            }

            public String getCountyId() {
                return countyId;
            }

            public int getIsCheck() {
                return isCheck;
            }

            public String getAddress() {
                return address;
            }

            public int getCurrentSuffer() {
                return currentSuffer;
            }

            /**
             * Hands out the stored list reference. A caller that adds to or clears it changes this
             * bean's contents too.
             */
            public List<Double> getLocation() {
                return location;
            }

            public void setSignin(int signin) {
                this.signin = signin;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setMobileMacAddress(String mobileMacAddress) {
                this.mobileMacAddress = mobileMacAddress;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setUpgradeSuffer(int upgradeSuffer) {
                this.upgradeSuffer = upgradeSuffer;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public void setCurrentLevel(int currentLevel) {
                this.currentLevel = currentLevel;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setRegisteTime(int registeTime) {
                this.registeTime = registeTime;
            }

            public void setIsImport(int isImport) {
                this.isImport = isImport;
            }

            public void setValidStatus(int validStatus) {
                this.validStatus = validStatus;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public void setProvinceId(String provinceId) {
                this.provinceId = provinceId;
            }

            public void setCountyId(String countyId) {
                this.countyId = countyId;
            }

            public void setIsCheck(int isCheck) {
                this.isCheck = isCheck;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCurrentSuffer(int currentSuffer) {
                this.currentSuffer = currentSuffer;
            }

            /**
             * Keeps the caller's list reference rather than copying it, so later changes to that
             * list show through getLocation().
             */
            public void setLocation(List<Double> location) {
                this.location = location;
            }
        }

        /**
         * Separate record for a company. It reuses several field names from LanaerUserBean
         * (address, source, status, validStatus, mobile, _id, location), but these are independent
         * fields, and nothing keeps the two beans' values in step.
         */
        public static class LanaerCompanyBean {

            public String address;
            public int isActivation;
            public int source;
            public int globalStatus;
            public int userType;
            public String vcardQrCode;
            public String mobile;
            public String recommendQrCode;
            public int validStatus;
            /**
             * mobile, mobile2 and mobile3 are three unrelated strings. Any of them may be null
             * regardless of the others.
             */
            public String mobile2;
            public String contacts;
            public String userId;
            public int models;
            public String mobile3;
            public int workStatus;
            /**
             * The only floating-point counter here. Every other numeric field in this bean is an
             * int.
             */
            public double viewNum;
            public String tyreBrandName;
            public String companyName;
            public int status;
            /**
             * Like createTime below, this is an int, bounded by 2147483647.
             */
            public int activationTime;
            public int createTime;
            public String workDescribe;
            public int subUserType;
            public String _id;
            public int auditStatus;
            /**
             * A single String, unlike tyreBrandId below, which is a list. Any splitting into
             * several images would have to happen outside this class.
             */
            public String images;
            /**
             * A list, while tyreBrandName is one string. Nothing here checks that the name matches
             * the ids or that the list is non-null.
             */
            public List<String> tyreBrandId;
            public List<Double> location;

            public String getAddress() {
                return address;
            }

            public int getIsActivation() {
                return isActivation;
            }

            public int getSource() {
                return source;
            }

            public int getGlobalStatus() {
                return globalStatus;
            }

            public int getUserType() {
                return userType;
            }

            public String getVcardQrCode() {
                return vcardQrCode;
            }

            public String getMobile() {
                return mobile;
            }

            public String getRecommendQrCode() {
                return recommendQrCode;
            }

            public int getValidStatus() {
                return validStatus;
            }

            public String getMobile2() {
                return mobile2;
            }

            public String getContacts() {
                return contacts;
            }

            public String getUserId() {
                return userId;
            }

            public int getModels() {
                return models;
            }

            public String getMobile3() {
                return mobile3;
            }

            public int getWorkStatus() {
                return workStatus;
            }

            public double getViewNum() {
                return viewNum;
            }

            public String getTyreBrandName() {
                return tyreBrandName;
            }

            public String getCompanyName() {
                return companyName;
            }

            public int getStatus() {
                return status;
            }

            public int getActivationTime() {
                return activationTime;
            }

            public int getCreateTime() {
                return createTime;
            }

            public String getWorkDescribe() {
                return workDescribe;
            }

            public int getSubUserType() {
                return subUserType;
            }

            public String get_id() {
                return _id;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public String getImages() {
                return images;
            }

            /**
             * Returns the same list object the bean holds, so edits by the caller mutate this
             * bean.
             */
            public List<String> getTyreBrandId() {
                return tyreBrandId;
            }

            public List<Double> getLocation() {
                return location;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setIsActivation(int isActivation) {
                this.isActivation = isActivation;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public void setGlobalStatus(int globalStatus) {
                this.globalStatus = globalStatus;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public void setVcardQrCode(String vcardQrCode) {
                this.vcardQrCode = vcardQrCode;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setRecommendQrCode(String recommendQrCode) {
                this.recommendQrCode = recommendQrCode;
            }

            public void setValidStatus(int validStatus) {
                this.validStatus = validStatus;
            }

            public void setMobile2(String mobile2) {
                this.mobile2 = mobile2;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setModels(int models) {
                this.models = models;
            }

            public void setMobile3(String mobile3) {
                this.mobile3 = mobile3;
            }

            public void setWorkStatus(int workStatus) {
                this.workStatus = workStatus;
            }

            public void setViewNum(double viewNum) {
                this.viewNum = viewNum;
            }

            public void setTyreBrandName(String tyreBrandName) {
                this.tyreBrandName = tyreBrandName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setActivationTime(int activationTime) {
                this.activationTime = activationTime;
            }

            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            public void setWorkDescribe(String workDescribe) {
                this.workDescribe = workDescribe;
            }

            public void setSubUserType(int subUserType) {
                this.subUserType = subUserType;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public void setTyreBrandId(List<String> tyreBrandId) {
                this.tyreBrandId = tyreBrandId;
            }

            public void setLocation(List<Double> location) {
                this.location = location;
            }
        }
    }
}
