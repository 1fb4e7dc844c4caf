/*
 * Records what one tab shows: the tab's position, an int kind and the chosen name, all public and
 * changeable through setters.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * The choice shown on one filter tab: its position, kind and the chosen name.
 */
public class SelectModel implements Serializable {
    /**
     * position and type are plain ints, so under the empty constructor they read 0 until set, and
     * 0 cannot be told apart from a value that was set to 0.
     */
    public int position;
    public int type;
    public String name;

    public SelectModel(int position, int type, String name) {
        this.position = position;
        this.type = type;
        this.name = name;
    }

    /**
     * Leaves name null until setName runs.
     */
    public SelectModel() {
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
