/*
 * Carries a response code, a message and one DataBean. The DataBean holds a title, content and an
 * ordered list of InfoBean key/value pairs, with no parsing or checks.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class CallphonePaySuccessModel implements Serializable {
    public int code;
    /**
     * setData swaps the whole nested object.
     */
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
         * Has no setter and stays null until assigned. Entries keep the order of the list as
         * stored.
         */
        public List<InfoBean> info;
        public String content;
        public String title;

        public List<InfoBean> getInfo() {
            return info;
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

        /**
         * key is read-only through its getter, while value can be replaced with setValue.
         */
        public static class InfoBean implements Serializable {
            public String key;
            public String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
