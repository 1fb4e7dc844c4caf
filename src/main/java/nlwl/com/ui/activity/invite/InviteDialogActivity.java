/*
 * Shows a bottom sheet for inviting friends. onCreate pins the window to the bottom at full width,
 * wires four buttons and calls loadInviteMsg, which fills shareData and shareImageUrl from the
 * server. A share tap goes through onClick to showShare, which refuses until shareData has
 * arrived, then opens OnekeyShare for one platform and closes the sheet. A completed share calls
 * reportShareEvent, which posts the user's stored type, id and phone and ignores the reply.
 */
package nlwl.com.ui.activity.invite;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.InviteModel;
import nlwl.com.ui.model.ShareModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * Popup-styled invite sheet at the bottom of the screen: it loads the invite text and picture
 * (shareType 2), shares the invite link to WeChat, Moments or QQ, and reports a completed share.
 */
public class InviteDialogActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Null until the invite text loads; showShare checks it to tell whether loading has finished.
     */
    public InviteModel.DataBean shareData;
    /**
     * Default share picture, replaced only when the server sends a non-empty image path.
     */
    public String shareImageUrl = IP.IP_IMAGE + "/lanaer.png";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_dialog);
        // Bottom gravity with a MATCH_PARENT by WRAP_CONTENT layout makes the window sit at the
        // bottom, span the full width and take only the height of its buttons.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Button btnWechat = (Button) findViewById(R.id.iv_wexin);
        Button btnMoments = (Button) findViewById(R.id.iv_wexin_friend);
        Button btnQq = (Button) findViewById(R.id.iv_qq_friend);
        btnWechat.setText("微信好友");
        btnMoments.setText("朋友圈");
        btnQq.setText("QQ好友");
        btnWechat.setOnClickListener(this);
        btnMoments.setOnClickListener(this);
        btnQq.setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        loadInviteMsg();
    }

    /** 获取邀请分享内容 */
    public final void loadInviteMsg() {
        // Without a network no request is sent and shareData stays null, so every share tap only
        // shows the loading toast.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // A missing login key sends the user out through DataError.exitApp, as the no-permission
        // reply below does.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.GET_INVITE_MSG)
                .addParams("key", key)
                .addParams("shareType", "2")
                .build()
                .execute(new ResultResCallBack<InviteModel>() {
                    @Override
                    public void onResponse(InviteModel inviteModel, int id) {
                        // Success needs code 0 and data; an empty images field keeps the default
                        // picture.
                        if (inviteModel.getCode() == 0 && inviteModel.getData() != null) {
                            shareData = inviteModel.getData();
                            if (!TextUtils.isEmpty(shareData.getImages())) {
                                shareImageUrl = IP.IP_IMAGE + shareData.getImages();
                            }
                        } else if (inviteModel.getMsg() != null && inviteModel.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (inviteModel.getCode() == 1) {
                            ToastUtils.showToastLong(mActivity, inviteModel.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are only logged, so shareData stays null and shares stay blocked.
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Each share button maps to one ShareSDK platform name; cancel only closes the sheet.
        switch (v.getId()) {
            case R.id.iv_wexin:
                showShare(Wechat.NAME);
                break;
            case R.id.iv_wexin_friend:
                showShare(WechatMoments.NAME);
                break;
            case R.id.iv_qq_friend:
                showShare(QQ.NAME);
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    public final void showShare(String platform) {
        if (shareData == null) {
            ToastUtils.showToastShort(mActivity, "分享内容加载中");
            return;
        }
        // The link carries the stored phone number as its mobile parameter and is used as the
        // title link, the content link and the site link alike.
        String url = "https://api.invite.example/app/api/friends/share?mobile=" + SharedPreferencesUtils.getInstances(mActivity).getString("phone");
        String text = shareData.getContent();
        // Texts longer than 15 characters are cut: a 20-character text becomes its first 14
        // characters plus six dots. A text of exactly 15 stays whole, and a null or empty text is
        // passed on unchanged.
        if (!TextUtils.isEmpty(text) && text.length() > 15) {
            text = text.substring(0, 14) + "......";
        }
        OnekeyShare oks = new OnekeyShare();
        // The platform is fixed here, so the share goes straight to the tapped target instead of a
        // platform picker.
        oks.setPlatform(platform);
        oks.disableSSOWhenAuthorize();
        oks.setTitle(text);
        oks.setTitleUrl(url);
        oks.setText("");
        oks.setImageUrl(shareImageUrl);
        oks.setUrl(url);
        oks.setComment("");
        oks.setSiteUrl(url);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                // Only a completed share is reported; an error or a cancel just shows a toast.
                reportShareEvent();
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showToastLong(mActivity, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showToastLong(mActivity, "取消分享");
            }
        });
        oks.show(mActivity);
        // The sheet is finished right after the share screen is opened.
        finish();
    }

    /** 上传分享事件 */
    public final void reportShareEvent() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // Without a key the report is skipped silently, unlike loadInviteMsg, which logs the user
        // out.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post()
                .url(IP.SHARE_HUODONG)
                .addParams("key", key)
                .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .build()
                .execute(new ResultResCallBack<ShareModel>() {
                    @Override
                    public void onResponse(ShareModel shareModel, int id) {
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                });
    }
}
