/*
 * Carries a bare server reply of a numeric code and a message, read through getters only.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
/**
 * Server answer; fields named as the JSON names them.
 */
public class ShareModel implements Serializable {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
