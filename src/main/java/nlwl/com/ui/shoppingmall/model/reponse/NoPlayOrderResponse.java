/*
 * Holds one parsed reply describing a single order. The outer object carries a status code, a
 * message and one DataDTO. DataDTO holds the order number, goods details, a status pair, an
 * amount, the creation time as text, an expiry count in seconds and a callInfo list. Both classes
 * are plain holders whose accessors read and write public fields directly, so nulls pass through
 * and callers must check them.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;
import java.util.List;

public class NoPlayOrderResponse implements Serializable {

    public int code;
    public String msg;
    /**
     * Null until assigned. The code and message can still be read without it.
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
     * Serializable and static, so an instance can go through Java serialization on its own and
     * holds no reference to an enclosing response. This works as long as the callInfo list and its
     * elements are serializable too.
     */
    public static class DataDTO implements Serializable {
        public String orderNo;
        public String goodsNo;
        public String goodsThumb;
        public String goodsCategoryName;
        public int goodsType;
        public String goodsTypeName;
        public int status;
        public String statusName;
        /**
         * amount and createTimeStr are text, not numbers or time values. Any sum, comparison or
         * date handling needs parsing by the caller.
         */
        public String amount;
        public String createTimeStr;
        /**
         * Seconds as an int, defaulting to 0. Nothing here counts it down, so a caller that shows
         * remaining time must track elapsed time itself.
         */
        public int expireTimeSecond;
        /**
         * The element type is left open, so reading an element yields Object and needs a cast.
         * setCallInfo accepts a list of any element type.
         */
        public List<?> callInfo;

        public String getAmount() {
            return amount;
        }

        public List<?> getCallInfo() {
            return callInfo;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public int getExpireTimeSecond() {
            return expireTimeSecond;
        }

        public String getGoodsCategoryName() {
            return goodsCategoryName;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getGoodsThumb() {
            return goodsThumb;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCallInfo(List<?> callInfo) {
            this.callInfo = callInfo;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public void setExpireTimeSecond(int expireTimeSecond) {
            this.expireTimeSecond = expireTimeSecond;
        }

        public void setGoodsCategoryName(String goodsCategoryName) {
            this.goodsCategoryName = goodsCategoryName;
        }

        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public void setGoodsThumb(String goodsThumb) {
            this.goodsThumb = goodsThumb;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setGoodsTypeName(String goodsTypeName) {
            this.goodsTypeName = goodsTypeName;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }
    }
}
