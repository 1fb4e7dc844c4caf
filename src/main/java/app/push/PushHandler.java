/*
 * Routes push messages from the push SDK and notification-click intents to the right handling.
 * Most entry points first try to turn the payload into a PushNotificationMessage and pass it to
 * PushManager as an arrival or a click. Only when that fails do they fall back to
 * handlePushPayload, which reads fields from the extras map and, if the payload is a JSON object,
 * from the payload as well. Those fields drive saving an nscId/nscType pair, the incoming-call
 * flow and, on clicks, a batch-number report to the server. The static lastMessage and
 * lastReportTime fields are shared by every caller so that quick repeat reports are dropped.
 */
package app.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import app.api.ApiClient;
import app.api.ResultCallback;


import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.core.PushUtils;
import io.rong.push.notification.PushNotificationMessage;

import java.util.Calendar;
import java.util.Map;

import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.service.AudioPlaybackService;
import org.greenrobot.eventbus.EventBus;
import nlwl.com.ui.utils.CallPhonePopManager;
import nlwl.com.ui.utils.NewSpUtils;
import nlwl.com.ui.utils.NotifyManagerUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.UserInfoUtils;

import org.json.JSONObject;

public final class PushHandler {
  /**
   * Batch number most recently sent by reportPushMessage; with lastReportTime it lets a repeat of
   * the same batch within 3000 ms be skipped.
   */
  public static String lastMessage = "";
  /**
   * Taken from SystemClock.elapsedRealtime, so the 3-second window does not shift when the wall
   * clock changes.
   */
  public static long lastReportTime;

  /**
   * Handles a received, not clicked, push. An empty payload is dropped up front. If the payload
   * parses into a valid message it is forwarded to PushManager as an arrival. Otherwise fields
   * come from the payload alone, and reportKnown is true so a voice-notify call can show its
   * popup.
   */
  public static void handleRongPush(Context context, PushType pushType, String payload) {
    if (context == null || TextUtils.isEmpty(payload)) {
      return;
    }
    if (tryHandlePushMessage(context, pushType, payload, false)) {
      return;
    }
    handlePushPayload(context, payload, null, false, true);
  }

  /**
   * Click-path counterpart that takes an extras map. Unlike handleRongPush it accepts an empty
   * payload, because the extras alone can still carry nscId, the call fields and msgBatchNo, and
   * the click is reported through handlePushPayload.
   */
  public static void dispatchRongPush(
      Context context, PushType pushType, String payload, Map<String, String> extras) {
    if (context == null) {
      return;
    }
    if (tryHandlePushMessage(context, pushType, payload, true)) {
      return;
    }
    handlePushPayload(context, payload, extras, true, false);
  }

  /**
   * Sources are tried in a fixed order: vendor-specific intent parsing first, then a payload found
   * under the payload, content or data extra, then the intent's own extras.
   */
  public static void handleClickedIntent(Context context, Intent intent) {
    if (context == null || intent == null) {
      return;
    }
    // A launcher start carries ACTION_MAIN and no push data, so it is ignored.
    if (Intent.ACTION_MAIN.equals(intent.getAction())) {
      return;
    }
    if (handleNotificationClick(context, intent)) {
      return;
    }
    String payload =
        firstNonEmpty(
            intent.getStringExtra("payload"),
            intent.getStringExtra("content"),
            intent.getStringExtra("data"));
    if (tryHandlePushMessage(context, null, payload, true)) {
      return;
    }
    // No extras map is passed here, so only the payload is read; the intent's extras are handled
    // below. If both reads find the same batch number, the second report is dropped by the
    // 3-second check in reportPushMessage.
    handlePushPayload(context, payload, null, true, false);
    String nscId = intent.getStringExtra("nscId");
    String nscType = intent.getStringExtra("nscType");
    if (!TextUtils.isEmpty(nscId) && !TextUtils.isEmpty(nscType)) {
      saveNscInfo(context, nscId, nscType);
    }
    // click is true, so this only logs a call-push click event and never shows the popup.
    handleIncomingCall(
        context,
        intent.getStringExtra("voiceNotifyEnabled"),
        intent.getStringExtra("incomingCallDriverId"),
        intent.getStringExtra("incomingCallTime"),
        true,
        false);
    reportPushMessage(context, extractMsgBatchNo(null, null, intent));
  }

  /**
   * Each transformer turns any error from the SDK into null, so handleNotificationClick can go on
   * to the next channel.
   */
  public static PushNotificationMessage transformVivoMessage(Intent intent) {
    try {
      return PushUtils.transformVivo(intent);
    } catch (Throwable ignored) {
      return null;
    }
  }

