/*
 * Holds one label with a name, an id and a checked int. Unlike ShopLabelModel.DataBean, it has
 * setters for every field and can be built directly.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * A label with its id and whether it is checked (1) or not (0).
 */
public class TagModel implements Serializable {
    public int checked;
    public String name;
    public String _id;

    /**
     * The argument order is name, _id, checked, which differs from the order the fields are
     * declared in.
     */
    public TagModel(String name, String _id, int checked) {
        this.name = name;
        this._id = _id;
        this.checked = checked;
    }

    /**
     * Leaves name and _id null and checked at 0.
     */
    public TagModel() {
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
