package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;

/**
 * Server answer of calllog/incoming/call/record/update/replyStatus; fields named as the JSON names them.
 */
public class RecoedResponse implements Serializable {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
