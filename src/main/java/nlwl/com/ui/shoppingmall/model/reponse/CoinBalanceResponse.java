/*
 * Only the status code and message are kept here, each read through a getter with no setter.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;

/**
 * Server answer of coin/getCoinBalance; fields named as the JSON names them.
 */
public class CoinBalanceResponse implements Serializable {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
