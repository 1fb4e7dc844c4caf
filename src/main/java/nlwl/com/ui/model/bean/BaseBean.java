/*
 * The two fields are read-only through getters, for requests whose answer carries nothing beyond
 * the outcome.
 */
package nlwl.com.ui.model.bean;

import java.io.Serializable;

/**
 * An answer that carries only its code and message.
 */
public class BaseBean implements Serializable {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
