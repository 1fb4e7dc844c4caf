/*
 * Wraps a code, a message and a list of DataBean pairs, each a type key with its display typeName,
 * both strings with setters. setData swaps the whole list reference, so a reader still holding the
 * old list keeps seeing the old entries.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class OrderTypeInterModel implements Serializable {
    public List<DataBean> data;
    public int code;
    public String msg;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        public String type;
        public String typeName;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
