/*
 * Holds a response code, a message and a visibility flag. Only the flag has a setter, so code and
 * msg can change only through their public fields.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class AdvertTruckDownModel implements Serializable {
    public int code;
    public boolean visibility;
    public String msg;

    public int getCode() {
        return code;
    }

    public boolean isVisibility() {
        return visibility;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    public String getMsg() {
        return msg;
    }
}
