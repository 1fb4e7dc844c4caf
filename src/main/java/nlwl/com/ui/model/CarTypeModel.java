/*
 * Describes one choosable item by name and selected flag. Its id takes one of two forms, int _id
 * or String idStr, depending on which constructor built it.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * A choosable truck type or scope: name, id, chosen.
 */
public class CarTypeModel implements Serializable {
    public String name;
    public boolean selected;
    public int _id;
    public String idStr;

    /**
     * Fills the int id only, so idStr stays null.
     */
    public CarTypeModel(String name, int _id, boolean selected) {
        this.name = name;
        this._id = _id;
        this.selected = selected;
    }

    /**
     * Fills the string id only, so _id stays 0. An item built this way cannot be told apart from
     * id 0 by get_id.
     */
    public CarTypeModel(String name, String idStr, boolean selected) {
        this.name = name;
        this.idStr = idStr;
        this.selected = selected;
    }

    /**
     * Leaves name and idStr null, selected false and _id 0 until setters run.
     */
    public CarTypeModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * Has no setter, so after construction idStr changes only through the public field.
     */
    public String getIdStr() {
        return idStr;
    }
}
