/*
 * Holds one page of shop appraisals as read through Gson. Data carries a header of six counters
 * and a page block with paging figures and the list of appraisal records. Gson binds JSON keys to
 * field names by default, so the header's numeric keys need @SerializedName, while every other
 * field matches its key by its own name. Accessors only read or write their field; no count,
 * rating or page number is computed here.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShopAppraiseListResponse implements Serializable {

    public int code;
    public String msg;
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

    public static class DataDTO implements Serializable{

        public HeaderTitleDTO headerTitle;
        /**
         * headerTitle and pageInfo are each null when their key is absent, independently of each
         * other.
         */
        public PageInfoDTO pageInfo;

        public HeaderTitleDTO getHeaderTitle() {
            return headerTitle;
        }

        public PageInfoDTO getPageInfo() {
            return pageInfo;
        }

        public void setHeaderTitle(HeaderTitleDTO headerTitle) {
            this.headerTitle = headerTitle;
        }

        public void setPageInfo(PageInfoDTO pageInfo) {
            this.pageInfo = pageInfo;
        }

        public static class HeaderTitleDTO {
            // JSON keys are "0" to "5"

            @SerializedName("0")
            public int column0;
            /**
             * Without this annotation Gson would look for a key named "column1" and leave the
             * field at 0.
             */
            @SerializedName("1")
            public int column1;
            @SerializedName("2")
            public int column2;
            @SerializedName("3")
            public int column3;
            @SerializedName("4")
            public int column4;
            @SerializedName("5")
            public int column5;

            public int getColumn0() {
                return column0;
            }

            public int getColumn1() {
                return column1;
            }

            public int getColumn2() {
                return column2;
            }

            public int getColumn3() {
                return column3;
            }

            public int getColumn4() {
                return column4;
            }

            public int getColumn5() {
                return column5;
            }

            public void setColumn0(int column0) {
                this.column0 = column0;
            }

            public void setColumn1(int column1) {
                this.column1 = column1;
            }

            public void setColumn2(int column2) {
                this.column2 = column2;
            }

            public void setColumn3(int column3) {
                this.column3 = column3;
            }

            public void setColumn4(int column4) {
                this.column4 = column4;
            }

            public void setColumn5(int column5) {
                this.column5 = column5;
            }
        }

        /**
         * Paging figures are stored as sent; nothing here checks that pageCount or count agrees
         * with pageSize or with the size of result.
         */
        public static class PageInfoDTO implements Serializable{

            public int pageSize;
            public int count;
            public int pageCount;
            /**
             * Null when the key is absent, so callers must tell that apart from an empty page.
             */
            public List<ResultDTO> result;

            public int getPageSize() {
                return pageSize;
            }

            public int getCount() {
                return count;
            }

            public int getPageCount() {
                return pageCount;
            }

            /**
             * Returns the stored list itself, so changes to it change this page.
             */
            public List<ResultDTO> getResult() {
                return result;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setPageCount(int pageCount) {
                this.pageCount = pageCount;
            }

            public void setResult(List<ResultDTO> result) {
                this.result = result;
            }

            public static class ResultDTO implements Serializable{

                public String _id;
                public String userId;
                public String userName;
                public int userType;
                public int level;
                public String companyId;
                public String companyName;
                public int companyType;
                public String remark;
                /**
                 * images is a single String, not a list, so any splitting into separate images
                 * happens elsewhere.
                 */
                public String images;
                /**
                 * The JSON keys for these three flags are the field names, isConceal, isAnonymity
                 * and isUpdate, while the getters add a second "is" prefix. A missing key reads as
                 * false.
                 */
                public boolean isConceal;
                public boolean isAnonymity;
                public boolean isUpdate;
                public long contactTime;
                /**
                 * The three ratings are doubles, while starLevel below is an int; nothing here
                 * derives one from the others.
                 */
                public double costRating;
                public double serviceRating;
                public double technicalRating;
                public long updatedTime;
                /**
                 * delete is an int code and, like status and tag, reads as 0 when absent.
                 */
                public int delete;
                public long createdTime;
                public int status;
                public String content;
                public String userMobile;
                public String userImg;
                public String companyImage;
                public String companyMobile;
                public int tag;
                public int starLevel;

                public String get_id() {
                    return _id;
                }

                public String getUserId() {
                    return userId;
                }

                public String getUserName() {
                    return userName;
                }

                public int getUserType() {
                    return userType;
                }

                public int getLevel() {
                    return level;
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

                public String getRemark() {
                    return remark;
                }

                public String getImages() {
                    return images;
                }

                /**
                 * Reads isConceal; the doubled prefix comes from the field already starting with
                 * "is".
                 */
                public boolean isIsConceal() {
                    return isConceal;
                }

                public boolean isIsAnonymity() {
                    return isAnonymity;
                }

                public boolean isIsUpdate() {
                    return isUpdate;
                }

                public long getContactTime() {
                    return contactTime;
                }

                public double getCostRating() {
                    return costRating;
                }

                public double getServiceRating() {
                    return serviceRating;
                }

                public double getTechnicalRating() {
                    return technicalRating;
                }

                public long getUpdatedTime() {
                    return updatedTime;
                }

                public int getDelete() {
                    return delete;
                }

                public long getCreatedTime() {
                    return createdTime;
                }

                public int getStatus() {
                    return status;
                }

                public String getContent() {
                    return content;
                }

                public String getUserMobile() {
                    return userMobile;
                }

                public String getUserImg() {
                    return userImg;
                }

                public String getCompanyImage() {
                    return companyImage;
                }

                public String getCompanyMobile() {
                    return companyMobile;
                }

                public int getTag() {
                    return tag;
                }

                public int getStarLevel() {
                    return starLevel;
                }

                public void set_id(String _id) {
                    this._id = _id;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public void setUserType(int userType) {
                    this.userType = userType;
                }

                public void setLevel(int level) {
                    this.level = level;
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

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setImages(String images) {
                    this.images = images;
                }

                public void setIsConceal(boolean isConceal) {
                    this.isConceal = isConceal;
                }

                public void setIsAnonymity(boolean isAnonymity) {
                    this.isAnonymity = isAnonymity;
                }

                public void setIsUpdate(boolean isUpdate) {
                    this.isUpdate = isUpdate;
                }

                public void setContactTime(long contactTime) {
                    this.contactTime = contactTime;
                }

                public void setCostRating(double costRating) {
                    this.costRating = costRating;
                }

                public void setServiceRating(double serviceRating) {
                    this.serviceRating = serviceRating;
                }

                public void setTechnicalRating(double technicalRating) {
                    this.technicalRating = technicalRating;
                }

                public void setUpdatedTime(long updatedTime) {
                    this.updatedTime = updatedTime;
                }

                public void setDelete(int delete) {
                    this.delete = delete;
                }

                public void setCreatedTime(long createdTime) {
                    this.createdTime = createdTime;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setUserMobile(String userMobile) {
                    this.userMobile = userMobile;
                }

                public void setUserImg(String userImg) {
                    this.userImg = userImg;
                }

                public void setCompanyImage(String companyImage) {
                    this.companyImage = companyImage;
                }

                public void setCompanyMobile(String companyMobile) {
                    this.companyMobile = companyMobile;
                }

                public void setTag(int tag) {
                    this.tag = tag;
                }

                public void setStarLevel(int starLevel) {
                    this.starLevel = starLevel;
                }
            }
        }
    }
}
