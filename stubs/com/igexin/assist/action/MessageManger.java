// Stand-in for Getui push SDK: passes vendor messages to the Getui service, which can't be reached here.
package com.igexin.assist.action;

import com.igexin.assist.MessageBean;

public class MessageManger {
    private static final MessageManger INSTANCE = new MessageManger();

    public static MessageManger getInstance() {
        return INSTANCE;
    }

    public void addMessage(MessageBean bean) {
    }
}
