/*
 * Holds a reply of a code and a DataBean with one file path, filrUrl; there is no msg field, and
 * setData lets a caller replace the DataBean after parsing.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ImgPathModel implements Serializable {
    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String filrUrl;

        public String getFilrUrl() {
            return filrUrl;
        }
    }
}
