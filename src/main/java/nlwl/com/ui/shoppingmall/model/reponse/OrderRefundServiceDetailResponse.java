/*
 * Holds the reply for one after-sales request. The outer envelope has code, msg and data. Data
 * carries the request itself, the store and order it belongs to, three optional stage records
 * (platform check, goods return, refund) and the list of affected items. Nothing here computes or
 * validates: each getter returns its field as stored and each setter overwrites it, so values stay
 * exactly as whatever filled the object left them. Every nested type is declared Serializable
 * along with the outer class, so the shown graph can go through Java serialization as long as the
 * List held in items is serializable too.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;
import java.util.List;

public class OrderRefundServiceDetailResponse implements Serializable {

    /**
     * code and msg sit beside data rather than inside it, so the status of a reply can still be
     * read when data was never filled.
     */
    public int code;
    public String msg;
    /**
     * Has no initializer, so it stays null until set; callers must check it before reaching any
     * detail field below.
     */
    public DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Carries the request fields flat, with each stage in its own nested object so that a stage
     * not yet reached can simply stay null.
     */
    public static class DataDTO implements Serializable {

        public String aftersalesNo;
        public String storeId;
        public String storeName;
        public String orderNo;
        /**
         * type, status, process, orderStatus and tag are raw int codes with no mapping in this
         * class. Because 0 is also the value of an int that was never set, a stored 0 cannot be
         * told apart from a missing value.
         */
        public int type;
        /**
         * applyReason, applyExplain and applyProof are plain text as supplied; no format is
         * checked or parsed here.
         */
        public String applyReason;
        public String applyExplain;
        public String applyProof;
        /**
         * This amount is independent of refundVO.refundAmount; setting one never updates the
         * other, so the two can disagree.
         */
        public int refundAmount;
        public int status;
        public int process;
        /**
         * platformCheckVO, returnsVO and refundVO are each null until set, and each may stay null
         * on its own while the others are filled.
         */
        public PlatformCheckVODTO platformCheckVO;
        public ReturnsVODTO returnsVO;
        public RefundVO refundVO;
        /**
         * aftersalesTimestamp and operationRemainTime are long, while remainCheckTime and timeout
         * are int, which tops out at 2,147,483,647. Values past that range cannot be held in the
         * int fields.
         */
        public long aftersalesTimestamp;
        /**
         * createTimeStr and shopsCheckTimeStr keep time as text, so comparing or sorting them
         * needs parsing elsewhere.
         */
        public String createTimeStr;
        public String shopsCheckTimeStr;
        public int remainCheckTime;
        public int timeout;
        public int orderStatus;
        public String storeMobile;
        public String shopsCheckExplain;
        public long operationRemainTime;
        public String checkUserId;
        public int tag;
        /**
         * Null until set, so an absent item list and an empty one are different states that
         * callers must handle separately.
         */
        public List<ItemsDTO> items;

        public String getAftersalesNo() {
            return aftersalesNo;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getType() {
            return type;
        }

        public String getApplyReason() {
            return applyReason;
        }

        public String getApplyExplain() {
            return applyExplain;
        }

        public String getApplyProof() {
            return applyProof;
        }

        public int getRefundAmount() {
            return refundAmount;
        }

        public int getStatus() {
            return status;
        }

        public int getProcess() {
            return process;
        }

        public PlatformCheckVODTO getPlatformCheckVO() {
            return platformCheckVO;
        }

        public ReturnsVODTO getReturnsVO() {
            return returnsVO;
        }

        public RefundVO getRefundVO() {
            return refundVO;
        }

        public long getAftersalesTimestamp() {
            return aftersalesTimestamp;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getShopsCheckTimeStr() {
            return shopsCheckTimeStr;
        }

        public int getRemainCheckTime() {
            return remainCheckTime;
        }

        public int getTimeout() {
            return timeout;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getStoreMobile() {
            return storeMobile;
        }

        public String getShopsCheckExplain() {
            return shopsCheckExplain;
        }

        public long getOperationRemainTime() {
            return operationRemainTime;
        }

        public String getCheckUserId() {
            return checkUserId;
        }

        public int getTag() {
            return tag;
        }

        /**
         * Returns the stored reference itself rather than a copy, so adding to or removing from
         * the returned list changes this object.
         */
        public List<ItemsDTO> getItems() {
            return items;
        }

        public void setAftersalesNo(String aftersalesNo) {
            this.aftersalesNo = aftersalesNo;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
        }

        public void setApplyExplain(String applyExplain) {
            this.applyExplain = applyExplain;
        }

        public void setApplyProof(String applyProof) {
            this.applyProof = applyProof;
        }

        public void setRefundAmount(int refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        public void setPlatformCheckVO(PlatformCheckVODTO platformCheckVO) {
            this.platformCheckVO = platformCheckVO;
        }

        public void setReturnsVO(ReturnsVODTO returnsVO) {
            this.returnsVO = returnsVO;
        }

        public void setRefundVO(RefundVO refundVO) {
            this.refundVO = refundVO;
        }

        public void setAftersalesTimestamp(long aftersalesTimestamp) {
            this.aftersalesTimestamp = aftersalesTimestamp;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public void setShopsCheckTimeStr(String shopsCheckTimeStr) {
            this.shopsCheckTimeStr = shopsCheckTimeStr;
        }

        public void setRemainCheckTime(int remainCheckTime) {
            this.remainCheckTime = remainCheckTime;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setStoreMobile(String storeMobile) {
            this.storeMobile = storeMobile;
        }

        public void setShopsCheckExplain(String shopsCheckExplain) {
            this.shopsCheckExplain = shopsCheckExplain;
        }

        public void setOperationRemainTime(long operationRemainTime) {
            this.operationRemainTime = operationRemainTime;
        }

        public void setCheckUserId(String checkUserId) {
            this.checkUserId = checkUserId;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        /**
         * Keeps the caller's list without copying it, so later changes the caller makes to that
         * list show up here.
         */
        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        /**
         * Holds both the store side (shopsExplain, shopsProof) and the applicant side
         * (applyExplain, applyProof), plus the check result. Its applyExplain and applyProof are
         * separate fields from the ones on DataDTO with the same names.
         */
        public static class PlatformCheckVODTO implements Serializable{

            /**
             * refundType and status are unmapped int codes; 0 is also what an unset value reads
             * as.
             */
            public int refundType;
            public int status;
            public String shopsExplain;
            public String shopsProof;
            public String applyExplain;
            public String applyProof;
            /**
             * checkTime is text, not a number, unlike DataDTO's aftersalesTimestamp.
             */
            public String checkTime;
            public String checkExplain;

            public int getRefundType() {
                return refundType;
            }

            public int getStatus() {
                return status;
            }

            public String getShopsExplain() {
                return shopsExplain;
            }

            public String getShopsProof() {
                return shopsProof;
            }

            public String getApplyExplain() {
                return applyExplain;
            }

            public String getApplyProof() {
                return applyProof;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public String getCheckExplain() {
                return checkExplain;
            }

            public void setRefundType(int refundType) {
                this.refundType = refundType;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setShopsExplain(String shopsExplain) {
                this.shopsExplain = shopsExplain;
            }

            public void setShopsProof(String shopsProof) {
                this.shopsProof = shopsProof;
            }

            public void setApplyExplain(String applyExplain) {
                this.applyExplain = applyExplain;
            }

            public void setApplyProof(String applyProof) {
                this.applyProof = applyProof;
            }

            public void setCheckTime(String checkTime) {
                this.checkTime = checkTime;
            }

            public void setCheckExplain(String checkExplain) {
                this.checkExplain = checkExplain;
            }
        }

        /**
         * Describes the return shipment and its receipt. Every time here is text, and status is an
         * int code of its own, separate from DataDTO.status.
         */
        public static class ReturnsVODTO implements Serializable{

            public String returnTime;
            public String logisticsName;
            public String logisticsNo;
            public String receiveMan;
            public String receivePhone;
            public String receiveAddress;
            public String receiveTime;
            public String receiveNote;
            public int status;

            public String getReturnTime() {
                return returnTime;
            }

            /**
             * The property is named logisticsCompany, but it reads and writes the logisticsName
             * field. Code using the accessors says logisticsCompany, while code touching the field
             * directly says logisticsName.
             */
            public String getLogisticsCompany() {
                return logisticsName;
            }

            public String getLogisticsNo() {
                return logisticsNo;
            }

            public String getReceiveMan() {
                return receiveMan;
            }

            public String getReceivePhone() {
                return receivePhone;
            }

            public String getReceiveAddress() {
                return receiveAddress;
            }

            public String getReceiveTime() {
                return receiveTime;
            }

            public String getReceiveNote() {
                return receiveNote;
            }

            public int getStatus() {
                return status;
            }

            public void setReturnTime(String returnTime) {
                this.returnTime = returnTime;
            }

            /**
             * Same name split as the getter: the parameter and the field it writes are
             * logisticsName, not logisticsCompany.
             */
            public void setLogisticsCompany(String logisticsName) {
                this.logisticsName = logisticsName;
            }

            public void setLogisticsNo(String logisticsNo) {
                this.logisticsNo = logisticsNo;
            }

            public void setReceiveMan(String receiveMan) {
                this.receiveMan = receiveMan;
            }

            public void setReceivePhone(String receivePhone) {
                this.receivePhone = receivePhone;
            }

            public void setReceiveAddress(String receiveAddress) {
                this.receiveAddress = receiveAddress;
            }

            public void setReceiveTime(String receiveTime) {
                this.receiveTime = receiveTime;
            }

            public void setReceiveNote(String receiveNote) {
                this.receiveNote = receiveNote;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * Refund stage details. The type field here is independent of DataDTO.type, even though
         * the two share a name.
         */
        public static class RefundVO implements Serializable{

            public int type;
            public int refundAmount;
            public String refundExplain;
            public String refundTime;

            public int getType() {
                return type;
            }

            public int getRefundAmount() {
                return refundAmount;
            }

            public String getRefundExplain() {
                return refundExplain;
            }

            public String getRefundTime() {
                return refundTime;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setRefundAmount(int refundAmount) {
                this.refundAmount = refundAmount;
            }

            public void setRefundExplain(String refundExplain) {
                this.refundExplain = refundExplain;
            }

            public void setRefundTime(String refundTime) {
                this.refundTime = refundTime;
            }
        }

        public static class ItemsDTO implements Serializable{

            public String spuId;
            public String skuId;
            /**
             * price is kept as text while the refund amounts are int, so any arithmetic across
             * them needs a parse step first; a non-numeric price would fail at that step, not
             * here.
             */
            public String price;
            /**
             * quantity is an int with no check, so 0 or a negative value is stored as given.
             */
            public int quantity;
            public String thumb;
            public String title;
            /**
             * Each item carries its own aftersalesNo and status, which are stored separately from
             * the parent's and are not synced with them.
             */
            public String aftersalesNo;
            public int status;
            /**
             * deliveryService is an unmapped int code.
             */
            public int deliveryService;

            public String getSpuId() {
                return spuId;
            }

            public String getSkuId() {
                return skuId;
            }

            public String getPrice() {
                return price;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getAftersalesNo() {
                return aftersalesNo;
            }

            public int getStatus() {
                return status;
            }

            public int getDeliveryService() {
                return deliveryService;
            }

            public void setSpuId(String spuId) {
                this.spuId = spuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setAftersalesNo(String aftersalesNo) {
                this.aftersalesNo = aftersalesNo;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setDeliveryService(int deliveryService) {
                this.deliveryService = deliveryService;
            }
        }
    }
}
