/*
 * Holds the result of adding a bookkeeping entry: a numeric code, a message and one DataDTO
 * record. Each value is exposed both as a public field and through a plain getter and setter pair.
 * No method validates, converts or derives anything, so every value reads back exactly as it was
 * last set. Fields never assigned keep Java defaults: null for strings and the nested record, 0
 * for numbers. Callers should check data for null before reading the record.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

public class AddBookKeepResponse {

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

    /**
     * One saved entry, whose money-like values use mixed types: amount is a String while quantity
     * and unitPrice are floats. Nothing here checks that amount matches quantity times unitPrice,
     * so for quantity 2.5 and unitPrice 4.0 the amount is whatever string was supplied, not a
     * computed 10.0.
     */
    public static class DataDTO {

        public String amount;
        public String categoryId;
        public String categoryName;
        /**
         * An int, so values above 2147483647 cannot be held; nothing here converts it to or from
         * the date string.
         */
        public int createdTime;
        /**
         * The date string and the separate day, month and year ints are independent fields, and
         * setting one never updates the others. A caller changing the date must set all four to
         * keep them consistent.
         */
        public String date;
        public int day;
        public String destination;
        public String destinationLocation;
        public int month;
        public String origin;
        public String originLocation;
        public String parentCategoryFatherId;
        /**
         * paymentMethod and type are bare ints with no range defined here; an unset value reads as
         * 0, which cannot be told apart from an explicit 0.
         */
        public int paymentMethod;
        public String productName;
        public float quantity;
        public int type;
        public float unitPrice;
        public String userId;
        public int userType;
        public String version;
        public int year;
        public String ytd;
        /**
         * The leading underscore is part of the field name and is kept by get_id and set_id, so
         * any lookup by name must use _id.
         */
        public String _id;

        public String getAmount() {
            return amount;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getCreatedTime() {
            return createdTime;
        }

        public String getDate() {
            return date;
        }

        public int getDay() {
            return day;
        }

        public String getDestination() {
            return destination;
        }

        public String getDestinationLocation() {
            return destinationLocation;
        }

        public int getMonth() {
            return month;
        }

        public String getOrigin() {
            return origin;
        }

        public String getOriginLocation() {
            return originLocation;
        }

        public String getParentCategoryFatherId() {
            return parentCategoryFatherId;
        }

        public int getPaymentMethod() {
            return paymentMethod;
        }

        public String getProductName() {
            return productName;
        }

        public float getQuantity() {
            return quantity;
        }

        public int getType() {
            return type;
        }

        public float getUnitPrice() {
            return unitPrice;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }

        public String getVersion() {
            return version;
        }

        public int getYear() {
            return year;
        }

        public String getYtd() {
            return ytd;
        }

        public String get_id() {
            return _id;
        }

        /**
         * Stores the string as given with no parsing or formatting, so a null or non-numeric
         * amount is accepted.
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCreatedTime(int createdTime) {
            this.createdTime = createdTime;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public void setDestinationLocation(String destinationLocation) {
            this.destinationLocation = destinationLocation;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public void setOriginLocation(String originLocation) {
            this.originLocation = originLocation;
        }

        public void setParentCategoryFatherId(String parentCategoryFatherId) {
            this.parentCategoryFatherId = parentCategoryFatherId;
        }

        public void setPaymentMethod(int paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setQuantity(float quantity) {
            this.quantity = quantity;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUnitPrice(float unitPrice) {
            this.unitPrice = unitPrice;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public void setYtd(String ytd) {
            this.ytd = ytd;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
