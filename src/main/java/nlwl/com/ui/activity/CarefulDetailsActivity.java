/*
 * Shows the details of one shop. On create it reads the "distance" and "id" intent extras and
 * posts the id with the stored key to a detail endpoint. It keeps the returned record in shopData,
 * and bindShopData uses that record to fill the banner and text views and to wire the phone and
 * map buttons. The click handlers, the share dialog and the call logging all read shopData, so
 * each one either checks it for null or is only wired after a record has loaded. Sharing goes
 * through a bottom dialog whose buttons pass a link built from detailId to shareToPlatform.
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

import com.zhy.http.okhttp.OkHttpUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;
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

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
public class CarefulDetailsActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.tv_ks)
    TextView tvKs;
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
     * Holds the full image URLs shown in the banner. bindShopData appends to it and never clears
     * it, so each call adds more entries.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Stays null until a detail request returns code 0 with data, and every handler that reads it
     * depends on that.
     */
    DriverHomeFindAllDetailsModel.DataBean shopData;
    /**
     * This is the single entry put in the banner when the record has no images.
     */
    private String placeholder = "";
    /**
     * Comes straight from the intent extra and is shown with a kilometre suffix; nothing here
     * computes it.
     */
    private String distance;
    private String detailId;

    //分享图片地址
    private String shareImageUrl = IP.IP_IMAGE + "/cheyoutong.png";
    /**
     * Fallback share title, replaced by the company name when that name is non-empty at the moment
     * a share button is clicked.
     */
    private String shareTitle = "审车";
    private Dialog shareDialog;

    /**
     * Order matters here. ButterKnife binds the views before loadDetail so the request callbacks
     * can touch llBottom and the banner, and the extras are read first because detailId is posted
     * as the id parameter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_careful_details);
        // On KitKat and later the status bar is made translucent, and both system bars are tinted
        // with the same color resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager statusBarTint = new SystemBarTintManager(this);
            //激活状态栏设置
            statusBarTint.setStatusBarTintEnabled(true);
            //激活导航栏设置
            statusBarTint.setNavigationBarTintEnabled(true);
            //设置一个状态栏颜色
            statusBarTint.setStatusBarTintResource(R.color.mask_tags_1);
            statusBarTint.setNavigationBarTintResource(R.color.mask_tags_1);
        }
        ButterKnife.bind(this);
        distance = getIntent().getStringExtra("distance");
        detailId = getIntent().getStringExtra("id");
        loadDetail();
    }

    /**
     * Created lazily on the first load and reused on later loads. The response or error callback
     * dismisses it.
     */
    private DialogLoading loadingDialog = null;
    //分享弹窗按钮点击
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!TextUtils.isEmpty(shopData.getCompanyName())) {
                shareTitle = shopData.getCompanyName();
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
                    shareToPlatform(Wechat.NAME, shareTitle, shareImageUrl, IP.ip_server_share+"usercompany/share?companyType=5&id="+detailId);
                    break;
                case R.id.ib_fr:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    shareToPlatform(WechatMoments.NAME, shareTitle, shareImageUrl, IP.ip_server_share+"usercompany/share?companyType=5&id="+detailId);
                    break;
                case R.id.ib_qq:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    shareToPlatform(QQ.NAME, shareTitle, shareImageUrl, IP.ip_server_share+"usercompany/share?companyType=5&id="+detailId);
                    break;
            }
        }
    };
    /**
     * With no connection it reveals the bottom bar, shows an alert and returns without sending a
     * request. Otherwise it shows the loading dialog and posts key, id and companyType "5"; the
     * result arrives in handleDetail or onError.
     */
    public void loadDetail() {
        //首先检查网络连接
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
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpUtils.post().url(IP.DRIVER_HOME_FINDE_ALL_DEATILS)
                .addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .addParams("id", detailId)
                .addParams("companyType", "5")
                .build()
                .execute(new ResultCallBack<DriverHomeFindAllDetailsModel>() {

                    @Override
                    public void onResponse(DriverHomeFindAllDetailsModel response, int id) {
                        DriverHomeFindAllDetailsModel model = response;
                        handleDetail(model, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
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

                    // The branches are checked in order. Code 0 with data binds the record;
                    // otherwise a message equal to the no-permission text calls DataError.exitApp;
                    // otherwise code 1 shows a parameter-error alert. Any other code only
                    // dismisses the loading dialog and leaves the page unfilled.
                    public void handleDetail(DriverHomeFindAllDetailsModel model, int id) {
                        loadingDialog.dismiss();
                        if (model.getCode() == 0 && model.getData() != null) {
                            // Stored before bindShopData runs because that method and every later
                            // click handler read the field rather than a parameter.
                            shopData = model.getData();
                            bindShopData();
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
     * 方法 拨打电话消息记录
     */
    public void recordCall(String type, String toUserId, String toMobile) {
        // Logs a call and ignores the outcome. It skips silently when offline or when any argument
        // is empty; otherwise it posts the caller's stored userId with the target user and number.
        // The response handler does nothing and errors are only printed.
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
                .build()
                .execute(new ResultCallBack<MsgModel>() {

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        MsgModel model = response;
                        handleRecord(model, id);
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
     * Does nothing while shopData is null. The images field is a comma-separated list of paths,
     * and each path is prefixed with IP.IP_IMAGE; for example "a.jpg,b.jpg" gives two banner
     * pages. When there are no images the banner shows one placeholder page and gets no click
     * listener.
     */
    private void bindShopData() {
        if (shopData != null) {
            if (!TextUtils.isEmpty(shopData.getImages())) {
                String[] images = shopData.getImages().split(",");
                for (String path : images) {
                    imageList.add(IP.IP_IMAGE + path);
                }
                banner.setAdapter(new GlideImageLoaderTwo(imageList));
                banner.setIndicator(new CircleIndicator(banner.getContext()));
                banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                banner.isAutoLoop(true);
                banner.setLoopTime(3000);
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        //点击事件
                        List<LocalMedia> selectImages = new ArrayList<LocalMedia>();
                        // The preview list is rebuilt from all banner URLs on every tap, so the
                        // preview can open at the tapped position and still swipe through the
                        // other images.
                        for (int i = 0; i < imageList.size(); i++) {
                            selectImages.add(new LocalMedia(imageList.get(i), 0, true, 0, 0, PictureMimeType.ofImage()));
                        }
                        // 预览图片
                        PictureSelector.create(context).externalPicturePreview(position, selectImages, 0);
                    }
                });  //设置点击事件
                banner.start();
            } else {
                imageList.add(placeholder);
                banner.setAdapter(new GlideImageLoaderTwo(imageList));
                banner.setIndicator(new CircleIndicator(banner.getContext()));
                banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                banner.isAutoLoop(true);
                banner.setLoopTime(3000);
                banner.start();
            }
            // An empty scope name sets empty text rather than leaving the layout's default text.
            if (!TextUtils.isEmpty(shopData.getCheckScopeName())) {
                tvKs.setText(shopData.getCheckScopeName());
            } else {
                tvKs.setText("");
            }
            tvShopDescribe.setText(shopData.getWorkDescribe());
            tvShopName.setText(shopData.getCompanyName());
            tvDistance.setText(distance + "公里");
            tvContact.setText(shopData.getContacts());
            tvAddress.setText(shopData.getAddress());
            // The phone button is wired here rather than through the binding class, so it does
            // nothing until a record has loaded. The dialog offers up to three numbers from the
            // record, and the chosen number arrives in success.
            llPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogHintUtils.showAlertPhone(context, "提示", "请告诉对方信息来自《车友通》\n服务之前,请先询价!",
                            "取消", shopData.getMobile(), shopData.getMobile2(), shopData.getMobile3(), new PhoneNumberSelectListener() {
                                @Override
                                public void success(final String phoneNumber) {
                                    // The RxPermissions instance is created on first use and
                                    // reused for later calls.
                                    if (rxPermissions == null) {
                                        rxPermissions = new RxPermissions(context);
                                    }
                                    rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                                            .subscribe(permission -> {
                                                // If the permission is granted but the number is
                                                // empty, a toast is shown instead of dialing. The
                                                // explicit checkSelfPermission repeats the grant
                                                // test before ACTION_CALL, which requires
                                                // CALL_PHONE.
                                                if (permission.granted) {
                                                    if (TextUtils.isEmpty(phoneNumber)) {
                                                        ToastUtils.showToastLong(context, "电话号码为空");
                                                        return;
                                                    }
                                                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                                                    try {
                                                        //打开拨打电话Activity
                                                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                            return;
                                                        }
                                                        //拨打电话消息记录
                                                        recordCall("4", "" + shopData.getUserId(), phoneNumber);
                                                        startActivity(callIntent);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    //申请的权限被拒绝
                                                    ToastUtils.showToastLong(context, "请开启拨打电话权限，否则无法拨打电话");
                                                }
                                            });
                                }
                            });
                }
            });
            // Opens a map for the shop's address text. Like the phone button, it is wired only
            // after the record loads.
            ibGps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapUtils.openMap(shopData.getAddress(), context);
                }
            });
        }

    }

    /**
     * Handles clicks on back, feedback, chat and share, which the binding class registers. The
     * phone and map buttons get their own listeners in bindShopData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_feedbacl:
                // 意见反馈
                Intent intent = new Intent(context, FeedbackActivity.class);
                // Feedback needs only detailId, so it works even before the record has loaded.
                intent.putExtra("shopId", detailId);
                startActivity(intent);
                break;
            case R.id.ll_im:
                // Chat needs a loaded record and a stored token. Without a token it shows a
                // re-login toast and opens nothing; with one it opens a private conversation keyed
                // by the record's userId as a string.
                if (shopData != null) {
                    //判断是否登录
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("token"))) {
                        ToastUtils.showToastLong(context, "请重新登录后使用");
                        return;
                    }
                    //IM 联系店主
                    if (!TextUtils.isEmpty("" + shopData.getUserId())) {
                        RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, "" + shopData.getUserId(), "");
                    }
                }

                break;
            case R.id.ib_share:
                showShareDialog();
                break;
        }

    }

    /**
     * Returns early until the record has loaded. When images is non-null, the share image becomes
     * the first comma-separated path; for example "a.jpg,b.jpg" gives IP.IP_IMAGE + "a.jpg". It
     * then builds a bottom-anchored dialog from layout_share and routes all four of its buttons to
     * shareClickListener.
     */
    private void showShareDialog() {
        if (shopData == null) {
            return;
        }
        if (shopData.getImages() != null) {
            String[] images = shopData.getImages().split(",");
            shareImageUrl = IP.IP_IMAGE + images[0];
        } else {
            shareImageUrl = IP.IP_IMAGE + "/cheyoutong.png";
        }
        // A new dialog is built on every call and replaces the stored one, so the share buttons
        // dismiss the latest dialog.
        shareDialog = new Dialog(context, R.style.my_dialog_share);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_share, null);
        linearLayout.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        linearLayout.findViewById(R.id.ib_wx).setOnClickListener(shareClickListener);
        linearLayout.findViewById(R.id.ib_fr).setOnClickListener(shareClickListener);
        linearLayout.findViewById(R.id.ib_qq).setOnClickListener(shareClickListener);
        shareDialog.setContentView(linearLayout);
        shareDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 显示在底部
        dialogWindow.setWindowAnimations(R.style.dialogstyle_share); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 新位置X坐标
        lp.x = 0;
        // 新位置Y坐标
        lp.y = -100;
        // The width spans the screen. The height is 185dp, plus the navigation bar's height when
        // that bar is shown.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        //弹窗高度
        if (VirtualKeyUtils.isNavigationBarShow(context)) {
            lp.height = DensityUtil.dip2px(context, 185) + VirtualKeyUtils.getNavigationBarHeight(context); // 高度
        } else {
            lp.height = DensityUtil.dip2px(context, 185); // 高度
        }
        lp.alpha = 9.0f; // 透明度

        // 将属性设置给窗体
        linearLayout.measure(0, 0);//通知这个view测量一下宽高
        dialogWindow.setAttributes(lp);
        shareDialog.show();
    }

    /**
     * setPlatform is skipped when platName is null, but every caller in this class passes a name.
     * The same link fills the title URL, page URL and site URL, the text is fixed and the comment
     * is empty. Only error and cancel give the user feedback.
     */
    private void shareToPlatform(String platName, String title, String imageUrl, String shareUrl) {
        //集成分享
        OnekeyShare oks = new OnekeyShare();
        if (platName != null) {
            oks.setPlatform(platName);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //分享标题
        oks.setTitle(title);
        //分享内容的网址链接
        oks.setTitleUrl(shareUrl);
        //分享内容
        oks.setText("审车");
        //分享的图片地址
        oks.setImageUrl(imageUrl);
        //分享的网页地址
        oks.setUrl(shareUrl);
        //分享出去的描述
        oks.setComment("");
        //分享网络地址
        oks.setSiteUrl(shareUrl);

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
        // 启动分享GUI
        oks.show(context);
    }
}
