/*
 * data is a plain list of strings, one per product name, next to the status code and message;
 * nothing here removes duplicates.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.util.List;

/**
 * Server answer with the product names the user has used in income entries.
 */
public class BookkeepProductRdsponse {

    public int code;
    public String msg;
    public List<String> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
