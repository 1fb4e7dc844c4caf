/*
 * Shows the details of one tyre-repair shop, whose id and distance come from the launching intent.
 * loadDetails posts the id with companyType "4" and, on success, stores the result in shopData.
 * showDetails then fills the image banner and text views and wires the phone and map buttons.
 * shopData is the shared state that the chat button, the share dialog and the share listener read,
 * and they do nothing while it is null. Sharing runs in two steps: showShareDialog builds a bottom
 * dialog whose buttons all go to shareClickListener, which dismisses it and calls share for the
 * chosen platform.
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
 * 补胎店详细信息
 */

public class TyreRepairDetailsActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.tv_tyre_brand)
    TextView tvTyreBrand;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.ll_feedbacl)
    LinearLayout llFeedbacl;
    @BindView(R.id.ll_im)
    LinearLayout llIm;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    /**
     * Bottom action bar, made visible after the offline check, a request error, a successful load
     * or a code-1 response.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Absolute image URLs for the banner, built in showDetails. The list is appended to and never
     * cleared, so every run of showDetails adds its entries after any already present.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Distance text passed in by the caller and shown as-is with a kilometre suffix; it is never
     * recomputed here.
     */
    private String distance;//公里
    private String shopId;//商户id
    /**
     * Starts empty so the chat button does nothing until showDetails copies the shop's user id
     * into it.
     */
    private String chatUserId ="";//聊天用户id
    /**
     * Created on the first load and reused by later calls to loadDetails.
     */
    private DialogLoading loadingDialog = null;
    /**
     * Null until a response arrives with code 0 and non-null data; showDetails, the chat button
     * and showShareDialog all check it first.
     */
    DriverHomeFindAllDetailsModel.DataBean shopData = null;//司机首页全部详情实体
    private Dialog shareDialog;
    /**
     * Default share image, replaced in showShareDialog by the shop's first image when it has one.
     */
    private String shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
    /**
     * Default share title, replaced by the company name at share time when that name is non-empty.
     */
    private String shareTitle = "流动补胎";

    /**
     * The order matters: the layout must be set before ButterKnife.bind can find views, and shopId
     * must be read before loadDetails sends it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyre_repair_details);
        // From KitKat on, the status bar is made translucent and both system bars are tinted with
        // the same colour resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);//使用沉浸
            tintManager.setNavigationBarTintEnabled(true);
            //使用自定义颜色
            tintManager.setStatusBarTintResource(R.color.mask_tags_1);//顶部状态栏颜色
            tintManager.setNavigationBarTintResource(R.color.mask_tags_1);//底部导航栏颜色
        }
        // Must run before loadDetails, because the offline branch there touches llBottom right
        // away.
        ButterKnife.bind(this);
        shopId = getIntent().getStringExtra("id");
        distance = getIntent().getStringExtra("distance");
        loadDetails();
    }

    public void loadDetails() {
        // When offline, no request is sent; the bottom bar is shown and an alert appears whose
        // buttons do nothing, so it only informs the user.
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
        // One DialogLoading instance is kept and shown again on later loads rather than created
        // each time.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        // The request sends the saved session key, the shop id and companyType "4"; the share URL
        // uses the same type value.
        OkHttpUtils.post().url(IP.DRIVER_HOME_FINDE_ALL_DEATILS)
                .addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .addParams("id", shopId)
                .addParams("companyType", "4")
                .build()
                .execute(new ResultCallBack<DriverHomeFindAllDetailsModel>() {
                    @Override
                    public void onResponse(DriverHomeFindAllDetailsModel response, int id) {
                        handleDetails(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // The loading dialog is dismissed before the error alert so the two do not
                        // stack.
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

                    // Dispatches on the response. Code 0 with data shows the page. A message equal
                    // to the no-permission text calls DataError.exitApp. Code 1 shows a
                    // parameter-error alert. For any other outcome only the loading dialog is
                    // dismissed. For example, code 0 with null data fails the first test and,
                    // unless the message matches, also fails the code-1 test, so nothing is shown.
                    public void handleDetails(DriverHomeFindAllDetailsModel model, int id) {
                        loadingDialog.dismiss();
                        if (model.getCode() == 0 && model.getData() != null) {
                            shopData = model.getData();
                            showDetails();
                            llBottom.setVisibility(View.VISIBLE);
                        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(context);
                        } else if (model.getCode() == 1) {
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
     * 拨打电话后的记录
     */
    public void recordCallLog(String type, String toUserId, String toMobile) {
        // Logging is skipped silently when offline or when any argument is empty; the phone call
        // itself goes ahead either way.
        if (!NetUtils.isConnected(context)) {
            return;
        }
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(toUserId) || TextUtils.isEmpty(toMobile)) {
            return;
        }

        // The call log is sent without waiting on it: the caller's userId comes from preferences,
        // the success handler is empty and errors are only printed.
        OkHttpUtils.post().url(IP.TELL_PHONE_RECORD)
                .addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .addParams("type", type)
                .addParams("userId", SharedPreferencesUtils.getInstances(context).getString("userId"))
                .addParams("toUserId", toUserId)
                .addParams("toMobile", toMobile)
                .build()
                .execute(new ResultCallBack<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel response, int id) {
                        handleRecord(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    public void handleRecord(MsgModel model, int id) {

                    }
                });

    }


    /**
     * 展示数据
     */
    private void showDetails() {
        if (shopData != null) {
            //保存当前聊天的用户
            chatUserId = shopData.getUserId()+"";
            // The images field is a comma-separated list of paths, each prefixed with IP.IP_IMAGE.
            // For example, "a.jpg,b.jpg" gives two banner pages, IP_IMAGE+"a.jpg" and
            // IP_IMAGE+"b.jpg".
            if (!TextUtils.isEmpty(shopData.getImages())) {
                String[] split = shopData.getImages().split(",");
                for (String path : split) {
                    imageUrls.add(IP.IP_IMAGE + path);
                }
                banner.setAdapter(new GlideImageLoaderTwo(imageUrls));
                banner.setIndicator(new CircleIndicator(banner.getContext()));
                banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                banner.isAutoLoop(true);
                // Each page stays for 3000 ms before the banner auto-advances.
                banner.setLoopTime(3000);
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        List<LocalMedia> list_pic = new ArrayList<>();
                        // The preview list is rebuilt from every URL on each tap, so the picture
                        // preview opens at the tapped position with the full set available to
                        // swipe.
                        for (int k = 0; k < imageUrls.size(); k++) {
                            list_pic.add(new LocalMedia(imageUrls.get(k), 0, true, 0, 0, PictureMimeType.ofImage()));
                        }
                        PictureSelector.create(context).externalPicturePreview(position, list_pic, 0);
                    }
                });
                banner.start();
            } else {
                // With no images, a single empty-string entry still gives the banner one page.
                // This branch attaches no click listener, so taps on the placeholder do nothing.
                imageUrls.add("");
                banner.setAdapter(new GlideImageLoaderTwo(imageUrls));
                banner.setIndicator(new CircleIndicator(banner.getContext()));
                banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                banner.isAutoLoop(true);
                banner.setLoopTime(3000);
                banner.start();
            }

            tvTyreBrand.setText(shopData.getTyreBrandName());//车胎品牌
            tvShopDescribe.setText(shopData.getWorkDescribe());//店铺介绍

            tvShopName.setText(shopData.getCompanyName());//店铺名称
            tvDistance.setText(distance + "公里");
            tvContact.setText(shopData.getContacts());//联系人
            tvAddress.setText(shopData.getAddress());//地址
            //拨打电话
            llPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog offers up to three shop numbers and passes the one the user picks
                    // to success.
                    DialogHintUtils.showAlertPhone(context, "提示", "请告诉对方信息来自《路达》\n服务之前,请先询价!", "取消", shopData.getMobile(), shopData.getMobile2(), shopData.getMobile3(), new PhoneNumberSelectListener() {
                        @Override
                        public void success(String phones) {
                            // The RxPermissions instance is created on first use and reused on
                            // later calls.
                            if (rxPermissions == null) {
                                rxPermissions = new RxPermissions(context);
                            }
                            // requestEach emits one result per permission; only CALL_PHONE is
                            // requested, so the lambda runs once.
                            rxPermissions.requestEach(new String[]{Manifest.permission.CALL_PHONE}).subscribe(permission -> {
                                if (permission.granted) {//判断权限是打开的情况下
                                    // An empty selected number ends with a toast and no call.
                                    if (TextUtils.isEmpty(phones)) {
                                        ToastUtils.showToastLong(context, "电话号码为空");
                                        return;
                                    }
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phones));
                                    try {
                                        // ACTION_CALL needs CALL_PHONE granted, so it is checked
                                        // again right before starting; if it is not granted the
                                        // method returns without logging or dialling.
                                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            return;
                                        }
                                        // The call is logged with type "3" and the shop's user id
                                        // before the dialler starts.
                                        recordCallLog("3", shopData.getUserId() + "", phones);
                                        startActivity(intent);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {//没打开
                                    ToastUtils.showToastLong(context, "请开启拨打电话权限，否则无法拨打电话");
                                }
                            });
                        }
                    });
                }
            });

            //跳转到地图
            ibGps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The map is opened from the address text, not from coordinates.
                    MapUtils.openMap(shopData.getAddress(), context);
                }
            });
        }
    }

    /**
     * Handles the four ids that the view binding wires to this listener. ib_share has no field but
     * is still routed here; the phone and map buttons get their own listeners in showDetails
     * instead.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_share:
                showShareDialog();
                break;
            case R.id.ll_feedbacl://反馈
                Intent intent = new Intent(context, FeedbackActivity.class);
                // Feedback receives the shop id under the extra name "shopId", not "id".
                intent.putExtra("shopId", shopId);
                startActivity(intent);

                break;
            case R.id.ll_im://咨询
                //跳转到聊天界面
                if (shopData != null) {
                    // Chat needs loaded data, a non-empty login token (otherwise the user is told
                    // to log in again) and a non-empty chatUserId. It opens a private RongIM
                    // conversation with an empty title.
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("token"))) {
                        if (!TextUtils.isEmpty(chatUserId)){
                            RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, chatUserId, "");
                        }
                    } else {
                        ToastUtils.showToastLong(context, "请重新登录后使用");
                    }
                }


                break;
        }
    }

    /**
     * 点击分享按钮
     */
    private void showShareDialog() {
        // Before the details have loaded, no dialog is built.
        if (shopData == null) {
            return;
        }
        if (shopData.getImages() != null) {
            // Only the first comma-separated path is used; for "a.jpg,b.jpg" the share image is
            // IP_IMAGE+"a.jpg".
            String[] splits = shopData.getImages().split(",");
            shareImageUrl = IP.IP_IMAGE + splits[0];
        } else {
            shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
        }

        // A new dialog is built on every click and replaces the previous reference in shareDialog.
        shareDialog = new Dialog(context, R.style.my_dialog_share);
        LinearLayout localView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_share, null);
        // All four buttons share one listener that branches on the view id.
        localView.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        localView.findViewById(R.id.ib_wx).setOnClickListener(shareClickListener);//分享到微信
        localView.findViewById(R.id.ib_fr).setOnClickListener(shareClickListener);//分享到微信朋友圈
        localView.findViewById(R.id.ib_qq).setOnClickListener(shareClickListener);//分享到QQ

        shareDialog.setContentView(localView);
        shareDialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = shareDialog.getWindow();
        // The dialog sits at the bottom, spans the full screen width and is offset by y = -100.
        // Its height is 185 dp converted to pixels, plus the navigation-bar height when that bar
        // is showing.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle_share);  //添加动画
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.x = 0;
        attributes.y = -100;
        attributes.width = getResources().getDisplayMetrics().widthPixels;
        if (VirtualKeyUtils.isNavigationBarShow(context)) {
            attributes.height = DensityUtil.dip2px(context, 185.0F) + VirtualKeyUtils.getNavigationBarHeight(context);
        } else {
            attributes.height = DensityUtil.dip2px(context, 185.0F);
        }
        attributes.alpha = 9.0f;   //设置透明度
        localView.measure(0, 0);
        dialogWindow.setAttributes(attributes);
        shareDialog.show();
    }

    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener is only attached inside a dialog that showShareDialog built after its
            // null check, so shopData is set by the time this runs.
            if (!TextUtils.isEmpty(shopData.getCompanyName())) {
                shareTitle = shopData.getCompanyName();
            }
            // Each platform case dismisses the dialog before calling share, so the share UI is not
            // covered by it.
            switch (v.getId()) {
                //取消
                case R.id.btn_cancel:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
                //QQ好友
                case R.id.ib_qq:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    // The link is ip_server_share plus the share path with companyType=4 and the
                    // shop id. For example, shopId "123" gives
                    // ip_server_share+"usercompany/share?companyType=4&id=123".
                    share(QQ.NAME, shareTitle, shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=" + "4" + "&id=" + shopId);
                    break;
                //微信好友
                case R.id.ib_wx:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    share(Wechat.NAME, shareTitle, shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=" + "4" + "&id=" + shopId);
                    break;
                //微信朋友圈
                case R.id.ib_fr:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    share(WechatMoments.NAME, shareTitle, shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=" + "4" + "&id=" + shopId);
                    break;
            }
        }
    };

    /**
     * 分享
     */
    private void share(String platform, String title, String imagePath, String url) {
        // Builds one OnekeyShare request: the same URL goes to the title link, the content URL and
        // the site URL, and the text is fixed. The platform is set only when it is non-null.
        OnekeyShare oks = new OnekeyShare();
        if (null != platform) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //标题（微信、微信朋友圈、QQ空间）
        oks.setTitle(title);
        //标题链接
        oks.setTitleUrl(url);
        //分享文本
        oks.setText("补胎");
        oks.setImageUrl(imagePath);
        //(微信)
        oks.setUrl(url);
        //(QQ空间)
        oks.setComment("");
        //(QQ空间)
        oks.setSiteUrl(url);
        // A completed share is ignored; an error or a cancel each shows a long toast.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showToastLong(context, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showToastLong(context, "分享取消");
            }
        });
        oks.show(context);
    }


}
