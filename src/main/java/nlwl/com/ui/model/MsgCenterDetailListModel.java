/*
 * Holds a reply whose data is a list of DataBean items, each wrapping a ContentBean of content
 * text and photo, alongside createdTime and messageId. The message text therefore sits two levels
 * down, at a data item's content.content. Setters on data, content and the inner content text let
 * a caller replace the list or rewrite a message's text after parsing.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class MsgCenterDetailListModel implements Serializable {
    public int code;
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
        public ContentBean content;
        public String createdTime;
        public String messageId;

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getMessageId() {
            return messageId;
        }

        /**
         * The name content is used on both levels: DataBean.content is this object, and
         * ContentBean.content is its text.
         */
        public static class ContentBean implements Serializable {
            public String content;
            public String photo;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPhoto() {
                return photo;
            }
        }
    }
}
