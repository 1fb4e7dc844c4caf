/*
 * Models the reply for a store's home page: msg and code plus one DataBean. That DataBean holds
 * the store's identity, contacts, status codes, promotion flags with their end times and due-soon
 * markers, and counters. It also holds lists of hints, labels, popups and recommended
 * HomeGoodsModel items. Every class in the tree implements Serializable, which Java serialization
 * requires of each object it reaches, so the whole reply can be written in one piece. Accessors
 * only read or write the public fields. Nothing is derived, checked or kept in step between
 * fields.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * 《首页店铺数据模型》
 */
public class HomeShopDataModel implements Serializable{

    public String msg;
    public int code;
    /**
     * Unlike a list reply, data is a single object. It is null when never set, so callers must
     * check it before reading any store field.
     */
    public DataBean data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Store record with many public fields. Primitive fields that were never set read as their
     * Java defaults (0, 0L, 0.0 or false), so a zero status or a false flag cannot be told apart
     * from a value that was never supplied. Java serialization derives this class's version number
     * from its shape. Adding, removing or retyping a field therefore makes copies serialized
     * before the change unreadable.
     */
    public static class DataBean implements Serializable{

        public String _id;
        public String address;
        /**
         * auditStatus is an int code and auditStatusUpdatedReason its text. The two are stored
         * separately and no method links them; globalStatus and globalStatusUpdatedReason below
         * work the same way.
         */
        public int auditStatus;
        public String auditStatusUpdatedReason;
        public String callServiceOrderNo;
        /**
         * Times here are long, so values above int's maximum of 2147483647 fit, such as the
         * 13-digit closeTime sample shown on popupInfoListBean.
         */
        public long closeTime;
        public String companyName;
        public String contacts;
        /**
         * These seven goods category and goods type codes are plain ints. No method in this class
         * reads or compares them; each is set and returned unchanged.
         */
        public int goodsCategoryCallPackage;
        public int goodsCategoryPreferredType;
        public int goodsCategorySuperMemberType;
        public int goodsCategoryTopVipType;
        public int goodsPreferredType;
        public int goodsSuperMemberType;
        public int goodsTopVipType;
        /**
         * images is one String, not a list; nothing in this class splits it.
         */
        public String images;
        public boolean isCallPackage;
        public boolean isPreferred;
        public boolean isTopVip;
        public boolean isVipCustomer;
        /**
         * vipCustomerEndTime and vipCustomerEndState are stored independently; setting the time
         * does not update the state flag.
         */
        public long vipCustomerEndTime;
        public int vipCustomerOrder;
        /**
         * Three separate phone strings with no check that they are present, distinct or well
         * formed.
         */
        public String mobile;
        public String mobile2;
        public String mobile3;
        public int number;
        public int supplyStoreId;
        public int supplyStoreState;
        public String jobPopupContent;
        /**
         * isJobType is an int, read and written through getIsJobType and setIsJobType, while
         * isJobPopup further down is a boolean. Compare this one as a number.
         */
        public int isJobType;
        public String starLevel;
        public String freeOrderTime;
        public boolean vipCustomerEndState;
        public boolean topVIpEndState;
        public boolean preferredEndState;
        public boolean callPackageFinishSoon;
        public boolean havCallServiceOrder;
        public boolean freeOrderHintFlag;
        public boolean isJobPopup;
        /**
         * The due-soon flags are stored values, not computed from preferredEndTime or
         * topVipEndTime, so they stay as set even after those times change.
         */
        public boolean preferredDueSoon;
        public boolean topVipDueSoon;
        public long preferredEndTime;
        public long topVipEndTime;
        public int globalStatus;
        public String globalStatusUpdatedReason;
        public int orderStatus;
        /**
         * percent is a double with no range check; whether it holds 0 to 1 or 0 to 100 is not
         * fixed by this class.
         */
        public double percent;
        public int receiveCount;
        /**
         * number, receiveCount and surplusNumber are set one by one; nothing keeps surplusNumber
         * equal to any difference of the other two.
         */
        public int surplusNumber;
        /**
         * timeSecond and timeStr are two separate fields; setting one leaves the other as it was.
         */
        public long timeSecond;
        public String timeStr;
        public String userId;
        public int userType;
        public int validStatus;
        public int workStatus;
        /**
         * hintList, labels, popupInfoList and recommendGoods are held by reference: each setter
         * keeps the caller's list and each getter returns that same list. Each stays null until
         * set.
         */
        public List<hintListBean> hintList;

