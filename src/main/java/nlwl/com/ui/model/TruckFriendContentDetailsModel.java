package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them, read by Gson.
 */
public class TruckFriendContentDetailsModel implements Serializable {
    public int code;
    public DataBean data;
    public String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {
        public BlogBean blog;
        public String mobile;
        public List<BlogSupportBean> blogSupport;
        public List<BlogReplyBean> blogReply;

        public BlogBean getBlog() {
            return blog;
        }

        public void setBlog(BlogBean blog) {
            this.blog = blog;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public List<BlogSupportBean> getBlogSupport() {
            return blogSupport;
        }

        public void setBlogSupport(List<BlogSupportBean> blogSupport) {
            this.blogSupport = blogSupport;
        }

        public List<BlogReplyBean> getBlogReply() {
            return blogReply;
        }

        public void setBlogReply(List<BlogReplyBean> blogReply) {
            this.blogReply = blogReply;
        }

        public static class BlogReplyBean implements Serializable {
            public String _id;
            public String userId;
            public String nickName;
            public String headImg;
            public String level;
            public String comment;
            public String createTime;
            public List<FromReplyCommentBean> fromReplyComment;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public List<FromReplyCommentBean> getFromReplyComment() {
                return fromReplyComment;
            }

            public void setFromReplyComment(List<FromReplyCommentBean> fromReplyComment) {
                this.fromReplyComment = fromReplyComment;
            }

            public static class FromReplyCommentBean implements Serializable, Parcelable {
                public int isCustomerToperple;
                public String fromNickName;
                public String comment;
                public String toNickName;
                public String fromUserId;
                public String _id;

                public FromReplyCommentBean() {
                }

                protected FromReplyCommentBean(Parcel in) {
                    isCustomerToperple = in.readInt();
                    fromNickName = in.readString();
                    comment = in.readString();
                    toNickName = in.readString();
                    fromUserId = in.readString();
                    _id = in.readString();
                }

                public static final Creator<FromReplyCommentBean> CREATOR = new Creator<FromReplyCommentBean>() {
                    @Override
                    public FromReplyCommentBean createFromParcel(Parcel in) {
                        return new FromReplyCommentBean(in);
                    }

                    @Override
                    public FromReplyCommentBean[] newArray(int size) {
                        return new FromReplyCommentBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(isCustomerToperple);
                    dest.writeString(fromNickName);
                    dest.writeString(comment);
                    dest.writeString(toNickName);
                    dest.writeString(fromUserId);
                    dest.writeString(_id);
                }

                public int getIsCustomerToperple() {
                    return isCustomerToperple;
                }

                public void setIsCustomerToperple(int isCustomerToperple) {
                    this.isCustomerToperple = isCustomerToperple;
                }

                public String getFromNickName() {
                    return fromNickName;
                }

                public void setFromNickName(String fromNickName) {
                    this.fromNickName = fromNickName;
                }

                public String getComment() {
                    return comment;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }

                public String getToNickName() {
                    return toNickName;
                }

                public void setToNickName(String toNickName) {
                    this.toNickName = toNickName;
                }

                public String getFromUserId() {
                    return fromUserId;
                }

                public void setFromUserId(String fromUserId) {
                    this.fromUserId = fromUserId;
                }

                public String get_id() {
                    return _id;
                }

                public void set_id(String _id) {
                    this._id = _id;
                }
            }
        }

        public static class BlogBean implements Serializable {
            public String userId;
            public String _id;
            public String nickName;
            public String headImg;
            public String level;
            public String content;
            public String address;
            public String createTime;
            public String photos;
            public String video;
            public String videoImage;
            public String label;
            public String titleId;
            public String topicId;
            public String topicName;
            public int mediaType;
            public int forwardTotal;
            public int replyTotal;
            public int supportTotal;
            public int supportId;
            public int noticingId;
            public int isCollection;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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

            public String getVideoImage() {
                return videoImage;
            }

            public void setVideoImage(String videoImage) {
                this.videoImage = videoImage;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getTitleId() {
                return titleId;
            }

            public void setTitleId(String titleId) {
                this.titleId = titleId;
            }

            public String getTopicId() {
                return topicId;
            }

            public void setTopicId(String topicId) {
                this.topicId = topicId;
            }

            public String getTopicName() {
                return topicName;
            }

            public void setTopicName(String topicName) {
                this.topicName = topicName;
            }

            public int getMediaType() {
                return mediaType;
            }

            public void setMediaType(int mediaType) {
                this.mediaType = mediaType;
            }

            public int getForwardTotal() {
                return forwardTotal;
            }

            public void setForwardTotal(int forwardTotal) {
                this.forwardTotal = forwardTotal;
            }

            public int getReplyTotal() {
                return replyTotal;
            }

            public void setReplyTotal(int replyTotal) {
                this.replyTotal = replyTotal;
            }

            public int getSupportTotal() {
                return supportTotal;
            }

            public void setSupportTotal(int supportTotal) {
                this.supportTotal = supportTotal;
            }

            public int getSupportId() {
                return supportId;
            }

            public void setSupportId(int supportId) {
                this.supportId = supportId;
            }

            public int getNoticingId() {
                return noticingId;
            }

            public void setNoticingId(int noticingId) {
                this.noticingId = noticingId;
            }

            public int getIsCollection() {
                return isCollection;
            }

            public void setIsCollection(int isCollection) {
                this.isCollection = isCollection;
            }
        }

        public static class BlogSupportBean implements Serializable {
            public String headImg;

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }
        }
    }
}
