/*
 * Carries one picked item: its name and id, plus a code for where it came from. The three-argument
 * constructor sets all three fields. The empty constructor leaves them null, and since code has no
 * setter it changes only through its public field.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * An EventBus message with a picked item (name, id) and where it came from.
 */
public class EventModelSelect implements Serializable {
    public String name;
    public String id;
    public String code;

    public EventModelSelect(String name, String id, String code) {
        this.name = name;
        this.id = id;
        this.code = code;
    }

    public EventModelSelect() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }
}
