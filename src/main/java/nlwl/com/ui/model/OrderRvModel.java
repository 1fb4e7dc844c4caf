/*
 * Wraps a code, a message and a DataBean whose result list holds order rows as ResultBean. Unlike
 * OrderListModel's rows, these carry display text such as statusName, goodsTypeName, goodsThumb
 * and orderTip beside the integer status and goodsType codes. setResult replaces the whole list,
 * while setStatus and setOrderNo edit a single row in place.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class OrderRvModel implements Serializable {
    public int code;
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        /**
         * result stays null until assigned; getResult returns the stored list itself, so removing
         * or editing entries through it changes this DataBean.
         */
        public List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean implements Serializable {
            /**
             * status and statusName are separate fields; setStatus updates only the int and leaves
             * statusName with its earlier text.
             */
            public int status;
            public int goodsType;
            public String orderNo;
            public String goodsTypeName;
            public String goodsThumb;
            public String amount;
            public String orderTip;
            public String goodsCategoryName;
            public String orderDesc;
            /**
             * expireTimeSecond is an int that is 0 when unset.
             */
            public int expireTimeSecond;
            public String statusName;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getGoodsTypeName() {
                return goodsTypeName;
            }

            public String getGoodsThumb() {
                return goodsThumb;
            }

            public String getAmount() {
                return amount;
            }

            public String getOrderTip() {
                return orderTip;
            }

            public String getGoodsCategoryName() {
                return goodsCategoryName;
            }

            public String getOrderDesc() {
                return orderDesc;
            }

            public int getExpireTimeSecond() {
                return expireTimeSecond;
            }

            public String getStatusName() {
                return statusName;
            }
        }
    }
}
