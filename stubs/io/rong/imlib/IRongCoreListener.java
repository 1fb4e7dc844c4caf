// Stand-in for RongCloud IM SDK: the receive-message listener.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCoreListener {
    interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }
}
