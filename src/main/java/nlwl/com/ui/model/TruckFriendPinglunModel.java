/*
 * Parses a list of records, each with a target id, a creation time and a ContentBean. ContentBean
 * holds blogReplyContent next to blogContent and photos, together with a label and the author's
 * nickname, avatar and user id. Only label, userId and photos have setters, so just those three
 * can be rewritten through accessors after parsing.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class TruckFriendPinglunModel implements Serializable {
    public int code;
    /**
     * One DataBean per record; null if the key is missing.
     */
    public List<DataBean> data;
    public String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        public String targetId;
        public ContentBean content;
        /**
         * Raw timestamp string from the server, left unparsed.
         */
        public String createdTime;

        public String getTargetId() {
            return targetId;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public static class ContentBean implements Serializable {
            public String label;
            public String blogReplyContent;
            public String headImg;
            public String userId;
            public String nickname;
            /**
             * A single String; this class does no splitting or URL handling on it.
             */
            public String photos;
            public String blogContent;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getBlogReplyContent() {
                return blogReplyContent;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhotos() {
                return photos;
            }

            public void setPhotos(String photos) {
                this.photos = photos;
            }

            public String getBlogContent() {
                return blogContent;
            }
        }
    }
}