  public static PushNotificationMessage transformXiaomiMessage(Intent intent) {
    try {
      return PushUtils.transformXiaomi(intent);
    } catch (Throwable ignored) {
      return null;
    }
  }

  public static PushNotificationMessage transformHuaweiMessage(Intent intent) {
    try {
      return PushUtils.transformHuaWei(intent);
    } catch (Throwable ignored) {
      return null;
    }
  }

  /**
   * Posts a NewMsg event on the default EventBus before any parsing, so listeners are told even
   * when the payload is empty or unusable. The rest matches handleRongPush except that the extras
   * are kept.
   */
  public static void handleNewMessage(
      Context context, PushType pushType, String payload, Map<String, String> extras) {
    if (context == null) {
      return;
    }
    EventBus.getDefault().post(new EventModel("NewMsg", "NewMsg"));
    if (tryHandlePushMessage(context, pushType, payload, false)) {
      return;
    }
    handlePushPayload(context, payload, extras, false, true);
  }

  /**
   * Only reports the clicked batch number; no message dispatch or call handling happens here.
   */
  public static void handleIntentMessage(Context context, Intent intent) {
    if (context == null || intent == null) {
      return;
    }
    if (Intent.ACTION_MAIN.equals(intent.getAction())) {
      return;
    }
    reportPushMessage(context, extractMsgBatchNo(null, null, intent));
  }

  /**
   * Sends a click report for one batch number, fire and forget: the callback ignores both the
   * result and the error. Nothing is sent when there is no user id.
   */
  public static void reportPushMessage(Context context, String msgBatchNo) {
    if (context == null || TextUtils.isEmpty(msgBatchNo)) {
      return;
    }
    if (TextUtils.isEmpty(UserInfoUtils.INSTANCE.getUserId())) {
      return;
    }
    long now = SystemClock.elapsedRealtime();
    // Skip the same batch number reported again within 3 seconds
    if (msgBatchNo.equals(lastMessage) && now - lastReportTime < 3000L) {
      return;
    }
    // State is updated before the request, so a failed request still blocks a resend of the same
    // batch for 3 s. Example: reports of B1 at 1000 and 3500 ms send once; a third at 4200 ms is
    // 3200 ms after the last send, so it goes out.
    lastMessage = msgBatchNo;
    lastReportTime = now;
    ApiClient.getInstance()
        .reportPushClick(
            msgBatchNo,
            new ResultCallback<MsgModel>() {
              @Override
              public void onNext(MsgModel model) {}

              @Override
              public void onError(String message) {}
            });
  }

  /**
   * Uses the first transformer result that has a target id or an object name. All five
   * transformers run before the choice, because varargs are evaluated eagerly. Returns false so
   * the caller can fall back to payload parsing.
   */
  public static boolean handleNotificationClick(Context context, Intent intent) {
    try {
      PushNotificationMessage message =
          firstValidMessage(
              transformHuaweiMessage(intent),
              transformHonorMessage(intent),
              transformOppoMessage(intent),
              transformVivoMessage(intent),
              transformXiaomiMessage(intent));
      if (!isValidMessage(message)) {
        return false;
      }
      // Passes the received intent, and always uses PushType.RONG, whichever transformer matched.
      PushManager.getInstance().onNotificationMessageClicked(
          context, intent, PushType.RONG, message);
      return true;
    } catch (Throwable ignored) {
      return false;
    }
  }

  public static PushNotificationMessage transformOppoMessage(Intent intent) {
    try {
      return PushUtils.transformOppo(intent);
    } catch (Throwable ignored) {
      return null;
    }
  }

  public static PushNotificationMessage transformHonorMessage(Intent intent) {
    try {
      return PushUtils.transformHonor(intent);
    } catch (Throwable ignored) {
      return null;
    }
  }

  /**
   * A message is usable when it exists and has a non-empty target id or object name; either one
   * alone is enough.
   */
  public static boolean isValidMessage(PushNotificationMessage message) {
    return message != null
        && (!TextUtils.isEmpty(message.getTargetId())
            || !TextUtils.isEmpty(message.getObjectName()));
  }

  /**
   * Null elements are skipped; returns null for a null array or when no element is valid.
   */
  public static PushNotificationMessage firstValidMessage(PushNotificationMessage... messages) {
    if (messages == null) {
      return null;
    }
    for (PushNotificationMessage message : messages) {
      if (isValidMessage(message)) {
        return message;
      }
    }
    return null;
  }

