/*
 * Outcome-only answer: code and msg, read through getters, with no payload and no setters.
 */
package nlwl.com.ui.model.im;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ConsultJudgeModel implements Serializable {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
