/*
 * Wraps one AllOrderResponse page in data next to code and msg; every field has a getter and
 * setter, so callers may build or change it.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

/**
 * 商城订单列表的一页，data 为分页结果
 */
public class OrderBaseResponse {

    public int code;
    public String msg;
    public AllOrderResponse data;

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

    public AllOrderResponse getData() {
        return data;
    }

    public void setData(AllOrderResponse data) {
        this.data = data;
    }
}
