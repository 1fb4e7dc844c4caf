// Stand-in for JPush SDK: the push switch is kept locally; the JPush service can't be reached, so an alias can't be set.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    /** The result code a TagAliasCallback hears when the service can't be reached. */
    private static final int RESULT_UNREACHABLE = -1;
    private static boolean stopped;

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    /**
     * The callback always hears -1, posted on the main looper. The JPush SDK instead contacts its
     * service and reports 0 on success.
     */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(RESULT_UNREACHABLE, alias, tags);
            }
        });
    }
}
