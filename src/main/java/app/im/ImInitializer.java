/*
 * Sets up the instant-messaging SDK for the whole app. The push channels are configured before
 * IMCenter.init receives an option with push enabled. Then come the map privacy flags, the custom
 * message types and their view providers, notification behaviour, the user-info loader and the
 * receive, connection and push listeners. The static connectionStatus is the only shared state:
 * the connection listener writes it and any caller can read it through INSTANCE.
 */
package app.im;

import android.app.Application;
import android.net.Uri;
import android.os.Build;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.google.gson.Gson;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import kotlin.Metadata;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.messgelist.provider.InformationNotificationMessageItemProvider;
import io.rong.imkit.notification.NotificationConfig;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.ChannelClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;
import io.rong.sight.SightExtensionModule;

import java.util.ArrayList;

import nlwl.com.ui.im.ConversationActivity;
import nlwl.com.ui.im.config.MyExtensionConfig;
import nlwl.com.ui.im.message.LoactionMessage;
import nlwl.com.ui.im.message.RecruitMessage;
import nlwl.com.ui.im.message.SecondCarMessage;
import nlwl.com.ui.im.message.SecondCarMessageNew;
import nlwl.com.ui.im.message.SeekJobMessage;
import nlwl.com.ui.im.message.SupplyMessage;
import nlwl.com.ui.im.message.SupplyOrderMessage;
import nlwl.com.ui.im.provider.LocationProvider;
import nlwl.com.ui.im.provider.RecruitProvider;
import nlwl.com.ui.im.provider.SecondCarProvider;
import nlwl.com.ui.im.provider.SecondCarProviderNew;
import nlwl.com.ui.im.provider.SeekJobProvider;
import nlwl.com.ui.im.provider.SupplyOrderProvider;
import nlwl.com.ui.im.provider.SupplyProvider;
import nlwl.com.ui.model.UserNameTxModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ImInitializer {
    public static final ImInitializer INSTANCE = new ImInitializer();

    /**
     * Holds the value of the SDK's last reported connection status and stays -1 until the listener
     * registered in init first fires.
     */
    public static int connectionStatus = -1;

    public final int getConnectionStatus() {
        return connectionStatus;
    }

    public final void setConnectionStatus(int status) {
        connectionStatus = status;
    }

    public final void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // The SDK's own push channel is turned off, and the Mi, Oppo, HW, Vivo and Honor channels
        // are turned on, so notifications arrive only through those vendor services.
        RongPushClient.setPushConfig(new PushConfig.Builder().enableRongPush(false)
                .enableMiPush("YOUR_MI_APP_ID", "YOUR_MI_APP_KEY")
                .enableOppoPush("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET").enableHWPush(true)
                .enableVivoPush(true).enableHonorPush(true).build());
        InitOption build = new InitOption.Builder().build();
        build.setEnablePush(true);
        IMCenter.init(application, "YOUR_RONG_APP_KEY", build);
        // Starts the three-second delay after which PushTokenReporter stops queueing tokens and
        // reports them.
        PushTokenReporter.INSTANCE.attach(application);
        // The location client, the map view and the search services each record that the privacy
        // notice was shown and agreed to, one pair of calls per component.
        AMapLocationClient.updatePrivacyShow(application, true, true);
        AMapLocationClient.updatePrivacyAgree(application, true);
        MapsInitializer.updatePrivacyAgree(application, true);
        MapsInitializer.updatePrivacyShow(application, true, true);
        ServiceSettings.updatePrivacyShow(application, true, true);
        ServiceSettings.updatePrivacyAgree(application, true);
        RongExtensionManager.getInstance().setExtensionConfig(new MyExtensionConfig());
        RongExtensionManager.getInstance().registerExtensionModule(new SightExtensionModule());
        // Every custom message class is collected into a single list and registered in one call,
        // so the SDK can decode incoming messages of these types.
        ArrayList messageTypes = new ArrayList();
        messageTypes.add(LoactionMessage.class);
        messageTypes.add(SecondCarMessage.class);
        messageTypes.add(SecondCarMessageNew.class);
        messageTypes.add(RecruitMessage.class);
        messageTypes.add(SeekJobMessage.class);
        messageTypes.add(SupplyMessage.class);
        messageTypes.add(SupplyOrderMessage.class);
        messageTypes.add(InformationNotificationMessage.class);
        RongIMClient.registerMessageType(messageTypes);
        // Each provider renders one of the types registered above in the conversation view; the
        // information notification uses the kit's own provider.
        RongConfigCenter.conversationConfig().addMessageProvider(new LocationProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new SecondCarProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new SecondCarProviderNew());
        RongConfigCenter.conversationConfig().addMessageProvider(new RecruitProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new SeekJobProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new SupplyProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new SupplyOrderProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new InformationNotificationMessageItemProvider());
        RongConfigCenter.featureConfig().setKitImageEngine(new PortraitImageEngine());
        RongIM.addOnReceiveMessageListener(new NewMsgListener());
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ConversationActivity.class);
        RongConfigCenter.featureConfig().setVibrateInForeground(true);
        RongConfigCenter.featureConfig().setSoundInForeground(true);
        // When the app is in the foreground but on another page, an incoming message is shown as a
        // system notification.
        RongConfigCenter.notificationConfig().setForegroundOtherPageAction(NotificationConfig.ForegroundOtherPageAction.Notification);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The notification category is set only on API 21 or above.
            RongConfigCenter.notificationConfig().setCategoryNotification("msg");
        }
        // Any quiet hours are cleared so notifications are not muted; the callback ignores both
        // success and failure.
        ChannelClient.getInstance().removeNotificationQuietHours(new QuietHoursCallback());
        // User info is loaded asynchronously and pushed into the cache; null means "not known yet".
        RongUserInfoManager.getInstance().setUserInfoProvider(userId -> {
            ((PostResFormBuilder) ((OkHttpRequestBuilder) OkHttpResUtils.post()).url(IP.USER_NAME_TX)).addParams("userId", userId).build().execute(new ResultResCallBack<UserNameTxModel>() {
                // A failed lookup is only logged, and the cache is left as it was.
                public void onError(Call call, Exception e, int id) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(e, "e");
                    e.printStackTrace();
                }

                public void onResponse(UserNameTxModel userNameTxModel, int id) {
                    // A null body, a non-zero code or missing data leaves the cache unchanged, so
                    // the user stays unknown until the next lookup.
                    if (userNameTxModel == null || userNameTxModel.getCode() != 0 || userNameTxModel.getData() == null) {
                        return;
                    }
                    // The portrait URI is the IP_IMAGE prefix followed by headImg; for example,
                    // prefix P and headImg a.png give P immediately followed by a.png, with no
                    // separator added.
                    UserInfo userInfo = new UserInfo(userId, userNameTxModel.getData().getName(), Uri.parse(Intrinsics.stringPlus(IP.IP_IMAGE, userNameTxModel.getData().getHeadImg())));
                    // The whole data object is stored as JSON in the extra field, so fields other
                    // than name and portrait stay on the cached UserInfo.
                    userInfo.setExtra(new Gson().toJson(userNameTxModel.getData()));
                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                }
            });
            return null;
        }, true);
        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
                // A null status is ignored, so the previous value is kept.
                if (connectionStatus != null) {
                    ImInitializer.INSTANCE.setConnectionStatus(connectionStatus.getValue());
                }
            }
        });
        // A second receive listener, on the core client, runs in addition to the kit listener
        // registered above.
        RongIMClient.addOnReceiveMessageListener(new WxPushListener());
        RongPushClient.setPushEventListener(new PushEventHandler());
    }
}
