/*
 * Answer with code, msg and one data object of three int counts. There are no setters, so the
 * counts come either from parsing or from the DataBean constructor.
 */
package nlwl.com.ui.model.im;

import java.io.Serializable;

/**
 * Unread counts of the message centre: likes, comments and new followers.
 */
public class TopMsgNumber implements Serializable {
    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Its only constructor takes all three counts, so a bean built in code needs every one of
     * them. For example, new DataBean(2, 0, 5) means two likes, no comments and five new
     * followers.
     */
    public static class DataBean implements Serializable {
        public int likeCount;
        public int discussCount;
        public int attentionCount;

        public DataBean(int likeCount, int discussCount, int attentionCount) {
            this.likeCount = likeCount;
            this.discussCount = discussCount;
            this.attentionCount = attentionCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getDiscussCount() {
            return discussCount;
        }

        public int getAttentionCount() {
            return attentionCount;
        }
    }
}
