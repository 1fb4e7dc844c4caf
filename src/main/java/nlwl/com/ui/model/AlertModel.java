/*
 * Carries a response code and a list of DataBean entries, each pairing an int type with url, data,
 * content and content2 strings. There is no message field here.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class AlertModel implements Serializable {
    public int code;
    /**
     * Stays null until assigned; setData swaps the whole list.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field except content2 has a setter; content2 changes only through its public field.
     */
    public static class DataBean implements Serializable {
        public int type;
        public String url;
        /**
         * A plain string, separate from the outer list that is also named data.
         */
        public String data;
        public String content;
        public String content2;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent2() {
            return content2;
        }
    }
}