  /**
   * Returns true only when the payload parsed into a valid message and PushManager was called; a
   * parse failure or any exception gives false so the caller falls back. A null pushType defaults
   * to RONG, and a click gets a fresh empty Intent because no real one is available here.
   */
  public static boolean tryHandlePushMessage(
      Context context, PushType pushType, String payload, boolean click) {
    if (TextUtils.isEmpty(payload)) {
      return false;
    }
    try {
      PushNotificationMessage message = PushUtils.transformToPushMessage(payload);
      if (message == null) {
        return false;
      }
      if (!isValidMessage(message)) {
        return false;
      }
      PushType realType = pushType == null ? PushType.RONG : pushType;
      if (click) {
        PushManager.getInstance().onNotificationMessageClicked(
            context, new Intent(), realType, message);
      } else {
        PushManager.getInstance().onNotificationMessageArrived(context, realType, message);
      }
      return true;
    } catch (Throwable ignored) {
      return false;
    }
  }

  /**
   * Extras take priority: a JSON value fills a field only when the extras left it empty. A payload
   * that is not a JSON object, or fails to parse, leaves only the extras values. Only click paths
   * report the batch number.
   */
  public static void handlePushPayload(
      Context context, String payload, Map<String, String> extras, boolean click, boolean reportKnown) {
    String nscId = getMapValue(extras, "nscId");
    String nscType = getMapValue(extras, "nscType");
    String voiceNotifyEnabled = getMapValue(extras, "voiceNotifyEnabled");
    String incomingCallDriverId = getMapValue(extras, "incomingCallDriverId");
    String incomingCallTime = getMapValue(extras, "incomingCallTime");
    // Example: extras nscId 7 plus payload {"nscId":"9","nscType":"a"} gives nscId 7 and nscType
    // a.
    if (!TextUtils.isEmpty(payload) && payload.trim().startsWith("{")) {
      try {
        JSONObject jsonObject = new JSONObject(payload);
        nscId = firstNonEmpty(nscId, jsonObject.optString("nscId"));
        nscType = firstNonEmpty(nscType, jsonObject.optString("nscType"));
        voiceNotifyEnabled =
            firstNonEmpty(voiceNotifyEnabled, jsonObject.optString("voiceNotifyEnabled"));
        incomingCallDriverId =
            firstNonEmpty(
                incomingCallDriverId, jsonObject.optString("incomingCallDriverId"));
        incomingCallTime =
            firstNonEmpty(incomingCallTime, jsonObject.optString("incomingCallTime"));
      } catch (Throwable ignored) {
      }
    }
    // Both parts are needed; an id or a type on its own is not saved.
    if (!TextUtils.isEmpty(nscId) && !TextUtils.isEmpty(nscType)) {
      saveNscInfo(context, nscId, nscType);
    }
    handleIncomingCall(
        context, voiceNotifyEnabled, incomingCallDriverId, incomingCallTime, click, reportKnown);
    if (click) {
      reportPushMessage(context, extractMsgBatchNo(extras, payload, null));
    }
  }

  /**
   * Writes both values to shared preferences first, then posts a mobPush event so listeners can
   * read them.
   */
  public static void saveNscInfo(Context context, String nscId, String nscType) {
    SharedPreferencesUtils.getInstances(context).putString("nscId", nscId);
    SharedPreferencesUtils.getInstances(context).putString("nscType", nscType);
    EventBus.getDefault().post(new EventModel("mobPush", "000"));
  }

