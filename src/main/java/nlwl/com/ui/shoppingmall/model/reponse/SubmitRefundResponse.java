/*
 * Carries only the status code and message, both public fields with getters and no setters.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;

/**
 * Server answer of a refund, appeal or review submission; fields named as the JSON names them.
 */
public class SubmitRefundResponse implements Serializable {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
