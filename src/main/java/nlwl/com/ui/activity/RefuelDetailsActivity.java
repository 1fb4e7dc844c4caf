/*
 * Shows the details of one refuelling station (company type 6) and lets the user call, chat with,
 * navigate to, report on or share it. onCreate reads the "distance" and "id" extras from the
 * launching Intent and calls loadShopDetails. That method posts the id with the stored "key"; a
 * successful reply is kept in shopDetail and drawn by fillShopInfo. The phone dialog, map button,
 * chat entry, share dialog and share buttons all read shopDetail afterwards. A call goes through a
 * runtime CALL_PHONE request handled by callPhone, which logs the call with recordPhoneCall just
 * before dialing.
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

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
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
/**
 * 加油站详情
 */
public class RefuelDetailsActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Stays null until the details request succeeds; the chat click and showShareDialog check it
     * and do nothing while it is null.
     */
    DriverHomeFindAllDetailsModel.DataBean shopDetail;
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
     * shopId comes from the "id" extra and is reused as the request id, the feedback extra and the
     * id in the share link; distance is shown followed by the kilometre unit.
     */
    private String shopId,distance;
    /**
     * Full banner image addresses built by fillShopInfo and reused for the full-screen preview;
     * entries are only ever added to this list.
     */
    private List<String> imageUrls = new ArrayList<>();
    private String placeholder = "";
    private DialogLoading loadingDialog = null;
    /**
     * Fallback share picture; showShareDialog overwrites it on every opening.
     */
    private String shareImageUrl = IP.IP_IMAGE+"/lanaer.png";
    /**
     * Default share title, replaced by the company name whenever that name is non-empty at the
     * moment a share button is tapped.
     */
    private String shareTitle = "流动加油";
    private Dialog shareDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuel_details);
        // On KITKAT and later the status bar is made translucent, and both system bars are then
        // tinted with the same colour resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tint = new SystemBarTintManager(this);
            //设置状态栏是否可用
            tint.setStatusBarTintEnabled(true);
            //设置系统栏是否可用
            tint.setNavigationBarTintEnabled(true);

            tint.setStatusBarTintResource(R.color.mask_tags_1);
            tint.setNavigationBarTintResource(R.color.mask_tags_1);
        }
        // Binding must follow setContentView so the ids resolve in this layout, and must precede
        // loadShopDetails because its callbacks touch bound views such as llBottom.
        ButterKnife.bind(this);
        distance = getIntent().getStringExtra("distance");
        shopId = getIntent().getStringExtra("id");
        loadShopDetails();
    }

    public void loadShopDetails(){
        // Offline: the bottom bar is shown with an alert, and no loading dialog or request is
        // started; both alert buttons do nothing.
        if(!NetUtils.isConnected(mActivity)){
            llBottom.setVisibility(View.VISIBLE);
            DialogHintUtils.showAlertTwo(mActivity, "提示", "网络不可用!", "确定", new ConfirmDialogListener() {
                @Override
                public void No() {

                }

                @Override
                public void Yes() {


                }
            });
            return;
        }
        // The loading dialog is created on the first call and reused on later calls.
        if(loadingDialog == null){
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        }else{
            loadingDialog.show();
        }

        // Form POST with the stored key, the station id and companyType 6; ResultCallBack hands
        // onResponse an object that is cast to DriverHomeFindAllDetailsModel.
        OkHttpUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL_DEATILS)
                .addParams("key",SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("id",shopId)
                .addParams("companyType","6")
                .build()
                .execute(new ResultCallBack(){
                    @Override
                    public void onResponse(Object response, int id) {
                        handleDetailsResponse((DriverHomeFindAllDetailsModel) response,id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // On a network or parse failure the loading dialog is closed, the bottom
                        // bar is shown and a request-failed alert appears.
                        loadingDialog.dismiss();
                        llBottom.setVisibility(View.VISIBLE);
                        DialogHintUtils.showAlertTwo(mActivity, "提示", "数据请求失败,请检查!", "确定", new ConfirmDialogListener() {
                            @Override
                            public void No() {

                            }

                            @Override
                            public void Yes() {


                            }
                        });
                    }

                    // Three outcomes: code 0 with data stores and draws the station and shows the
                    // bottom bar; the message "无权限访问!" (no access) sends the user to
                    // DataError.exitApp; code 1 shows a parameter-error alert. Any other reply
                    // only closes the loading dialog.
                    private void handleDetailsResponse(DriverHomeFindAllDetailsModel response, int id) {
                        loadingDialog.dismiss();
                        if(response.getCode()==0&&response.getData()!=null){
                            shopDetail = response.getData();
                            fillShopInfo();
                            llBottom.setVisibility(View.VISIBLE);
                        }else if(response!=null&&response.getMsg()!=null&&response.getMsg().equals("无权限访问!")){
                            DataError.exitApp(mActivity);
                        } else if(response.getCode()==1){
                            llBottom.setVisibility(View.VISIBLE);
                            DialogHintUtils.showAlertTwo(mActivity, "提示", "参数请求错误!", "确定", new ConfirmDialogListener() {
                                @Override
                                public void No() {

                                }

                                @Override
                                public void Yes() {


                                }
                            });
                        }

                    }
                });

    }

    /**
     * 记录电话拨打次数
     */
    public void recordPhoneCall(String type,String toUserId,String toMobile){
        // Returns silently when offline or when any of the three arguments is empty, so no record
        // is sent in those cases.
        if(!NetUtils.isConnected(mActivity)){
            return;
        }
        if(TextUtils.isEmpty(type)||
                TextUtils.isEmpty(toUserId)||TextUtils.isEmpty(toMobile)){
            return;
        }
        // Sends the key, the call type, the caller's own userId from preferences, and the callee's
        // id and number; callPhone uses type "5". Failures are only printed, and the reply never
        // changes the screen.
        OkHttpUtils.post()
                .url(IP.TELL_PHONE_RECORD)
                .addParams("key",SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("type",type)
                .addParams("userId",SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("toUserId",toUserId)
                .addParams("toMobile",toMobile)
                .build()
                .execute(new ResultCallBack(){
                    @Override
                    public void onResponse(Object response, int id) {
                        handleRecordResponse((MsgModel) response,id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();

                    }

                    private void handleRecordResponse(MsgModel response, int id) {

                    }
                });
    }

    /**
     * Does nothing while shopDetail is null, so it is only useful after a successful details
     * reply.
     */
    private void fillShopInfo() {
        if(shopDetail!=null) {
            if (!TextUtils.isEmpty(shopDetail.getImages())) {
                // images holds comma-separated relative paths, each prefixed with IP.IP_IMAGE; for
                // example "a.jpg,b.jpg" yields IP_IMAGE+"a.jpg" and IP_IMAGE+"b.jpg".
                String[] images = shopDetail.getImages().split(",");
                for (String url : images) {
                    imageUrls.add(IP.IP_IMAGE + url);
                }
                // Circle indicator on the right, and auto-loop with a 3000 ms page interval.
                banner.setAdapter(new GlideImageLoaderTwo(imageUrls));
                banner.setIndicator(new CircleIndicator(banner.getContext()));
                banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                banner.isAutoLoop(true);
                banner.setLoopTime(3000);
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // A tap wraps every banner address in a LocalMedia image entry and opens
                        // PictureSelector's external preview at the tapped position.
                        List<LocalMedia> selectList = new ArrayList<>();
                        for (int i = 0; i < imageUrls.size(); i++) {
                            LocalMedia localMedia = new LocalMedia(imageUrls.get(i), 0, true, 0, 0, PictureMimeType.ofImage());
                            selectList.add(localMedia);
                        }
                        PictureSelector.create(mActivity).externalPicturePreview(position, selectList, 0);
                    }

                });

                banner.start();
            }else{
                // Without images the list gets a single empty address, so the banner still has one
                // page; no click listener is set, so there is no preview.
                imageUrls.add("");
                banner.setAdapter(new GlideImageLoaderTwo(imageUrls));
                banner.setIndicator(new CircleIndicator(banner.getContext()));
                banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                banner.isAutoLoop(true);
                banner.setLoopTime(3000);
                banner.start();
            }
            tvShopDescribe.setText(shopDetail.getWorkDescribe());
            tvShopName.setText(shopDetail.getCompanyName());
            tvDistance.setText(distance+"公里");
            tvContact.setText(shopDetail.getContacts());
            tvAddress.setText(shopDetail.getAddress());

            // The phone dialog is given the three mobile fields of the station; the number the
            // user picks arrives in success.
            llPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DialogHintUtils.showAlertPhone(mActivity, "提示", "请告诉对方信息来自《示例平台》\n服务之前,请先询价!",
                            "取消",shopDetail.getMobile(),shopDetail.getMobile2(),shopDetail.getMobile3(),new PhoneNumberSelectListener() {

                                @Override
                                public void success(String phone) {
                                    // The RxPermissions helper is created on first use and kept
                                    // for later taps.
                                    if(rxPermissions == null){
                                        rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(mActivity);
                                    }
                                    // requestEach emits one Permission per requested name; with
                                    // only CALL_PHONE requested, callPhone runs once per chosen
                                    // number.
                                    rxPermissions.requestEach(new String[]{"android.permission.CALL_PHONE"})
                                            .subscribe(permission -> callPhone(phone, permission));
                                }
                            });
                }
            });
            ibGps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation uses the address text, not coordinates.
                    MapUtils.openMap(shopDetail.getAddress(), mActivity);
                }
            });
        }
    }

    // 拨打电话权限申请结果：已授权则记录并拨打
    private void callPhone(String phone,com.tbruyelle.rxpermissions2.Permission result) {

        // A denied permission only shows a toast; when it is granted, an empty number is rejected
        // with a toast before any Intent is fired.
        if(result.granted){
            if(TextUtils.isEmpty(phone)){
                ToastUtils.showToastLong(mActivity,"电话号码为空");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));
            try{
                // ACTION_CALL needs CALL_PHONE, so the permission is checked again right before
                // dialing and the method returns quietly if it is missing.
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // The call is logged before dialing; the user id is turned into a String by
                // concatenation with "".
                recordPhoneCall("5",shopDetail.getUserId()+"",phone);
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            ToastUtils.showToastLong(mActivity,"请开启拨打电话权限，否则无法拨打电话");
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the four ids that the binding class wires to this activity: feedback, back,
        // share and chat.
        switch (view.getId()) {
            case R.id.ll_feedbacl:
                Intent intent = new Intent(mActivity, FeedbackActivity.class);
                intent.putExtra("shopId",shopId);
                startActivity(intent);

                break;
            case R.id.ib_back:
               finish();
                break;
            case R.id.ib_share:
                showShareDialog();
                break;
            case R.id.ll_im:
                if(shopDetail==null){
                    return;
                }
                // Chat needs a non-empty stored token; it then opens a private RongIM conversation
                // with the station owner's user id and an empty title.
                if(TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("token"))){
                    ToastUtils.showToastLong(mActivity,"请重新登录后使用");
                    return;
                }
                if(!TextUtils.isEmpty(shopDetail.getUserId()+"")){
                    RongIM.getInstance().startConversation(mActivity, Conversation.ConversationType.PRIVATE,
                            shopDetail.getUserId()+"", "");
                }
                break;
        }
    }

    private void showShareDialog() {
        if(shopDetail == null){
            return;
        }
        // The share picture is the first comma-separated image, e.g. "a.jpg,b.jpg" gives
        // IP_IMAGE+"a.jpg"; the default picture is used when images is null.
        if(shopDetail.getImages()!=null) {
            String[] images = shopDetail.getImages().split(",");
            shareImageUrl = IP.IP_IMAGE+images[0];
        }else {
            shareImageUrl = IP.IP_IMAGE+"/lanaer.png";
        }
        // A new bottom-sheet dialog is built on every call and kept in shareDialog so the share
        // buttons can close it.
        shareDialog = new Dialog(mActivity, R.style.my_dialog_share);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_share, null);

        //绑定点击事件
        root.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        root.findViewById(R.id.ib_wx).setOnClickListener(shareClickListener);
        root.findViewById(R.id.ib_fr).setOnClickListener(shareClickListener);
        root.findViewById(R.id.ib_qq).setOnClickListener(shareClickListener);
        shareDialog.setContentView(root);
        shareDialog.setCanceledOnTouchOutside(true);
        //获取Dialog所在的窗体
        Window dialogWindow = shareDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置窗体动画
        dialogWindow.setWindowAnimations(R.style.dialogstyle_share);
        // The window sits at the bottom, spans the full screen width and is offset by y = -100.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;//设置x坐标
        lp.y = -100;//设置y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels;
        //设置窗体高度
        if(VirtualKeyUtils.isNavigationBarShow(mActivity)){
            // The height is 185dp plus the navigation bar height when that bar is shown, so the
            // buttons stay above it.
            lp.height = DensityUtil.dip2px(mActivity,185)+
                    VirtualKeyUtils.getNavigationBarHeight(mActivity);
        }else{
            lp.height = DensityUtil.dip2px(mActivity,185);
        }
        lp.alpha = 9f;
        root.measure(0, 0);
        dialogWindow.setAttributes(lp);
        shareDialog.show();
    }

    /**
     * Each tap first refreshes shareTitle from the company name. The three share buttons close the
     * dialog and share the same link; only the target platform differs.
     */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!TextUtils.isEmpty(shopDetail.getCompanyName())){
                shareTitle = shopDetail.getCompanyName();
            }

            switch (v.getId()) {

                case R.id.btn_cancel:
                    if(shareDialog!=null){
                        shareDialog.dismiss();
                    }
                    break;
                case R.id.ib_qq:
                    if(shareDialog!=null){
                        shareDialog.dismiss();
                    }
                    // Example: shopId "42" gives IP.ip_server_share +
                    // "usercompany/share?companyType=6&id=42".
                    shareToPlatform(QQ.NAME,shareTitle,shareImageUrl,
                            IP.ip_server_share+"usercompany/share?companyType=6&id="+shopId);
                    break;
                case R.id.ib_wx:
                    if(shareDialog!=null){
                        shareDialog.dismiss();
                    }
                    shareToPlatform(Wechat.NAME,shareTitle,shareImageUrl,
                            IP.ip_server_share+"usercompany/share?companyType=6&id="+shopId);
                    break;
                case R.id.ib_fr:
                    if(shareDialog!=null){
                        shareDialog.dismiss();
                    }
                    shareToPlatform(WechatMoments.NAME,shareTitle,shareImageUrl,
                            IP.ip_server_share+"usercompany/share?companyType=6&id="+shopId);

                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Builds a OnekeyShare request in which the title link, the click URL and the site URL are all
     * titleUrl, and the text is the fixed "加油" (refuel). A null platform leaves the platform
     * unset; only errors and cancellations show a toast.
     */
    private void shareToPlatform(String platform,String title,String imageUrl,String titleUrl) {
        OnekeyShare oks = new OnekeyShare();
        //指定分享的平台
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(title);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(titleUrl);
        // text是分享文本
        oks.setText("加油");
        //分享网络图片
        oks.setImageUrl(imageUrl);
        // 点击跳转的连接
        oks.setUrl(titleUrl);
        oks.setComment("");
        oks.setSiteUrl(titleUrl);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {

            }
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showToastLong(mActivity,"分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showToastLong(mActivity,"分享取消");
            }
        });
        // 启动分享GUI
        oks.show(mActivity);
    }
}
