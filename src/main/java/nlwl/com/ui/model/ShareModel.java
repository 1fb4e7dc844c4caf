package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ShareModel implements Serializable {
    public int code;
    public List<String> msg;

    public int getCode() {
        return code;
    }

    public List<String> getMsg() {
        return msg;
    }
}
