/*
 * Maps the reply to an order action such as confirming receipt or cancelling.
 */
package nlwl.com.ui.shoppingmall.model;

/**
 * 订单状态操作（确认收货、取消等）的结果：data 为 true 表示成功
 */
public class OrderStatusResponse {

    public int code;
    public String msg;
    /**
     * A primitive boolean, so a new instance reads false, the same as a failed action.
     */
    public boolean data;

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

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
