/*
 * Bottom share sheet with two WeChat targets (friend or group, and Moments) plus a cancel button.
 * The constructors fill the share fields (title, content, image, link, friend share type, applet
 * link) either directly or from a ShareActivityReponse.DataDTO. onCreate then inflates the layout,
 * and initView wires the buttons and sizes the window. A share tap passes those fields to
 * ShareUtilsNew.showDetailsShareNew with the dialog itself as the ShowResult callback, logs
 * tracking events according to which of page_name, type and scene_id are non-empty, and then
 * dismisses. The three ShowResult callbacks forward to the optional OnShareDialogResultListener.
 */
package nlwl.com.ui.utils.shareNew;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import io.rong.imkit.R;

import nlwl.com.ui.model.ShareActivityReponse;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.ShareUtilsNew;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;

public class NewShareUtilsDialog extends Dialog implements View.OnClickListener, ShareUtilsNew.ShowResult {

    public OnShareDialogResultListener port;
    public android.app.Activity mContext;


    public String mPlatform = "";
    public String mTitle = "";
    public String mContent = "";
    public String mImgurl = "";
    public String mUrl = "";
    public String mAppletLink = "";
    public int mFriendShareType;
    public ShareUtilsNew.ShowResult mShowResult;
    /**
     * Set only by the two DataDTO constructors; onClick reads its activity value for the page_name
     * tracking event.
     */
    public ShareActivityReponse.DataDTO responseData;
    /**
     * A non-empty scene_id turns on the share-channel tracking event for both share targets.
     */
    public String scene_id = "";
    /**
     * A non-empty type turns on the bookkeeping share tracking, which also fires on cancel.
     */
    public String type;
    public boolean isLocal;

    /**
     * A non-empty page_name turns on the share-click tracking event.
     */
    public String page_name = "";

    /**
     * Sent as text with the share-channel event; it stays 1 unless the eleven-argument constructor
     * sets it.
     */
    public int no = 1;
    public Bitmap mBitmap;


    /**
     * Only this constructor and the two DataDTO constructors set mUrl; the others leave it empty.
     */
    public NewShareUtilsDialog(android.app.Activity Activity, String mTitle, String mContent, String mImgurl, String mUrl,
                               int mFriendShareType, OnShareDialogResultListener port) {
        super(Activity, R.style.BottomDialogStyle);
        mContext = Activity;
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.port = port;
        this.mImgurl = mImgurl;
        this.mUrl = mUrl;
        this.scene_id = scene_id + "";
        this.mFriendShareType = mFriendShareType;
    }

    public NewShareUtilsDialog(android.app.Activity Activity, boolean isLocal, String mTitle, String mContent, String mImgurl,
                               int mFriendShareType, OnShareDialogResultListener port, String type) {
        super(Activity, R.style.BottomDialogStyle);
        this.isLocal = isLocal;
        mContext = Activity;
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.port = port;
        this.mImgurl = mImgurl;
        this.mFriendShareType = mFriendShareType;
        this.type = type;
        this.scene_id = scene_id + "";
    }

    public NewShareUtilsDialog(android.app.Activity Activity, String scene_id, boolean isLocal, String mTitle, String mContent, String mImgurl,
                               int mFriendShareType, OnShareDialogResultListener port, String type, String mAppletLink) {
        super(Activity, R.style.BottomDialogStyle);
        this.isLocal = isLocal;
        mContext = Activity;
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.port = port;
        this.mImgurl = mImgurl;
        this.mFriendShareType = mFriendShareType;
        this.type = type;
        this.mAppletLink = mAppletLink;
        this.scene_id = scene_id + "";
    }

    public NewShareUtilsDialog(android.app.Activity Activity, String scene_id, boolean isLocal, String mTitle, String mContent, String mImgurl,
                               int mFriendShareType, OnShareDialogResultListener port, String type, String mAppletLink, int no) {
        super(Activity, R.style.BottomDialogStyle);
        this.isLocal = isLocal;
        mContext = Activity;
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.port = port;
        this.mImgurl = mImgurl;
        this.mFriendShareType = mFriendShareType;
        this.type = type;
        this.mAppletLink = mAppletLink;
        this.scene_id = scene_id + "";
        this.no = no;
    }

    /**
     * Shop-card share: path is the mini-program page, sent as the applet link; bitmap is the card's
     * mini-program code image.
     */
    public NewShareUtilsDialog(android.app.Activity Activity, String scene_id, boolean isLocal, String mTitle, String mContent, String mImgurl,
                               int mFriendShareType, OnShareDialogResultListener port, Bitmap bitmap, String path) {
        // Chaining with a null type means taps on a dialog built this way skip both bookkeeping
        // tracking events.
        this(Activity, scene_id, isLocal, mTitle, mContent, mImgurl, mFriendShareType, port, (String) null, path);
        this.mBitmap = bitmap;
    }

    /**
     * With null data the share text fields keep their empty defaults and mFriendShareType stays 0.
     * A null scene_id becomes the text "null" through the concatenation; that text is non-empty,
     * so the share-channel event still fires.
     */
    public NewShareUtilsDialog(String scene_id, ShareActivityReponse.DataDTO data, android.app.Activity Activity, OnShareDialogResultListener port) {
        super(Activity, R.style.BottomDialogStyle);
        this.responseData = data;
        mContext = Activity;
        if (null != data) {
            this.mTitle = data.getTitle();
            this.mContent = data.getContent();
            this.mImgurl = data.getImage();
            this.mUrl = data.getLink();
            this.mFriendShareType = data.getFriendShareType();
            this.mAppletLink = data.getAppletLink();
        }
        this.scene_id = scene_id + "";

        this.port = port;
    }

