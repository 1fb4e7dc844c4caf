/*
 * Holds one tag entry: a name, an id and two independent selection flags, selected and
 * selectedAll, reachable as public fields and through plain getters and setters.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class NscTagModel implements Serializable {
    public String name;
    public boolean selected;
    public boolean selectedAll;
    public String id;

    public NscTagModel() {
    }

    /**
     * Sets name, selected and id; selectedAll is left at false, so a caller that needs it set must
     * call setSelectedAll afterwards.
     */
    public NscTagModel(String name, boolean selected, String id) {
        this.name = name;
        this.selected = selected;
        this.id = id;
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

    public boolean isSelectedAll() {
        return selectedAll;
    }

    public void setSelectedAll(boolean selectedAll) {
        this.selectedAll = selectedAll;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
