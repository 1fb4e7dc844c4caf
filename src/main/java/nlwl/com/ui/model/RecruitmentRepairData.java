/*
 * Holds three pairs of strings, each a display value and an id: experience, driver type and repair
 * type. It is a plain mutable bean with public fields, getters and setters, an empty constructor
 * and a constructor that takes all six values. toString puts all six values on one line and quotes
 * each one, so a field that was never set prints as 'null'.
 */
package nlwl.com.ui.model;

public class RecruitmentRepairData {
    /**
     * 年限
     */
    public String experience;
    /**
     * Each value field has a matching id field with the same prefix. The setters change one field
     * at a time, so a value and its id only stay in step if both are set.
     */
    public String experienceid;
    public String driverType;
    public String driverTypeid;
    public String repairType;
    public String repairTypeid;

    public RecruitmentRepairData() {
    }

    public String getDriverType() {
        return driverType;
    }

    public String getDriverTypeid() {
        return driverTypeid;
    }

    public String getExperience() {
        return experience;
    }

    public String getExperienceid() {
        return experienceid;
    }

    public String getRepairType() {
        return repairType;
    }

    public String getRepairTypeid() {
        return repairTypeid;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    public void setDriverTypeid(String driverTypeid) {
        this.driverTypeid = driverTypeid;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setExperienceid(String experienceid) {
        this.experienceid = experienceid;
    }

    public void setRepairType(String repairType) {
        this.repairType = repairType;
    }

    public void setRepairTypeid(String repairTypeid) {
        this.repairTypeid = repairTypeid;
    }

    @Override
    public String toString() {
        // For example, with only experience set to "3", the result begins
        // RecruitmentRepairData{experience='3', experienceid='null', and continues in declaration
        // order.
        return "RecruitmentRepairData{" +
                "experience='" + experience + '\'' +
                ", experienceid='" + experienceid + '\'' +
                ", driverType='" + driverType + '\'' +
                ", driverTypeid='" + driverTypeid + '\'' +
                ", repairType='" + repairType + '\'' +
                ", repairTypeid='" + repairTypeid + '\'' +
                '}';
    }

    /**
     * The argument order is experience, experienceid, driverType, driverTypeid, repairType,
     * repairTypeid. All six are Strings, so passing two of them in swapped order still compiles.
     */
    public RecruitmentRepairData(String experience, String experienceid, String driverType, String driverTypeid, String repairType, String repairTypeid) {
        this.experience = experience;
        this.experienceid = experienceid;
        this.driverType = driverType;
        this.driverTypeid = driverTypeid;
        this.repairType = repairType;
        this.repairTypeid = repairTypeid;
    }
}
