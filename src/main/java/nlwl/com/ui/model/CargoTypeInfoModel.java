package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class CargoTypeInfoModel implements Serializable {
    public Iterable data;

    public Iterable getData() {
        return data;
    }

    public void setData(Iterable data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
    }

    public static class Iterable implements Serializable {
    }
}
