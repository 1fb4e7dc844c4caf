/*
 * Holds a single appraisal record under code, data and msg. DataDTO places user fields and company
 * fields beside the appraisal itself: content, images, star level, status and three boolean flags.
 * Every accessor reads or writes one field with no checks, so a star level, status or delete value
 * outside any expected range is stored unchanged. Unset numbers read 0, strings null and flags
 * false.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;

public class AppraiseDetailResponse implements Serializable{

    public int code;
    public DataDTO data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataDTO {

        /**
         * address is a single string, not split into region parts.
         */
        public String address;
        public String companyId;
        public String companyImage;
        public String companyMobile;
        public String companyName;
        /**
         * companyType and userType are int codes, and nothing here maps them to names.
         */
        public int companyType;
        /**
         * contactTime, createdTime and updatedTime are ints, so each holds at most 2147483647, and
         * none is formatted or compared here.
         */
        public int contactTime;
        public String contacts;
        /**
         * content and remark are separate strings, and neither is copied into the other.
         */
        public String content;
        public int createdTime;
        /**
         * delete is an int, not a boolean, so any nonzero value is kept as given and the caller
         * decides what it means.
         */
        public int delete;
        /**
         * images is one String rather than a list, and nothing here splits it into entries.
         */
        public String images;
        /**
         * The three boolean fields start with is, so their getters are isIsAnonymity, isIsConceal
         * and isIsUpdate, and their setters are setIsAnonymity and so on. Code looking for
         * isAnonymity() will not find it.
         */
        public boolean isAnonymity;
        public boolean isConceal;
        public boolean isUpdate;
        public String remark;
        /**
         * starLevel has no range check, so a value of 0 and an unset value read the same.
         */
        public int starLevel;
        /**
         * status is a separate int from delete, and setting one never affects the other.
         */
        public int status;
        public int updatedTime;
        /**
         * The user fields and the company fields are independent; nothing checks that userId and
         * companyId differ or that either is non-null.
         */
        public String userId;
        public String userImg;
        public String userMobile;
        public String userName;
        public int userType;
        /**
         * The leading underscore is part of the name, as in get_id and set_id.
         */
        public String _id;

        public String getAddress() {
            return address;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyImage() {
            return companyImage;
        }

        public String getCompanyMobile() {
            return companyMobile;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getCompanyType() {
            return companyType;
        }

        public int getContactTime() {
            return contactTime;
        }

        public String getContacts() {
            return contacts;
        }

        public String getContent() {
            return content;
        }

        public int getCreatedTime() {
            return createdTime;
        }

        public int getDelete() {
            return delete;
        }

        public String getImages() {
            return images;
        }

        public String getRemark() {
            return remark;
        }

        public int getStarLevel() {
            return starLevel;
        }

        public int getStatus() {
            return status;
        }

        public int getUpdatedTime() {
            return updatedTime;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getUserName() {
            return userName;
        }

        public int getUserType() {
            return userType;
        }

        public String get_id() {
            return _id;
        }

        public boolean isIsAnonymity() {
            return isAnonymity;
        }

        public boolean isIsConceal() {
            return isConceal;
        }

        public boolean isIsUpdate() {
            return isUpdate;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyImage(String companyImage) {
            this.companyImage = companyImage;
        }

        public void setCompanyMobile(String companyMobile) {
            this.companyMobile = companyMobile;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyType(int companyType) {
            this.companyType = companyType;
        }

        public void setContactTime(int contactTime) {
            this.contactTime = contactTime;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatedTime(int createdTime) {
            this.createdTime = createdTime;
        }

        public void setDelete(int delete) {
            this.delete = delete;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setIsAnonymity(boolean isAnonymity) {
            this.isAnonymity = isAnonymity;
        }

        public void setIsConceal(boolean isConceal) {
            this.isConceal = isConceal;
        }

        public void setIsUpdate(boolean isUpdate) {
            this.isUpdate = isUpdate;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStarLevel(int starLevel) {
            this.starLevel = starLevel;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdatedTime(int updatedTime) {
            this.updatedTime = updatedTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
