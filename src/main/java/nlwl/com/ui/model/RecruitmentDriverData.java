package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class RecruitmentDriverData implements Serializable {
    public String experienceid;
    public String driverTypeid;
    public String quaType;
    public String quaTypeid;
    public String driverType;
    public String experience;

    public String getExperienceid() {
        return experienceid;
    }

    public void setExperienceid(String experienceid) {
        this.experienceid = experienceid;
    }

    public String getDriverTypeid() {
        return driverTypeid;
    }

    public void setDriverTypeid(String driverTypeid) {
        this.driverTypeid = driverTypeid;
    }

    public String getQuaType() {
        return quaType;
    }

    public void setQuaType(String quaType) {
        this.quaType = quaType;
    }

    public String getQuaTypeid() {
        return quaTypeid;
    }

    public void setQuaTypeid(String quaTypeid) {
        this.quaTypeid = quaTypeid;
    }

    public String getDriverType() {
        return driverType;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }
}
