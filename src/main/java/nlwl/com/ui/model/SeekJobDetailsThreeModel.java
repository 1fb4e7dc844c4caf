package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class SeekJobDetailsThreeModel implements Serializable {
    public int code;
    public String data;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public static class ResultBean implements Serializable {
    }
}
