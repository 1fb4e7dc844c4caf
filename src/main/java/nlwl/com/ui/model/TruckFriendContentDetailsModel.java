package nlwl.com.ui.model;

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
        public BlogBean blog;
        public String mobile;
        public List<BlogSupportBean> blogSupport;
        public String blogReply;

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

        public String getBlogReply() {
            return blogReply;
        }

        public static class BlogReplyBean implements Serializable {

            public static class FromReplyCommentBean implements Serializable {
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
            }
        }

        public static class BlogBean implements Serializable {
            public String userId;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        public static class BlogSupportBean implements Serializable {
            public String headImg;

            public String getHeadImg() {
                return headImg;
            }
        }
    }
}
