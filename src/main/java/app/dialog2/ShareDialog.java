/*
 * Offers a full-screen dialog for sharing an applet page to a WeChat friend chat or to WeChat
 * Moments. Callers set the share info, title, type, scene, activity id and result callback through
 * setters before the dialog is shown. Each share button logs a tracking event, dismisses the
 * dialog and builds an "@"-joined scene string from stored preferences, the share info and today's
 * date. It then hands a title, image path and page address to ShareUtils. With autoCallBack on,
 * ShareResultListener.callBack fires when the share completes; with it off, callBack fires as soon
 * as the share call returns. A cancelled or failed share calls cancel.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ruffian.library.widget.RTextView;

import nlwl.com.ui.R;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ShareUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class ShareDialog extends Dialog {
    /**
     * 0 selects type code "9010" and any other value selects "9020".
     */
    public int scene;
    public TextView titleView;
    public ImageView iconView;
    public ImageView closeView;
    public RTextView friendButton;
    public RTextView momentsButton;
    /**
     * When true, callBack waits for the share result's onComplete. When false, callBack runs right
     * after the share is started and onComplete calls nothing.
     */
    public boolean autoCallBack = true;
    /**
     * If null, tracking is skipped and the scene string contains the text "null" in place of the
     * name and code.
     */
    public ShareInfo shareInfo;
    public String shareTitle;
    /**
     * "1" picks the job-seeking image and any other value, including null, picks the recruiting
     * image. The friend share also puts this value in the page's source parameter.
     */
    public String shareType;
    public String activityId;
    /**
     * Overwritten by each share click before it is used.
     */
    public String imagePath = "";
    public ShareResultListener resultCallback;

    public final void setAutoCallBack(boolean autoCallBack) {
        this.autoCallBack = autoCallBack;
    }

    /**
     * Views are looked up and listeners bound here, so the setters can be used before show.
     */
    public ShareDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
        Intrinsics.checkNotNullParameter(context, "context");
        initViews(context);
        init();
    }

    /**
     * Moments share: the page address carries activityId, the type code and the scene string.
     */
    public static final void onMomentsClick(ShareDialog this$0, Context context, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        ShareInfo shareInfoData = this$0.shareInfo;
        if (shareInfoData != null) {
            ShareInfo data = shareInfoData;
            UmengTrackUtils.ShareChannelClick(context, data.getShareName(), data.getShareCode(), String.valueOf(System.currentTimeMillis()), SharedPreferencesUtils.getInstances(context).getString("phone"), "朋友圈");
        }
        // The dialog is dismissed before sharing, so it is gone whatever result comes back.
        this$0.dismiss();
        // Builds phone@name@type@@01@date@code, with dashes removed from the date. With phone "P",
        // name "N", type "T", date digits D and code "C", it gives "P@N@T@@01@D@C".
        String scope = Intrinsics.stringPlus(SharedPreferencesUtils.getInstances(this$0.getContext()).getString("phone"), "@") +
                ((this$0.shareInfo != null) ? this$0.shareInfo.getShareName() : null) + "@" +
                SharedPreferencesUtils.getInstances(this$0.getContext()).getString("type") +
                "@@01@" +
                StringsKt.replace(TimeUtils.getToDay(), "-", "", false) + "@" + (
                (this$0.shareInfo == null) ? null : this$0.shareInfo.getShareCode());
        this$0.imagePath = Intrinsics.areEqual(this$0.shareType, "1") ? "/applets_share_seek_job.png" : "/applets_share_recruit.png";
        String shareTypeCode = "9010";
        // Example: activityId "5" with scene 0 gives the query id=5&type=9010&scene=… and scene 2
        // gives type=9020.
        if (this$0.scene != 0) {
            shareTypeCode = "9020";
        }
        ShareUtils.showInviteAppletsShare(context, WechatMoments.NAME, this$0.shareTitle, "", Intrinsics.stringPlus(IP.IP_IMAGE, this$0.imagePath), "https://activity.example/pages/share/index?id=" + this$0.activityId + "&type=" + shareTypeCode + "&scene=" + scope, new ShareUtils.ShowResult() {
            public void onComplete() {
                if (this$0.autoCallBack) {
                    ShareResultListener listener = this$0.resultCallback;
                    if (listener != null) {
                        listener.callBack();
                    }
                }
            }

            public void onCancel() {
                ToastUtils.showToastLong(context, "取消分享");
                ShareResultListener listener = this$0.resultCallback;
                if (listener != null) {
                    listener.cancel();
                }
            }

            public void onError() {
                ToastUtils.showToastLong(context, "分享失败");
                ShareResultListener listener = this$0.resultCallback;
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        // With autoCallBack off, callBack fires here without waiting for the share result.
        if (!this$0.autoCallBack) {
            if (this$0.resultCallback == null) {
                return;
            }
            ShareResultListener resultCallback = this$0.resultCallback;
            if (resultCallback == null) {
                return;
            }
            resultCallback.callBack();
        }
    }

    public final void setShareType(String shareType) {
        this.shareType = shareType;
    }

    /**
     * Friend share: it sends the fixed description text and a relative page path instead of a full
     * address.
     */
    public static final void onFriendClick(ShareDialog this$0, Context context, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        ShareInfo shareInfoData = this$0.shareInfo;
        if (shareInfoData != null) {
            ShareInfo data = shareInfoData;
            UmengTrackUtils.ShareChannelClick(context, data.getShareName(), data.getShareCode(), String.valueOf(System.currentTimeMillis()), SharedPreferencesUtils.getInstances(context).getString("phone"), "好友/群");
        }
        this$0.dismiss();
        this$0.imagePath = Intrinsics.areEqual(this$0.shareType, "1") ? "/applets_share_seek_job.png" : "/applets_share_recruit.png";
        String shareTypeCode = "9010";
        if (this$0.scene != 0) {
            shareTypeCode = "9020";
        }
        // Same layout as the Moments scene string: phone@name@type@@01@date@code.
        String scopeParams = Intrinsics.stringPlus(SharedPreferencesUtils.getInstances(this$0.getContext()).getString("phone"), "@") +
                ((this$0.shareInfo != null) ?
                        this$0.shareInfo.getShareName() : null) +
                "@" + SharedPreferencesUtils.getInstances(this$0.getContext()).getString("type") + "@@" +
                "01@" + StringsKt.replace(TimeUtils.getToDay(), "-", "", false) +
                "@" + ((this$0.shareInfo != null) ? this$0.shareInfo.getShareCode() : null);
        String imgPath = Intrinsics.stringPlus(IP.IP_IMAGE, this$0.imagePath);
        // Example: shareType "1" with scene 0 gives pages/share/share?source=1&type=9010&scene=
        // followed by the scene string.
        String shareUrl = Intrinsics.stringPlus(Intrinsics.stringPlus(Intrinsics.stringPlus(Intrinsics.stringPlus(Intrinsics.stringPlus("pages/share/share?source=", this$0.shareType), "&type="), shareTypeCode), "&scene="), scopeParams);
        ShareUtils.showInviteAppletsShare(context, Wechat.NAME, this$0.shareTitle, "@所有人，我在用示例应用找...", imgPath, shareUrl, new ShareUtils.ShowResult() {
            public void onComplete() {
                if (this$0.autoCallBack) {
                    ShareResultListener listener = this$0.resultCallback;
                    if (listener != null) {
                        listener.callBack();
                    }
                }
            }

            public void onCancel() {
                ToastUtils.showToastLong(context, "取消分享");
                ShareResultListener listener = this$0.resultCallback;
                if (listener != null) {
                    listener.cancel();
                }
            }

            public void onError() {
                ToastUtils.showToastLong(context, "分享失败");
                ShareResultListener listener = this$0.resultCallback;
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        // Same as the Moments share: with autoCallBack off, callBack runs right after the share is
        // started.
        if (!this$0.autoCallBack) {
            if (this$0.resultCallback == null) {
                return;
            }
            ShareResultListener resultCallback = this$0.resultCallback;
            if (resultCallback == null) {
                return;
            }
            resultCallback.callBack();
        }
    }

    /**
     * Ids come from several R classes. A view that is not found stays null and gets no listener,
     * and the setters below skip null views.
     */
    public final void initViews(Context context) {
        setContentView(R.layout.dialog_center_share);
        this.titleView = (TextView) findViewById(com.mobile.auth.R.id.content);
        this.closeView = (ImageView) findViewById(com.taobao.weex.R.id.cancel);
        this.iconView = (ImageView) findViewById(R.id.img);
        this.momentsButton = (RTextView) findViewById(R.id.share_moments);
        this.friendButton = (RTextView) findViewById(R.id.share_friend);
        ImageView imageView = this.closeView;
        if (imageView != null) {
            imageView.setOnClickListener(view -> onCloseClick(ShareDialog.this, context, view));
        }
        TextView friendView = this.friendButton;
        if (friendView != null) {
            friendView.setOnClickListener(view -> onFriendClick(ShareDialog.this, context, view));
        }
        TextView momentsView = this.momentsButton;
        if (momentsView != null) {
            momentsView.setOnClickListener(view -> onMomentsClick(ShareDialog.this, context, view));
        }
    }

    /**
     * Logs the close only when shareInfo is set, reports cancel to the callback and then
     * dismisses.
     */
    public static final void onCloseClick(ShareDialog this$0, Context context, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        ShareInfo shareInfoData = this$0.shareInfo;
        if (shareInfoData != null) {
            UmengTrackUtils.JobShareCloseAlertClick(context, shareInfoData.getShareName(), shareInfoData.getShareCode(), "关闭");
        }
        ShareResultListener resultCallback = this$0.resultCallback;
        if (resultCallback != null) {
            resultCallback.cancel();
        }
        this$0.dismiss();
    }

    /**
     * A String argument picks this overload rather than Dialog's setTitle, so the text goes to the
     * content view and not the window title. It returns this for chaining.
     */
    public final ShareDialog setTitle(String title) {
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(title);
        }
        return this;
    }

    /**
     * true shows the top-style icon and false shows the plain icon; returns this for chaining.
     */
    public final ShareDialog setIcon(boolean isCircle) {
        if (isCircle) {
            ImageView imageView = this.iconView;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_share_center_top_icon);
            }
        } else {
            ImageView imageView = this.iconView;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_share_center_icon);
            }
        }
        return this;
    }

    /**
     * Works like setIcon, except that scene 1 with isCircle true shows the alternate top icon.
     * When isCircle is false, scene is not used.
     */
    public final ShareDialog setIconWithScene(boolean isCircle, int scene) {
        if (isCircle) {
            if (scene == 1) {
                ImageView imageView = this.iconView;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.ic_share_center_top_icon1);
                }
            } else {
                ImageView imageView = this.iconView;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.ic_share_center_top_icon);
                }
            }
        } else {
            ImageView imageView = this.iconView;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_share_center_icon);
            }
        }
        return this;
    }

    public final ShareDialog ignoreScene(int scene) {
        return this;
    }

    /**
     * Read only when a share button is clicked, so it can be set any time before that.
     */
    public final void setScene(int scene) {
        this.scene = scene;
    }

    /**
     * Replaces any earlier callback; passing null throws from the null check.
     */
    public final void setResultCallback(ShareResultListener shareResultCallback) {
        Intrinsics.checkNotNullParameter(shareResultCallback, "shareResultCallback");
        this.resultCallback = shareResultCallback;
    }

    public final void setShareInfo(ShareInfo data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.shareInfo = data;
    }

    public final ShareDialog setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public final ShareDialog setActivityId(String activityId) {
        this.activityId = activityId;
        return this;
    }

    /**
     * Both fields start empty and their setters reject null.
     */
    public static final class ShareInfo {
        public String shareName = "";
        public String shareCode = "";

        public final String getShareName() {
            return this.shareName;
        }


        public final String getShareCode() {
            return this.shareCode;
        }


        public final void setShareName(String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.shareName = value;
        }

        public final void setShareCode(String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.shareCode = value;
        }
    }

    /**
     * callBack means a completed share or a started share, depending on autoCallBack; cancel
     * covers a cancelled share, a failed share and closing the dialog.
     */
    public interface ShareResultListener {
        void callBack();

        void cancel();
    }

    public final void init() {
    }
}
