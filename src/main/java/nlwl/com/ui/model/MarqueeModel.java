/*
 * Holds a reply whose data is a list of DataBean entries, each a mobile text and a money text;
 * there are no setters, so entries are read only through getters or the public fields.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class MarqueeModel implements Serializable {
    public int code;
    public List<DataBean> data;
    public String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        public String mobile;
        public String money;

        public String getMobile() {
            return mobile;
        }

        public String getMoney() {
            return money;
        }
    }
}
