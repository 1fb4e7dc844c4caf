/*
 * Stores one job-seeker record as a Room entity in the seekJobBean table, holding contact,
 * location, salary, welfare, licence and experience choices as String columns. Accessors only copy
 * values in and out of the public fields, and Room reads those fields directly. Serializable lets
 * a record be handed between screens in a Bundle. No toString is defined, so logging an instance
 * prints only the class name and hash.
 */
package nlwl.com.ui.db.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Every public field is a column, so changing the field set changes the schema and needs a
 * database version bump with a matching Migration.
 */
@Entity(tableName = "seekJobBean")
public class SeekJobBean implements Serializable {
    @PrimaryKey(autoGenerate = true) public int uid;

    public String id;
    public String name;
    public String phone;
    public String userId;

    /**
     * Written before its field is declared. Java permits this inside methods, and the setter
     * simply stores the display names paired with workLicenseIds.
     */
    public void setWorkLicenseNames(String workLicenseNames) {
        this.workLicenseNames = workLicenseNames;
    }

    public String getWorkLicenseNames() {
        return workLicenseNames;
    }

    public String areaId;

    public String areaName;

    public String cityId;


    public String cityName;
    public String provinceId;
    public String provinceName;


    public String salarTemp;

    public String type;

    //福利
    public String welfareLabelIds;
    public String welfareLabelIdsTempSkill;
    //准驾车型ID
    public String truckTypeIds;
    /**
     * Marks which kind of job-seeking entry this is. The class stores any text and checks nothing.
     */
    public String seekjobType;
    //工作准入
    public String workLicenseIds;
    /**
     * Holds the display names that go with workLicenseIds. Nothing here keeps the two fields in
     * step, so a caller that updates one must update the other.
     */
    public String  workLicenseNames;
    /**
     * A separate column from drivingLicenseName further down. Setting one leaves the other
     * unchanged.
     */
    public String driverLicenseName;
    public String driveCardTypeName;
    //补充说明
    public String etRemark;
    public String workExperienceId;

    public String getDriverLicenseName() {
        return driverLicenseName;
    }

    public String getDriveCardTypeName() {
        return driveCardTypeName;
    }

    public String getWorkLicenseIds() {
        return workLicenseIds;
    }

    public void setWorkExperienceId(String workExperienceId) {
        this.workExperienceId = workExperienceId;
    }

    public void setWorkLicenseIds(String workLicenseIds) {
        this.workLicenseIds = workLicenseIds;
    }

    public String getEtRemark() {
        return etRemark;
    }

    public void setEtRemark(String etRemark) {
        this.etRemark = etRemark;
    }

    public String getWorkExperienceId() {
        return workExperienceId;
    }

    /**
     * Reads the drivingLicenseId field, not driverLicenseName, which has no id partner in this
     * class.
     */
    public String getDrivingLicenseId() {
        return drivingLicenseId;
    }

    public void setDrivingLicenseId(String drivingLicenseId) {
        this.drivingLicenseId = drivingLicenseId;
    }

    /**
     * Declared after the accessors above that use it. The id and name pair form their own columns
     * and are independent of driverLicenseName.
     */
    public String drivingLicenseName;
    public String drivingLicenseId;


    public String getDrivingLicenseName() {
        return drivingLicenseName;
    }

    public void setDrivingLicenseName(String drivingLicenseName) {
        this.drivingLicenseName = drivingLicenseName;
    }

    public String getDriverCardId() {
        return driverCardId;
    }

    public String getDriverCardName() {
        return driverCardName;
    }

    public void setDriverCardId(String driverCardId) {
        this.driverCardId = driverCardId;
    }

    public void setDriverCardName(String driverCardName) {
        this.driverCardName = driverCardName;
    }

    //驾驶卡证
    public String driverCardId;

    /**
     * Holds the card name that goes with driverCardId. Both stay null unless set, since nothing
     * fills them automatically.
     */
    public String driverCardName;

    public void setDriverLicenseName(String driverLicenseName) {
        this.driverLicenseName = driverLicenseName;
    }

    public void setDriveCardTypeName(String driveCardTypeName) {
        this.driveCardTypeName = driveCardTypeName;
    }

    public void setWelfareLabelIdsTempSkill(String welfareLabelIdsTempSkill) {
        this.welfareLabelIdsTempSkill = welfareLabelIdsTempSkill;
    }

    public String getWelfareLabelIdsTempSkill() {
        return welfareLabelIdsTempSkill;
    }

    public int getUid() {
        return uid;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getSalarTemp() {
        return salarTemp;
    }

    public String getType() {
        return type;
    }

    public String getWelfareLabelIds() {
        return welfareLabelIds;
    }

    public String getTruckTypeIds() {
        return truckTypeIds;
    }

    public String getSeekjobType() {
        return seekjobType;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSalarTemp(String salarTemp) {
        this.salarTemp = salarTemp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWelfareLabelIds(String welfareLabelIds) {
        this.welfareLabelIds = welfareLabelIds;
    }

    public void setTruckTypeIds(String truckTypeIds) {
        this.truckTypeIds = truckTypeIds;
    }

    public void setSeekjobType(String seekjobType) {
        this.seekjobType = seekjobType;
    }
}
