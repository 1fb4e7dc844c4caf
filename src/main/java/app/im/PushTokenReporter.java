/*
 * State is static and shared by every caller. attach stores the application context and restarts a
 * three-second timer on the main looper. When the timer fires, flushPending runs. Before that,
 * submitToken queues each non-empty token. After it, submitToken sends directly. sendToken builds
 * a key from the type and the token, skips keys already reported and passes new ones to
 * PushManager.
 */
package app.im;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import io.rong.push.PushManager;
import io.rong.push.PushType;

import java.util.concurrent.CopyOnWriteArrayList;

import nlwl.com.ui.utils.LogUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands third-party push tokens to RongCloud. Tokens that arrive before the delayed flush
 * are queued; each type/token combination is reported only once.
 */
public final class PushTokenReporter {
    public static final PushTokenReporter INSTANCE = new PushTokenReporter();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final CopyOnWriteArrayList<Pair<PushType, String>> pendingTokens = new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList<String> reportedTokens = new CopyOnWriteArrayList<>();
    /**
     * Becomes true at the first flush and is never reset, so later tokens go straight to
     * sendToken.
     */
    public static volatile boolean ready;
    public static volatile Context appContext;
    public static final Runnable flushRunnable = PushTokenReporter::flushPending;

    public final void attach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        appContext = context.getApplicationContext();
        // The pending callback is removed first, so a repeated attach restarts the delay instead
        // of scheduling a second flush.
        handler.removeCallbacks(flushRunnable);
        handler.postDelayed(flushRunnable, 3000L);
    }

    public static final void submitToken(Context context, PushType pushType, String token) {
        Intrinsics.checkNotNullParameter(pushType, "pushType");
        // Null or empty tokens are dropped and are neither queued nor sent.
        if ((token == null || token.length() == 0 ? 1 : 0) != 0) {
            return;
        }
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        Pair<PushType, String> pair = TuplesKt.to(pushType, token);
        if (ready) {
            INSTANCE.sendToken(pair);
        }
        else {
            pendingTokens.add(pair);
        }
    }

    public static final void flushPending() {
        ready = true;
        // Copies the queue before clearing it, so only tokens captured in the copy are sent by
        // this flush.
        Iterable snapshot = CollectionsKt.toList((Iterable) pendingTokens);
        pendingTokens.clear();
        for (Pair pair : (Iterable<Pair>) snapshot) {
            INSTANCE.sendToken(pair);
        }
    }

    public final void sendToken(Pair<? extends PushType, String> pair) {
        Context context = appContext;
        // With no context, nothing is sent and the key is not recorded, so the same pair can still
        // be reported by a later call.
        if (context != null) {
            // For example, HUAWEI with token abc gives the key HUAWEI_abc.
            String tokenKey = pair.getFirst() + "_" + pair.getSecond();
            if (reportedTokens.contains(tokenKey)) {
                return;
            }
            // The key is recorded before the report call, so the same pair is never passed on
            // twice, even if that report does not succeed.
            reportedTokens.add(tokenKey);
            LogUtil.e("RongPushToken", "report token to RongCloud, type=" + pair.getFirst());
            PushManager.getInstance().onReceiveToken(context, pair.getFirst(), pair.getSecond());
        }
    }
}
