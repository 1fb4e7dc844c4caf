/*
 * Holds one province's id and name as strings; the id has a setter, but the name changes only
 * through the public field.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class SelectProvinceModel implements Serializable {
    public String id;
    public String province;

    public SelectProvinceModel() {
    }

    public SelectProvinceModel(String id, String province) {
        this.id = id;
        this.province = province;
    }

    /**
     * Stores a numeric id as its decimal text, so 7 becomes "7".
     */
    public SelectProvinceModel(int id, String province) {
        this(String.valueOf(id), province);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProvince() {
        return province;
    }
}
