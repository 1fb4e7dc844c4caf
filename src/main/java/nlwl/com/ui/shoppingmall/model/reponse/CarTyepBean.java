/*
 * Built directly through its constructor, since it has no setters; every field is set once there
 * and read back through getters.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;

/**
 * One truck type of the type picker: its name, its numeric code and a one-line description.
 */
public class CarTyepBean implements Serializable {
    public String name;
    public int code;
    public String desc;

    public CarTyepBean(String name, int code, String desc) {
        this.name = name;
        this.code = code;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
