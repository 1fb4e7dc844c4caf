/*
 * Offers sharing to WeChat friends, WeChat Moments or both, configured through setters that fill
 * public fields read later by bindViews and the share handlers. bindViews shows the buttons that
 * channel allows and wires cancel to report a cancellation through the listener. It shows an extra
 * callback button only when a callback was set. Each share tap dismisses the dialog and logs a
 * tracking event with the source, the current time, the user's phone and a channel code. It then
 * hands the matching page, image and link URLs to NewShareUtils. Successful shares reach
 * listener.onComplete, while share errors only show a toast.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ruffian.library.widget.RTextView;

import io.rong.imkit.R;

import nlwl.com.ui.utils.NewShareUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.UserInfoUtils;

import base.BaseDialog;

/**
 * 分享弹框
 */
public final class ShareDialog2 extends BaseDialog {

  public Context context;
  public ShareChannel channel = ShareChannel.WX_WX_MOMENTS;
  public String momentsLinkUrl;
  public String momentsImageUrl;
  public String momentsPageUrl;
  public String wxLinkUrl;
  public String wxImageUrl;
  public String wxPageUrl;
  public NewShareUtils.ShareType shareType = NewShareUtils.ShareType.MINI_PROGRAM;
  public String title;
  public String description;
  public String trackingSource;
  public ShareListener listener;
  /**
   * Returned by isCancelable; the class offers no setter for it, so callers assign the field
   * directly.
   */
  public boolean cancelable = true;
  public ShareCallback callback;

  public ShareDialog2(Context context) {
    super(context);
    this.context = context;
  }

  /**
   * 设置分享渠道，默认两个都显示
   *
   * @param type WX-分享到微信好友 WX_MOMENTS-分享到微信朋友圈 WX_WX_MOMENTS-两个都分享
   */
  public final ShareDialog2 setChannel(ShareChannel type) {
    this.channel = type;
    return this;
  }

  public final ShareDialog2 setWxLinkUrl(String wxLinkUrl) {
    this.wxLinkUrl = wxLinkUrl;
    return this;
  }

  public final ShareDialog2 setWxImageUrl(String wxImageUrl) {
    this.wxImageUrl = wxImageUrl;
    return this;
  }

  /**
   * Unlike most setters here, this one and setMomentsPageUrl return void, so they cannot sit
   * inside a setter chain.
   */
  public final void setWxPageUrl(String wxPageUrl) {
    this.wxPageUrl = wxPageUrl;
  }

  public final void setMomentsPageUrl(String momentsPageUrl) {
    this.momentsPageUrl = momentsPageUrl;
  }

  public final ShareDialog2 setMomentsLinkUrl(String momentsLinkUrl) {
    this.momentsLinkUrl = momentsLinkUrl;
    return this;
  }


  public final ShareDialog2 setMomentsImageUrl(String momentsImageUrl) {
    this.momentsImageUrl = momentsImageUrl;
    return this;
  }

  /**
   * 设置分享的类型 ，是分享小程序还是 web
   */
  public final ShareDialog2 setShareType(NewShareUtils.ShareType type) {
    shareType = type;
    return this;
  }

  /**
   * 设置分享标题
   */
  public final ShareDialog2 setTitle(String title) {
    this.title = title;
    return this;
  }

  /**
   * 设置分享描述
   */
  public final ShareDialog2 setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * 设置分享来源埋点，统计分享渠道的维度
   */
  public final ShareDialog2 setSource(String source) {
    trackingSource = source;
    return this;
  }

  /**
   * 设置监听分享的结果
   */
  public final ShareDialog2 setListener(ShareListener listener) {
    this.listener = listener;
    return this;
  }

  /**
   * 设置回调，设置后显示回调按钮，点击后关闭弹框并回调
   */
  public final void setCallback(ShareCallback callback) {
    this.callback = callback;
  }

  @Override
  public int getLayoutId() {
    return nlwl.com.ui.R.layout.dialog_share;
  }

  @Override
  public boolean isCancelable() {
    return cancelable;
  }

