/*
 * Carries a type string and a count, optionally with an _id and a mobile string. No constructor
 * sets mobile, so it stays null until setMobile is called. The two-argument constructor leaves _id
 * null. The empty constructor leaves number at 0, so a receiver cannot tell a missing count from a
 * real zero.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * An EventBus message with a count (badges, customers).
 */
public class EventTruckModel implements Serializable {
    public String type;
    public int number;
    public String mobile;
    public String _id;

    public EventTruckModel(String type, int number) {
        this.type = type;
        this.number = number;
    }

    public EventTruckModel(String type, int number, String _id) {
        this.type = type;
        this.number = number;
        this._id = _id;
    }

    public EventTruckModel() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
