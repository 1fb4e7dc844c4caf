/*
 * Holds a server answer whose data is a single int, not an object, kept as sent and left 0 when
 * absent, next to the code and message.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class NscRefreshModel implements Serializable {
    public int code;
    public int data;
    public String msg;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }
}
