/*
 * Wraps a server answer whose data object carries one activity configuration string. The fields
 * are read through getters, the data object has a setter, and the whole answer can pass through
 * Java serialization.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ShareActivityModel implements Serializable {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String activityConfig;

        public String getActivityConfig() {
            return activityConfig;
        }
    }
}
