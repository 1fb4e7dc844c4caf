/*
 * Holds a plain id and name pair with getters and setters and no selection flag.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class PitchModel implements Serializable {
    public String name;
    public String id;

    public PitchModel() {
    }

    /**
     * Takes id before name, the reverse of the field order.
     */
    public PitchModel(String id, String name) {
        this.id = id;
        this.name = name;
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
