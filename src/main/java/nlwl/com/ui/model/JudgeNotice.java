/*
 * Holds a reply whose data is a single boolean rather than an object, next to the numeric code;
 * there is no msg field. A reply without data leaves it at Java's default, false.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them, read by Gson.
 */
public class JudgeNotice implements Serializable {
    public int code;
    public boolean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /** Whether the user is already followed. */
    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
