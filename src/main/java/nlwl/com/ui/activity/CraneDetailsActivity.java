/*
 * Shows one crane listing, identified by the "id" intent extra, together with a distance passed in
 * by the caller. onCreate tints the system bars, binds the views and calls loadDetails.
 * loadDetails posts the id to the server and, on success, stores the returned DataBean in details
 * and calls showDetails to fill the banner, the texts and the phone and map buttons. The same
 * details object later drives chat, sharing and call records, so those actions do nothing or
 * return early until a load has succeeded.
 */
package nlwl.com.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import static android.Manifest.permission.CALL_PHONE;

public class CraneDetailsActivity extends BaseActivity implements View.OnClickListener {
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
     * Full banner image URLs built by showDetails and read again by the banner click preview;
     * entries are only ever appended.
     */
    private List<String> imageUrls = new ArrayList<>();


    private String emptyText = "";
    /**
     * Set only by a successful details response and null until then; the chat and share handlers
     * check it before use.
     */
    DriverHomeFindAllDetailsModel.DataBean details;
    /**
     * Distance extra as given by the caller; it is shown as-is with a kilometre suffix.
     */
    private String distance;
    private String craneId;
    /**
     * Created on the first loadDetails call and reused on later ones, so it already exists when
     * any response callback dismisses it.
     */
    private DialogLoading loadingDialog = null;
    private Dialog shareDialog;
    /**
     * Default share image; showShareDialog replaces it with the first listing image whenever the
     * images field is non-null.
     */
    private String shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
    /**
     * Fallback share title; the share click handler overwrites it with the company name when that
     * is non-empty, and the new value stays for later shares.
     */
    private String shareTitle = "吊车";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crane_details);
        // The translucent status flag and the bar tinting are applied only on KITKAT (API 19) and
        // later, where that flag exists.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager mTintManager = new SystemBarTintManager(this);
            mTintManager.setNavigationBarTintEnabled(true);
            mTintManager.setStatusBarTintEnabled(true);
            mTintManager.setStatusBarTintResource(R.color.mask_tags_1);
            mTintManager.setNavigationBarTintResource(R.color.mask_tags_1);
        }
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must also come before loadDetails, which touches llBottom.
        ButterKnife.bind(this);
        distance = getIntent().getStringExtra("distance");
        craneId = getIntent().getStringExtra("id");
        loadDetails();
    }

    /**
     * Sends one details request per call. When offline, it reveals the bottom bar, shows an alert
     * and returns without any request; there is no retry. Results arrive on the callback below.
     */
    public void loadDetails() {
        if (!NetUtils.isConnected(mActivity)) {
            llBottom.setVisibility(View.VISIBLE);
            DialogHintUtils.showAlertTwo(mActivity, "提示", "网络不可用!", "确定", new ConfirmDialogListener() {
                @Override
                public void Yes() {

                }

                @Override
                public void No() {

                }
            });
            return;
        }
        // The loader is made non-cancelable once, when it is created, so the user cannot dismiss
        // it while the request runs; later calls only show it again.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // 请求吊车详情
        OkHttpUtils.post().url(IP.DRIVER_HOME_FINDE_ALL_DEATILS)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("id", craneId)
                .addParams("companyType", "7")
                .build()
                .execute(new ResultCallBack<DriverHomeFindAllDetailsModel>() {
                    // The request carries the stored session key, the crane id and a fixed
                    // companyType of 7, the same value used in the share link. Parsed responses go
                    // to handleDetailsResponse.
                    @Override
                    public void onResponse(DriverHomeFindAllDetailsModel response, int id) {
                        handleDetailsResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a transport or parse failure the bottom bar is still revealed and an
                        // alert is shown; details stays as it was.
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        llBottom.setVisibility(View.VISIBLE);
                        DialogHintUtils.showAlertTwo(mActivity, "提示", "数据请求失败,请检查!", "确定", new ConfirmDialogListener() {
                            @Override
                            public void Yes() {

                            }

                            @Override
                            public void No() {

                            }
                        });
                    }

                    // Only code 0 with non-null data fills the page. A message equal to the
                    // no-access text ends the session through DataError.exitApp. Code 1 shows a
                    // parameter-error alert. Any other result only dismisses the loader: for
                    // example, {code:0, data:null} fails the first test, and with an ordinary
                    // message it matches no later branch either.
                    public void handleDetailsResponse(DriverHomeFindAllDetailsModel response, int id) {
                        loadingDialog.dismiss();
                        if (response.getCode() == 0 && response.getData() != null) {
                            // details must be assigned before showDetails runs, because that
                            // method and the listeners it installs all read this field.
                            details = response.getData();
                            showDetails();

                            // The bottom bar is revealed only after showDetails has filled the
                            // page and attached the phone and map listeners.
                            llBottom.setVisibility(View.VISIBLE);

                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1) {
                            llBottom.setVisibility(View.VISIBLE);
                            DialogHintUtils.showAlertTwo(mActivity, "提示", "参数请求错误!", "确定", new ConfirmDialogListener() {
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
     * 拨打电话的记录
     */
    public void recordPhoneCall(String type, String toUserId, String toMobile) {


        // Records a call on the server as fire-and-forget. With no network, or with an empty type,
        // callee id or number, it returns without sending anything. The caller's own userId comes
        // from shared preferences, and the reply is ignored apart from printing errors.
        if (!NetUtils.isConnected(mActivity)) {
            //网络不可用
            return;
        }
        //类型、被叫用户和被叫电话都不能为空
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(toUserId) || TextUtils.isEmpty(toMobile)) {
            return;
        }
        OkHttpUtils.post().url(IP.TELL_PHONE_RECORD)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("type", type)
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("toUserId", toUserId)
                .addParams("toMobile", toMobile)
                .build()
                .execute(new ResultCallBack<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel response, int id) {
                        onRecordResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();

                    }

                    public void onRecordResponse(MsgModel response, int id) {

                    }
                });


    }

    //展示吊车详情
    private void showDetails() {
        // The images field is a comma-separated list of paths, each prefixed with IP.IP_IMAGE. For
        // example, "a.jpg,b.jpg" gives two banner pages that auto-loop every 3000 ms, with a
        // circle indicator on the right.
        if (details != null) {
            if (!TextUtils.isEmpty(details.getImages())) {
                String[] images = details.getImages().split(",");
                for (String image : images) {
                    imageUrls.add(IP.IP_IMAGE + image);
                }
                banner.setAdapter(new GlideImageLoaderTwo(imageUrls));
                banner.setIndicator(new CircleIndicator(banner.getContext()));
                banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                banner.isAutoLoop(true);
                banner.setLoopTime(3000);
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {

                        // A tap rebuilds every URL as an image LocalMedia item and opens
                        // PictureSelector's external preview at the tapped position, so all the
                        // images can be swiped through.
                        List<LocalMedia> medias = new ArrayList<>();
                        for (int i = 0; i < imageUrls.size(); i++) {
                            LocalMedia media = new LocalMedia(imageUrls.get(i), 0, true, 0, 0, PictureMimeType.ofImage());
                            medias.add(media);
                        }
                        PictureSelector.create(mActivity).externalPicturePreview(position, medias, 0);

                    }
                });
                banner.start();

            } else {
                // With no images, one entry is added so the banner still has a single page; no
                // click preview is attached in this branch.
                imageUrls.add("");
                banner.setAdapter(new GlideImageLoaderTwo(imageUrls));
                banner.setIndicator(new CircleIndicator(banner.getContext()));
                banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                banner.isAutoLoop(true);
                banner.setLoopTime(3000);
                banner.start();
            }


            // The text fields are filled straight from the DataBean getters, with no formatting
            // applied.
            tvShopDescribe.setText(details.getWorkDescribe());
            tvShopName.setText(details.getCompanyName());
            tvDistance.setText(distance + "公里");
            tvContact.setText(details.getContacts());
            tvAddress.setText(details.getAddress());

            // The phone and map listeners are attached here rather than by the view binding, so
            // those views do nothing until a load has succeeded.
            llPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The alert receives the listing's three mobile fields; the number the user
                    // picks comes back through success.
                    DialogHintUtils.showAlertPhone(mActivity, "提示", "请告诉对方信息来自《顺路通》\n服务之前,请先询价!", "取消", details.getMobile(), details.getMobile2(), details.getMobile3(), new PhoneNumberSelectListener() {
                        @Override
                        public void success(String phone) {
                            // rxPermissions is an inherited field, created here on first use and
                            // reused on later taps.
                            if (rxPermissions == null) {
                                rxPermissions = new RxPermissions(mActivity);
                            }
                            // requestEach emits one result per requested permission; since only
                            // CALL_PHONE is requested, the lambda runs once per request.
                            rxPermissions.requestEach(new String[]{CALL_PHONE}).subscribe(permission -> {
                                if (permission.granted) {
                                    // 用户已经同意该权限
                                    if (TextUtils.isEmpty(phone)) {
                                        ToastUtils.showToastLong(mActivity, "电话号码为空");
                                        return;
                                    }
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                    try {
                                        // ACTION_CALL needs CALL_PHONE, so this second check
                                        // returns before anything is recorded or dialled if the
                                        // permission is absent. Any exception from starting the
                                        // call is caught and printed.
                                        if (ActivityCompat.checkSelfPermission(mActivity, CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            return;
                                        }
                                        // The call is recorded with type "6", the listing owner's
                                        // userId and the chosen number, before the dialler starts.
                                        recordPhoneCall("6", "" + details.getUserId(), phone);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    ToastUtils.showToastLong(mActivity, "请开启拨打电话权限，否则无法拨打电话");
                                }
                            });

                        }
                    });
                }
            });

            ibGps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the address text is handed to MapUtils; no coordinates are passed.
                    MapUtils.openMap(details.getAddress(), mActivity);
                }
            });
        }
    }

    /**
     * Handles the four views the view binding routes here: back, share, feedback and chat.
     * Feedback passes craneId as "shopId" and works even before details load; share and chat need
     * details.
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

                Intent intent = new Intent(mActivity, FeedbackActivity.class);
                intent.putExtra("shopId", craneId);
                startActivity(intent);

                break;
            case R.id.ll_im:
                //融云聊天
                if (details != null) {
                    // Chat requires a stored token in shared preferences; without one, the user is
                    // asked to log in again and no conversation opens.
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("token"))) {
                        //重新登录
                        ToastUtils.showToastLong(mActivity, "请重新登录后使用");
                        return;
                    }
                    //聊天
                    if (!TextUtils.isEmpty(details.getUserId() + "")) {
                        // Opens a private conversation keyed by the listing owner's userId as a
                        // string, with an empty title.
                        RongIM.getInstance().startConversation(mActivity, Conversation.ConversationType.PRIVATE, details.getUserId() + "", "");
                    }
                }

                break;
        }
    }


    /**
     * 分享的弹窗
     */
    private void showShareDialog() {
        // Returning here while details is null means the share buttons, whose listener reads
        // details without a check, can only appear after a successful load. A new Dialog is built
        // on every call and replaces the shareDialog field.
        if (details == null) {
            return;
        }
        // Only the first comma-separated path becomes the share picture: "a.jpg,b.jpg" yields
        // IP.IP_IMAGE + "a.jpg". A null images field restores the default picture.
        if (details.getImages() != null) {
            String images = details.getImages();
            String[] imageStr = images.split(",");
            shareImageUrl = IP.IP_IMAGE + imageStr[0];
        } else {
            shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
        }
        shareDialog = new Dialog(mActivity, R.style.my_dialog_share);

        LinearLayout root = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_share, null);

        View btCancel = root.findViewById(R.id.btn_cancel);
        View ibWx = root.findViewById(R.id.ib_wx);
        View ibFr = root.findViewById(R.id.ib_fr);
        View ibQq = root.findViewById(R.id.ib_qq);

        btCancel.setOnClickListener(shareClickListener);
        ibWx.setOnClickListener(shareClickListener);
        ibFr.setOnClickListener(shareClickListener);
        ibQq.setOnClickListener(shareClickListener);


        shareDialog.setContentView(root);
        shareDialog.setCanceledOnTouchOutside(true);

        Window dialog_window = shareDialog.getWindow();

        // The sheet is anchored to the bottom and given the full screen width.
        dialog_window.setGravity(Gravity.BOTTOM);
        dialog_window.setWindowAnimations(R.style.dialogstyle_share); // 添加动画
        WindowManager.LayoutParams lp = dialog_window.getAttributes();

        lp.x = 0; // 新位置X坐标
        lp.y = -100; // 新位置Y坐标
        lp.width = this.getResources().getDisplayMetrics().widthPixels; // 宽度

        // The height is 185 dp, increased by the navigation bar height when VirtualKeyUtils
        // reports that the bar is shown.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            //有虚拟键盘
            int navigationBarHeight = VirtualKeyUtils.getNavigationBarHeight(mActivity);
            lp.height = DensityUtil.dip2px(mActivity, 185) + navigationBarHeight; // 高度
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 185); // 高度
        }
        lp.alpha = 9f; // 透明度
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        dialog_window.setAttributes(lp);
        shareDialog.show();


    }

    /**
     * Shared by the cancel button and the three platform buttons. Every branch dismisses the
     * dialog first. The platform branches then share the same link, built from ip_server_share
     * with companyType 7 and craneId, to WeChat, WeChat Moments or QQ.
     */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Runs on every tap, including cancel, so the title already holds the company name
            // before any platform branch uses it.
            if (!TextUtils.isEmpty(details.getCompanyName())) {
                shareTitle = details.getCompanyName();
            }

            switch (v.getId()) {
                case R.id.btn_cancel:
                    //取消按钮
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
                case R.id.ib_wx:
                    //微信

                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    shareToPlatform(Wechat.NAME, shareTitle, shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=7&id=" + craneId);


                    break;
                case R.id.ib_fr:
                    //朋友圈
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }

                    shareToPlatform(WechatMoments.NAME, shareTitle, shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=7&id=" + craneId);

                    break;
                case R.id.ib_qq:
                    //qq
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }


                    shareToPlatform(QQ.NAME, shareTitle, shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=7&id=" + craneId);

                    break;
            }
        }
    };

    /**
     * Builds a OnekeyShare aimed at the given platform. The title link, URL and site URL are all
     * the same share link, the text is fixed and the comment is empty.
     */
    private void shareToPlatform(String platform, String shareTitle, String shareImageUrl, String shareUrl) {
        OnekeyShare oks = new OnekeyShare();
        //指定分享的平台
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //标题
        oks.setTitle(shareTitle);
        //标题的网络链接
        oks.setTitleUrl(shareUrl);
        //分享文本
        oks.setText("吊车");

        oks.setImageUrl(shareImageUrl);

        oks.setUrl(shareUrl);
        oks.setComment("");
        oks.setSiteUrl(shareUrl);

        // Completion does nothing; a failure or a cancel each shows a toast.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {


            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {

                ToastUtils.showToastLong(mActivity, "分享失败");

            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showToastLong(mActivity, "分享取消");
            }
        });

        // 启动分享GUI
        oks.show(mActivity);
    }

}
