/*
 * Holds a server reply of a result code, a message and a list of strings, each read through a
 * getter only.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ShootLabaModel implements Serializable {
    public int code;
    public List<String> data;
    public String msg;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
