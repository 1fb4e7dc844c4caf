/*
 * Carries one logistics-tracking response: an outer code, a message and a DataBean. DataBean
 * describes a shipment through its order number, shipper, tracking code, state strings and a
 * success flag, and holds a list of TracesBean entries, one per recorded step. Every field is
 * public with a getter and setter that only read or assign it. Nothing validates, sorts or copies,
 * so traces keep the order they were given, and unset fields stay null or false.
 */
package nlwl.com.ui.shoppingmall.model;

import java.util.List;

public class LogisticsMsgModel {

    public int code;
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * state, stateValue, stateEx and stateExValue are four independent Strings; no field is
     * derived from another, so setting one leaves its partner unchanged.
     */
    public static class DataBean {

        public String deliveryAddress;
        public String ebusinessID;
        public String location;
        public String logisticCode;
        public String orderNo;
        public String shipperCode;
        public String shipperName;
        public String state;
        public String stateEx;
        public String stateExValue;
        public String stateValue;
        /**
         * Primitive boolean, so an absent value reads as false, the same as an explicit false.
         */
        public boolean success;
        /**
         * May be null or empty, so check it before iterating; the first element is whatever came
         * first in the input, since no sorting happens here.
         */
        public List<TracesBean> traces;

        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        public String getEbusinessID() {
            return ebusinessID;
        }

        public String getLocation() {
            return location;
        }

        public String getLogisticCode() {
            return logisticCode;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getShipperCode() {
            return shipperCode;
        }

        public String getShipperName() {
            return shipperName;
        }

        public String getState() {
            return state;
        }

        public String getStateEx() {
            return stateEx;
        }

        public String getStateExValue() {
            return stateExValue;
        }

        public String getStateValue() {
            return stateValue;
        }

        public boolean isSuccess() {
            return success;
        }

        public List<TracesBean> getTraces() {
            return traces;
        }

        public void setDeliveryAddress(String deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
        }

        public void setEbusinessID(String ebusinessID) {
            this.ebusinessID = ebusinessID;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setLogisticCode(String logisticCode) {
            this.logisticCode = logisticCode;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setShipperCode(String shipperCode) {
            this.shipperCode = shipperCode;
        }

        public void setShipperName(String shipperName) {
            this.shipperName = shipperName;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStateEx(String stateEx) {
            this.stateEx = stateEx;
        }

        public void setStateExValue(String stateExValue) {
            this.stateExValue = stateExValue;
        }

        public void setStateValue(String stateValue) {
            this.stateValue = stateValue;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setTraces(List<TracesBean> traces) {
            this.traces = traces;
        }

        /**
         * One tracking step. acceptTime is a String, not a parsed date, so any ordering by it is a
         * text comparison.
         */
        public static class TracesBean {

            public String acceptStation;
            public String acceptTime;
            public String action;
            public String actionValue;
            /**
             * Separate from DataBean.location; each step carries its own value, and neither is
             * copied into the other.
             */
            public String location;

            public String getAcceptStation() {
                return acceptStation;
            }

            public String getAcceptTime() {
                return acceptTime;
            }

            public String getAction() {
                return action;
            }

            public String getActionValue() {
                return actionValue;
            }

            public String getLocation() {
                return location;
            }

            public void setAcceptStation(String acceptStation) {
                this.acceptStation = acceptStation;
            }

            public void setAcceptTime(String acceptTime) {
                this.acceptTime = acceptTime;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public void setActionValue(String actionValue) {
                this.actionValue = actionValue;
            }

            public void setLocation(String location) {
                this.location = location;
            }
        }
    }
}
