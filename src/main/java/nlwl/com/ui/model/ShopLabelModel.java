/*
 * Holds a reply whose data is a list of labels, each with an int checked value, an id and a name,
 * plus a code and a message.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ShopLabelModel implements Serializable {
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
        /**
         * An int, not a boolean, matching TagModel's checked field; it is 0 when unassigned.
         */
        public int checked;
        public String _id;
        public String name;

        public int getChecked() {
            return checked;
        }

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }
    }
}
