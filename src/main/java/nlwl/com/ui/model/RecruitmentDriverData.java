/*
 * Holds three label-and-id pairs (experience, driverType, quaType) with no setters, so values are
 * fixed by the six-argument constructor or by writing the public fields.
 */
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

    public RecruitmentDriverData() {
    }

    /**
     * Each pair is label then id; all six are Strings, so a swapped argument compiles and silently
     * stores the wrong value.
     */
    public RecruitmentDriverData(String experience, String experienceid, String driverType, String driverTypeid,
                                 String quaType, String quaTypeid) {
        this.experience = experience;
        this.experienceid = experienceid;
        this.driverType = driverType;
        this.driverTypeid = driverTypeid;
        this.quaType = quaType;
        this.quaTypeid = quaTypeid;
    }

    public String getExperienceid() {
        return experienceid;
    }

    public String getDriverTypeid() {
        return driverTypeid;
    }

    public String getQuaType() {
        return quaType;
    }

    public String getQuaTypeid() {
        return quaTypeid;
    }

    public String getDriverType() {
        return driverType;
    }

    public String getExperience() {
        return experience;
    }
}
