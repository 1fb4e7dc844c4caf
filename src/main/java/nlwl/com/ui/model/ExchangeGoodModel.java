/*
 * Holds one server reply whose data is a list of DataBean entries. Each entry carries a goods
 * thumbnail and description, a logistics name and number, a numeric deliveryStatus, a coin count
 * and an order number. Only the list and orderNo have setters; every other field is written
 * through its public field.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ExchangeGoodModel implements Serializable {
    public int code;
    public List<DataBean> data;
    public String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        public String goodsThumb;
        public String goodsDesc;
        public String logisticsName;
        public String logisticsNo;
        /**
         * Defaults to 0 when the reply omits it, so 0 can be a real status or a missing one.
         */
        public int deliveryStatus;
        /**
         * Held as a String, so totals or comparisons need parsing and must handle null or
         * non-numeric text.
         */
        public String coinCount;
        public String orderNo;

        public String getGoodsThumb() {
            return goodsThumb;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public String getLogisticsName() {
            return logisticsName;
        }

        public String getLogisticsNo() {
            return logisticsNo;
        }

        public int getDeliveryStatus() {
            return deliveryStatus;
        }

        public String getCoinCount() {
            return coinCount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