        public int getAuditStatus() {
            return auditStatus;
        }

        public int getValidStatus() {
            return validStatus;
        }

        public void setValidStatus(int validStatus) {
            this.validStatus = validStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getJobPopupContent() {
            return jobPopupContent;
        }

        public void setJobPopupContent(String jobPopupContent) {
            this.jobPopupContent = jobPopupContent;
        }

        /**
         * This getter shares the name isJobPopup with the field it returns; Java allows a method
         * and a field to have the same name.
         */
        public boolean isJobPopup() {
            return isJobPopup;
        }

        public void setJobPopup(boolean jobPopup) {
            // The parameter is called jobPopup, so the bare name isJobPopup already means the
            // field and needs no this.
            isJobPopup = jobPopup;
        }

        public List<hintListBean> getHintList() {
            return hintList;
        }

        public void setHintList(List<hintListBean> hintList) {
            this.hintList = hintList;
        }

        /**
         * labels is declared among the methods. A field's position inside a class has no effect on
         * how it is read, written or serialized.
         */
        public List<LabelsBean> labels;

        public boolean isFreeOrderHintFlag() {
            return freeOrderHintFlag;
        }

        public void setFreeOrderHintFlag(boolean freeOrderHintFlag) {
            this.freeOrderHintFlag = freeOrderHintFlag;
        }

        public boolean isCallPackageFinishSoon() {
            return callPackageFinishSoon;
        }

        public void setCallPackageFinishSoon(boolean callPackageFinishSoon) {
            this.callPackageFinishSoon = callPackageFinishSoon;
        }

        public boolean isHavCallServiceOrder() {
            return havCallServiceOrder;
        }

        public void setHavCallServiceOrder(boolean havCallServiceOrder) {
            this.havCallServiceOrder = havCallServiceOrder;
        }

        public boolean isPreferredEndState() {
            return preferredEndState;
        }

        public void setPreferredEndState(boolean preferredEndState) {
            this.preferredEndState = preferredEndState;
        }

        public boolean isVipCustomerEndState() {
            return vipCustomerEndState;
        }

        public void setVipCustomerEndState(boolean vipCustomerEndState) {
            this.vipCustomerEndState = vipCustomerEndState;
        }

        public boolean isTopVIpEndState() {
            return topVIpEndState;
        }

        public void setTopVIpEndState(boolean topVIpEndState) {
            this.topVIpEndState = topVIpEndState;
        }

        public String getFreeOrderTime() {
            return freeOrderTime;
        }

        public void setFreeOrderTime(String freeOrderTime) {
            this.freeOrderTime = freeOrderTime;
        }

        public String getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(String starLevel) {
            this.starLevel = starLevel;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAuditStatusUpdatedReason() {
            return auditStatusUpdatedReason;
        }

        public void setAuditStatusUpdatedReason(String auditStatusUpdatedReason) {
            this.auditStatusUpdatedReason = auditStatusUpdatedReason;
        }

        public String getCallServiceOrderNo() {
            return callServiceOrderNo;
        }

        public void setCallServiceOrderNo(String callServiceOrderNo) {
            this.callServiceOrderNo = callServiceOrderNo;
        }

        public long getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(long closeTime) {
            this.closeTime = closeTime;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public int getGoodsCategoryCallPackage() {
            return goodsCategoryCallPackage;
        }

        public void setGoodsCategoryCallPackage(int goodsCategoryCallPackage) {
            this.goodsCategoryCallPackage = goodsCategoryCallPackage;
        }

        public int getGoodsCategoryPreferredType() {
            return goodsCategoryPreferredType;
        }

        public void setGoodsCategoryPreferredType(int goodsCategoryPreferredType) {
            this.goodsCategoryPreferredType = goodsCategoryPreferredType;
        }

        public int getGoodsCategorySuperMemberType() {
            return goodsCategorySuperMemberType;
        }

        public void setGoodsCategorySuperMemberType(int goodsCategorySuperMemberType) {
            this.goodsCategorySuperMemberType = goodsCategorySuperMemberType;
        }

        public int getGoodsCategoryTopVipType() {
            return goodsCategoryTopVipType;
        }

        public void setGoodsCategoryTopVipType(int goodsCategoryTopVipType) {
            this.goodsCategoryTopVipType = goodsCategoryTopVipType;
        }

        public int getGoodsPreferredType() {
            return goodsPreferredType;
        }

        public void setGoodsPreferredType(int goodsPreferredType) {
            this.goodsPreferredType = goodsPreferredType;
        }

        public int getGoodsSuperMemberType() {
            return goodsSuperMemberType;
        }

        public void setGoodsSuperMemberType(int goodsSuperMemberType) {
            this.goodsSuperMemberType = goodsSuperMemberType;
        }

        public int getGoodsTopVipType() {
            return goodsTopVipType;
        }

        public void setGoodsTopVipType(int goodsTopVipType) {
            this.goodsTopVipType = goodsTopVipType;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        /**
         * isIsCallPackage and isCallPackage return the same field, and setIsCallPackage and
         * setCallPackage both write it, so a value set through one name is seen through the other.
         * isPreferred, isTopVip and isVipCustomer follow the same doubled pattern.
         */
        public boolean isIsCallPackage() {
            return isCallPackage;
        }

        public void setIsCallPackage(boolean isCallPackage) {
            this.isCallPackage = isCallPackage;
        }

        public boolean isCallPackage() {
            return isCallPackage;
        }

        public void setCallPackage(boolean isCallPackage) {
            this.isCallPackage = isCallPackage;
        }

        public boolean isIsPreferred() {
            return isPreferred;
        }

        public void setIsPreferred(boolean isPreferred) {
            this.isPreferred = isPreferred;
        }

        public boolean isPreferred() {
            return isPreferred;
        }

        /**
         * For example, setPreferred(true) followed by isIsPreferred() returns true, since both
         * touch the single isPreferred field.
         */
        public void setPreferred(boolean isPreferred) {
            this.isPreferred = isPreferred;
        }

        public boolean isIsTopVip() {
            return isTopVip;
        }

        public void setIsTopVip(boolean isTopVip) {
            this.isTopVip = isTopVip;
        }

        public boolean isTopVip() {
            return isTopVip;
        }

        public void setTopVip(boolean isTopVip) {
            this.isTopVip = isTopVip;
        }

        public boolean isIsVipCustomer() {
            return isVipCustomer;
        }

        public void setIsVipCustomer(boolean isVipCustomer) {
            this.isVipCustomer = isVipCustomer;
        }

        public boolean isVipCustomer() {
            return isVipCustomer;
        }

        public void setVipCustomer(boolean isVipCustomer) {
            this.isVipCustomer = isVipCustomer;
        }

        public long getVipCustomerEndTime() {
            return vipCustomerEndTime;
        }

        public void setVipCustomerEndTime(long vipCustomerEndTime) {
            this.vipCustomerEndTime = vipCustomerEndTime;
        }

        public int getVipCustomerOrder() {
            return vipCustomerOrder;
        }

        public void setVipCustomerOrder(int vipCustomerOrder) {
            this.vipCustomerOrder = vipCustomerOrder;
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

        public int getNumber() {
            return number;
        }

        public int getSupplyStoreId() {
            return supplyStoreId;
        }

        public void setSupplyStoreId(int supplyStoreId) {
            this.supplyStoreId = supplyStoreId;
        }

        public int getSupplyStoreState() {
            return supplyStoreState;
        }

        public void setSupplyStoreState(int supplyStoreState) {
            this.supplyStoreState = supplyStoreState;
        }

        public int getIsJobType() {
            return isJobType;
        }

        public void setIsJobType(int isJobType) {
            this.isJobType = isJobType;
        }

        /**
         * setNumber sits apart from getNumber but pairs with it; both touch number.
         */
        public void setNumber(int number) {
            this.number = number;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public double getPercent() {
            return percent;
        }

        public void setPercent(double percent) {
            this.percent = percent;
        }

        public long getPreferredEndTime() {
            return preferredEndTime;
        }

        public void setPreferredEndTime(long preferredEndTime) {
            this.preferredEndTime = preferredEndTime;
        }

        public int getReceiveCount() {
            return receiveCount;
        }

        public void setReceiveCount(int receiveCount) {
            this.receiveCount = receiveCount;
        }

        public int getSurplusNumber() {
            return surplusNumber;
        }

        public void setSurplusNumber(int surplusNumber) {
            this.surplusNumber = surplusNumber;
        }

        public long getTopVipEndTime() {
            return topVipEndTime;
        }

        public void setTopVipEndTime(long topVipEndTime) {
            this.topVipEndTime = topVipEndTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getGlobalStatus() {
            return globalStatus;
        }

        public void setGlobalStatus(int globalStatus) {
            this.globalStatus = globalStatus;
        }

        public String getGlobalStatusUpdatedReason() {
            return globalStatusUpdatedReason;
        }

        public void setGlobalStatusUpdatedReason(String globalStatusUpdatedReason) {
            this.globalStatusUpdatedReason = globalStatusUpdatedReason;
        }

        public long getTimeSecond() {
            return timeSecond;
        }

        public void setTimeSecond(long timeSecond) {
            this.timeSecond = timeSecond;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        public int getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
        }

        /**
         * recommendGoods is declared further down, and a method body may use a field declared
         * later in the class. Its elements are HomeGoodsModel, which is Serializable, so
         * serializing this DataBean also writes each recommended product.
         */
        public List<HomeGoodsModel> getRecommendGoods() {
            return recommendGoods;
        }

        public void setRecommendGoods(List<HomeGoodsModel> recommendGoods) {
            this.recommendGoods = recommendGoods;
        }

        public List<HomeGoodsModel> recommendGoods; // 商品推荐

        /**
         * Hint entry whose type is a String, unlike the int type of popupInfoListBean, so it must
         * be compared as text, for example "4".equals(type). Using == on strings compares
         * references.
         */
        public static class hintListBean implements Serializable{

            /**
             * type : 4
             * content : 距离优先展示服务还剩30分钟，需要续费吗？
             */

            public String type;
            public String content;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

        }


        public boolean isPreferredDueSoon() {
            return preferredDueSoon;
        }

        public void setPreferredDueSoon(boolean preferredDueSoon) {
            this.preferredDueSoon = preferredDueSoon;
        }

        public boolean isTopVipDueSoon() {
            return topVipDueSoon;
        }

        public void setTopVipDueSoon(boolean topVipDueSoon) {
            this.topVipDueSoon = topVipDueSoon;
        }







        /**
         * Label entry with an id, an int checked code and a name. The sample above shows checked
         * as 2, so it is a number, not a boolean.
         */
        public static class LabelsBean implements Serializable {
            /**
             * _id : 5c941484c9d6bebe9a7be0ab
             * checked : 2
             * name : 可砍价
             */

            public String _id;
            public int checked;
            public String name;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public int getChecked() {
                return checked;
            }

            public void setChecked(int checked) {
                this.checked = checked;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Prints all three fields on one line, and null strings print as the word null. For
             * example, a fresh instance gives LabelsBean{_id='null', checked=0, name='null'}.
             * DataBean.toString includes the labels list, whose own toString calls this for each
             * element inside square brackets.
             */
            @Override
            public String toString() {
                return "LabelsBean{" +
                        "_id='" + _id + '\'' +
                        ", checked=" + checked +
                        ", name='" + name + '\'' +
                        '}';
            }
        }
        /**
         * Popup entry holding a close time, text, a name, a time string, an int type and an
         * optional popup flag, each reached through plain accessors.
         */
        public static class popupInfoListBean implements Serializable{
            /**
             * closeTime : 1581409445398
             * content : 距离优先展示服务还剩60分钟，需要续费吗？
             * name : 优选展示
             * timeStr : 01:00:00
             * type : 3
             */
            public long closeTime;
            public String content;
            /**
             * isPopup is a Boolean object, so it can be null as well as true or false. Using
             * isPopoup() directly in an if unboxes it and throws NullPointerException when it is
             * null; test with Boolean.TRUE.equals(...) instead.
             */
            public Boolean isPopup;
            public String name;
            public String timeStr;
            public int type;

            public long getCloseTime() {
                return closeTime;
            }

            public void setCloseTime(long closeTime) {
                this.closeTime = closeTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public Boolean isPopoup() {
                return isPopup;
            }

            /**
             * The parameter is named popup, so isPopup here refers to the field without this.
             */
            public void setPopup(Boolean popup) {
                isPopup = popup;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTimeStr() {
                return timeStr;
            }

            public void setTimeStr(String timeStr) {
                this.timeStr = timeStr;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
        public List<popupInfoListBean> popupInfoList;

        public List<popupInfoListBean> getPopupInfoList() {
            return popupInfoList;
        }

        public void setPopupInfoList(List<popupInfoListBean> popupInfoList) {
            this.popupInfoList = popupInfoList;
        }

        /**
         * Builds a one-line description from a subset of fields: identity, contacts, images, the
         * four is* flags, three end states, phones, global status, counters, end times, user and
         * work fields, and labels. Fields such as auditStatus, starLevel, hintList, popupInfoList
         * and recommendGoods do not appear, so they are missing from any text made from it.
         * Strings are quoted and null prints as null, for example address='null'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "_id='" + _id + '\'' +
                    ", address='" + address + '\'' +
                    ", companyName='" + companyName + '\'' +
                    ", contacts='" + contacts + '\'' +
                    ", images='" + images + '\'' +
                    ", isCallPackage=" + isCallPackage +
                    ", isPreferred=" + isPreferred +
                    ", isTopVip=" + isTopVip +
                    ", isVipCustomer=" + isVipCustomer +
                    ", vipCustomerEndState=" + vipCustomerEndState +
                    ", topVIpEndState=" + topVIpEndState +
                    ", preferredEndState=" + preferredEndState +
                    ", mobile='" + mobile + '\'' +
                    ", mobile2='" + mobile2 + '\'' +
                    ", mobile3='" + mobile3 + '\'' +
                    ", globalStatus=" + globalStatus +
                    ", globalStatusUpdatedReason='" + globalStatusUpdatedReason + '\'' +
                    ", number=" + number +
                    ", orderStatus=" + orderStatus +
                    ", percent=" + percent +
                    ", preferredEndTime=" + preferredEndTime +
                    ", receiveCount=" + receiveCount +
                    ", surplusNumber=" + surplusNumber +
                    ", topVipEndTime=" + topVipEndTime +
                    ", userId='" + userId + '\'' +
                    ", userType=" + userType +
                    ", vipCustomerEndTime=" + vipCustomerEndTime +
                    ", vipCustomerOrder=" + vipCustomerOrder +
                    ", workStatus=" + workStatus +
                    ", labels=" + labels +
                    '}';
        }
    }
}
