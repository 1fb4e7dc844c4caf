/*
 * Holds one decoded reply for a screen that combines a feed of posts, a coin total, ranking
 * figures, activity times and a list of goods. The outer object carries a numeric code and a
 * single DataBean. DataBean in turn holds a list of BlogsBean posts and a list of
 * ShootGoodsModel.DataBean goods. Every class is Serializable, so a whole reply can go through
 * Java serialization as one object graph. Getters only read fields, and setters exist on some post
 * fields, though every field is also public and can be written directly.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ShootMainModel implements Serializable {
    /**
     * Status number from the reply; it has no setter, but as a public field it can still be
     * written directly.
     */
    public int code;
    /**
     * Never assigned in this class, so it is null until something fills it in; reading through
     * getData() needs a null check first.
     */
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Ranking values, sorts and times are plain Strings here, not lists or dates, so any parsing
     * happens in the caller. rankData is a String in this class, while ShootRankModel.DataBean
     * holds rankData as a list.
     */
    public static class DataBean implements Serializable {
        public List<BlogsBean> blogs;
        public String coinCount;
        public String rankData;
        public String areaRankData;
        public String rankSort;
        public String areaRankSort;
        public String areaRankName;
        public String activityBeginTime;
        public String activityEndTime;
        /**
         * Goods reuse ShootGoodsModel.DataBean, so a change to that class also changes the
         * serialized form of this one.
         */
        public List<ShootGoodsModel.DataBean> goods1;

        public List<BlogsBean> getBlogs() {
            return blogs;
        }

        public String getCoinCount() {
            return coinCount;
        }

        public String getRankData() {
            return rankData;
        }

        public String getAreaRankData() {
            return areaRankData;
        }

        public String getRankSort() {
            return rankSort;
        }

        public String getAreaRankSort() {
            return areaRankSort;
        }

        public String getAreaRankName() {
            return areaRankName;
        }

        public String getActivityBeginTime() {
            return activityBeginTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public List<ShootGoodsModel.DataBean> getGoods1() {
            return goods1;
        }

        /**
         * One post in the feed. Reply, forward and support counts are ints, while userId and _id
         * are Strings.
         */
        public static class BlogsBean implements Serializable {
            public int mediaType;
            /**
             * photos is a single String, not a list; splitting it into several images, if needed,
             * is left to the caller.
             */
            public String photos;
            public String video;
            public String headImg;
            public String nickName;
            public String address;
            public int level;
            public String createTime;
            public int supportId;
            public String userId;
            public int replyTotal;
            public int forwardTotal;
            public int supportTotal;
            public String content;
            public String title;
            public String videoImage;
            public String _id;
            public int noticingId;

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

            public String getHeadImg() {
                return headImg;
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

            /**
             * The forward and support totals can be overwritten in place on the decoded object;
             * nothing here keeps them in step with any other field.
             */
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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getVideoImage() {
                return videoImage;
            }

            public void setVideoImage(String videoImage) {
                this.videoImage = videoImage;
            }

            /**
             * The getter and setter keep the leading underscore of the field name as it stands.
             */
            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public int getNoticingId() {
                return noticingId;
            }

            public void setNoticingId(int noticingId) {
                this.noticingId = noticingId;
            }
        }
    }
}
