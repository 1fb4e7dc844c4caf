/*
 * Holds one city as an id and a display name, both set once by the constructor and read back
 * through getters.
 */
package nlwl.com.ui.model;

/**
 * A city of the AMap address picker: its id and name.
 */
public class SelectCityGaodeModel {

    public String id;
    public String city;

    public SelectCityGaodeModel(String id, String city) {
        this.id = id;
        this.city = city;
    }

    public String getId() {
        return id;
    }

    public String getCity() {
        return city;
    }
}
