/*
 * Keeps one truck-for-sale form in the synoLinDraft table. A new draft starts from a user id
 * alone, and every other field is filled through plain setters with no checks, so the stored row
 * is exactly what was last set. uid is the key. The class implements Serializable, so a whole
 * draft, picture list included, can be written as one object.
 */
package nlwl.com.ui.db.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

/**
 * A draft of a truck for sale (table synoLinDraft), saved step by step until it is published.
 */
@Entity(tableName = "synoLinDraft")
public class SynoLinDraft implements Serializable {

    @PrimaryKey(autoGenerate = true)
    private long uid;
    /**
     * truckId, id and carid are three separate string ids, and nothing here links them to each
     * other.
     */
    private String truckId;
    private String id;
    /**
     * truckTypeId is an int stored NOT NULL, so a type that was never set reads as 0 while
     * truckTypeName stays null.
     */
    private int truckTypeId;
    private String truckTypeName;
    private String contactsName;
    private String phone;
    /**
     * draft is an int stored NOT NULL, so a new object holds 0 until setDraft is called.
     */
    private int draft;
    /**
     * price is a double and so is never null: a draft with no price entered holds 0.0, the same as
     * a price of 0.
     */
    private double price;
    private String remark;
    private String mileageRangeName;
    /**
     * mileageRangeId is a long in Java and maps to an INTEGER NOT NULL column, so an unset range
     * reads as 0.
     */
    private long mileageRangeId;
    /**
     * City, province and county each keep an id and a name side by side. Their setters are
     * independent, so a caller that changes one must set the other to keep the pair in step.
     */
    private String cityId;
    private String cityName;
    private String provinceId;
    private String provinceName;
    private String countyId;
    private String countyName;
    /**
     * locationX and locationY are strings, not numbers, so no parsing or range check happens when
     * they are set or stored.
     */
    private String locationX;
    private String locationY;
    private String address;
    private String letter;
    private String number;
    private String typeName;
    private String vinNumber;
    private String anchoredId;
    private String anchoredName;
    private String registerDate;
    /**
     * The parent brand and brand pairs are set separately, and nothing checks that brandId belongs
     * to parentBrandId; the engine brand pair works the same way.
     */
    private String parentBrandId;
    private String parentBrandName;
    private String brandId;
    private String brandName;
    private String engineBrandId;
    private String engineBrandName;
    private String fuelType;
    private String oilSupplyType;
    private String carEmissionStds;
    private String yearCheckTime;
    private String driveType;
    /**
     * horsepower, tonne and the four dimensions are primitives: each is 0 on a new draft and is
     * stored as NOT NULL INTEGER or REAL.
     */
    private int horsepower;
    private double length;
    private double width;
    private double height;
    private double volume;
    private int tonne;
    /**
     * carPicList is a List in a single TEXT column. It is null on a new draft, and setCarPicList
     * keeps the caller's list itself, so later changes to that list show up in this draft.
     */
    private List<String> carPicList;
    /**
     * idCardFront, idCardReverse and runCardPhoto each hold a single string, unlike the picture
     * list, and are stored as nullable TEXT.
     */
    private String idCardFront;
    private String idCardReverse;
    private String runCardPhoto;
    private String createTime;
    /**
     * delete is a boolean stored as 0 or 1 in the backtick-quoted `delete` column, because delete
     * is an SQL keyword.
     */
    private boolean delete;
    private String carid;
    private String registrationAgeInYears;
    /**
     * Declared last but sixth in the table; Room matches columns by name, so field order does not
     * matter.
     */
    private String userId;

    /**
     * Room can build rows through this constructor, passing userId by name and filling every other
     * column through its setter. A new draft starts with every other field at null, 0, 0.0 or
     * false.
     */
    public SynoLinDraft(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getTruckId() {
        return truckId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTruckTypeId() {
        return truckTypeId;
    }

    public void setTruckTypeId(int truckTypeId) {
        this.truckTypeId = truckTypeId;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getDraft() {
        return draft;
    }

    /**
     * No range check: any int is stored as given.
     */
    public void setDraft(int draft) {
        this.draft = draft;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMileageRangeName() {
        return mileageRangeName;
    }

    public void setMileageRangeName(String mileageRangeName) {
        this.mileageRangeName = mileageRangeName;
    }

    public long getMileageRangeId() {
        return mileageRangeId;
    }

    public void setMileageRangeId(long mileageRangeId) {
        this.mileageRangeId = mileageRangeId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getLocationX() {
        return locationX;
    }

    public void setLocationX(String locationX) {
        this.locationX = locationX;
    }

    public String getLocationY() {
        return locationY;
    }

    public void setLocationY(String locationY) {
        this.locationY = locationY;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getVinNumber() {
        return vinNumber;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }

    public String getAnchoredId() {
        return anchoredId;
    }

    public void setAnchoredId(String anchoredId) {
        this.anchoredId = anchoredId;
    }

    public String getAnchoredName() {
        return anchoredName;
    }

    public void setAnchoredName(String anchoredName) {
        this.anchoredName = anchoredName;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getParentBrandId() {
        return parentBrandId;
    }

    public void setParentBrandId(String parentBrandId) {
        this.parentBrandId = parentBrandId;
    }

    public String getParentBrandName() {
        return parentBrandName;
    }

    public void setParentBrandName(String parentBrandName) {
        this.parentBrandName = parentBrandName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getEngineBrandId() {
        return engineBrandId;
    }

    public void setEngineBrandId(String engineBrandId) {
        this.engineBrandId = engineBrandId;
    }

    public String getEngineBrandName() {
        return engineBrandName;
    }

    public void setEngineBrandName(String engineBrandName) {
        this.engineBrandName = engineBrandName;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getOilSupplyType() {
        return oilSupplyType;
    }

    public void setOilSupplyType(String oilSupplyType) {
        this.oilSupplyType = oilSupplyType;
    }

    public String getCarEmissionStds() {
        return carEmissionStds;
    }

    public void setCarEmissionStds(String carEmissionStds) {
        this.carEmissionStds = carEmissionStds;
    }

    public String getYearCheckTime() {
        return yearCheckTime;
    }

    public void setYearCheckTime(String yearCheckTime) {
        this.yearCheckTime = yearCheckTime;
    }

    public String getDriveType() {
        return driveType;
    }

    public void setDriveType(String driveType) {
        this.driveType = driveType;
    }

    public int getHorsepower() {
        return horsepower;
    }

    public void setHorsepower(int horsepower) {
        this.horsepower = horsepower;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public int getTonne() {
        return tonne;
    }

    public void setTonne(int tonne) {
        this.tonne = tonne;
    }

    public List<String> getCarPicList() {
        return carPicList;
    }

    public void setCarPicList(List<String> carPicList) {
        this.carPicList = carPicList;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getIdCardReverse() {
        return idCardReverse;
    }

    public void setIdCardReverse(String idCardReverse) {
        this.idCardReverse = idCardReverse;
    }

    public String getRunCardPhoto() {
        return runCardPhoto;
    }

    public void setRunCardPhoto(String runCardPhoto) {
        this.runCardPhoto = runCardPhoto;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isDelete() {
        return delete;
    }

    /**
     * Only flips the flag; nothing in this class removes the row.
     */
    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public String getCarid() {
        return carid;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    public String getRegistrationAgeInYears() {
        return registrationAgeInYears;
    }

    /**
     * Stored as text, so a value such as "3" stays a string and is never turned into a number
     * here.
     */
    public void setRegistrationAgeInYears(String registrationAgeInYears) {
        this.registrationAgeInYears = registrationAgeInYears;
    }
}
