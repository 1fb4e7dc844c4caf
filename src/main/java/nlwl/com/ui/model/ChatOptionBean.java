/*
 * Holds an id and a content string, read through getters and with no setters.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * One choice the AI assistant offers.
 */
public class ChatOptionBean implements Serializable {
    public String id;
    public String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
