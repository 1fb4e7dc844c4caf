/*
 * Maps a collected-posts response: code and msg at the top, data wrapping a blogCollection, and
 * that collection holding one page of posts as blogList with pageCount and pageIndex. Each
 * BlogListBean is one post with author fields (headImg, nickName, level, userId), media fields
 * (mediaType, photos, video, videoImage), topic fields and reply, forward and support totals. The
 * public fields, named after the JSON keys, are what the parser fills; every getter and setter
 * only reads or writes that same field, with no checks or conversion.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class TruckFriendCollectModel implements Serializable {
    public int code;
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

    public static class ResultBean implements Serializable {
    }

    public static class DataBean implements Serializable {
        /**
         * The page sits one level deeper than in the other list models:
         * data.blogCollection.blogList. No getter on the way checks for null, so a caller must
         * check each link before calling through it.
         */
        public BlogCollectionBean blogCollection;

        public BlogCollectionBean getBlogCollection() {
            return blogCollection;
        }

        public static class BlogCollectionBean implements Serializable {
            public List<BlogListBean> blogList;
            /**
             * pageCount and pageIndex sit beside blogList; only pageIndex has a setter.
             */
            public int pageCount;
            public int pageIndex;

            public List<BlogListBean> getBlogList() {
                return blogList;
            }

            public int getPageCount() {
                return pageCount;
            }

            public int getPageIndex() {
                return pageIndex;
            }

            public void setPageIndex(int pageIndex) {
                this.pageIndex = pageIndex;
            }

            /**
             * One post in the collection; nothing here sets defaults, so an int the parser leaves
             * alone reads as 0 and a string reads as null.
             */
            public static class BlogListBean implements Serializable {
                public int isTop;
                public int mediaType;
                /**
                 * photos and video are single strings with setters; neither setter touches
                 * mediaType, so replacing the media of a parsed post leaves mediaType as received.
                 */
                public String photos;
                public String video;
                public String label;
                public String headImg;
                public int status;
                public String nickName;
                public String address;
                public int level;
                /**
                 * createTime is kept as the raw string from the response; nothing here parses it
                 * into a date, and its setter stores whatever is passed.
                 */
                public String createTime;
                /**
                 * supportId and supportTotal both have setters, but neither adjusts the other, so
                 * a caller changing one must keep the other in step.
                 */
                public int supportId;
                public String userId;
                public int replyTotal;
                /**
                 * forwardTotal and supportTotal have setters while replyTotal does not, so only
                 * the first two can be adjusted through accessors on a parsed post.
                 */
                public int forwardTotal;
                public int supportTotal;
                public String content;
                public String topicName;
                public String title;
                public String topicId;
                public String videoImage;
                /**
                 * _id keeps its leading underscore to match the JSON key; get_id and set_id follow
                 * the same spelling.
                 */
                public String _id;

                public int getIsTop() {
                    return isTop;
                }

                public int getMediaType() {
                    return mediaType;
                }

                public String getPhotos() {
                    return photos;
                }

                public void setPhotos(String photos) {
                    this.photos = photos;
                }

                public String getVideo() {
                    return video;
                }

                public void setVideo(String video) {
                    this.video = video;
                }

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public String getHeadImg() {
                    return headImg;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public int getLevel() {
                    return level;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public int getSupportId() {
                    return supportId;
                }

                public void setSupportId(int supportId) {
                    this.supportId = supportId;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public int getReplyTotal() {
                    return replyTotal;
                }

                public int getForwardTotal() {
                    return forwardTotal;
                }

                public void setForwardTotal(int forwardTotal) {
                    this.forwardTotal = forwardTotal;
                }

                public int getSupportTotal() {
                    return supportTotal;
                }

                public void setSupportTotal(int supportTotal) {
                    this.supportTotal = supportTotal;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getTopicName() {
                    return topicName;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getTopicId() {
                    return topicId;
                }

                public String getVideoImage() {
                    return videoImage;
                }

                public void setVideoImage(String videoImage) {
                    this.videoImage = videoImage;
                }

                public String get_id() {
                    return _id;
                }

                public void set_id(String _id) {
                    this._id = _id;
                }
            }
        }
    }
}
