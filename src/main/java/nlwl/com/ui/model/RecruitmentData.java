package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class RecruitmentData implements Serializable {
    public String type;
    public String typeid;
    public String experienceid;
    public String carTypeid;
    public String repairTypeid;
    public String driverTypeid;
    public String carType;
    public String repairType;
    public String experience;
    public String driverType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getExperienceid() {
        return experienceid;
    }

    public void setExperienceid(String experienceid) {
        this.experienceid = experienceid;
    }

    public String getCarTypeid() {
        return carTypeid;
    }

    public void setCarTypeid(String carTypeid) {
        this.carTypeid = carTypeid;
    }

    public String getRepairTypeid() {
        return repairTypeid;
    }

    public void setRepairTypeid(String repairTypeid) {
        this.repairTypeid = repairTypeid;
    }

    public String getDriverTypeid() {
        return driverTypeid;
    }

    public void setDriverTypeid(String driverTypeid) {
        this.driverTypeid = driverTypeid;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getRepairType() {
        return repairType;
    }

    public void setRepairType(String repairType) {
        this.repairType = repairType;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getDriverType() {
        return driverType;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }
}
