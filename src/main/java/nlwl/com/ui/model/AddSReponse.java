/*
 * Carries a response code, a message and a nested data object whose only field is a ticket string.
 * Each value is read through its getter.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class AddSReponse implements Serializable {
    public DataBean data;
    public int code;
    public String msg;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Holder for the ticket alone; getData gives null until something assigns the data field.
     */
    public static class DataBean implements Serializable {
        public String ticket;

        public String getTicket() {
            return ticket;
        }
    }
}
