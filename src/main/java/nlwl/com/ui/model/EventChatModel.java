/*
 * Carries four strings to the receivers of a chat event: str, carid, chatTypeId and chatType. The
 * four-argument constructor sets them in that order. The empty constructor leaves all four null.
 * chatTypeId and chatType have no setters, so after the empty constructor they change only through
 * their public fields.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * An EventBus message that opens a chat.
 */
public class EventChatModel implements Serializable {
    public String str;
    public String carid;
    public String chatTypeId;
    public String chatType;

    public EventChatModel(String str, String carid, String chatTypeId, String chatType) {
        this.str = str;
        this.carid = carid;
        this.chatTypeId = chatTypeId;
        this.chatType = chatType;
    }

    public EventChatModel() {
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getCarid() {
        return carid;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    public String getChatTypeId() {
        return chatTypeId;
    }

    public String getChatType() {
        return chatType;
    }
}
