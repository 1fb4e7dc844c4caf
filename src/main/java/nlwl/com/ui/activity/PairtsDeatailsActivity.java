/*
 * Shows the details of one shop of company type 2. onCreate reads the distance and shop id from
 * the launching Intent. loadDetails posts them with the stored login key, and on a code-0 reply it
 * stores the returned DataBean in detail and calls showDetails to fill the banner, the text views
 * and the phone and map click handlers. The detail field is the shared state that the phone, chat
 * and share actions read, so they act only after that request has succeeded. Calling a listed
 * number also fires a call record through recordPhoneCall before the dialer starts, and sharing
 * opens a bottom dialog whose buttons hand a title, image and link to OnekeyShare.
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
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nlwl.com.ui.R;
import listener.ConfirmDialogListener;
import listener.PhoneNumberSelectListener;
import nlwl.com.ui.base.BaseActivity;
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

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
/**
 * Clicks on ib_back, ib_share, ll_feedbacl and ll_im arrive in onClick through the binding class,
 * while the phone row and map button get their own listeners in showDetails.
 */
public class PairtsDeatailsActivity extends BaseActivity implements View.OnClickListener{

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
    @BindView(R.id.tv_pairts_brand)
    TextView tvPairtsBrand;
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
     * Filled by showDetails with full URLs, each made of IP.IP_IMAGE plus an image path; the
     * banner click handler rebuilds its preview list from it.
     */
    private List<String> imageUrls = new ArrayList<>(); //网络图片集合
    /**
     * Added as the lone banner entry when the shop has no images.
     */
    private String placeholder = "";
    /**
     * Taken as-is from the Intent and shown with a kilometre suffix; a missing extra is null, so
     * concatenation displays the text "null" before the suffix.
     */
    private String distance;
    /**
     * Sent as the id of the details request and reused in the feedback Intent and in every share
     * link.
     */
    private String shopId;

