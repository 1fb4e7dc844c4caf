/*
 * Holds a name, an id and a boolean flag bool, with setters for all three so a caller can change
 * any of them in place.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class RepairOneModel implements Serializable {
    public boolean bool;
    public String name;
    public String id;

    public RepairOneModel() {
    }

    /**
     * Parameters run name, bool, id, not the field order; the two Strings can be swapped without a
     * compile error.
     */
    public RepairOneModel(String name, boolean bool, String id) {
        this.name = name;
        this.bool = bool;
        this.id = id;
    }

    public boolean isBool() {
        return bool;
    }

    public void setBool(boolean bool) {
        this.bool = bool;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
