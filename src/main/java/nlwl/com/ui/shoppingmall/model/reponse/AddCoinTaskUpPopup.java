/*
 * Holds only the status code and message of that answer, each read through a getter with no
 * setter.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;

/**
 * Server answer of taskPop/getCoinTaskUpPop; fields named as the JSON names them.
 */
public class AddCoinTaskUpPopup implements Serializable {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
