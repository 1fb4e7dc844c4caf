/*
 * Models a paged list response: an envelope of code, message and a DataEntity, which carries
 * paging counters and a list of ResultEntity records with many listing fields. When Gson parses
 * into these classes it binds by field using each @SerializedName key, so the getters and setters
 * play no part in parsing and only read or assign. In every annotation but one the key equals the
 * field name. isDelete, mileageRangeName and userType carry no annotation and use their field
 * names under Gson's default naming. A key absent from the response leaves its field at the Java
 * default: 0, 0.0, false or null.
 */
package nlwl.com.ui.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SynoLinCollectionModel {

    /**
     * Defaults to 0 if the response omits it; the class treats no value as success or failure, so
     * callers decide what each code means.
     */
    public int code;

    /**
     * Null when the response has no data key, so getData must be checked before reading the page
     * fields or result.
     */
    public DataEntity data;

    public String msg;

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One page of results. The four counters are stored as sent and never derived from one
     * another: count 45 with pageSize 20 keeps whatever pageCount the response gives rather than a
     * computed 3.
     */
    public static class DataEntity {
        public int count;
        public int pageCount;
        /**
         * This class sets no base for pageIndex, whether 0 or 1; it keeps the number as received.
         */
        public int pageIndex;
        public int pageSize;

        /**
         * Null if the key is missing and empty if the response sends an empty array; only the null
         * case throws when iterated.
         */
        public List<ResultEntity> result;

        public int getCount() {
            return count;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
         * every later getResult call.
         */
        public List<ResultEntity> getResult() {
            return result;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list change what getResult
         * returns.
         */
        public void setResult(List<ResultEntity> result) {
            this.result = result;
        }
    }

    /**
     * One record in the list. Gson matches its fields by key, not by position, so the order of
     * fields in this class need not follow the JSON.
     */
    public static class ResultEntity {

        /**
         * The only annotation whose key differs from the field name: JSON _id lands in id, and a
         * key literally named id would be ignored.
         */
        @SerializedName("_id")
        public String id;
        @SerializedName("brandName")
        public String brandName;
        @SerializedName("city")
        public String city;
        /**
         * A bare int; this class attaches no meaning to its values and offers no boolean view of
         * it.
         */
        @SerializedName("collectStatus")
        public int collectStatus;
        @SerializedName("continueRefreshDay")
        public int continueRefreshDay;
        /**
         * An int, so it holds at most 2147483647. createTime, updateTime, updatedTime and
         * registeDate are longs, which also fit larger values such as 1600000000000 that exceed
         * int range.
         */
        @SerializedName("createdTime")
        public int createdTime;
        /**
         * No annotation, so under Gson's default naming it binds to the key isDelete. It stays
         * distinct from the int delete field bound to the delete key, so the two never collide and
         * can hold different states.
         */
        public boolean isDelete;
        @SerializedName("isImport")
        public int isImport;
        /**
         * mileage, price and oldPrice are floats, which keep about seven significant digits; for
         * example, 123456.78 is stored as 123456.78125.
         */
        @SerializedName("mileage")
        public float mileage;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("price")
        public float price;
        @SerializedName("remark")
        public String remark;
        /**
         * status, like urgentSell, draft, reside and newTruck, holds a raw int, and nothing here
         * checks its range.
         */
        @SerializedName("status")
        public int status;
        /**
         * The surplus counters are stored as sent and are not recomputed from continueRefreshDay,
         * refreshCount or urgentSellEndTime.
         */
        @SerializedName("surplusContinueRefreshDay")
        public int surplusContinueRefreshDay;
        @SerializedName("surplusRefreshCount")
        public int surplusRefreshCount;
        @SerializedName("surplusUrgentSellEndTime")
        public int surplusUrgentSellEndTime;
        @SerializedName("updatedTime")
        public long updatedTime;
        @SerializedName("updatedUser")
        public String updatedUser;
        @SerializedName("urgentSell")
        public int urgentSell;
        @SerializedName("urgentSellEndTime")
        public int urgentSellEndTime;
        @SerializedName("userId")
        public String userId;
        /**
         * A plain int that nothing here increments, so it changes only through setViewNum or a
         * fresh parse.
         */
        @SerializedName("viewNum")
        public int viewNum;
        @SerializedName("address")
        public String address;
        @SerializedName("delete")
        public int delete;
        @SerializedName("provinceName")
        public String provinceName;
        /**
         * cityName and provinceName are separate fields from city and province. Nothing keeps the
         * pairs consistent, so each must be read on its own.
         */
        @SerializedName("cityName")
        public String cityName;
        @SerializedName("contacts")
        public String contacts;
        @SerializedName("engineBrandName")
        public String engineBrandName;
        @SerializedName("truckId")
        public String truckId;
        /**
         * A separate field from mobile and contacts; setting one leaves the others unchanged.
         */
        @SerializedName("registerMobile")
        public String registerMobile;
        @SerializedName("spiderName")
        public String spiderName;
        @SerializedName("tonne")
        public int tonne;
        @SerializedName("actions")
        public String actions;
        @SerializedName("emissionStandard")
        public String emissionStandard;
        @SerializedName("brandId")
        public String brandId;
        @SerializedName("truckTypeName")
        public String truckTypeName;
        @SerializedName("driverType")
        public String driverType;
        /**
         * truckTypeId is an int while brandId, engineBrandId and parentBrandId are strings, so
         * these ids cannot be compared directly.
         */
        @SerializedName("truckTypeId")
        public int truckTypeId;
        /**
         * width, height, length and volume are ints, so they hold whole numbers only.
         */
        @SerializedName("width")
        public int width;
        @SerializedName("height")
        public int height;
        /**
         * A list of strings rather than numbers, so any numeric use needs parsing. The field is
         * null when the key is absent.
         */
        @SerializedName("location")
        public List<String> location;
        @SerializedName("draft")
        public int draft;
        /**
         * mileageRange is bound from its key, while mileageRangeName has no annotation and binds
         * to its own name. Nothing here derives the name from the range value.
         */
        @SerializedName("mileageRange")
        public int mileageRange;
        public String mileageRangeName;
        @SerializedName("volume")
        public int volume;
        @SerializedName("length")
        public int length;
        @SerializedName("oldPrice")
        public float oldPrice;
        @SerializedName("photo")
        public String photo;
        @SerializedName("driveType")
        public String driveType;
        @SerializedName("fuelType")
        public String fuelType;
        /**
         * The annotation fixes the key, so renaming the field alone keeps parsing intact, but
         * changing the annotation string changes which JSON key is read.
         */
        @SerializedName("registeDate")
        public long registeDate;
        @SerializedName("createTime")
        public long createTime;
        @SerializedName("updateTime")
        public long updateTime;
        @SerializedName("color")
        public String color;
        @SerializedName("refreshCount")
        public int refreshCount;
        @SerializedName("province")
        public String province;
        @SerializedName("engineBrandId")
        public String engineBrandId;
        @SerializedName("parentBrandId")
        public String parentBrandId;
        @SerializedName("reside")
        public int reside;
        @SerializedName("runCardPhoto")
        public String runCardPhoto;
        @SerializedName("newTruck")
        public int newTruck;
        @SerializedName("horsepower")
        public int horsepower;
        /**
         * Also a list of strings, held independently of price and oldPrice; setPrice appends
         * nothing to it.
         */
        @SerializedName("historyPrice")
        public List<String> historyPrice;
        /**
         * Unannotated like isDelete, so it binds to the userType key under default naming and
         * stays 0 when absent.
         */
        public int userType;

        /**
         * Each getter returns its field as stored; the list getters hand out the live list rather
         * than a copy.
         */
        public String getId() {
            return id;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getCity() {
            return city;
        }

        public int getCollectStatus() {
            return collectStatus;
        }

        public int getContinueRefreshDay() {
            return continueRefreshDay;
        }

        public int getCreatedTime() {
            return createdTime;
        }

        /**
         * Reads the boolean isDelete field. getDelete below reads the separate int delete, so the
         * two can report different states.
         */
        public boolean isDelete() {
            return isDelete;
        }

        public int getIsImport() {
            return isImport;
        }

        public float getMileage() {
            return mileage;
        }

        public String getMobile() {
            return mobile;
        }

        public float getPrice() {
            return price;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public int getSurplusContinueRefreshDay() {
            return surplusContinueRefreshDay;
        }

        public int getSurplusRefreshCount() {
            return surplusRefreshCount;
        }

        public int getSurplusUrgentSellEndTime() {
            return surplusUrgentSellEndTime;
        }

        public long getUpdatedTime() {
            return updatedTime;
        }

        public String getUpdatedUser() {
            return updatedUser;
        }

        public int getUrgentSell() {
            return urgentSell;
        }

        public int getUrgentSellEndTime() {
            return urgentSellEndTime;
        }

        public String getUserId() {
            return userId;
        }

        public int getViewNum() {
            return viewNum;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Returns the int bound to the delete key, not isDelete.
         */
        public int getDelete() {
            return delete;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getContacts() {
            return contacts;
        }

        public String getEngineBrandName() {
            return engineBrandName;
        }

        public String getTruckId() {
            return truckId;
        }

        public String getRegisterMobile() {
            return registerMobile;
        }

        public String getSpiderName() {
            return spiderName;
        }

        public int getTonne() {
            return tonne;
        }

        public String getActions() {
            return actions;
        }

        public String getEmissionStandard() {
            return emissionStandard;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getTruckTypeName() {
            return truckTypeName;
        }

        public String getDriverType() {
            return driverType;
        }

        public int getTruckTypeId() {
            return truckTypeId;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public List<String> getLocation() {
            return location;
        }

        public int getDraft() {
            return draft;
        }

        public int getMileageRange() {
            return mileageRange;
        }

        public String getMileageRangeName() {
            return mileageRangeName;
        }

        public int getVolume() {
            return volume;
        }

        public int getLength() {
            return length;
        }

        public float getOldPrice() {
            return oldPrice;
        }

        public String getPhoto() {
            return photo;
        }

        public String getDriveType() {
            return driveType;
        }

        public String getFuelType() {
            return fuelType;
        }

        public long getRegisteDate() {
            return registeDate;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getColor() {
            return color;
        }

        public int getRefreshCount() {
            return refreshCount;
        }

        public String getProvince() {
            return province;
        }

        public String getEngineBrandId() {
            return engineBrandId;
        }

        public String getParentBrandId() {
            return parentBrandId;
        }

        public int getReside() {
            return reside;
        }

        public String getRunCardPhoto() {
            return runCardPhoto;
        }

        public int getNewTruck() {
            return newTruck;
        }

        public int getHorsepower() {
            return horsepower;
        }

        public List<String> getHistoryPrice() {
            return historyPrice;
        }

        public int getUserType() {
            return userType;
        }

        /**
         * Setters only assign; the key mapping comes from the field annotations alone, and no
         * setter changes it.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCollectStatus(int collectStatus) {
            this.collectStatus = collectStatus;
        }

        public void setContinueRefreshDay(int continueRefreshDay) {
            this.continueRefreshDay = continueRefreshDay;
        }

        /**
         * Takes an int to match createdTime, so a caller holding a long must narrow it before
         * passing it.
         */
        public void setCreatedTime(int createdTime) {
            this.createdTime = createdTime;
        }

        /**
         * Overloaded with setDelete(int) below: a boolean argument sets isDelete and an int
         * argument sets delete, so setDelete(true) and setDelete(1) update different fields.
         */
        public void setDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }

        public void setIsImport(int isImport) {
            this.isImport = isImport;
        }

        public void setMileage(float mileage) {
            this.mileage = mileage;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSurplusContinueRefreshDay(int surplusContinueRefreshDay) {
            this.surplusContinueRefreshDay = surplusContinueRefreshDay;
        }

        public void setSurplusRefreshCount(int surplusRefreshCount) {
            this.surplusRefreshCount = surplusRefreshCount;
        }

        public void setSurplusUrgentSellEndTime(int surplusUrgentSellEndTime) {
            this.surplusUrgentSellEndTime = surplusUrgentSellEndTime;
        }

        public void setUpdatedTime(long updatedTime) {
            this.updatedTime = updatedTime;
        }

        public void setUpdatedUser(String updatedUser) {
            this.updatedUser = updatedUser;
        }

        public void setUrgentSell(int urgentSell) {
            this.urgentSell = urgentSell;
        }

        public void setUrgentSellEndTime(int urgentSellEndTime) {
            this.urgentSellEndTime = urgentSellEndTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * The int overload; an int literal resolves here, never to the boolean version.
         */
        public void setDelete(int delete) {
            this.delete = delete;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setEngineBrandName(String engineBrandName) {
            this.engineBrandName = engineBrandName;
        }

        public void setTruckId(String truckId) {
            this.truckId = truckId;
        }

        public void setRegisterMobile(String registerMobile) {
            this.registerMobile = registerMobile;
        }

        public void setSpiderName(String spiderName) {
            this.spiderName = spiderName;
        }

        public void setTonne(int tonne) {
            this.tonne = tonne;
        }

        public void setActions(String actions) {
            this.actions = actions;
        }

        public void setEmissionStandard(String emissionStandard) {
            this.emissionStandard = emissionStandard;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setTruckTypeName(String truckTypeName) {
            this.truckTypeName = truckTypeName;
        }

        public void setDriverType(String driverType) {
            this.driverType = driverType;
        }

        public void setTruckTypeId(int truckTypeId) {
            this.truckTypeId = truckTypeId;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        /**
         * Stores the caller's list reference, so later edits to it show through getLocation.
         */
        public void setLocation(List<String> location) {
            this.location = location;
        }

        public void setDraft(int draft) {
            this.draft = draft;
        }

        public void setMileageRange(int mileageRange) {
            this.mileageRange = mileageRange;
        }

        public void setMileageRangeName(String mileageRangeName) {
            this.mileageRangeName = mileageRangeName;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public void setOldPrice(float oldPrice) {
            this.oldPrice = oldPrice;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setDriveType(String driveType) {
            this.driveType = driveType;
        }

        public void setFuelType(String fuelType) {
            this.fuelType = fuelType;
        }

        /**
         * Takes a long, so values beyond int range pass through unchanged.
         */
        public void setRegisteDate(long registeDate) {
            this.registeDate = registeDate;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setRefreshCount(int refreshCount) {
            this.refreshCount = refreshCount;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setEngineBrandId(String engineBrandId) {
            this.engineBrandId = engineBrandId;
        }

        public void setParentBrandId(String parentBrandId) {
            this.parentBrandId = parentBrandId;
        }

        public void setReside(int reside) {
            this.reside = reside;
        }

        public void setRunCardPhoto(String runCardPhoto) {
            this.runCardPhoto = runCardPhoto;
        }

        public void setNewTruck(int newTruck) {
            this.newTruck = newTruck;
        }

        public void setHorsepower(int horsepower) {
            this.horsepower = horsepower;
        }

        /**
         * Keeps the given list itself; passing null clears the stored history.
         */
        public void setHistoryPrice(List<String> historyPrice) {
            this.historyPrice = historyPrice;
        }

        /**
         * Sets the unannotated userType; when Gson serializes this object, the value goes out
         * under the userType key.
         */
        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
