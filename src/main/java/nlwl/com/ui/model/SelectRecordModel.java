/*
 * Pairs a position with an int id; both stay 0 under the empty constructor until the setters
 * change them.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class SelectRecordModel implements Serializable {
    public int position;
    /**
     * Unlike the city and province models, the id here is an int, not text.
     */
    public int id;

    public SelectRecordModel() {
    }

    public SelectRecordModel(int position, int id) {
        this.position = position;
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
