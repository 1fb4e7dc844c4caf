/*
 * Holds the reply that decides whether a popup is shown. The envelope of code, msg and data wraps
 * a display flag, a type code, a numeric content value, a close time and an optional ticket
 * record. Every accessor reads or writes exactly one field, so nothing is derived or checked. The
 * flag has two interchangeable accessor pairs backed by the same field.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;

public class PopupResponse implements Serializable {

    public int code;
    public String msg;
    /**
     * Stays null until set, since it has no initializer; read code and msg before trusting it.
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
     * ticket stays null unless set; the scalar fields read as 0 or false when never set.
     */
    public static class DataDTO {

        public TicketDTO ticket;
        public int type;
        /**
         * content is held as a long, not text, so whatever it refers to is identified by a number.
         */
        public long content;
        /**
         * Backed by a single field that both isIsPopup/setIsPopup and isPopup/setPopup reach, so
         * writing through one pair is seen through the other.
         */
        public boolean isPopup;
        public long closeTime;

        public TicketDTO getTicket() {
            return ticket;
        }

        public int getType() {
            return type;
        }

        public long getContent() {
            return content;
        }

        /**
         * Same value as isPopup(); this pair and the shorter pair never hold different states.
         */
        public boolean isIsPopup() {
            return isPopup;
        }

        public long getCloseTime() {
            return closeTime;
        }

        public void setTicket(TicketDTO ticket) {
            this.ticket = ticket;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setContent(long content) {
            this.content = content;
        }

        public void setIsPopup(boolean isPopup) {
            this.isPopup = isPopup;
        }

        public void setCloseTime(long closeTime) {
            this.closeTime = closeTime;
        }

        /**
         * Reads the same field as isIsPopup().
         */
        public boolean isPopup() {
            return isPopup;
        }

        /**
         * Writes the same field as setIsPopup, so the last call of either wins.
         */
        public void setPopup(boolean popup) {
            isPopup = popup;
        }

        /**
         * Ticket record attached to the popup. Every field is stored as received, and ids and
         * numbers such as ticketNo, goodsNo and orderNo are kept as text.
         */
        public static class TicketDTO {

            public String _id;
            public String ticketNo;
            public int userType;
            public String userId;
            public int goodsType;
            public int goodsCategory;
            public String goodsNo;
            public String mobile;
            public int status;
            public String orderNo;
            /**
             * number and surplusNumber are separate ints; nothing here keeps surplusNumber at or
             * below number.
             */
            public int number;
            /**
             * beginTime, endTime and createdTime are int, unlike the long closeTime on DataDTO, so
             * they cannot hold values above 2,147,483,647.
             */
            public int beginTime;
            public int endTime;
            public String remark;
            public int createdTime;
            public int surplusNumber;

            public String get_id() {
                return _id;
            }

            public String getTicketNo() {
                return ticketNo;
            }

            public int getUserType() {
                return userType;
            }

            public String getUserId() {
                return userId;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public int getGoodsCategory() {
                return goodsCategory;
            }

            public String getGoodsNo() {
                return goodsNo;
            }

            public String getMobile() {
                return mobile;
            }

            public int getStatus() {
                return status;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getNumber() {
                return number;
            }

            public int getBeginTime() {
                return beginTime;
            }

            public int getEndTime() {
                return endTime;
            }

            public String getRemark() {
                return remark;
            }

            public int getCreatedTime() {
                return createdTime;
            }

            public int getSurplusNumber() {
                return surplusNumber;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public void setTicketNo(String ticketNo) {
                this.ticketNo = ticketNo;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public void setGoodsCategory(int goodsCategory) {
                this.goodsCategory = goodsCategory;
            }

            public void setGoodsNo(String goodsNo) {
                this.goodsNo = goodsNo;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setBeginTime(int beginTime) {
                this.beginTime = beginTime;
            }

            public void setEndTime(int endTime) {
                this.endTime = endTime;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setCreatedTime(int createdTime) {
                this.createdTime = createdTime;
            }

            public void setSurplusNumber(int surplusNumber) {
                this.surplusNumber = surplusNumber;
            }
        }
    }
}
