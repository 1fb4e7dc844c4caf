/*
 * Holds a reply with a code and a list of DataDTO entries, which carry no fields in this form.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class SupplyOrderLogsModel implements Serializable {
    public int code;
    public List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Stores the given list reference without copying it, so later changes to that list show
     * through this object.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /** One entry of the freight order's log. */
    public static class DataDTO implements Serializable {
    }
}
