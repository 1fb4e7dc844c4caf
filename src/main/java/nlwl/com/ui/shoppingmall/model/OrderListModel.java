/*
 * Holds an order-list response: a code, a message and a DataBean. DataBean combines a delivery
 * address typed as PullNewAddressModel.DataBean, a PriceDetailBean with amount, freight and an int
 * skus value, and a list of stores. Each store carries its own freight, remark and list of
 * ItemsBean lines. Every class here implements Serializable, so the whole tree can go through Java
 * serialization. Writing a non-null address throws NotSerializableException unless
 * PullNewAddressModel.DataBean is serializable too. Fields are public, and each has a plain getter
 * and setter with no checks or copies.
 */
package nlwl.com.ui.shoppingmall.model;

import java.io.Serializable;
import java.util.List;

import nlwl.com.ui.model.PullNewAddressModel;

public class OrderListModel implements Serializable {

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

    public static class DataBean implements Serializable {

        /**
         * Typed by a class from another package; serializing this DataBean also serializes that
         * object, so it must be Serializable whenever it is non-null.
         */
        public PullNewAddressModel.DataBean address;
        /**
         * Stored as given; nothing here sums the stores or their items into amount or freight, so
         * the totals and the per-store values are never reconciled.
         */
        public PriceDetailBean priceDetail;
        public List<StoresBean> stores;

        public PullNewAddressModel.DataBean getAddress() {
            return address;
        }

        public PriceDetailBean getPriceDetail() {
            return priceDetail;
        }

        public List<StoresBean> getStores() {
            return stores;
        }

        public void setAddress(PullNewAddressModel.DataBean address) {
            this.address = address;
        }

        public void setPriceDetail(PriceDetailBean priceDetail) {
            this.priceDetail = priceDetail;
        }

        public void setStores(List<StoresBean> stores) {
            this.stores = stores;
        }

        /**
         * amount and freight are Strings and need parsing before arithmetic; skus is an int, not a
         * list of SKU objects.
         */
        public static class PriceDetailBean implements Serializable {

            public String amount;
            public String freight;
            public int skus;

            public String getAmount() {
                return amount;
            }

            public String getFreight() {
                return freight;
            }

            public int getSkus() {
                return skus;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public void setSkus(int skus) {
                this.skus = skus;
            }
        }

        /**
         * Flat address record. The id and name of the province, city and county are separate
         * Strings, so changing cityId leaves cityName as it was. defauLt is an int whose unset
         * value is 0.
         */
        public static class AddressBean implements Serializable {

            public String _id;
            public String userId;
            public String consignee;
            public String address;
            public int defauLt;
            public String cityId;
            public String cityName;
            public String provinceName;
            public String provinceId;
            public String countyId;
            public String countyName;
            public String mobile;

            public String get_id() {
                return _id;
            }

            public String getUserId() {
                return userId;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getAddress() {
                return address;
            }

            public int getDefauLt() {
                return defauLt;
            }

            public String getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getProvinceId() {
                return provinceId;
            }

            public String getCountyId() {
                return countyId;
            }

            public String getCountyName() {
                return countyName;
            }

            public String getMobile() {
                return mobile;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setDefauLt(int defauLt) {
                this.defauLt = defauLt;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public void setProvinceId(String provinceId) {
                this.provinceId = provinceId;
            }

            public void setCountyId(String countyId) {
                this.countyId = countyId;
            }

            public void setCountyName(String countyName) {
                this.countyName = countyName;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

        /**
         * One store's section of the order. freight and remark belong to the store, and items
         * lists its goods lines. deliveryService is an int, and this class gives no meaning to its
         * values.
         */
        public static class StoresBean implements Serializable {

            public int deliveryService;
            /**
             * Per-store freight String, independent of priceDetail.freight; two stores with "5"
             * each do not change the total stored there.
             */
            public String freight;
            public String remark;
            public String storeId;
            public String storeLogo;
            public String storeName;
            /**
             * May be null or empty; a store with no items list is not rejected here.
             */
            public List<ItemsBean> items;

            public int getDeliveryService() {
                return deliveryService;
            }

            public String getFreight() {
                return freight;
            }

            public String getRemark() {
                return remark;
            }

            public String getStoreId() {
                return storeId;
            }

            public String getStoreLogo() {
                return storeLogo;
            }

            public String getStoreName() {
                return storeName;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setDeliveryService(int deliveryService) {
                this.deliveryService = deliveryService;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public void setStoreLogo(String storeLogo) {
                this.storeLogo = storeLogo;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * One goods line. price is a String and quantity an int, and nothing here computes a
             * line total. A caller must parse price first; for example, "19.90" with quantity 3
             * gives 59.70.
             */
            public static class ItemsBean implements Serializable {

                public int marketProtection;
                public String price;
                public int quantity;
                public String skuId;
                public String spuId;
                public String thumb;
                public String title;

                public int getMarketProtection() {
                    return marketProtection;
                }

                public String getPrice() {
                    return price;
                }

                public int getQuantity() {
                    return quantity;
                }

                public String getSkuId() {
                    return skuId;
                }

                public String getSpuId() {
                    return spuId;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getTitle() {
                    return title;
                }

                public void setMarketProtection(int marketProtection) {
                    this.marketProtection = marketProtection;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public void setSkuId(String skuId) {
                    this.skuId = skuId;
                }

                public void setSpuId(String spuId) {
                    this.spuId = spuId;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
