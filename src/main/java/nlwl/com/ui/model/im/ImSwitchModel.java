/*
 * data is a primitive boolean, so an answer without it reads as false, the same as switched off.
 */
package nlwl.com.ui.model.im;

import java.io.Serializable;

/**
 * Whether the user's chat (IM) is switched on.
 */
public class ImSwitchModel implements Serializable {
    public int code;
    public String msg;
    public boolean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isData() {
        return data;
    }
}
