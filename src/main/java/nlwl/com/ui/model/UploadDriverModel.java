/*
 * Parses a list of entries, each a validStatus int and a toMobile string; neither has a setter, so
 * entries are read as parsed.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class UploadDriverModel implements Serializable {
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
         * 0 when absent, which cannot be told apart from a 0 the server sent.
         */
        public int validStatus;
        public String toMobile;

        public int getValidStatus() {
            return validStatus;
        }

        public String getToMobile() {
            return toMobile;
        }
    }
}
