/*
 * Pairs a tag name with a selected flag; the no-argument constructor leaves the name null and the
 * flag false, and setSelected is the only setter, for toggling selection on an existing object.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class TagSelectedModel implements Serializable {
    public String tagName;
    public boolean selected;

    public TagSelectedModel() {
    }

    public TagSelectedModel(String tagName, boolean selected) {
        this.tagName = tagName;
        this.selected = selected;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