    /**
     * Same as the constructor above, and also sets page_name, which turns on the share-click
     * event.
     */
    public NewShareUtilsDialog(ShareActivityReponse.DataDTO data, android.app.Activity Activity, String scene_id, OnShareDialogResultListener port, String name) {
        super(Activity, R.style.BottomDialogStyle);
        this.responseData = data;
        mContext = Activity;
        if (null != data) {
            this.mTitle = data.getTitle();
            this.mContent = data.getContent();
            this.mImgurl = data.getImage();
            this.mUrl = data.getLink();
            this.mFriendShareType = data.getFriendShareType();
            this.mAppletLink = data.getAppletLink();
        }
        this.scene_id = scene_id + "";
        this.port = port;
        this.page_name = name;
    }

    @Override
    public void onClick(View view) {
        // isActivity is 0 unless responseData exists and its activity value is non-zero (a value
        // of 2, for example, gives 1); only the page_name event uses it.
        int isActivity = 0;
        if (null != responseData) {
            if (responseData.getIsActivity() != 0)
                isActivity = 1;
        }
        switch (view.getId()) {
            // The share fields go to the helper unchanged, and this dialog is the result callback,
            // so completion, error or cancel reaches port through the methods at the end of the
            // class.
            case R.id.view_300:
                // share to a WeChat friend or group
                ShareUtilsNew.showDetailsShareNew(
                        mContext,
                        isLocal,
                        Wechat.NAME,
                        mTitle,
                        mContent,
                        mImgurl,
                        mUrl,
                        mFriendShareType,
                        mAppletLink,
                        this,
                         "");
                if (!TextUtils.isEmpty(page_name))
                    UmengTrackUtils.ShareClick(mContext, page_name, isActivity, "微信");
                if (!TextUtils.isEmpty(type))
                    UmengTrackUtils.BookkeepingSharingChannelsClick(mContext, "微信好友", "导出后分享");
                if (!TextUtils.isEmpty(scene_id)) {
                    // Each tap logs the current time in milliseconds and the phone stored in
                    // shared preferences under the "phone" key, together with the friend-or-group
                    // channel label.
                    UmengTrackUtils.ShareChannelClick(mContext, scene_id, no + "", System.currentTimeMillis() + "",
                            SharedPreferencesUtils.getInstances(mContext).getString("phone"),
                            "好友/群"
                    );
                }
                // The dialog closes right after the share starts; the outcome still arrives later
                // through onComplete, onError or onCancel on this object.
                dismiss();
                break;
            // Follows the same steps as the friend case, with the Moments platform and the Moments
            // label in each tracking event.
            case R.id.view_2f5:
                // share to WeChat Moments
                ShareUtilsNew.showDetailsShareNew(
                        mContext,
                        isLocal,
                        WechatMoments.NAME,
                        mTitle,
                        mContent,
                        mImgurl,
                        mUrl,
                        mFriendShareType,
                        mAppletLink,
                        this,
                         "");
                if (!TextUtils.isEmpty(page_name))
                    UmengTrackUtils.ShareClick(mContext, page_name, isActivity, "朋友圈");
                if (!TextUtils.isEmpty(type))
                    UmengTrackUtils.BookkeepingSharingChannelsClick(mContext, "朋友圈", "导出后分享");
                if (!TextUtils.isEmpty(scene_id)) {
                    UmengTrackUtils.ShareChannelClick(mContext, scene_id, no + "", System.currentTimeMillis() + "",
                            SharedPreferencesUtils.getInstances(mContext).getString("phone"),
                            "朋友圈"
                    );
                }
                dismiss();
                break;
            // Cancel logs only the bookkeeping event and never calls port.
            case R.id.btn_cancel:

                if (!TextUtils.isEmpty(type))
                    UmengTrackUtils.BookkeepingSharingChannelsClick(mContext, "取消", "导出后分享");
                dismiss();
                break;
            default:
                break;
        }
    }

    private void initView() {
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.view_2f5).setOnClickListener(this);
        findViewById(R.id.view_300).setOnClickListener(this);
        findViewById(R.id.extra_share).setOnClickListener(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomShowAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = -100;
        params.width = mContext.getResources().getDisplayMetrics().widthPixels;
        // A visible navigation bar adds its height to the 185dp panel.
        if (VirtualKeyUtils.isNavigationBarShow(mContext)) {
            params.height = DensityUtil.dip2px(mContext, 185.0f) + VirtualKeyUtils.getNavigationBarHeight(mContext);
        } else {
            params.height = DensityUtil.dip2px(mContext, 185.0f);
        }
        window.setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint_2);
        initView();
        setCanceledOnTouchOutside(true); //设置窗口外可点击
    }


    @Override
    public void onComplete() {
        // Each forward is skipped when no listener was given, so port may be null.
        if (null != port)
            port.onComplete();
    }

    @Override
    public void onError() {
        if (null != port)
            port.onError();
    }

    @Override
    public void onCancel() {
        if (null != port)
            port.onCancel();
    }

    /**
     * Receives the share outcome that ShareUtilsNew reports to this dialog.
     */
    public interface OnShareDialogResultListener {
        void onComplete();

        void onError();

        void onCancel();
    }
}
