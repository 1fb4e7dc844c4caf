/*
 * Holds one pickable option with an id, a name, a pitch flag and the leb it belongs to.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class OptionModel implements Serializable {
    public String name;
    public boolean pitch;
    public String _id;
    public String leb;

    public OptionModel() {
    }

    /**
     * The argument order is _id, leb, name, pitch, not the field order. leb has no getter or
     * setter, so it is set here or by direct assignment.
     */
    public OptionModel(String _id, String leb, String name, boolean pitch) {
        this._id = _id;
        this.leb = leb;
        this.name = name;
        this.pitch = pitch;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isPitch() {
        return pitch;
    }

    public void setPitch(boolean pitch) {
        this.pitch = pitch;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
