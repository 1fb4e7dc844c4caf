package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class NscVipPriceModel implements Serializable {
    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public List<GoodsInfoBean> goodsInfo;

        public List<GoodsInfoBean> getGoodsInfo() {
            return goodsInfo;
        }

        public static class GoodsInfoBean implements Serializable {
            public String originalPrice;
            public String price;
            public String goodsNo;
            public String title;

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getGoodsNo() {
                return goodsNo;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
