/*
 * Carries an event as up to four strings: str, code, id and resultCode. The two-argument and
 * four-argument constructors take str first, while both three-argument constructors take code
 * first. Passing arguments in the wrong order compiles without error and stores each value in the
 * other field.
 */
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

    /** A post's event: its kind (code), what happened (str) and the post's id. */
    public EventModel(String code, String str, String id) {
        this.str = str;
        this.code = code;
        this.id = id;
    }

    /** A post just published, as the server returned it. */
    public EventModel(String code, String str, MsgModel.ResultBean post) {
        // Delegates to the three-string constructor with the post's id. A null post gives a null
        // id instead of a NullPointerException. resultCode always stays null here.
        this(code, str, post == null ? null : post.get_id());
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
