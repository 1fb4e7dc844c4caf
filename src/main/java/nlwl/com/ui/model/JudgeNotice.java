package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them, read by Gson.
 */
public class JudgeNotice implements Serializable {
    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
    }
}
