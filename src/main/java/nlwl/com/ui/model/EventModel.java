package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * An EventBus message: what happened (str) and its values.
 */
public class EventModel implements Serializable {
    public String str;
    public String code;
    public String id;
    public String resultCode;

    public EventModel(String str, String code) {
        this.str = str;
        this.code = code;
    }

    public EventModel(String str, String code, String id) {
        this.str = str;
        this.code = code;
        this.id = id;
    }

    public EventModel(String str, String code, String id, String resultCode) {
        this.str = str;
        this.code = code;
        this.id = id;
        this.resultCode = resultCode;
    }

    public EventModel() {
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResultCode() {
        return resultCode;
    }
}
