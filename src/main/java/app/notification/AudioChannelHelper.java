/*
 * Registers a silent, low-importance notification channel for background audio through the shared
 * instance, on Android 8.0 (API 26) and later. On older versions the call does nothing, because
 * notification channels do not exist there.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

/**音频通知
 *
 */
public final class AudioChannelHelper {
    public static final AudioChannelHelper instance = new AudioChannelHelper();


    public final void createAudioChannel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "audio_channel",
                    "音频播放",
                    NotificationManager.IMPORTANCE_LOW
            );
            channel.setDescription("用于后台播放音频");
            channel.setSound(null, null); // 不发出声音
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // Creating a channel whose id already exists is allowed, so calling this repeatedly is
            // harmless.
            manager.createNotificationChannel(channel);
        }
    }

}
