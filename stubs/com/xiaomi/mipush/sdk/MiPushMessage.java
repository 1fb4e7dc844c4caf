// Stand-in for Xiaomi MiPush SDK: a push message.
package com.xiaomi.mipush.sdk;

/**
 * The content is never set here, so getContent always gives null.
 */
public class MiPushMessage {
    private String content;

    public String getContent() {
        return content;
    }
}