    /**
     * Null until a successful details response; each action that reads shop data depends on it
     * being set.
     */
    DriverHomeFindAllDetailsModel.DataBean detail;
    /**
     * Created lazily on the first load and reused afterwards; both the response and the error
     * paths dismiss it.
     */
    private DialogLoading loadingDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pairts_deatails);
        //修改标题栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.mask_tags_1);
            tintManager.setNavigationBarTintResource(R.color.mask_tags_1);
        }

        // Binding must follow setContentView so the views exist, and must precede loadDetails,
        // whose callbacks touch llBottom and the banner.
        ButterKnife.bind(this);

        distance = getIntent().getStringExtra("distance");
        shopId = getIntent().getStringExtra("id");
        loadDetails();

    }

    public void loadDetails() {
        // With no connection an alert is raised and the bottom bar is still shown, but no request
        // is sent and detail stays null.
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

        // The dialog is built once and shown again on later calls.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // companyType is fixed at 2, matching the companyType=2 used in the share links, and key
        // is the login key stored in preferences.
        OkHttpUtils.post().url(IP.DRIVER_HOME_FINDE_ALL_DEATILS)
                .addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .addParams("id", shopId)
                .addParams("companyType", "2")
                .build().execute(new ResultCallBack<DriverHomeFindAllDetailsModel>() {
            @Override
            public void onResponse(DriverHomeFindAllDetailsModel response, int id) {
                handleDetailsResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network or parse failure the spinner is closed and the bottom bar shown,
                // leaving detail null so the phone, chat and share actions stay inert.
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

            public void handleDetailsResponse(DriverHomeFindAllDetailsModel responseDetail, int id) {
                loadingDialog.dismiss();
                // Three outcomes are handled: code 0 with data stores it and renders, a message
                // equal to the no-permission text calls DataError.exitApp, and code 1 shows a
                // parameter-error alert. Any other reply only closes the loading dialog.
                if (responseDetail.getCode() == 0 && responseDetail.getData() != null) {
                    detail = responseDetail.getData();
                    showDetails();
                    llBottom.setVisibility(View.VISIBLE);
                } else if (responseDetail != null && responseDetail.getMsg() != null
                        && responseDetail.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(context);
                } else if (responseDetail.getCode() == 1) {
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
     * Posts a call record made of the caller's stored key and userId and the callee's id and
     * number. It returns silently when offline or when any argument is empty, and the reply is
     * ignored, so the call never waits on it.
     */
    public void recordPhoneCall(final String type, String toUserId, final String toMobile) {
        if (!NetUtils.isConnected(context)) {
            return;
        }

        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(toUserId) || TextUtils.isEmpty(toMobile)) {
            return;
        }

        OkHttpUtils.post().url(IP.TELL_PHONE_RECORD)
                .addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .addParams("type", type)
                .addParams("userId", SharedPreferencesUtils.getInstances(context).getString("userId"))
                .addParams("toUserId", toUserId)
                .addParams("toMobile", toMobile)
                .build().execute(new ResultCallBack<MsgModel>() {
            @Override
            public void onResponse(MsgModel response, int id) {
                handleRecordResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            public void handleRecordResponse(MsgModel response, int id) {

            }
        });
    }

    /**
     * Runs only from a successful response, after detail has been set.
     */
    private void showDetails() {
        if (detail != null) {
            if (!TextUtils.isEmpty(detail.getImages())) {
                // Image paths are comma-separated and each one is prefixed with IP.IP_IMAGE; for
                // example "a.jpg,b.jpg" gives two banner pages.
                String[] images = detail.getImages().split(",");
                for (int i = 0; i < images.length; i++) {
                    imageUrls.add(IP.IP_IMAGE + images[i]);
                }
                // 轮播图配置
                banner.setAdapter(new GlideImageLoaderTwo(imageUrls));
                banner.setIndicator(new CircleIndicator(banner.getContext()));
                banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                banner.isAutoLoop(true);
                // Pages advance every 3000 ms.
                banner.setLoopTime(3000);
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // The preview list is rebuilt from imageUrls on each tap, so the tapped
                        // position points at the same URL the banner showed.
                        List<LocalMedia> imgs = new ArrayList<>();
                        for (int i = 0; i < imageUrls.size(); i++) {
                            imgs.add(new LocalMedia(imageUrls.get(i), 0, true, 0, 0, PictureMimeType.ofImage()));
                        }
                        PictureSelector.create(context)
                                .externalPicturePreview(position, imgs, 0);
                    }
                });
                banner.start();
            } else {
                // Without images the banner gets a single placeholder page and no click listener,
                // so a tap opens no preview.
                imageUrls.add(placeholder);
                banner.setAdapter(new GlideImageLoaderTwo(imageUrls));
                banner.setIndicator(new CircleIndicator(banner.getContext()));
                banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                banner.isAutoLoop(true);
                banner.setLoopTime(3000);
                banner.start();
            }

            tvShopDescribe.setText(detail.getWorkDescribe());
            tvShopName.setText(detail.getCompanyName());
            tvDistance.setText(distance + "公里");
            tvContact.setText(detail.getContacts());
            tvAddress.setText(detail.getAddress());
            tvPairtsType.setText(detail.getScopeName());
            tvPairtsBrand.setText(detail.getBrandName());

            llPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog offers the shop's three stored numbers, and the chosen one
                    // arrives in success.
                    DialogHintUtils.showAlertPhone(context, "提示", "请告诉对方信息来自《示例应用》\n服务之前,请先询价!", "取消", detail.getMobile(), detail.getMobile2(), detail.getMobile3(), new PhoneNumberSelectListener() {
                        @Override
                        public void success(final String callPhone) {
                            // Created on first use and reused for later calls.
                            if (rxPermissions == null) {
                                rxPermissions = new RxPermissions(context);
                            }
                            rxPermissions.requestEach(
                                    Manifest.permission.CALL_PHONE
                            ).subscribe(permission -> {
                                if (permission.granted) {
                                    // An empty chosen number stops the call with a toast, even
                                    // after permission is granted.
                                    if (TextUtils.isEmpty(callPhone)) {
                                        ToastUtils.showToastLong(context, "电话号码为空");
                                        return;
                                    }
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callPhone));
                                    try {
                                        // ACTION_CALL needs CALL_PHONE at the moment startActivity
                                        // runs, so the permission is checked again; if it is not
                                        // held, nothing is recorded or dialled.
                                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) !=
                                                PackageManager.PERMISSION_GRANTED) {
                                            return;
                                        }
                                        // The record request is fired before dialling and runs
                                        // asynchronously, so the dialer opens without waiting for
                                        // it.
                                        recordPhoneCall("1", "" + detail.getUserId(), callPhone);

                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    ToastUtils.showToastLong(context, "请开启拨打电话权限，否则无法拨打电话");
                                }
                            });
                        }
                    });
                }
            });

            ibGps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the address text, not coordinates, to MapUtils.
                    MapUtils.openMap(detail.getAddress(), context);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Only the four ids wired by the binding class reach this switch.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_share:
                showShareDialog();
                break;
            // Feedback needs only shopId, so it works even when the details request failed.
            case R.id.ll_feedbacl:
                Intent i = new Intent(context, FeedbackActivity.class);
                i.putExtra("shopId", shopId);
                startActivity(i);
                break;
            case R.id.ll_im:

                if (detail != null) {
                    // Chat requires a stored token; without one the user is asked to log in again.
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("token"))) {
                        ToastUtils.showToastLong(context, "请重新登录后使用");
                        return;
                    }

                    // The user id is turned into text by concatenation and used as the target of
                    // the private conversation.
                    if (!TextUtils.isEmpty(detail.getUserId() + "")) {
                        RongIM.getInstance().startConversation(context,
                                Conversation.ConversationType.PRIVATE, detail.getUserId() + "", "");
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilt on every showShareDialog call, and the click listener dismisses whichever dialog is
     * current.
     */
    private Dialog shareDialog;
    /**
     * Default share image, replaced in showShareDialog by the first shop image when images are
     * present.
     */
    private String shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
    /**
     * Fallback title, overwritten by the company name when that name is non-empty; the overwrite
     * persists for later shares.
     */
    private String shareTitle = "配件";

    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // detail is non-null here, because the dialog holding these buttons opens only after
            // the null check in showShareDialog.
            if (!TextUtils.isEmpty(detail.getCompanyName())) {
                shareTitle = detail.getCompanyName();
            }
            switch (v.getId()) {
                case R.id.ib_wx:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    // Every target receives the same link: the share server path with
                    // companyType=2 and this shop's id.
                    shareToPlatform(Wechat.NAME, shareTitle, shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=2&id=" + shopId);
                    break;
                case R.id.ib_fr:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    shareToPlatform(WechatMoments.NAME, shareTitle, shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=2&id=" + shopId);
                    break;
                case R.id.ib_qq:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    shareToPlatform(QQ.NAME, shareTitle, shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=2&id=" + shopId);
                    break;
                case R.id.btn_cancel:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
            }
        }
    };

    private void showShareDialog() {
        if (detail == null) {
            return;
        }
        // Only the first comma-separated image is used; for "a.jpg,b.jpg" the share image becomes
        // IP.IP_IMAGE plus "a.jpg".
        if (detail.getImages() != null) {
            String[] images = detail.getImages().split(",");
            shareImageUrl = IP.IP_IMAGE + images[0];
        } else {
            shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
        }

        shareDialog = new Dialog(context, R.style.my_dialog_share);
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_share, null);
        root.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        root.findViewById(R.id.ib_wx).setOnClickListener(shareClickListener);
        root.findViewById(R.id.ib_fr).setOnClickListener(shareClickListener);
        root.findViewById(R.id.ib_qq).setOnClickListener(shareClickListener);

        shareDialog.setContentView(root);
        shareDialog.setCanceledOnTouchOutside(true);   //外部点击取消
        Window dialogW = shareDialog.getWindow();
        // The dialog is anchored to the bottom at full screen width. Its height is 185 dp
        // converted by DensityUtil, plus the navigation bar height when that bar is visible, so
        // the buttons are not covered by it.
        dialogW.setGravity(Gravity.BOTTOM);
        dialogW.setWindowAnimations(R.style.dialogstyle_share); // 添加动画
        WindowManager.LayoutParams lp = dialogW.getAttributes();
        lp.x = 0;
        lp.y = -100;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        if (VirtualKeyUtils.isNavigationBarShow(context)){
            lp.height = DensityUtil.dip2px(context, 185) + VirtualKeyUtils.getNavigationBarHeight(context);
        }else {
            lp.height = DensityUtil.dip2px(context, 185);
        }

        lp.alpha = 9.0f;
        root.measure(0, 0);

        dialogW.setAttributes(lp);
        shareDialog.show();
    }

    /**
     * 分享到指定平台
     *
     * @param platforms
     * @param title
     * @param imageUrl
     * @param url
     */
    private void shareToPlatform(final String platforms, String title, String imageUrl, String url) {
        // A null platform skips setPlatform; every caller in this class passes a platform name.
        OnekeyShare oks = new OnekeyShare();
        if (platforms != null) {
            oks.setPlatform(platforms);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
// title标题
        oks.setTitle(title);
// titleUrl标题链接
        oks.setTitleUrl(url);
// text是分享文本
        oks.setText("配件商");
// imageUrl网络图片的url路径
        oks.setImageUrl(imageUrl);
// url是分享链接
        oks.setUrl(url);
// comment评论
        oks.setComment("");
// siteUrl站点链接
        oks.setSiteUrl(url);
// 自定义平台分享事件回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            }

            // Completion is silent; only errors and cancellations show a toast.
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showToastLong(context, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showToastLong(context, "分享取消");
            }
        });

// 弹出分享编辑页面
        oks.show(context);
    }
}
