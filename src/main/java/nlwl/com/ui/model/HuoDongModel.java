/*
 * Holds a reply of code, msg and a DataBean made of _id, title and url.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer of the campaign detail (IP.HUO_DONG); fields named as the JSON names them.
 */
public class HuoDongModel implements Serializable {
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
     * _id has no getter, so only title and url are read through methods; _id is reached only
     * through its public field.
     */
    public static class DataBean implements Serializable {
        public String _id;
        public String title;
        public String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
