package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class VipMainModel implements Serializable {
    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public List<ShowCallChargeBean> showCallCharge;
        public boolean showAgreement;
        public int globalStatus;
        public GoodsBean goods;
        public int type;
        public String url;
        public String data;

        public List<ShowCallChargeBean> getShowCallCharge() {
            return showCallCharge;
        }

        public boolean isShowAgreement() {
            return showAgreement;
        }

        public int getGlobalStatus() {
            return globalStatus;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public static class ShowCallChargeBean implements Serializable {
            public List<ToBean> to;
            public String fromMobile;

            public List<ToBean> getTo() {
                return to;
            }

            public String getFromMobile() {
                return fromMobile;
            }

            public static class ToBean implements Serializable {
                public String callLogId;
                public String toMobile;
                public String createTime;

                public String getCallLogId() {
                    return callLogId;
                }

                public String getToMobile() {
                    return toMobile;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }
            }
        }

        public static class GoodsBean implements Serializable {
            public String price;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
