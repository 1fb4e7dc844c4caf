/*
 * Holds one order type choice: a type key, a display name and a selecter flag toggled through
 * setSelecter.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class OrderTypeModel implements Serializable {
    public String name;
    public boolean selecter;
    public String type;

    public OrderTypeModel() {
    }

    /**
     * The argument order is type, name, selecter, which differs from the field order name,
     * selecter, type, so pass type first.
     */
    public OrderTypeModel(String type, String name, boolean selecter) {
        this.type = type;
        this.name = name;
        this.selecter = selecter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelecter() {
        return selecter;
    }

    public void setSelecter(boolean selecter) {
        this.selecter = selecter;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
