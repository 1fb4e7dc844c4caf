/*
 * Reads a paged list reply: code and msg over a DataBean, whose result list holds ResultBean rows
 * with the page numbers beside it. Each row mixes text, int and long fields, and one field uses
 * Gson's SerializedName so a JSON key that is not a legal Java name can still be mapped. Every
 * level is Serializable, so a page or a single row can go through Java serialization whole.
 */
package nlwl.com.ui.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class SecondCarModel implements Serializable {
    public int code;
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when the reply has no result key; loops over it need a null check first.
         */
        public List<ResultBean> result;
        /**
         * pageCount has no setter while pageIndex does, so only the index can be moved through
         * accessors; nothing here keeps the index within the count.
         */
        public int pageCount;
        public int pageIndex;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public static class ResultBean implements Serializable {
            public int price;
            public String photo;
            public String brandName;
            public String truckTypeName;
            /**
             * horsepower is a String in a row but an int in SecondCarDetailsModel.DataBean, so
             * copying from one to the other needs a conversion.
             */
            public String horsepower;
            /**
             * urgentSell, newTruck, isAdvert, actionType and status are ints, so a missing key
             * reads as 0 and cannot be told apart from a sent 0.
             */
            public int urgentSell;
            /**
             * createTime, mileageRange and registeDate are longs here; createTime is a String in
             * the detail model, so code sharing values between the two must convert.
             */
            public long createTime;
            public long mileageRange;
            public long registeDate;
            public int newTruck;
            public String _id;
            public String mileage;
            /**
             * import is a Java keyword and cannot be a field name, so the annotation maps the JSON
             * key "import" onto isImport; renaming the field keeps the mapping, but changing or
             * dropping the annotation leaves that key unread and the field null.
             */
            @SerializedName("import")
            public String isImport;
            public int reside;
            public String userId;
            public int userType;
            public String mileageRangeName;
            public String provinceName;
            public String cityName;
            /**
             * An int here but a String in the detail model, so a value copied across must be
             * converted.
             */
            public int registrationAgeInYears;
            public int isAdvert;
            public int actionType;
            public String url;
            public int status;

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getPhoto() {
                return photo;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getTruckTypeName() {
                return truckTypeName;
            }

            public void setTruckTypeName(String truckTypeName) {
                this.truckTypeName = truckTypeName;
            }

            public String getHorsepower() {
                return horsepower;
            }

            public void setHorsepower(String horsepower) {
                this.horsepower = horsepower;
            }

            public int getUrgentSell() {
                return urgentSell;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public long getMileageRange() {
                return mileageRange;
            }

            public long getRegisteDate() {
                return registeDate;
            }

            public int getNewTruck() {
                return newTruck;
            }

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getMileage() {
                return mileage;
            }

            /**
             * Despite the is prefix this returns the String as sent, not a boolean, so callers
             * compare text; a missing key gives null.
             */
            public String isImport() {
                return isImport;
            }

            public int getReside() {
                return reside;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public int getUserType() {
                return userType;
            }

            public String getMileageRangeName() {
                return mileageRangeName;
            }

            public void setMileageRangeName(String mileageRangeName) {
                this.mileageRangeName = mileageRangeName;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public int getRegistrationAgeInYears() {
                return registrationAgeInYears;
            }

            public void setRegistrationAgeInYears(int registrationAgeInYears) {
                this.registrationAgeInYears = registrationAgeInYears;
            }

            public int getIsAdvert() {
                return isAdvert;
            }

            public int getActionType() {
                return actionType;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
