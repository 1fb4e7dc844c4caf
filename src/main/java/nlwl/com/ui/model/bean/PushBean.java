/*
 * Holds two String values, nscId and nscType, each with a getter and setter; both start null and
 * the setters store any value without checks.
 */
package nlwl.com.ui.model.bean;

import java.io.Serializable;

public class PushBean implements Serializable {

    public String nscId;
    public String nscType;

    public String getNscId() {
        return nscId;
    }

    public void setNscId(String nscId) {
        this.nscId = nscId;
    }

    public String getNscType() {
        return nscType;
    }

    public void setNscType(String nscType) {
        this.nscType = nscType;
    }
}
