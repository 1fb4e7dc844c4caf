/*
 * Holds one parsed order-detail reply: a status code, a message and one DataDTO, plus an
 * isAllSelect flag on the outer object. DataDTO groups order times, store contact fields, a
 * delivery address, a list of purchased items, a price breakdown and several int flags. ItemsDTO
 * adds a per-item isSelect flag. Every class is Serializable and every nested one is static, so a
 * whole response can go through Java serialization as long as the lists it holds are serializable.
 * Accessors only read or write public fields, with no checks or copies.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;
import java.util.List;

public class OrderDetailResponse implements Serializable {
    public int code;
    public String msg;
    public DataDTO data;
    /**
     * Selection state for the whole order, defaulting to false. Its accessors are isAllSelect and
     * setAllSelect, so bean-style tools see a property named allSelect while field-based ones see
     * isAllSelect. Nothing in this class keeps it in step with the isSelect flags of the items, so
     * a caller that toggles one must update the other itself.
     */
    public boolean isAllSelect;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setAllSelect(boolean allSelect) {
        isAllSelect = allSelect;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isAllSelect() {
        return isAllSelect;
    }

    /**
     * Order body. freight is held both here and in PriceDetailDTO as two separate fields, and
     * nothing copies a value between them. A screen reading one can differ from a screen reading
     * the other if they were set to different values.
     */
    public static class DataDTO implements Serializable {
        public OrderInfoDTO orderInfo;
        public String storeId;
        public String storeName;
        public String storeMobile;
        public String storeLogo;
        public String remark;
        public AddressDTO address;
        /**
         * May be null or empty. getItems returns the stored list itself, so selection changes made
         * through it alter this response.
         */
        public List<ItemsDTO> items;
        public PriceDetailDTO priceDetail;
        /**
         * A long, unlike the int fields, so it holds values beyond int range without overflow.
         * Nothing here converts or checks it.
         */
        public long orderEndTime;
        public String freight;
        /**
         * status, deliveryService and canAftersales are raw ints that default to 0. No member maps
         * them to meanings, so callers compare them against their own values.
         */
        public int status;
        public int deliveryService;
        public int canAftersales;

        public AddressDTO getAddress() {
            return address;
        }

        public int getCanAftersales() {
            return canAftersales;
        }

        public int getDeliveryService() {
            return deliveryService;
        }

        public String getFreight() {
            return freight;
        }

        public List<ItemsDTO> getItems() {
            return items;
        }

        public long getOrderEndTime() {
            return orderEndTime;
        }

        public OrderInfoDTO getOrderInfo() {
            return orderInfo;
        }

        public PriceDetailDTO getPriceDetail() {
            return priceDetail;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public String getStoreMobile() {
            return storeMobile;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setAddress(AddressDTO address) {
            this.address = address;
        }

        public void setCanAftersales(int canAftersales) {
            this.canAftersales = canAftersales;
        }

        public void setDeliveryService(int deliveryService) {
            this.deliveryService = deliveryService;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        public void setOrderEndTime(long orderEndTime) {
            this.orderEndTime = orderEndTime;
        }

        public void setOrderInfo(OrderInfoDTO orderInfo) {
            this.orderInfo = orderInfo;
        }

        public void setPriceDetail(PriceDetailDTO priceDetail) {
            this.priceDetail = priceDetail;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }

        public void setStoreMobile(String storeMobile) {
            this.storeMobile = storeMobile;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        /**
         * Delivery address with separate id and name fields for province, city and county. Ids and
         * names are stored apart, so setting one does not update its partner.
         */
        public static class AddressDTO implements Serializable {
            /**
             * Reached through get_id and set_id, which keep the leading underscore in the accessor
             * names as well as the field.
             */
            public String _id;
            public String address;
            public String cityId;
            public String cityName;
            public String consignee;
            public String countyId;
            public String countyName;
            /**
             * An int spelled defauLt, with accessors getDefauLt and setDefauLt. A mapper keyed on
             * field names looks for that exact spelling.
             */
            public int defauLt;
            public String mobile;
            public String provinceId;
            public String provinceName;

            public String getAddress() {
                return address;
            }

            public String getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getCountyId() {
                return countyId;
            }

            public String getCountyName() {
                return countyName;
            }

            public int getDefauLt() {
                return defauLt;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvinceId() {
                return provinceId;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String get_id() {
                return _id;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public void setCountyId(String countyId) {
                this.countyId = countyId;
            }

            public void setCountyName(String countyName) {
                this.countyName = countyName;
            }

            public void setDefauLt(int defauLt) {
                this.defauLt = defauLt;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setProvinceId(String provinceId) {
                this.provinceId = provinceId;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public void set_id(String _id) {
                this._id = _id;
            }


        }

        /**
         * One purchased line: sku, picture, title, quantity and a text price. No member multiplies
         * quantity by price; with quantity 2 and price text 10.00, the caller must parse the price
         * and compute the total of 20.00 itself.
         */
        public static class ItemsDTO implements Serializable {
            public String skuId;
            public String thumb;
            public String title;
            public int quantity;
            public String price;
            public int tag;
            /**
             * Per-item selection, defaulting to false. Its accessors isSelect/setSelect give the
             * bean property select, while the field itself is named isSelect.
             */
            public boolean isSelect;

            public String getPrice() {
                return price;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getSkuId() {
                return skuId;
            }

            public int getTag() {
                return tag;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public void setTag(int tag) {
                this.tag = tag;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Price breakdown held as text amounts plus an int count, skus. No member checks that
         * amount equals price plus freight, so a caller wanting that relation must parse and
         * compare the three values itself.
         */
        public static class PriceDetailDTO implements Serializable {
            public String amount;
            public String price;
            public String freight;
            /**
             * An int defaulting to 0. It is not derived from the size of the items list, so the
             * two can differ.
             */
            public int skus;

            public String getAmount() {
                return amount;
            }

            public String getFreight() {
                return freight;
            }

            public String getPrice() {
                return price;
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

            public void setPrice(String price) {
                this.price = price;
            }

            public void setSkus(int skus) {
                this.skus = skus;
            }
        }

        /**
         * Order number and four time values, all held as strings. Any that are never set stay
         * null, so a caller must check each one before display.
         */
        public static class OrderInfoDTO implements Serializable {
            public String orderNo;
            public String createTime;
            public String payTime;
            public String finishedTime;
            public String shippingTime;

            public String getCreateTime() {
                return createTime;
            }

            public String getFinishedTime() {
                return finishedTime;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getPayTime() {
                return payTime;
            }

            public String getShippingTime() {
                return shippingTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFinishedTime(String finishedTime) {
                this.finishedTime = finishedTime;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public void setShippingTime(String shippingTime) {
                this.shippingTime = shippingTime;
            }
        }
    }
}
