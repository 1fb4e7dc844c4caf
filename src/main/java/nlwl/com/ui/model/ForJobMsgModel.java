package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ForJobMsgModel implements Serializable {
    public int code;
    public List<String> data;
    public String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
