/*
 * Wraps a WeixinPalyBean in data next to code and msg; the payment values are read through
 * getData, and each field also has a setter.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import nlwl.com.ui.shoppingmall.model.WeixinPalyBean;

/**
 * 商城订单去支付：data 为调起微信支付的参数
 */
public class OrderPalyResponse {

    public int code;
    public String msg;
    public WeixinPalyBean data;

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

    public WeixinPalyBean getData() {
        return data;
    }

    public void setData(WeixinPalyBean data) {
        this.data = data;
    }
}
