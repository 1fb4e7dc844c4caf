/*
 * Stores one recruitment (job posting) record as a Room entity, so a form's values can be saved
 * locally and read back later. Each public field becomes a column of the recruitBean table, and
 * the getters and setters only read and write those fields. Location, licence, truck-type and
 * welfare choices are each kept as a plain String pair of id and display name. Serializable lets a
 * whole record travel in an Intent extra or Bundle between screens.
 */
package nlwl.com.ui.db.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room builds the table from the public fields. Adding, removing or renaming one changes the
 * schema, so the database version needs raising and a Migration written, or opening an existing
 * database fails.
 */
@Entity(tableName = "recruitBean")
public class RecruitBean implements Serializable {
    /**
     * Every value here, ids included, is a nullable String, so numeric or list data is stored in
     * whatever text form the caller chooses.
     */
    public String areaId;
    public String areaName;
    public String carPics;
    public String cityId;
    public String cityName;
    public String driveCardTypeName;
    public String driverLicenseId;
    public String driverLicenseName;
    public String etRemark;
    public String id;

    /**
     * This setter sits among the fields but only assigns truckTypeStr, which holds the display
     * text that goes with truckTypeIds.
     */
    public void setTruckTypeStr(String truckTypeStr) {
        this.truckTypeStr = truckTypeStr;
    }

    public String name;
    public String number;
    public String phone;
    public String provinceId;
    public String provinceName;
    public String salarTemp;
    public String type;
    /**
     * The only non-String column and the table key. When a record is inserted with uid 0, the
     * default for a new object, Room assigns the next row id. A nonzero uid makes the insert
     * target that existing row instead.
     */
    @PrimaryKey(autoGenerate = true) public int uid;
    public String userId;
    //福利
    public String welfareLabelIds;
    public String welfareLabelIdsTempSkill;
    //经验Id
    public String workExperienceId;
    //准驾车型ID
    public String truckTypeIds;
    /**
     * The kind of recruitment this record belongs to, kept as free text because the class applies
     * no rule to it.
     */
    public String recruitType;
    /**
     * Declared after the setter that writes it, which Java allows because field order does not
     * matter to methods.
     */
    public String truckTypeStr;


    /**
     * Returns the text set through setTruckTypeStr and is null until that setter or Room fills it.
     */
    public String getTruckTypeStr() {
        return truckTypeStr;
    }



    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCarPics() {
        return carPics;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDriveCardTypeName() {
        return driveCardTypeName;
    }

    public String getDriverLicenseId() {
        return driverLicenseId;
    }

    public String getDriverLicenseName() {
        return driverLicenseName;
    }

    public String getEtRemark() {
        return etRemark;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPhone() {
        return phone;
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

    public int getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public String getWelfareLabelIds() {
        return welfareLabelIds;
    }

    public String getWelfareLabelIdsTempSkill() {
        return welfareLabelIdsTempSkill;
    }

    public String getWorkExperienceId() {
        return workExperienceId;
    }

    public String getTruckTypeIds() {
        return truckTypeIds;
    }

    public String getRecruitType() {
        return recruitType;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCarPics(String carPics) {
        this.carPics = carPics;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDriveCardTypeName(String driveCardTypeName) {
        this.driveCardTypeName = driveCardTypeName;
    }

    public void setDriverLicenseId(String driverLicenseId) {
        this.driverLicenseId = driverLicenseId;
    }

    public void setDriverLicenseName(String driverLicenseName) {
        this.driverLicenseName = driverLicenseName;
    }

    public void setEtRemark(String etRemark) {
        this.etRemark = etRemark;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWelfareLabelIds(String welfareLabelIds) {
        this.welfareLabelIds = welfareLabelIds;
    }

    public void setWelfareLabelIdsTempSkill(String welfareLabelIdsTempSkill) {
        this.welfareLabelIdsTempSkill = welfareLabelIdsTempSkill;
    }

    public void setWorkExperienceId(String workExperienceId) {
        this.workExperienceId = workExperienceId;
    }

    public void setTruckTypeIds(String truckTypeIds) {
        this.truckTypeIds = truckTypeIds;
    }

    public void setRecruitType(String recruitType) {
        this.recruitType = recruitType;
    }

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape, and any field
     * change breaks reading back objects serialized before the change.
     */
    @Override
    public String toString() {
        // Builds a readable dump for logs. It leaves out driveCardTypeName,
        // welfareLabelIdsTempSkill and workExperienceId, so those never appear in this output.
        return "RecruitBean{" +
                "uid=" + uid +
                ", cityId='" + cityId + '\'' +
                ", cityName='" + cityName + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", salarTemp='" + salarTemp + '\'' +
                ", type='" + type + '\'' +
                ", number='" + number + '\'' +
                ", welfareLabelIds='" + welfareLabelIds + '\'' +
                ", driverLicenseId='" + driverLicenseId + '\'' +
                ", driverLicenseName='" + driverLicenseName + '\'' +
                ", carPics='" + carPics + '\'' +
                ", truckTypeIds='" + truckTypeIds + '\'' +
                ", truckTypeStr='" + truckTypeStr + '\'' +
                ", areaId='" + areaId + '\'' +
                ", areaName='" + areaName + '\'' +
                ", etRemark='" + etRemark + '\'' +
                ", userId='" + userId + '\'' +
                ", id='" + id + '\'' +
                ", recruitType='" + recruitType + '\'' +
                '}';
    }
}
