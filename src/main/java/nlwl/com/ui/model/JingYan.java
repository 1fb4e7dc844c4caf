/*
 * Holds one tag with its text in carType, its chosen state in carTypeBool and its id; the chosen
 * flag has a setter so the state can be flipped in place, while carType has only a getter.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * A choosable tag: its name, whether it is chosen, its id.
 */
public class JingYan implements Serializable {
    public String id;
    public boolean carTypeBool;
    public String carType;

    public JingYan(String carType, boolean carTypeBool, String id) {
        this.carType = carType;
        this.carTypeBool = carTypeBool;
        this.id = id;
    }

    public JingYan() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCarTypeBool() {
        return carTypeBool;
    }

    public void setCarTypeBool(boolean carTypeBool) {
        this.carTypeBool = carTypeBool;
    }

    public String getCarType() {
        return carType;
    }
}
