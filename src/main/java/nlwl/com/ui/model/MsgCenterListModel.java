/*
 * Holds a reply whose data is a list of DataBean rows, each with the ints count and type plus the
 * texts timestamp, icon, title and content. Setters exist for count, type, title and content but
 * not for timestamp or icon, so only those four can be changed through methods once parsed. The
 * list itself can be swapped through setData.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class MsgCenterListModel implements Serializable {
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
        /**
         * count and type are ints, so a row that lacks them reads 0.
         */
        public int count;
        public int type;
        public String timestamp;
        public String icon;
        public String title;
        public String content;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
