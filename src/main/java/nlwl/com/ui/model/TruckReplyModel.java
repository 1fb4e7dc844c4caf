/*
 * Parses a list of reply records. Each DataBean is flat: it names the replying user (name, level,
 * id, avatar), gives the reply's type, text and time, and gives the post's id, text and image.
 * Both sides therefore sit in one row with no nested objects. Every field has a setter.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them, read by Gson.
 */
public class TruckReplyModel implements Serializable {
    /**
     * Because code and msg both have setters, the envelope can be built or changed in code as well
     * as parsed.
     */
    public int code;
    public List<DataBean> data;
    public String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {
        public String blogId;
        public String replyUserName;
        /**
         * Ints default to 0 when missing; nothing here checks the values of replyType.
         */
        public int replyUserLevel;
        public String replyUserId;
        public String replyUserHeadImage;
        public int replyType;
        public String replyContent;
        public String blogText;
        /**
         * Raw string, not parsed into a date.
         */
        public String replyTime;
        /**
         * A single string, unlike the List<String> images in the shop upload model.
         */
        public String blogImage;

        public String getBlogId() {
            return blogId;
        }

        public void setBlogId(String blogId) {
            this.blogId = blogId;
        }

        public String getReplyUserName() {
            return replyUserName;
        }

        public void setReplyUserName(String replyUserName) {
            this.replyUserName = replyUserName;
        }

        public int getReplyUserLevel() {
            return replyUserLevel;
        }

        public void setReplyUserLevel(int replyUserLevel) {
            this.replyUserLevel = replyUserLevel;
        }

        public String getReplyUserId() {
            return replyUserId;
        }

        public void setReplyUserId(String replyUserId) {
            this.replyUserId = replyUserId;
        }

        public String getReplyUserHeadImage() {
            return replyUserHeadImage;
        }

        public void setReplyUserHeadImage(String replyUserHeadImage) {
            this.replyUserHeadImage = replyUserHeadImage;
        }

        public int getReplyType() {
            return replyType;
        }

        public void setReplyType(int replyType) {
            this.replyType = replyType;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getBlogText() {
            return blogText;
        }

        public void setBlogText(String blogText) {
            this.blogText = blogText;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        public String getBlogImage() {
            return blogImage;
        }

        public void setBlogImage(String blogImage) {
            this.blogImage = blogImage;
        }
    }
}
