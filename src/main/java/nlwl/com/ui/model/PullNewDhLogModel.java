/*
 * Holds a server reply whose data wraps a list of log records. Each record is a flat set of
 * strings: address parts, two status remarks, gift bag and product titles, kb, a creation time,
 * and a logistics name and code. Every class is Serializable, so the whole tree can go through
 * Java serialization. Nothing is parsed or checked, so all values stay exactly as the reply sent
 * them.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class PullNewDhLogModel implements Serializable {
    public int code;
    /**
     * data is a single object, not a list; the records sit one level down in data.result, so
     * callers need two null checks before iterating.
     */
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
        public List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean implements Serializable {
            public String provinceName;
            public String cityName;
            public String countyName;
            public String address;
            /**
             * statusRemark and deliveryStatusRemark are separate strings that have only getters;
             * other code can change them only through the public fields.
             */
            public String statusRemark;
            public String deliveryStatusRemark;
            public String giftBagName;
            public String productTitle;
            public String kb;
            /**
             * createdTime stays a string; no date parsing happens here, so its format is whatever
             * the reply carried.
             */
            public String createdTime;
            public String logisticsName;
            public String logisticsCode;

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getCountyName() {
                return countyName;
            }

            public void setCountyName(String countyName) {
                this.countyName = countyName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getStatusRemark() {
                return statusRemark;
            }

            public String getDeliveryStatusRemark() {
                return deliveryStatusRemark;
            }

            public String getGiftBagName() {
                return giftBagName;
            }

            public String getProductTitle() {
                return productTitle;
            }

            public String getKb() {
                return kb;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public String getLogisticsName() {
                return logisticsName;
            }

            public String getLogisticsCode() {
                return logisticsCode;
            }
        }
    }
}