  @Override
  public void bindViews() {
    RTextView shareWx = findViewById(nlwl.com.ui.R.id.tv_share_wx);
    TextView shareWxTimeline = findViewById(nlwl.com.ui.R.id.tv_share_wx_moment);
    TextView cancel = findViewById(R.id.btn_cancel);
    TextView btnCallback = findViewById(nlwl.com.ui.R.id.btn_callback);

    cancel.setOnClickListener(vv -> {
      if (listener != null) {
        listener.onError("取消分享");
      }
      dismiss();
    });
    // channel must not be null, because a switch on a null enum value throws NullPointerException.
    switch (channel) {
      case WX:
        shareWx.setVisibility(View.VISIBLE);
        shareWxTimeline.setVisibility(View.GONE);
        break;
      case WX_MOMENTS:
        shareWx.setVisibility(View.GONE);
        shareWxTimeline.setVisibility(View.VISIBLE);
        break;
      case WX_WX_MOMENTS:
        shareWx.setVisibility(View.VISIBLE);
        shareWxTimeline.setVisibility(View.VISIBLE);
        break;
    }
    shareWx.setOnClickListener(v -> {
      shareToWx();
    });
    shareWxTimeline.setOnClickListener(v -> {
      shareToMoments();
    });
    if (callback != null) {
      btnCallback.setVisibility(View.VISIBLE);
      // Tapping closes the dialog first and then runs the callback; the share listener is not
      // notified.
      btnCallback.setOnClickListener(v -> {
        dismiss();
        callback.callBack();
      });
    }
  }

  /**
   * 分享到微信朋友圈
   */
  private void shareToMoments() {
    ShareDialog2 dialog = this;
    dialog.dismiss();
    String time = TimeUtils.getDateToTextTwoNew(System.currentTimeMillis());
    // Channel code 2 marks Moments in the tracking event, while shareToWx sends 1.
    UmengTrackUtils.ShareCenterChannelClick(dialog.context, dialog.trackingSource, time,
        UserInfoUtils.INSTANCE.getPhone(), "2");
    NewShareUtils newShareUtils = NewShareUtils.INSTANCE;
    // 朋友圈分享时小程序类型改为网页分享
    if (shareType == NewShareUtils.ShareType.MINI_PROGRAM) {
      shareType = NewShareUtils.ShareType.WEB;
    }
    newShareUtils.share(context, momentsPageUrl, NewShareUtils.PlatformType.WX_MOMENTS, shareType,
        title, description, momentsImageUrl, momentsLinkUrl, new NewShareUtils.ShowResult() {
          @Override
          public void onComplete() {
            if (listener != null) {
              listener.onComplete();
            }
          }

          @Override
          public void onError(String msg) {
            // Failures are only toasted; within this class listener.onError is called only from
            // the cancel button.
            ToastUtilsHelper.showLongCenter(msg);
          }
        });
  }

  /**
   * 分享到微信好友
   */
  private void shareToWx() {
    ShareDialog2 dialog = this;
    dialog.dismiss();
    String time = TimeUtils.getDateToTextTwoNew(System.currentTimeMillis());
    UmengTrackUtils.ShareCenterChannelClick(dialog.context, dialog.trackingSource, time,
        UserInfoUtils.INSTANCE.getPhone(), "1");

    // Friend shares use the wx URL fields and the current shareType unchanged, so a mini-program
    // share stays a mini-program share here.
    NewShareUtils.INSTANCE.share(dialog.context, dialog.wxPageUrl, NewShareUtils.PlatformType.WX,
        dialog.shareType, dialog.title, dialog.description, dialog.wxImageUrl, dialog.wxLinkUrl,
        new NewShareUtils.ShowResult() {
          @Override
          public void onComplete() {
            if (listener != null) {
              listener.onComplete();
            }
          }

          @Override
          public void onError(String msg) {
            ToastUtilsHelper.showLongCenter(msg);
          }
        });
  }

  public enum ShareChannel {
    WX,

    WX_MOMENTS,

    WX_WX_MOMENTS;

    /**
     * Builds a new array on each call, so changing it does not affect other callers.
     */
    public static ShareChannel[] allChannels() {
      return new ShareChannel[]{WX, WX_MOMENTS, WX_WX_MOMENTS};
    }
  }

  /**
   * Receives share outcomes: onComplete after a successful share from either button, and onError
   * only with the cancel message.
   */
  public interface ShareListener {

    void onComplete();

    void onError(String msg);
  }

  /**
   * Handler for the optional extra button; setting it is what makes that button visible.
   */
  public interface ShareCallback {

    void callBack();
  }
}
