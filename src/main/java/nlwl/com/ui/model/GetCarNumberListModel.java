/*
 * Holds a server reply of an int code, a msg text and an untyped data value, each read through a
 * plain getter.
 */
package nlwl.com.ui.model;

/**
 * Server answer; fields named as the JSON names them.
 */
public class GetCarNumberListModel {
    public int code;
    public String msg;
    public Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
