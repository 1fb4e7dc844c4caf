/*
 * Shows one repair shop's details. onCreate reads a shop id and a caller-supplied distance from
 * the launching Intent, loadDetails posts them to the server, and a successful reply is stored in
 * detail and pushed into the views by bindDetails. The chat, phone, map and share actions all read
 * detail, so they only work once that reply has arrived. Dialing needs the CALL_PHONE permission,
 * which is checked again just before the call, and each call is logged to the server through
 * recordPhoneCall. Sharing goes through a bottom dialog that hands a link to OnekeyShare.
 */
package nlwl.com.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import listener.ConfirmDialogListener;
import listener.PhoneNumberSelectListener;
import nlwl.com.ui.model.DriverHomeFindAllDetailsModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.GlideImageLoaderTwo;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.MapUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;

import okhttp3.Call;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
/**
 * Implements View.OnClickListener so the generated binding can route taps on back, share,
 * feedback, chat and phone to onClick.
 */
public class RepairDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.ib_back)
    ImageButton ibBack;

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ib_gps)
    ImageButton ibGps;

    @BindView(R.id.tv_shop_describe)
    TextView tvShopDescribe;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;

    @BindView(R.id.tv_pairts_type)
    TextView tvPairtsType;

    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.ll_feedbacl)
    LinearLayout llFeedbacl;

    @BindView(R.id.ll_im)
    LinearLayout llIm;

    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Holds the server's shop record. It stays null until a load succeeds, and the chat, phone,
     * map and share paths check it or rely on it.
     */
    DriverHomeFindAllDetailsModel.DataBean detail;
    /**
     * Distance text passed in by the caller and shown with a 公里 suffix; it is never recomputed
     * from the server data.
     */
    private String distance;
    private DialogLoading loadingDialog = null;
    /**
     * Absolute image URLs that feed both the banner and the full-screen preview. bindDetails only
     * appends to this list, and nothing here clears it.
     */
    private List<String> imageUrls = new ArrayList<>();


    private Dialog shareDialog;
    /**
     * Fallback share image; showShareDialog overwrites it with the first shop image when the shop
     * has images.
     */
    private String shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
    /**
     * Share title used while the company name is empty. Once shareClickListener sees a non-empty
     * name, that name replaces this value for all later shares.
     */
    private String shareTitle="修理";
    /**
     * Shop id from the Intent extra "id"; it is used in the detail request, the feedback screen
     * and the share link.
     */
    private String shopId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_details);
        ButterKnife.bind(this);

        // The translucent, tinted status and navigation bars are applied only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager statusBarTint = new SystemBarTintManager(this);
            statusBarTint.setStatusBarTintEnabled(true);
            statusBarTint.setNavigationBarTintEnabled(true);
            statusBarTint.setStatusBarTintResource(R.color.mask_tags_1);
            statusBarTint.setNavigationBarTintResource(R.color.mask_tags_1);
        }
        // Both extras are read before loadDetails runs, because the request needs shopId.
        shopId = getIntent().getStringExtra("id");
        distance = getIntent().getStringExtra("distance");
        loadDetails();

    }

    public void loadDetails() {
        // When offline, this shows the bottom action bar and an alert but sends no request, so
        // detail stays null.
        if (!NetUtils.isConnected(context)) {
            llBottom.setVisibility(View.VISIBLE);
            DialogHintUtils.showAlertTwo(context, "提示", "网络不可用!", "确定", new ConfirmDialogListener() {
                @Override
                public void Yes() {

                }

                @Override
                public void No() {

                }
            });
            return;
        }
        //加载圈
        if (loadingDialog == null) {
            // The loading dialog is created once and reused on later loads; both response
            // callbacks dismiss it.
            loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // Posts the stored session key, the shop id and companyType 3. onResponse casts the result
        // to DriverHomeFindAllDetailsModel.
        OkHttpUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL_DEATILS)
                .addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .addParams("id", shopId)
                .addParams("companyType", "3")
                .build()
                .execute(new ResultCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On request failure, the loading dialog closes and the action bar is
                        // shown even though no detail exists.
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        llBottom.setVisibility(View.VISIBLE);
                        DialogHintUtils.showAlertTwo(context, "提示", "数据请求失败,请检查!", "确定", new ConfirmDialogListener() {
                            @Override
                            public void Yes() {

                            }

                            @Override
                            public void No() {

                            }
                        });
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        onDetailsLoaded((DriverHomeFindAllDetailsModel) response, id);
                    }

                    // Checks the cases in order. Code 0 with data binds the page. The
                    // no-permission message exits the app through DataError. Code 1 shows a
                    // parameter alert. Any other reply only closes the loading dialog, without
                    // showing the action bar.
                    public void onDetailsLoaded(DriverHomeFindAllDetailsModel response, int id) {
                        loadingDialog.dismiss();
                        if (response.getCode() == 0 && response.getData() != null) {
                            detail = response.getData();
                            bindDetails();
                            // The action bar is revealed only after bindDetails has attached the
                            // phone and map listeners.
                            llBottom.setVisibility(View.VISIBLE);
                        } else if (response != null && response.getMsg() != null
                                && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(context);
                        } else if (response.getCode() == 1) {
                            llBottom.setVisibility(View.VISIBLE);
                            DialogHintUtils.showAlertTwo(context, "提示", "参数请求错误!", "确定", new ConfirmDialogListener() {
                                @Override
                                public void Yes() {

                                }

                                @Override
                                public void No() {

                                }
                            });
                        }
                    }

                });

    }

    /**
     * Logs a phone call to the server. It returns without doing anything when offline or when
     * type, target user or number is empty. The reply is ignored, and the log runs asynchronously,
     * so it never delays dialing.
     */
    public void recordPhoneCall(String type, String toUserId, String mobile) {
        if (!NetUtils.isConnected(context)) {
            return;
        }
        if (TextUtils.isEmpty(type)
                || TextUtils.isEmpty(toUserId)
                || TextUtils.isEmpty(mobile)) {
            return;
        }
        // userId is the caller's own id from preferences, and toUserId is the shop owner's id.
        OkHttpUtils.post()
                .url(IP.TELL_PHONE_RECORD)
                .addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .addParams("type", type)
                .addParams("userId", SharedPreferencesUtils.getInstances(context).getString("userId"))
                .addParams("toUserId", toUserId)
                .addParams("toMobile", mobile)
                .build()
                .execute(new ResultCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        onRecordResult((MsgModel) response, id);
                    }

                    // Empty, so the server's reply has no effect on the screen.
                    public void onRecordResult(MsgModel response, int id) {

                    }

                });

    }

    /**
     * Fills the banner and text views from detail and attaches the phone and map listeners; it
     * does nothing while detail is null.
     */
    private void bindDetails() {
        if (detail != null) {
            if (!TextUtils.isEmpty(detail.getImages())) {
                //设置图片集合
                String[] images = detail.getImages().split(",");
                // Images arrive as one comma-separated string of paths. For example, "a.jpg,b.jpg"
                // yields two entries: IP.IP_IMAGE + "a.jpg" and IP.IP_IMAGE + "b.jpg".
                for (String image : images) {
                    imageUrls.add(IP.IP_IMAGE + image);
                }

                banner.setAdapter(new GlideImageLoaderTwo(imageUrls));
                //设置banner样式
                banner.setIndicator(new CircleIndicator(banner.getContext()));
                //设置指示器位置
                banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                //设置自动轮播
                banner.isAutoLoop(true);
                //设置轮播时间
                banner.setLoopTime(3000);
                //设置banner样式
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // On a tap, every banner URL is wrapped as an image LocalMedia, and the
                        // external preview opens at the tapped position, so the preview starts on
                        // the same page as the banner.
                        List<LocalMedia> selectList = new ArrayList<>();
                        for (int i = 0; i < imageUrls.size(); i++) {
                            selectList.add(new LocalMedia(imageUrls.get(i), 0, true, 0, 0, PictureMimeType.ofImage()));
                        }
                        PictureSelector.create(context).externalPicturePreview(position, selectList, 0);
                    }
                });
                //banner设置方法全部调用完毕时最后调用
                banner.start();
            } else {
                //设置图片集合
                imageUrls.add("");
                // With no images, a single placeholder entry keeps the banner at one page so the
                // adapter still has an item. No preview click handler is attached in this branch.
                banner.setAdapter(new GlideImageLoaderTwo(imageUrls));
                //设置banner样式
                banner.setIndicator(new CircleIndicator(banner.getContext()));
                //设置指示器位置
                banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                //设置自动轮播
                banner.isAutoLoop(true);
                //设置轮播时间
                banner.setLoopTime(3000);
                //设置banner样式
                //banner设置方法全部调用完毕时最后调用
                banner.start();
            }
            tvShopDescribe.setText(detail.getWorkDescribe());
            tvShopName.setText(detail.getCompanyName());
            // The distance comes from the Intent, not from detail.
            tvDistance.setText(distance + "公里");
            tvContact.setText(detail.getContacts());
            tvAddress.setText(detail.getAddress());

            tvCarType.setText(detail.getRepairTypeName());
            tvPairtsType.setText(detail.getRepairScopeName());

            // This replaces the listener the generated binding attached for ll_phone. Once details
            // are bound, a tap opens a chooser offering mobile, mobile2 and mobile3 instead of
            // reaching onClick.
            llPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogHintUtils.showAlertPhone(context, "提示", "请告诉对方信息来自《修车通》\n服务之前,请先询价!", "取消", detail.getMobile(), detail.getMobile2(), detail.getMobile3(), new PhoneNumberSelectListener() {
                        @Override
                        public void success(final String phone) {
                            // The RxPermissions instance is created on first use and then reused.
                            // requestEach emits the CALL_PHONE result, and callPhone checks it.
                            if (rxPermissions == null) {
                                rxPermissions = new RxPermissions(context);
                            }
                            rxPermissions.requestEach(Manifest.permission.CALL_PHONE).subscribe(permission -> callPhone(phone, permission));
                        }
                    });


                }
            });
            // Hands the address text, not coordinates, to MapUtils.
            ibGps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //调用地图
                    MapUtils.openMap(detail.getAddress(), context);
                }
            });
        }

    }

    /**
     * Receives the taps routed by the generated binding; ib_share has no field in this class but
     * is still wired there.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_share:
                showShareDialog();
                break;
            case R.id.ll_feedbacl:
                Intent intent = new Intent(context, FeedbackActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                break;
            // Chat needs a stored token, and without one the user is told to log in again. The
            // shop owner's userId becomes the target of the private conversation.
            case R.id.ll_im:
                if (detail != null) {
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("token"))) {
                        ToastUtils.showToastLong(context, "请重新登录后使用");
                        return;
                    }
                    if (!TextUtils.isEmpty("" + detail.getUserId())) {
                        RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, detail.getUserId() + "", "");
                    }

                }
                break;
            case R.id.ll_phone:
                if (detail != null) {
                    callPhone(detail.getMobile());
                }
                break;
        }
    }

    /**
     * Builds the bottom share sheet. Returning early when detail is null guarantees that
     * shareClickListener can read detail.
     */
    private void showShareDialog() {
        if (detail == null) {
            return;
        }
        // Uses the first comma-separated image path as the share picture, otherwise the default
        // image.
        if (detail.getImages() != null) {
            String[] images = detail.getImages().split(",");
            shareImageUrl = IP.IP_IMAGE + images[0];
        } else {
            shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
        }
        this.shareDialog = new Dialog(context, R.style.my_dialog_share);
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.layout_share, null);
        root.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        root.findViewById(R.id.ib_wx).setOnClickListener(shareClickListener);
        root.findViewById(R.id.ib_fr).setOnClickListener(shareClickListener);
        root.findViewById(R.id.ib_qq).setOnClickListener(shareClickListener);
        shareDialog.setContentView(root);
        shareDialog.setCanceledOnTouchOutside(true);
        Window w = shareDialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.dialogstyle_share); // 添加动画
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -100; // 新位置Y坐标
        // The sheet spans the full screen width. Its height is 185 dp, plus the navigation bar
        // height when that bar is showing, so the buttons stay above it.
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        if (VirtualKeyUtils.isNavigationBarShow(context)) {
            lp.height = DensityUtil.dip2px(context, 185) + VirtualKeyUtils.getNavigationBarHeight(context);
        } else {
            lp.height = DensityUtil.dip2px(context, 185); // 高度
        }
        lp.alpha = 9.0f; // 透明度
        root.measure(0, 0);
        w.setAttributes(lp);
        shareDialog.show();

    }

    /**
     * Handles the share sheet buttons. Every button closes the dialog, and the three platform
     * buttons then share the same link to WeChat, WeChat Moments or QQ.
     */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // detail is non-null here, because showShareDialog returns before the sheet exists
            // when detail is null.
            if (!TextUtils.isEmpty(detail.getCompanyName())) {
                shareTitle = detail.getCompanyName();
            }
            switch (v.getId()) {
                case R.id.btn_cancel:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
                case R.id.ib_wx:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    // The link carries companyType 3 and the shop id. For example, shopId "42"
                    // gives IP.ip_server_share + "usercompany/share?companyType=3&id=42".
                    share(Wechat.NAME, shareTitle, shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=3&id=" + shopId + "");
                    break;
                case R.id.ib_fr:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    share(WechatMoments.NAME, shareTitle, shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=3&id=" + shopId + "");

                    break;
                case R.id.ib_qq:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    share(QQ.NAME, shareTitle, shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=3&id=" + shopId + "");

                    break;
            }
        }
    };

    /**
     * Dials only when permission.granted is true. An empty number gets a toast instead of a call
     * attempt.
     */
    private void callPhone(String phoneNumber, Permission permission) {
        if (permission.granted) {
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtils.showToastLong(context, "电话号码为空");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
            try {
                // The permission is checked again just before dialing; if that check fails,
                // nothing is logged or dialed. The call is recorded with type "2" before the
                // dialer starts, and any exception from starting it is printed and swallowed.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                recordPhoneCall("2", detail.getUserId() + "", phoneNumber);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showToastLong(context, "请开启拨打电话权限，否则无法拨打电话");
        }
    }

    /**
     * Configures a OnekeyShare with the given title, link and image, and presets a platform only
     * when one is passed. Failure and cancel each show a toast; completion does nothing.
     */
    private void share(String platform, String title, String imagesl, String url) {
        final OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        // The body text is always the fixed 修理 string, whatever the shop.
        oks.setText("修理");
        oks.setImageUrl(imagesl);
        oks.setUrl(url);
        oks.setComment("");
        oks.setSiteUrl(url);

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showToastLong(context, "分享失败");
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showToastLong(context, "分享取消");
            }
        });
        // 启动分享GUI
        oks.show(context);

    }
}
