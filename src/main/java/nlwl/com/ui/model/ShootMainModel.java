package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ShootMainModel implements Serializable {
    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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
        public List<Goods1Bean> goods1;

        public List<BlogsBean> getBlogs() {
            return blogs;
        }

        public void setBlogs(List<BlogsBean> blogs) {
            this.blogs = blogs;
        }

        public String getCoinCount() {
            return coinCount;
        }

        public void setCoinCount(String coinCount) {
            this.coinCount = coinCount;
        }

        public String getRankData() {
            return rankData;
        }

        public void setRankData(String rankData) {
            this.rankData = rankData;
        }

        public String getAreaRankData() {
            return areaRankData;
        }

        public void setAreaRankData(String areaRankData) {
            this.areaRankData = areaRankData;
        }

        public String getRankSort() {
            return rankSort;
        }

        public void setRankSort(String rankSort) {
            this.rankSort = rankSort;
        }

        public String getAreaRankSort() {
            return areaRankSort;
        }

        public void setAreaRankSort(String areaRankSort) {
            this.areaRankSort = areaRankSort;
        }

        public String getAreaRankName() {
            return areaRankName;
        }

        public void setAreaRankName(String areaRankName) {
            this.areaRankName = areaRankName;
        }

        public String getActivityBeginTime() {
            return activityBeginTime;
        }

        public void setActivityBeginTime(String activityBeginTime) {
            this.activityBeginTime = activityBeginTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(String activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public List<Goods1Bean> getGoods1() {
            return goods1;
        }

        public void setGoods1(List<Goods1Bean> goods1) {
            this.goods1 = goods1;
        }

        public static class BlogsBean implements Serializable {
            public int mediaType;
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

            public void setMediaType(int mediaType) {
                this.mediaType = mediaType;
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

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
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

            public void setLevel(int level) {
                this.level = level;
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

            public void setReplyTotal(int replyTotal) {
                this.replyTotal = replyTotal;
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

        public static class Goods1Bean implements Serializable {
            public String stock;
            public String coinCount;
            public String virtualStock;
            public String thumb;
            public String images;

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getCoinCount() {
                return coinCount;
            }

            public void setCoinCount(String coinCount) {
                this.coinCount = coinCount;
            }

            public String getVirtualStock() {
                return virtualStock;
            }

            public void setVirtualStock(String virtualStock) {
                this.virtualStock = virtualStock;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }
        }
    }
}
