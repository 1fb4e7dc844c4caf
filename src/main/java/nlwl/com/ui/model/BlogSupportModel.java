/*
 * Holds one blog post detail inside a code-and-message envelope: BlogSupportModel carries an int
 * code, a message and a BlogDetail whose fields cover the author, text and media, topic, location,
 * counters and int status codes. The fields are public and the accessors only read or assign them,
 * so nothing is computed, copied or checked; object fields stay null and numbers stay 0 until set.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing here links code to data, so a caller decides from code and msg whether data is usable;
 * Serializable adds no methods.
 */
public class BlogSupportModel implements Serializable {

    public int code;
    public String msg;
    /**
     * Null until set, so getData().content and similar chains need a null check on the payload
     * first.
     */
    public BlogDetail data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BlogDetail getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(BlogDetail data) {
        this.data = data;
    }

    /**
     * Post body plus bookkeeping; as a static nested class it can be built on its own without an
     * outer instance.
     */
    public static class BlogDetail {
        public String _id;
        /**
         * createTime and createdTime are two separate ints; no accessor fills one from the other,
         * so which of them is populated depends on what set this object.
         */
        public int createTime;
        public int createdTime;
        /**
         * updatedTime and updatedUser are likewise stored as given, with nothing updating them
         * when another field changes.
         */
        public int updatedTime;
        public String updatedUser;
        public String userId;
        /**
         * userType is a bare int code; no constant here maps values to meanings.
         */
        public int userType;
        public String nickName;
        public String headImg;
        public String content;
        /**
         * isCollection and isAdvert are int flags rather than booleans, so callers compare them
         * with a number; both read 0 when absent.
         */
        public int isCollection;
        public int isAdvert;
        /**
         * photos is a single String, not a list; any splitting happens elsewhere.
         */
        public String photos;
        /**
         * supportId, titleId and noticingId are ints while topicId and orderNo are Strings, so ids
         * from this class cannot be passed interchangeably.
         */
        public int supportId;
        public int actionType;
        public String topicId;
        public String topicName;
        public String title;
        public int status;
        /**
         * supportTotal, forwardTotal and replyTotal are stored counts; nothing here increments
         * them, so after a change elsewhere a caller must set the new total itself.
         */
        public int supportTotal;
        public int forwardTotal;
        public int replyTotal;
        /**
         * Boxed Double list with no size or order checked; unboxing a null element to double
         * throws NullPointerException.
         */
        public List<Double> location;
        public String address;
        public String remark;
        public int level;
        /**
         * video and videoImage are independent strings; mediaType, set separately, is not checked
         * against which of them is present.
         */
        public String video;
        public String videoImage;
        public int delete;
        public int mediaType;
        public int titleId;
        public String label;
        /**
         * solveStatus, choiceStatus, topStatus, hotStatus and status are bare int codes, and
         * hotSort is a plain int; the setters store any value, so 0 cannot be told apart from
         * unset.
         */
        public int solveStatus;
        /**
         * actions and label are plain strings; no parsing of their contents happens here.
         */
        public String actions;
        public int choiceStatus;
        public int topStatus;
        public int noticingId;
        public String orderNo;
        public int hotSort;
        public int hotStatus;

        /**
         * Getters follow in alphabetical order of the property name, with get_id last, and the
         * setters repeat that order.
         */
        public int getActionType() {
            return actionType;
        }

        public String getActions() {
            return actions;
        }

        public String getAddress() {
            return address;
        }

        public int getChoiceStatus() {
            return choiceStatus;
        }

        public String getContent() {
            return content;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getCreatedTime() {
            return createdTime;
        }

        public int getDelete() {
            return delete;
        }

        public int getForwardTotal() {
            return forwardTotal;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getHotSort() {
            return hotSort;
        }

        public int getHotStatus() {
            return hotStatus;
        }

        public int getIsAdvert() {
            return isAdvert;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public String getLabel() {
            return label;
        }

        public int getLevel() {
            return level;
        }

        /**
         * Returns the stored list itself, so edits through it change this object.
         */
        public List<Double> getLocation() {
            return location;
        }

        public int getMediaType() {
            return mediaType;
        }

        public String getNickName() {
            return nickName;
        }

        public int getNoticingId() {
            return noticingId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPhotos() {
            return photos;
        }

        public String getRemark() {
            return remark;
        }

        public int getReplyTotal() {
            return replyTotal;
        }

        public int getSolveStatus() {
            return solveStatus;
        }

        public int getStatus() {
            return status;
        }

        public int getSupportId() {
            return supportId;
        }

        public int getSupportTotal() {
            return supportTotal;
        }

        public String getTitle() {
            return title;
        }

        public int getTitleId() {
            return titleId;
        }

        public int getTopStatus() {
            return topStatus;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getTopicName() {
            return topicName;
        }

        public int getUpdatedTime() {
            return updatedTime;
        }

        public String getUpdatedUser() {
            return updatedUser;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }

        public String getVideo() {
            return video;
        }

        public String getVideoImage() {
            return videoImage;
        }

        public String get_id() {
            return _id;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public void setActions(String actions) {
            this.actions = actions;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setChoiceStatus(int choiceStatus) {
            this.choiceStatus = choiceStatus;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setCreatedTime(int createdTime) {
            this.createdTime = createdTime;
        }

        public void setDelete(int delete) {
            this.delete = delete;
        }

        public void setForwardTotal(int forwardTotal) {
            this.forwardTotal = forwardTotal;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setHotSort(int hotSort) {
            this.hotSort = hotSort;
        }

        public void setHotStatus(int hotStatus) {
            this.hotStatus = hotStatus;
        }

        public void setIsAdvert(int isAdvert) {
            this.isAdvert = isAdvert;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        /**
         * Keeps the caller's list by reference rather than copying it.
         */
        public void setLocation(List<Double> location) {
            this.location = location;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setNoticingId(int noticingId) {
            this.noticingId = noticingId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPhotos(String photos) {
            this.photos = photos;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setReplyTotal(int replyTotal) {
            this.replyTotal = replyTotal;
        }

        public void setSolveStatus(int solveStatus) {
            this.solveStatus = solveStatus;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSupportId(int supportId) {
            this.supportId = supportId;
        }

        public void setSupportTotal(int supportTotal) {
            this.supportTotal = supportTotal;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleId(int titleId) {
            this.titleId = titleId;
        }

        public void setTopStatus(int topStatus) {
            this.topStatus = topStatus;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public void setUpdatedTime(int updatedTime) {
            this.updatedTime = updatedTime;
        }

        public void setUpdatedUser(String updatedUser) {
            this.updatedUser = updatedUser;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setVideoImage(String videoImage) {
            this.videoImage = videoImage;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
