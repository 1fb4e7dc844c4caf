/*
 * Carries a list of DataDTO entries, each an int code with a desc string.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class CargoTypeInfoModel implements Serializable {
    public List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Declares no accessors, so callers read code and desc straight from the public fields.
     */
    public static class DataDTO implements Serializable {
        public int code;
        public String desc;
    }
}
