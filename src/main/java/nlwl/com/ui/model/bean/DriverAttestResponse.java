/*
 * Holds only code and msg. It has the same two fields as BaseBean but, unlike it, is not
 * Serializable.
 */
package nlwl.com.ui.model.bean;

/**
 * Answer to the driver verification upload; fields named as the JSON names them.
 */
public class DriverAttestResponse {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
