/*
 * Holds an int code plus name and id strings; the no-argument constructor leaves them 0 and null,
 * and only name and id have setters, though all three fields stay public and assignable.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class TireModel implements Serializable {
    public int code;
    public String name;
    public String id;

    public TireModel() {
    }

    public TireModel(int code, String name, String id) {
        this.code = code;
        this.name = name;
        this.id = id;
    }

    public int getCode() {
        return code;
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
