/*
 * Maps the delete-from-cart reply; data is an untyped Object, and only code and msg decide the
 * outcome.
 */
package nlwl.com.ui.shoppingmall.model;

/**
 * 删除购物车商品的返回，只看 code 和 msg
 */
public class DeleteCartModel {

    public int code;
    public String msg;
    public Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
