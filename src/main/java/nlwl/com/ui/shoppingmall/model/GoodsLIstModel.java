/*
 * Maps one page of the goods list: data holds the page number and that page's items. Each item
 * carries display fields, market-protection settings and a list of spec name-and-value pairs.
 * Prices and rating arrive as text, so callers parse them before doing arithmetic or passing them
 * to widgets that need numbers.
 */
package nlwl.com.ui.shoppingmall.model;

import java.util.List;

/**
 * 商品列表（分页）
 */
public class GoodsLIstModel {

    public int code;
    public String msg;
    /**
     * One page per reply; the items sit in data.result, not in data itself.
     */
    public DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 一页商品：pageNo 为当前页码
     */
    public static class DataBean {

        public int pageNo;
        public List<ResultBean> result;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * 列表中的一件商品；marketProtection 为 1 时是保护价商品，marketProtectionStatus 为 2 时显示保护价
         */
        public static class ResultBean {

            public String id;
            public String title;
            public String thumb;
            /**
             * Price as text, for example "99.00", to be parsed before any arithmetic.
             */
            public String price;
            public int transactions;
            public String shippingArea;
            /**
             * Text, while the custom RatingBar's setStar takes a float, so it is parsed first;
             * "4.5" becomes 4.5f and fills four and a half of the five stars, since the bar steps
             * by 0.5.
             */
            public String rating;
            /**
             * An int flag, not a boolean, so callers compare it with specific values.
             */
            public int deliveryService;
            /**
             * Read together with marketProtectionStatus: an item with protection 1 but status 0 is
             * still a protected item, yet its protected price stays hidden.
             */
            public int marketProtection;
            public int marketProtectionStatus;
            /**
             * Text, like price, and used only in the status-2 case above.
             */
            public String marketProtectionPrice;
            public String marketProtectionAddress;
            public List<SpecsBean> specs;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getTransactions() {
                return transactions;
            }

            public void setTransactions(int transactions) {
                this.transactions = transactions;
            }

            public String getShippingArea() {
                return shippingArea;
            }

            public void setShippingArea(String shippingArea) {
                this.shippingArea = shippingArea;
            }

            public String getRating() {
                return rating;
            }

            public void setRating(String rating) {
                this.rating = rating;
            }

            public int getDeliveryService() {
                return deliveryService;
            }

            public void setDeliveryService(int deliveryService) {
                this.deliveryService = deliveryService;
            }

            public int getMarketProtection() {
                return marketProtection;
            }

            public void setMarketProtection(int marketProtection) {
                this.marketProtection = marketProtection;
            }

            public int getMarketProtectionStatus() {
                return marketProtectionStatus;
            }

            public void setMarketProtectionStatus(int marketProtectionStatus) {
                this.marketProtectionStatus = marketProtectionStatus;
            }

            public String getMarketProtectionPrice() {
                return marketProtectionPrice;
            }

            public void setMarketProtectionPrice(String marketProtectionPrice) {
                this.marketProtectionPrice = marketProtectionPrice;
            }

            public String getMarketProtectionAddress() {
                return marketProtectionAddress;
            }

            public void setMarketProtectionAddress(String marketProtectionAddress) {
                this.marketProtectionAddress = marketProtectionAddress;
            }

            public List<SpecsBean> getSpecs() {
                return specs;
            }

            public void setSpecs(List<SpecsBean> specs) {
                this.specs = specs;
            }

            /**
             * 规格名与规格值
             */
            public static class SpecsBean {

                public String name;
                /**
                 * Held as text even for numeric specs, so a size arrives as "42", not 42.
                 */
                public String value;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
