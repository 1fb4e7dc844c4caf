/*
 * Reads a reply whose only mapped value is the int data; other keys are skipped, and a missing
 * data key gives 0.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class SecondCarNumberModel implements Serializable {
    public int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
