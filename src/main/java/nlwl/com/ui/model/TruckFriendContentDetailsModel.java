/*
 * Maps the detail response for one post: code and msg at the top, and data holding the post as
 * blog, a mobile string, the supporters as blogSupport and the top-level replies as blogReply.
 * Each BlogReplyBean carries its own list of nested replies as FromReplyCommentBean, which is both
 * Serializable and Parcelable, so it can travel through a Parcel as well as a Java object stream.
 * BlogBean carries the post fields plus noticingId and isCollection, both settable on the parsed
 * object.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class TruckFriendContentDetailsModel implements Serializable {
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

    public static class DataBean implements Serializable {
        /**
         * blog, blogSupport and blogReply are filled from separate JSON keys; nothing here turns a
         * missing list into an empty one, so callers must check each for null.
         */
        public BlogBean blog;
        public String mobile;
        public List<BlogSupportBean> blogSupport;
        public List<BlogReplyBean> blogReply;

        public BlogBean getBlog() {
            return blog;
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

        public List<BlogReplyBean> getBlogReply() {
            return blogReply;
        }

        /**
         * One top-level reply: author fields, comment text, createTime as a raw string and level;
         * everything is read-only through accessors except the nested reply list.
         */
        public static class BlogReplyBean implements Serializable {
            public String _id;
            public String userId;
            public String nickName;
            public String headImg;
            public String comment;
            public String createTime;
            public int level;
            /**
             * The setter replaces the whole list reference rather than adding to it, and the
             * getter returns that same list.
             */
            public List<FromReplyCommentBean> fromReplyComment;

            public String get_id() {
                return _id;
            }

            public String getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getComment() {
                return comment;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getLevel() {
                return level;
            }

            public List<FromReplyCommentBean> getFromReplyComment() {
                return fromReplyComment;
            }

            public void setFromReplyComment(List<FromReplyCommentBean> fromReplyComment) {
                this.fromReplyComment = fromReplyComment;
            }

            /** Handed to the reply screen in an Intent ("datas"), so it is Parcelable. */
            public static class FromReplyCommentBean implements Serializable, Parcelable {
                /**
                 * Rebuilds a bean by reading one int and then five strings in exactly the order
                 * writeToParcel writes them; adding, removing or reordering a field in one method
                 * without the other makes every later read take the wrong value.
                 */
                public static final Creator<FromReplyCommentBean> CREATOR = new Creator<FromReplyCommentBean>() {
                    @Override
                    public FromReplyCommentBean createFromParcel(Parcel in) {
                        // Built with the implicit no-argument constructor and filled field by
                        // field, so the class must keep a no-argument constructor reachable from
                        // here.
                        FromReplyCommentBean bean = new FromReplyCommentBean();
                        bean.isCustomerToperple = in.readInt();
                        bean.fromNickName = in.readString();
                        bean.comment = in.readString();
                        bean.toNickName = in.readString();
                        bean.fromUserId = in.readString();
                        bean._id = in.readString();
                        return bean;
                    }

                    // Used by Parcel to size arrays of this type; it returns an array of nulls of
                    // the requested length.
                    @Override
                    public FromReplyCommentBean[] newArray(int size) {
                        return new FromReplyCommentBean[size];
                    }
                };

                /**
                 * These fields double as the Parcel layout: isCustomerToperple first as an int,
                 * then fromNickName, comment, toNickName, fromUserId and _id as strings.
                 */
                public int isCustomerToperple;
                public String fromNickName;
                public String comment;
                public String toNickName;
                public String fromUserId;
                public String _id;

                public int getIsCustomerToperple() {
                    return isCustomerToperple;
                }

                public String getFromNickName() {
                    return fromNickName;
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

                public String getFromUserId() {
                    return fromUserId;
                }

                public String get_id() {
                    return _id;
                }

                public void set_id(String _id) {
                    this._id = _id;
                }

                /**
                 * Returns 0 because no field is a file descriptor, the only content flag
                 * Parcelable defines.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * flags is ignored; null strings pass through writeString and come back as null
                 * from readString, so unset text fields survive the round trip.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(isCustomerToperple);
                    dest.writeString(fromNickName);
                    dest.writeString(comment);
                    dest.writeString(toNickName);
                    dest.writeString(fromUserId);
                    dest.writeString(_id);
                }
            }
        }

        /**
         * The post itself. supportId, supportTotal, forwardTotal, noticingId, isCollection and
         * userId have setters; none of them changes any other field, so a support change must set
         * supportId and supportTotal separately.
         */
        public static class BlogBean implements Serializable {
            public String userId;
            public String _id;
            /**
             * titleId is a String here, while TruckFriendContentListModel.DataBean.ResultBean
             * keeps titleId as an int, so passing it between the two needs a conversion.
             */
            public String titleId;
            public String nickName;
            public String headImg;
            public String label;
            public String content;
            public String topicId;
            public String topicName;
            public String photos;
            public String video;
            public String videoImage;
            public String address;
            public String createTime;
            /**
             * level, mediaType and the counts are ints, so nothing here tells a 0 sent by the
             * server apart from an int the parser left unset.
             */
            public int level;
            public int mediaType;
            public int supportId;
            public int supportTotal;
            public int replyTotal;
            public int forwardTotal;
            public int noticingId;
            public int isCollection;

            public String get_id() {
                return _id;
            }

            public String getTitleId() {
                return titleId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getLabel() {
                return label;
            }

            public String getContent() {
                return content;
            }

            public String getTopicId() {
                return topicId;
            }

            public String getTopicName() {
                return topicName;
            }

            public String getPhotos() {
                return photos;
            }

            public String getVideo() {
                return video;
            }

            public String getVideoImage() {
                return videoImage;
            }

            public String getAddress() {
                return address;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getLevel() {
                return level;
            }

            public int getMediaType() {
                return mediaType;
            }

            public int getSupportId() {
                return supportId;
            }

            public void setSupportId(int supportId) {
                this.supportId = supportId;
            }

            public int getSupportTotal() {
                return supportTotal;
            }

            public void setSupportTotal(int supportTotal) {
                this.supportTotal = supportTotal;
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

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * Only the supporter's avatar string is mapped; the class has no field for any other key
         * sent per supporter.
         */
        public static class BlogSupportBean implements Serializable {
            public String headImg;

            public String getHeadImg() {
                return headImg;
            }
        }
    }
}
