/*
 * Holds one province as an id and a display name, both set once by the constructor and read back
 * through getters.
 */
package nlwl.com.ui.model;

/**
 * A province of the AMap address picker: its id and name.
 */
public class SelectProvinceGaodeModel {

    public String id;
    public String province;

    public SelectProvinceGaodeModel(String id, String province) {
        this.id = id;
        this.province = province;
    }

    public String getId() {
        return id;
    }

    public String getProvince() {
        return province;
    }
}
