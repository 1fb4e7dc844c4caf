/*
 * Holds one page of review records from a server reply. An outer envelope carries a numeric code
 * and message, a DataDTO carries the paging counters, and a list of ResultDTO entries holds one
 * record each. Every field is public, and each getter or setter only reads or writes its own field
 * with no checks, so values pass through unchanged. The outer class and both nested classes
 * implement Serializable, so the whole graph can go through Java serialization as long as the list
 * it holds is itself serializable.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;
import java.util.List;

public class AppraiseListDataResponse implements Serializable {

    /**
     * code and msg start as 0 and null. Nothing here interprets code, so any check for success is
     * left to the caller.
     */
    public int code;
    public String msg;
    /**
     * data stays null until it is set, so a caller reading getData().result must test both levels
     * for null.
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

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Paging block. The four ints are stored as given and none is derived from another here; for
     * example, pageCount is not recomputed from count and pageSize.
     */
    public static class DataDTO implements Serializable {
        public int count;
        public int pageSize;
        public int pageIndex;
        public int pageCount;
        /**
         * result may be null, or empty when the page has no records. The list is stored by
         * reference, so changes made through getResult() show in this object.
         */
        public List<ResultDTO> result;

        public int getCount() {
            return count;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageCount() {
            return pageCount;
        }

        public List<ResultDTO> getResult() {
            return result;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setResult(List<ResultDTO> result) {
            this.result = result;
        }

        /**
         * One record. Numeric codes such as delete, userType, companyType, starLevel and status
         * are kept as raw ints, and this class has no mapping for them.
         */
        public static class ResultDTO implements  Serializable{
            public String _id;
            public int delete;
            public String userId;
            public int userType;
            public int companyType;
            public String companyId;
            public String content;
            /**
             * images is a single String, not a list, so any splitting into several images happens
             * outside this class.
             */
            public String images;
            public int contactTime;
            public int starLevel;
            public int updatedTime;
            public String updatedUser;
            public String remark;
            public int status;
            /**
             * Boolean fields named isX get the accessors isIsX and setIsX. JavaBeans introspection
             * therefore reports the property as isAnonymity, and the same holds for isConceal and
             * isUpdate.
             */
            public boolean isAnonymity;
            public String companyImage;
            public String actions;
            public String companyName;
            public boolean isConceal;
            public String address;
            public String companyMobile;
            public String userName;
            public String userMobile;
            public String contacts;
            public boolean isUpdate;
            /**
             * createdTime is a long while updatedTime and contactTime are ints, so only
             * createdTime can hold a value above 2147483647. Copying it into an int would wrap
             * around.
             */
            public long createdTime;

            public String get_id() {
                return _id;
            }

            public int getDelete() {
                return delete;
            }

            public String getUserId() {
                return userId;
            }

            public int getUserType() {
                return userType;
            }

            public int getCompanyType() {
                return companyType;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getContent() {
                return content;
            }

            public String getImages() {
                return images;
            }

            public int getContactTime() {
                return contactTime;
            }

            public int getStarLevel() {
                return starLevel;
            }

            public int getUpdatedTime() {
                return updatedTime;
            }

            public String getUpdatedUser() {
                return updatedUser;
            }

            public String getRemark() {
                return remark;
            }

            public int getStatus() {
                return status;
            }

            public boolean isIsAnonymity() {
                return isAnonymity;
            }

            public String getCompanyImage() {
                return companyImage;
            }

            public String getActions() {
                return actions;
            }

            public String getCompanyName() {
                return companyName;
            }

            public boolean isIsConceal() {
                return isConceal;
            }

            public String getAddress() {
                return address;
            }

            public String getCompanyMobile() {
                return companyMobile;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserMobile() {
                return userMobile;
            }

            public String getContacts() {
                return contacts;
            }

            public boolean isIsUpdate() {
                return isUpdate;
            }

            /**
             * Returns the stored long as is; no unit conversion or formatting is applied.
             */
            public long getCreatedTime() {
                return createdTime;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public void setDelete(int delete) {
                this.delete = delete;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public void setCompanyType(int companyType) {
                this.companyType = companyType;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public void setContactTime(int contactTime) {
                this.contactTime = contactTime;
            }

            public void setStarLevel(int starLevel) {
                this.starLevel = starLevel;
            }

            public void setUpdatedTime(int updatedTime) {
                this.updatedTime = updatedTime;
            }

            public void setUpdatedUser(String updatedUser) {
                this.updatedUser = updatedUser;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setIsAnonymity(boolean isAnonymity) {
                this.isAnonymity = isAnonymity;
            }

            public void setCompanyImage(String companyImage) {
                this.companyImage = companyImage;
            }

            public void setActions(String actions) {
                this.actions = actions;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setIsConceal(boolean isConceal) {
                this.isConceal = isConceal;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCompanyMobile(String companyMobile) {
                this.companyMobile = companyMobile;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserMobile(String userMobile) {
                this.userMobile = userMobile;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public void setIsUpdate(boolean isUpdate) {
                this.isUpdate = isUpdate;
            }

            public void setCreatedTime(long createdTime) {
                this.createdTime = createdTime;
            }
        }
    }
}
