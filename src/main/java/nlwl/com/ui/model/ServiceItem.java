/*
 * Pairs a name with an int image value; the name can change through its setter, the image only
 * through the public field.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ServiceItem implements Serializable {
    public String name;
    public int img;

    public ServiceItem() {
    }

    /**
     * Sets both values at once; the empty constructor leaves name null and img 0.
     */
    public ServiceItem(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }
}
