// Stand-in for Getui push SDK: a vendor token or action handed to Getui.
package com.igexin.assist;

import android.content.Context;

public class MessageBean {
    private final Context context;
    private final String messageType;
    private final String stringMessage;
    private String messageSource;

    public MessageBean(Context context, String messageType, String stringMessage) {
        this.context = context;
        this.messageType = messageType;
        this.stringMessage = stringMessage;
    }

    public void setMessageSource(String messageSource) {
        this.messageSource = messageSource;
    }
}
