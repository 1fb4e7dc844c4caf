/*
 * Holds one selectable label: an id, a display name and a selecter flag that callers toggle
 * through setSelecter.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class OptimizationLabelModel implements Serializable {
    public boolean selecter;
    public String name;
    public String id;

    public OptimizationLabelModel() {
    }

    /**
     * Arguments come in the order selecter, name, id; unlike NscTagModel, whose flag comes second,
     * the flag here comes first, so check positions when calling.
     */
    public OptimizationLabelModel(boolean selecter, String name, String id) {
        this.selecter = selecter;
        this.name = name;
        this.id = id;
    }

    public boolean isSelecter() {
        return selecter;
    }

    public void setSelecter(boolean selecter) {
        this.selecter = selecter;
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
