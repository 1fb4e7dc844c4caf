/*
 * Parses a list of truck entries, each with an id, a boxed Double length, a code and a
 * description; only id has a setter.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class TruckTypeInfoModel implements Serializable {
    public List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        public String id;
        /**
         * Boxed, so it is null when absent, and unboxing it into a double then throws
         * NullPointerException.
         */
        public Double truckLength;
        public String code;
        public String desc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Double getTruckLength() {
            return truckLength;
        }

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }
    }
}
