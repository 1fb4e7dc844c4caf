/*
 * Answer to a version check: code and msg report the outcome, and data gives a version number and
 * the download address of the app.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class VersionModel implements Serializable {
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
         * Being an int, it compares numerically, so 12 ranks above 9, where the same values as
         * text would not.
         */
        public int systemVersion;
        public String appDownloadUrl;

        public int getSystemVersion() {
            return systemVersion;
        }

        public String getAppDownloadUrl() {
            return appDownloadUrl;
        }
    }
}
