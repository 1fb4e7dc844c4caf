/*
 * Holds the reply's code and msg with a DataBean that is itself a HashMap from String to Object,
 * so every key the server sends is kept without needing a declared field; code, msg and data each
 * have a getter and a setter.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Answer to an upload-token request: data maps each requested file name to its upload token
 * (and carries wxMiniQRCode when a mini-program code was asked for).
 */
public class ImgUploadModel implements Serializable {
    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends HashMap<String, Object> {
        /**
         * Returns null when the key is missing or maps to null; any other value is turned into
         * text with String.valueOf, so a number 5 comes back as "5".
         */
        public String getWxMiniQRCode() {
            Object code = get("wxMiniQRCode");
            return code == null ? null : String.valueOf(code);
        }
    }
}
