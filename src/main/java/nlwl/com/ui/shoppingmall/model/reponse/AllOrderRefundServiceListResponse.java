/*
 * Holds one page of after-sales refund records under code, data and msg. DataDTO carries the
 * paging numbers (count, pageCount, pageNo, pageSize) beside the result list. Each ResultDTO
 * record holds its request text, store details, refund amount and a list of ItemsDTO lines.
 * Nothing here checks that the numbers agree with one another or with result, so a page reporting
 * pageSize 10 may hold any number of records. The condition, order and sort values are untyped
 * Objects that are stored and returned unchanged.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;
import java.util.List;

public class AllOrderRefundServiceListResponse implements Serializable{

    public int code;
    public DataDTO data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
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

    public static class DataDTO {

        /**
         * Typed as Object, so whatever value is set comes back only as Object and must be cast by
         * the caller; it is null when unset.
         */
        public Object condition;
        /**
         * count, pageCount, pageNo and pageSize are independent ints. For example, count 25 and
         * pageSize 10 would suggest 3 pages, but pageCount is not derived and reads back only what
         * was set.
         */
        public int count;
        public Object order;
        public int pageCount;
        public int pageNo;
        public int pageSize;
        /**
         * getResult returns this list itself, not a copy; it is null until set.
         */
        public List<ResultDTO> result;
        public Object sort;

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

        public List<ResultDTO> getResult() {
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

        public void setResult(List<ResultDTO> result) {
            this.result = result;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        /**
         * One refund record; its items list may be null or empty, and refundAmount is not summed
         * from it.
         */
        public static class ResultDTO {

            /**
             * aftersalesNo and orderNo are separate strings, and nothing links a record to an
             * order beyond the values supplied.
             */
            public String aftersalesNo;
            public String applyExplain;
            /**
             * applyProof is a single String, not a list, and nothing here splits it.
             */
            public String applyProof;
            public String applyReason;
            /**
             * createTimeStr is already a string; there is no numeric timestamp beside it in this
             * record.
             */
            public String createTimeStr;
            public List<ItemsDTO> items;
            public String orderNo;
            /**
             * process and status are separate int codes with no range checks; when unset, both
             * read 0.
             */
            public int process;
            /**
             * refundAmount is a double while each item price is a String, so totals across items
             * need the prices parsed first. A double also cannot hold every decimal amount
             * exactly; for example, 0.1 is stored as a near value.
             */
            public double refundAmount;
            public int status;
            public String storeId;
            public String storeLogo;
            public String storeMobile;
            public String storeName;
            /**
             * type here is an int code independent of status and process.
             */
            public int type;

            public String getAftersalesNo() {
                return aftersalesNo;
            }

            public String getApplyExplain() {
                return applyExplain;
            }

            public String getApplyProof() {
                return applyProof;
            }

            public String getApplyReason() {
                return applyReason;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public List<ItemsDTO> getItems() {
                return items;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getProcess() {
                return process;
            }

            public double getRefundAmount() {
                return refundAmount;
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

            public int getType() {
                return type;
            }

            public void setAftersalesNo(String aftersalesNo) {
                this.aftersalesNo = aftersalesNo;
            }

            public void setApplyExplain(String applyExplain) {
                this.applyExplain = applyExplain;
            }

            public void setApplyProof(String applyProof) {
                this.applyProof = applyProof;
            }

            public void setApplyReason(String applyReason) {
                this.applyReason = applyReason;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }

            public void setItems(List<ItemsDTO> items) {
                this.items = items;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setProcess(int process) {
                this.process = process;
            }

            public void setRefundAmount(double refundAmount) {
                this.refundAmount = refundAmount;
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

            public void setType(int type) {
                this.type = type;
            }

            /**
             * One line item of a refund record, nested under items, with fields read and written
             * as given.
             */
            public static class ItemsDTO {

                /**
                 * price is kept as text and quantity as an int, and no line total is computed. So
                 * price "12.50" with quantity 2 yields no stored 25.00 anywhere in this class.
                 */
                public String price;
                public int quantity;
                public String skuId;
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

                public String getThumb() {
                    return thumb;
                }

                public String getTitle() {
                    return title;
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
