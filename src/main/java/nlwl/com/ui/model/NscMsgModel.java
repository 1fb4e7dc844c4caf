/*
 * Holds a response envelope made of an int code, a message string and a list of DataBean messages.
 * Each message has a message id, a target id, a title, an int type, a long creation time and one
 * nested ContentBean. ContentBean is a flat set of fields such as brand, city and province,
 * emission standard, horsepower, mileage, prices, photo, truck type, status and user fields. All
 * three classes are plain data holders whose getters and setters neither check nor derive values.
 * Unlike the two models above, none of them is declared Serializable, so Java serialization cannot
 * be used to pass them.
 */
package nlwl.com.ui.model;

import java.util.List;

public class NscMsgModel  {

    public int code;
    /**
     * Null until set; getData and setData pass the list by reference, so changes made through
     * either one show on this model. A null list and an empty list stay distinct, because nothing
     * here replaces one with the other.
     */
    public List<DataBean> data;
    public String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        /**
         * A long, unlike the int createdTime in NewVersionModel, so values beyond the int range
         * fit without overflow.
         */
        public long createdTime;
        public String messageId;
        public String targetId;
        public String title;
        /**
         * Null until setContent or a direct write, and each message holds at most one ContentBean.
         */
        public ContentBean content;
        public int type;

        public long getCreatedTime() {
            return createdTime;
        }

        public String getMessageId() {
            return messageId;
        }

        public String getTargetId() {
            return targetId;
        }

        public String getTitle() {
            return title;
        }

        public ContentBean getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Prices, mileage and registeDate are Strings, so no number or date parsing happens here,
         * and whatever text was stored is returned unchanged. Unset ints read 0 and unset Strings
         * read null.
         */
        public static class ContentBean {

            public String brandName;
            public String cityName;
            public String emissionStandard;
            public int horsepower;
            public String id;
            /**
             * An int rather than a boolean, so getIsImport returns whatever int was stored; this
             * class assigns no meaning to particular values.
             */
            public int isImport;
            public String label;
            public String mileage;
            /**
             * mileageRange and mileageRangeName are separate fields with no link enforced, so
             * setting one leaves the other as it was.
             */
            public int mileageRange;
            public String mileageRangeName;
            /**
             * oldPrice and price are independent Strings; nothing here compares them or computes a
             * difference between them.
             */
            public String oldPrice;
            public String photo;
            public String price;
            public String provinceName;
            public String registeDate;
            public int reside;
            public int status;
            public String title;
            public int truckTypeId;
            public String truckTypeName;
            /**
             * A float, so it keeps about seven significant decimal digits; a value such as 0.1 is
             * held as the nearest float, not exactly.
             */
            public float up;
            /**
             * A long, the same width as DataBean.createdTime, so the two can be compared without
             * narrowing.
             */
            public long updatedTime;
            public String userId;
            public int userType;

            public String getBrandName() {
                return brandName;
            }

            public String getCityName() {
                return cityName;
            }

            public String getEmissionStandard() {
                return emissionStandard;
            }

            public int getHorsepower() {
                return horsepower;
            }

            public String getId() {
                return id;
            }

            public int getIsImport() {
                return isImport;
            }

            public String getLabel() {
                return label;
            }

            public String getMileage() {
                return mileage;
            }

            public int getMileageRange() {
                return mileageRange;
            }

            public String getMileageRangeName() {
                return mileageRangeName;
            }

            public String getOldPrice() {
                return oldPrice;
            }

            public String getPhoto() {
                return photo;
            }

            public String getPrice() {
                return price;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getRegisteDate() {
                return registeDate;
            }

            public int getReside() {
                return reside;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public int getTruckTypeId() {
                return truckTypeId;
            }

            public String getTruckTypeName() {
                return truckTypeName;
            }

            public float getUp() {
                return up;
            }

            public long getUpdatedTime() {
                return updatedTime;
            }

            public String getUserId() {
                return userId;
            }

            public int getUserType() {
                return userType;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setEmissionStandard(String emissionStandard) {
                this.emissionStandard = emissionStandard;
            }

            public void setHorsepower(int horsepower) {
                this.horsepower = horsepower;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsImport(int isImport) {
                this.isImport = isImport;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public void setMileageRange(int mileageRange) {
                this.mileageRange = mileageRange;
            }

            public void setMileageRangeName(String mileageRangeName) {
                this.mileageRangeName = mileageRangeName;
            }

            public void setOldPrice(String oldPrice) {
                this.oldPrice = oldPrice;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public void setRegisteDate(String registeDate) {
                this.registeDate = registeDate;
            }

            public void setReside(int reside) {
                this.reside = reside;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTruckTypeId(int truckTypeId) {
                this.truckTypeId = truckTypeId;
            }

            public void setTruckTypeName(String truckTypeName) {
                this.truckTypeName = truckTypeName;
            }

            public void setUp(float up) {
                this.up = up;
            }

            public void setUpdatedTime(long updatedTime) {
                this.updatedTime = updatedTime;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }
        }
    }
}
