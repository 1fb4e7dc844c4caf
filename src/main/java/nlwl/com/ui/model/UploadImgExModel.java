/*
 * Pairs an int id with a string exp; exp has no setter, so after construction it changes only
 * through the public field.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class UploadImgExModel implements Serializable {
    public int id;
    public String exp;

    /**
     * Needed explicitly because declaring the two-argument constructor removes Java's implicit
     * no-argument one.
     */
    public UploadImgExModel() {
    }

    public UploadImgExModel(int id, String exp) {
        this.id = id;
        this.exp = exp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getExp() {
        return exp;
    }
}
