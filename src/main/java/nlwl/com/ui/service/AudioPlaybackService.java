/*
 * Each start first posts an ongoing notification on a low-importance channel, then speaks the
 * notice. The TextToSpeech engine is created once and kept in textToSpeech. The end of the
 * utterance, or an error, stops the service, and onDestroy then shuts the engine down.
 */
package nlwl.com.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * Voice notice of an incoming call lead: started by the push handler (as a foreground service
 * from API 26), it speaks the notice once and stops itself.
 */
public class AudioPlaybackService extends Service {

    public static final String CHANNEL_ID = "call_notice";
    public static final String NOTICE = "您有一个新的来电客户，请及时回电";

    public TextToSpeech textToSpeech;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // From O on, a service started in the foreground must call startForeground soon after
        // starting, so the channel and notification come first. Creating a channel that already
        // exists again does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "来电提醒", NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.sym_call_incoming)
                    .setContentTitle("来电提醒")
                    .setContentText(NOTICE)
                    .build();
            // 1001 is the id of the ongoing notification; it goes away when the service is
            // destroyed.
            startForeground(1001, notification);
        }
        if (textToSpeech == null) {
            // The engine initializes asynchronously, so the first speak happens inside this
            // callback. If initialization fails, the service stops without speaking.
            textToSpeech = new TextToSpeech(this, status -> {
                if (status != TextToSpeech.SUCCESS) {
                    stopSelf();
                    return;
                }
                textToSpeech.setLanguage(Locale.CHINA);
                textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onStart(String utteranceId) {
                    }

                    @Override
                    public void onDone(String utteranceId) {
                        // Stopping here leads to onDestroy, which releases the engine.
                        stopSelf();
                    }

                    @Override
                    public void onError(String utteranceId) {
                        stopSelf();
                    }
                });
                // QUEUE_FLUSH drops any notice still being spoken, so notices never pile up. The
                // utterance id is needed, because the progress listener is called only for
                // utterances that have one.
                textToSpeech.speak(NOTICE, TextToSpeech.QUEUE_FLUSH, null, "call_notice");
            });
        } else {
            // A later start reuses the existing engine and speaks straight away.
            textToSpeech.speak(NOTICE, TextToSpeech.QUEUE_FLUSH, null, "call_notice");
        }
        // A service killed by the system is not recreated, so the notice is not spoken a second
        // time.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (textToSpeech != null) {
            // Releases the engine's resources whenever the service ends: after completion, after
            // an error or after a failed initialization.
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
