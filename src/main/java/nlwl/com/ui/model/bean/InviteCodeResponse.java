/*
 * code and msg give the outcome, and data is an int, so a value of 150 is 1.50 yuan. An answer
 * without data reads as 0.
 */
package nlwl.com.ui.model.bean;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class InviteCodeResponse implements Serializable {
    public int code;
    public String msg;
    /** The reward for the code, in fen. */
    public int data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}
