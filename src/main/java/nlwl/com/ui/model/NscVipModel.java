/*
 * Carries a result code, a boolean data flag and a message; only data has a setter, and code and
 * data stay 0 and false while unassigned.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class NscVipModel implements Serializable {
    public int code;
    public boolean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }
}
