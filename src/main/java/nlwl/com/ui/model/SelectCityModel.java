/*
 * Holds one city's id and name as strings; they can be passed together to a constructor or filled
 * later through the setters after the empty constructor.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class SelectCityModel implements Serializable {
    public String id;
    public String city;

    public SelectCityModel() {
    }

    public SelectCityModel(String id, String city) {
        this.id = id;
        this.city = city;
    }

    /**
     * Turns a numeric id into its decimal text, so 12 is stored as "12".
     */
    public SelectCityModel(int id, String city) {
        this(String.valueOf(id), city);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
