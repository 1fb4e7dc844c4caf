/*
 * Only the status code and message are held, each behind a getter with no setter, so the class
 * only reads the answer.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;

/**
 * Server answer of calllog/incoming/call/user/date; fields named as the JSON names them.
 */
public class CallDateResponse implements Serializable {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