  /**
   * Acts only when voiceNotifyEnabled is exactly "yes". A click just logs a click event, and a
   * non-click with reportKnown false does nothing. Otherwise it may start the playback service,
   * then logs a notice event and shows the call popup. Every error is swallowed, including a
   * non-numeric incomingCallTime.
   */
  public static void handleIncomingCall(
      Context context,
      String voiceNotifyEnabled,
      String incomingCallDriverId,
      String incomingCallTime,
      boolean click,
      boolean reportKnown) {
    if (!"yes".equals(voiceNotifyEnabled)) {
      return;
    }
    try {
      String shopId = SharedPreferencesUtils.getInstances(context).getString("shopid");
      String phone = SharedPreferencesUtils.getInstances(context).getString("typeMsg");
      if (click) {
        UmengTrackUtils.ClickCallPush(context, shopId, phone, incomingCallDriverId);
        return;
      }
      if (!reportKnown) {
        return;
      }
      String reportExt = "push";
      boolean isOpenCallNotification =
          NewSpUtils.getInstances()
              .getBoolean(UserInfoUtils.INSTANCE.getUserId() + "isOpenCallNotification", true);
      int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
      // Night means hour 22–23 or 0–8 with the user's night switch on (off by default); anything
      // else is day. Example: at 07:00 with the switch on it is night, and at 09:00 it is day.
      String timeRange =
          (hour >= 22 || hour <= 8)
                  && NewSpUtils.getInstances()
                      .getBoolean(
                          UserInfoUtils.INSTANCE.getUserId() + "isOpenCallNotificationNight",
                          false)
              ? "night"
              : "day";
      String time = "";
      if (!TextUtils.isEmpty(incomingCallTime)) {
        // incomingCallTime is taken as seconds, so it is multiplied by 1000 to get milliseconds.
        time = TimeUtils.formatToStr(Long.parseLong(incomingCallTime) * 1000L, "yyyy-MM-dd HH:mm:ss");
      }
      int voiceNotify = 0;
      // Audio plays only when the app may post notifications and the user's call switch is on (on
      // by default); reportExt and voiceNotify then record that playback was started.
      if (NotifyManagerUtils.isNotifyEnabled(context) && isOpenCallNotification) {
        reportExt = "push,语音播报";
        Intent intent = new Intent(context, AudioPlaybackService.class);
        // From API 26 a service started from the background must be started with
        // startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          context.startForegroundService(intent);
        } else {
          context.startService(intent);
        }
        voiceNotify = 1;
      }
      UmengTrackUtils.TriggerDriverCallNotice(
          context, shopId, phone, incomingCallDriverId, time, reportExt, timeRange, voiceNotify);
      CallPhonePopManager.INSTANCE.showPop(
          shopId, phone, incomingCallDriverId, time, reportExt, timeRange, voiceNotify);
    } catch (Throwable ignored) {
    }
  }

  /**
   * Opens an intent: URI only when it names an explicit component in this app's own package.
   * Returns false for anything else and on a parse or start error.
   */
  public static boolean tryOpenIntentUri(Context context, String intentUri) {
    if (context == null || TextUtils.isEmpty(intentUri)) {
      return false;
    }
    String raw = intentUri.trim();
    if (!raw.startsWith("intent:")) {
      return false;
    }
    try {
      Intent intent = Intent.parseUri(raw, Intent.URI_INTENT_SCHEME);
      // A selector would be used in place of this intent when resolving, which would get around
      // the component check below, so it is cleared.
      intent.setSelector(null);
      // NEW_TASK is needed because the context may not be an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      ComponentName component = intent.getComponent();
      // Only start components that belong to this app
      if (component == null || !context.getPackageName().equals(component.getPackageName())) {
        return false;
      }
      context.startActivity(intent);
      return true;
    } catch (Throwable ignored) {
      return false;
    }
  }

  /**
   * Keeps the first non-empty value, checked in this order: msgBatchNo in extras, the payload
   * JSON, the JSON in extras action_parameters, then, when an intent is given, its plain extra and
   * the JSON in its action_parameters, payload, content and data extras. Returns "" when none of
   * them has one.
   */
  public static String extractMsgBatchNo(
      Map<String, String> extras, String payload, Intent intent) {
    String msgBatchNo = firstNonEmpty(getMapValue(extras, "msgBatchNo"), optJsonString(payload, "msgBatchNo"));
    msgBatchNo = firstNonEmpty(msgBatchNo, optJsonString(getMapValue(extras, "action_parameters"), "msgBatchNo"));
    if (intent != null) {
      msgBatchNo = firstNonEmpty(msgBatchNo, intent.getStringExtra("msgBatchNo"));
      msgBatchNo = firstNonEmpty(msgBatchNo, optJsonString(intent.getStringExtra("action_parameters"), "msgBatchNo"));
      msgBatchNo = firstNonEmpty(msgBatchNo, optJsonString(intent.getStringExtra("payload"), "msgBatchNo"));
      msgBatchNo = firstNonEmpty(msgBatchNo, optJsonString(intent.getStringExtra("content"), "msgBatchNo"));
      msgBatchNo = firstNonEmpty(msgBatchNo, optJsonString(intent.getStringExtra("data"), "msgBatchNo"));
    }
    return msgBatchNo;
  }

  /**
   * Returns "" for an empty or non-object payload, a parse error or a missing key, since "" is
   * optString's default.
   */
  public static String optJsonString(String payload, String key) {
    if (TextUtils.isEmpty(payload) || !payload.trim().startsWith("{")) {
      return "";
    }
    try {
      return new JSONObject(payload).optString(key);
    } catch (Throwable ignored) {
      return "";
    }
  }

  /**
   * A null map and a missing key both map to "", so callers can test with TextUtils.isEmpty alone.
   */
  public static String getMapValue(Map<String, String> extras, String key) {
    if (extras == null) {
      return "";
    }
    String value = extras.get(key);
    return value == null ? "" : value;
  }

  /**
   * Returns the first argument that is neither null nor empty, or "" when there is none.
   */
  public static String firstNonEmpty(String... values) {
    if (values == null) {
      return "";
    }
    for (String value : values) {
      if (!TextUtils.isEmpty(value)) {
        return value;
      }
    }
    return "";
  }
}
