/*
 * Parses an answer with just code and msg; unlike most sibling models it is not Serializable.
 */
package nlwl.com.ui.model;

/**
 * Server answer; fields named as the JSON names them.
 */
public class UserCheckIngModel {
    public int code;
    public String msg;


    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
