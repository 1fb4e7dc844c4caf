/*
 * data is a String, so the check is made against the text "0", not a number. msg has no getter.
 */
package nlwl.com.ui.model.bean;

/**
 * Whether the invite QR card shows on the mine tab: data "0" hides it.
 */
public class InviteShowReponse {
    public int code;
    public String msg;
    public String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
