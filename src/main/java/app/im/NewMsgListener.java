/*
 * Signals every received message by posting an EventModel tagged "NewMsg" on the default EventBus.
 * It returns false.
 */
package app.im;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import nlwl.com.ui.model.EventModel;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class NewMsgListener extends RongIMClient.OnReceiveMessageWrapperListener {
    public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
        Intrinsics.checkNotNullParameter(message, "message");
        EventBus.getDefault().post(new EventModel("NewMsg", "NewMsg"));
        return false;
    }
}
