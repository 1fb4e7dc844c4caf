package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class TruckTypeInfoModel implements Serializable {
    public Iterable data;

    public Iterable getData() {
        return data;
    }

    public void setData(Iterable data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        public String id;
        public TruckLengthBean truckLength;
        public String code;
        public String desc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public TruckLengthBean getTruckLength() {
            return truckLength;
        }

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public static class TruckLengthBean implements Serializable {
        }
    }

    public static class Iterable implements Serializable {
    }
}
