/*
 * Carries five labels, each paired with its id (type, experience, driverType, carType,
 * repairType), built either empty for a parser or all at once by the ten-argument constructor.
 * Only type has a setter; the rest are read through getters after construction, though the public
 * fields stay writable.
 */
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

    /**
     * Leaves every field null until a parser or a caller fills it.
     */
    public RecruitmentData() {
    }

    /**
     * Arguments come in label-then-id pairs, in an order unlike the field order; since all ten are
     * Strings, the compiler cannot catch a swapped pair, such as carTypeid passed where carType
     * belongs.
     */
    public RecruitmentData(String type, String typeid, String experience, String experienceid, String driverType,
                           String driverTypeid, String carType, String carTypeid, String repairType, String repairTypeid) {
        this.type = type;
        this.typeid = typeid;
        this.experience = experience;
        this.experienceid = experienceid;
        this.driverType = driverType;
        this.driverTypeid = driverTypeid;
        this.carType = carType;
        this.carTypeid = carTypeid;
        this.repairType = repairType;
        this.repairTypeid = repairTypeid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeid() {
        return typeid;
    }

    public String getExperienceid() {
        return experienceid;
    }

    public String getCarTypeid() {
        return carTypeid;
    }

    public String getRepairTypeid() {
        return repairTypeid;
    }

    public String getDriverTypeid() {
        return driverTypeid;
    }

    public String getCarType() {
        return carType;
    }

    public String getRepairType() {
        return repairType;
    }

    public String getExperience() {
        return experience;
    }

    public String getDriverType() {
        return driverType;
    }
}
