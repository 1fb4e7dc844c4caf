/*
 * Posts every message received by the core client to the IP.SendWxPush endpoint as form fields.
 * These are the current user's key, the sent time as a decimal string, the message's extra and its
 * target id. The server's reply goes to WxPushCallback, which ignores it, so no outcome of the
 * request reaches the app.
 */
package app.im;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import kotlin.Metadata;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.UserInfoUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;

import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class WxPushListener extends OnReceiveMessageWrapperListener {
    public void onReceivedMessage(Message message, ReceivedProfile receivedProfile) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(receivedProfile, "receivedProfile");
        ((PostResFormBuilder) ((OkHttpRequestBuilder) OkHttpResUtils.post()).url(IP.SendWxPush)).addParams("key", UserInfoUtils.INSTANCE.getKey()).addParams("time", "" + message.getSentTime()).addParams("content", message.getExtra()).addParams("targetUserId", message.getTargetId()).build().execute(new WxPushCallback());
    }
}
