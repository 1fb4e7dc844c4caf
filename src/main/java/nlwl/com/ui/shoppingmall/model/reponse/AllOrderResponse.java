/*
 * Holds one page of orders at the top level, with no code or msg field, and paging numbers beside
 * a result list of ResultBean orders. Each order carries an Addess, money values as strings, a
 * status and a list of ItemsBean lines. Two boolean flags, allIsSelect on the order and isSelect
 * on each line, are plain fields that are not tied to anything else. Nothing here keeps them in
 * step, so code that flips one must update the others itself. No accessor copies or checks
 * anything.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;
import java.util.List;

public class AllOrderResponse implements Serializable {

    /**
     * condition, order and sort are untyped Objects returned exactly as set, so callers must cast
     * them.
     */
    public Object condition;
    /**
     * count, pageCount, pageNo and pageSize are stored as given, and none is derived from result
     * or from one another.
     */
    public int count;
    public Object order;
    public int pageCount;
    public int pageNo;
    public int pageSize;
    public Object sort;
    public List<ResultBean> result;

    public Object getCondition() {
        return condition;
    }

    public int getCount() {
        return count;
    }

    public Object getOrder() {
        return order;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public Object getSort() {
        return sort;
    }

    public void setCondition(Object condition) {
        this.condition = condition;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOrder(Object order) {
        this.order = order;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public static class ResultBean implements Serializable {

        /**
         * The field is named address, but its accessors are getAddess and setAddess. getAddress
         * belongs to Addess and returns that object's own address string.
         */
        public Addess address;
        /**
         * amount, freight and payAmount are strings with no arithmetic between them, so an amount
         * of "100" and freight "8" do not produce a payAmount of "108" here. Each holds only what
         * was set.
         */
        public String amount;
        public int deliveryService;
        public String freight;
        public String orderId;
        public String orderNo;
        public String storeId;
        public String storeLogo;
        public String storeName;
        public String payAmount;
        /**
         * status and deliveryService are int codes without range checks; when unset, they read 0.
         */
        public int status;
        public List<ItemsBean> items;

        /**
         * Defaults to false, and setting it does not change any item's isSelect. Changing items
         * does not update it either, so for three items with two selected it still reads whatever
         * was last set.
         */
        public boolean allIsSelect;

        public boolean isAllIsSelect() {
            return allIsSelect;
        }

        /**
         * The parameter name differs from the field, but it assigns allIsSelect directly.
         */
        public void setAllIsSelect(boolean isSelect) {
            this.allIsSelect = isSelect;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public int getStatus() {
            return status;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Addess getAddess() {
            return address;
        }

        public String getAmount() {
            return amount;
        }

        public int getDeliveryService() {
            return deliveryService;
        }

        public String getFreight() {
            return freight;
        }

        /**
         * Returns the list itself, so adding or removing items through it changes this order.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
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

        public void setAddess(Addess address) {
            this.address = address;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDeliveryService(int deliveryService) {
            this.deliveryService = deliveryService;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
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

        public static class ItemsBean implements Serializable{
            /**
             * Defaults to false and is read by isSelect() and written by setSelect. The order's
             * allIsSelect is not recomputed when it changes.
             */
            public boolean isSelect;
            /**
             * price is text, so multiplying by quantity needs parsing first; for price "9.90" and
             * quantity 3, nothing here yields 29.70.
             */
            public String price;
            public int quantity;
            public String skuId;
            /**
             * tag is an int with no range check; when unset, it reads 0.
             */
            public int tag;
            public String thumb;
            public String title;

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
    }

    /**
     * The address attached to an order, held by reference. getAddess hands back this same object,
     * so changes made through it show in the order.
     */
    public static class Addess {

        public String _id;
        public String address;
        /**
         * Each region level keeps both an id and a name, and nothing here looks one up from the
         * other, so setting cityId leaves cityName unchanged.
         */
        public String cityId;
        public String cityName;
        public String consignee;
        public String countyId;
        public String countyName;
        /**
         * defauLt is an int, not a boolean, and its accessors keep the same spelling, getDefauLt
         * and setDefauLt.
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

}
