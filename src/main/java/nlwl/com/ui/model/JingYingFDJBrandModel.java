/*
 * Holds one brand of name, id and label; it can be built empty and filled through setters, or set
 * at once through the constructor, whose argument order is name, id, label rather than the
 * declared field order.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class JingYingFDJBrandModel implements Serializable {
    public String label;
    public String id;
    public String name;

    public JingYingFDJBrandModel() {
    }

    public JingYingFDJBrandModel(String name, String id, String label) {
        this.name = name;
        this.id = id;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
