/*
 * Unlike most of these answers, data here is a single string rather than an object, which lets one
 * class serve both endpoints.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;

/**
 * Server answer whose data is one string: the ticket of wxminipro/account/qrCode/temporary, also
 * the answer type of appraise/addAppeal; fields named as the JSON names them.
 */
public class GetTicktResponse implements Serializable {
    public int code;
    public String msg;
    public String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
