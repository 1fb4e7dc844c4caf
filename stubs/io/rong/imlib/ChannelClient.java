// Stand-in for RongCloud IM SDK: channel settings; the IM service can't be reached here, so each call fails with RC_NET_UNAVAILABLE.
package io.rong.imlib;

import io.rong.imlib.common.ExecutorFactory;

public class ChannelClient {
    private static final ChannelClient INSTANCE = new ChannelClient();

    public static ChannelClient getInstance() {
        return INSTANCE;
    }

    public void removeNotificationQuietHours(final IRongCoreCallback.OperationCallback callback) {
        ExecutorFactory.getInstance().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE);
            }
        });
    }
}
