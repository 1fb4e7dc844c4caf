/*
 * Shows one used-truck listing. onCreate takes the listing id from the launching intent, and
 * loadDetails posts that id with the stored session key. A successful reply is kept in the data
 * field, and bindDetails pushes it into the banner and text views. Sharing and the phone row read
 * that same field, so sharing returns early and the phone row has no listener until a load has
 * succeeded. A call goes through a confirmation dialog, a runtime CALL_PHONE request and a
 * call-record post before the call starts; sharing opens a bottom dialog whose buttons pass a
 * platform name and a listing link to OnekeyShare.
 */
package nlwl.com.ui.activity.secondcar;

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
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import listener.ConfirmDialogListener;
import listener.PhoneNumberSelectListener;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.SecondCarDetailsModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.GlideImageLoaderTwo;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;

import okhttp3.Call;

/*
* 二手车详情
* */
public class SecondCarDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.ib_share)
    ImageButton ibShare;
    @BindView(R.id.tv_guakao)
    TextView tvGuakao;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_goumai_time)
    TextView tvGoumaiTime;
    @BindView(R.id.tv_licheng)
    TextView tvLicheng;
    @BindView(R.id.tv_qudong)    //驱动类型
            TextView tvQudong;
    @BindView(R.id.tv_ranyou)    //燃油类型
            TextView tvRanyou;
    @BindView(R.id.tv_penyou)   //喷油类型
            TextView tvPenyou;
    @BindView(R.id.tv_paifang)   //排放标准
            TextView tvPaifang;
    @BindView(R.id.tv_fadongji)   //发动机品牌
            TextView tvFadongji;
    @BindView(R.id.tv_car_chicun)
    TextView tvCarChicun;
    @BindView(R.id.tv_chicun)
    TextView tvChicun;
    @BindView(R.id.ll_chicun)
    LinearLayout llChicun;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Created on the first load and reused for any later load; the response callbacks dismiss it.
     */
    private DialogLoading loadingDialog = null;
    /**
     * onCreate replaces this default with the intent's "id" extra, which is null if the caller put
     * none. The value is sent as the request id and appended to every share link.
     */
    private String carId = "1111";

    //分享控件
    private Dialog shareDialog;
    //详情数据
    SecondCarDetailsModel.DataBean data;
    //图片集合数据
    private ArrayList<String> photoUrls = new ArrayList<>();
    //分享图片
    private String shareImageUrl = IP.IP_IMAGE + "/tuda.png";
    //分享标题
    private String shareTitle = "途达-二手车";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_car_details);
        // Binding must follow setContentView so the annotated views exist; before it runs every
        // @BindView field is null.
        ButterKnife.bind(this);
        // On KitKat and later the status bar is made translucent, and both system bars are tinted
        // with mask_tags_1 through SystemBarTintManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            com.readystatesoftware.systembartint.SystemBarTintManager mTintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
            mTintManager.setStatusBarTintEnabled(true);
            mTintManager.setNavigationBarTintEnabled(true);
            mTintManager.setStatusBarTintResource(R.color.mask_tags_1);
            mTintManager.setNavigationBarTintResource(R.color.mask_tags_1);
        }
        carId = getIntent().getStringExtra("id");
        // Loading starts at once, so the screen shows its empty layout until the reply arrives.
        loadDetails();
    }

    /*
     * 获取二手车详情数据
     * */
    public void loadDetails() {
        //判断网络状态
        if (!NetUtils.isConnected(mActivity)) {
            // With no connection an alert is shown and no request is sent. Both dialog callbacks
            // are empty, so the alert only informs and nothing retries.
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
        // Whether the dialog is new or reused, it is shown before the request so the user sees
        // progress.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // Posts the session key from SharedPreferences and carId to the details endpoint; exactly
        // one of the two callbacks below handles the outcome.
        com.zhy.http.okhttp.OkHttpUtils.post().url(IP.SECOND_CAR_DETAILS)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("id", carId)
                .build()
                .execute(new ResultCallBack<SecondCarDetailsModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // The loading dialog is dismissed before the failure alert so the two
                        // don't stack.
                        loadingDialog.dismiss();
                        //请求失败
                        DialogHintUtils.showAlertTwo(mActivity, "提示", "数据请求失败,请检查!", "确定", new ConfirmDialogListener() {
                            @Override
                            public void Yes() {

                            }

                            @Override
                            public void No() {

                            }
                        });
                    }

                    @Override
                    public void onResponse(SecondCarDetailsModel data, int id) {
                        handleResponse(data, id);
                    }

                    public void handleResponse(SecondCarDetailsModel data, int id) {
                        loadingDialog.dismiss();
                        // Only code 0 with a non-null body counts as success. A "无权限访问!" message
                        // logs the user out through DataError.exitApp, code 1 gets a
                        // parameter-error alert, and any other reply only closes the loading
                        // dialog.
                        if (data.getCode() == 0 && data.getData() != null) {
                            // The body is stored in the activity field before binding because
                            // bindDetails, sharing and calling all read that field rather than the
                            // callback argument.
                            SecondCarDetailsActivity.this.data = data.getData();
                            bindDetails();
                        } else if (data != null && data.getMsg() != null && data.getMsg().equals("无权限访问!")) {
                            //无权限访问,退出账号
                            DataError.exitApp(mActivity);
                        } else if (data.getCode() == 1) {
                            //参数请求错误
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

    /*
     * 绑定详情数据
     * */
    private void bindDetails() {
        // Does nothing when no details have been stored.
        if (data != null) {
            //配置banner
            if (!TextUtils.isEmpty(data.getPhoto())) {
                // Photo is a comma-separated list of relative paths, each prefixed with
                // IP.IP_IMAGE. For example, "a.jpg,b.jpg" gives two pages, IP_IMAGE+"a.jpg" and
                // IP_IMAGE+"b.jpg". This method only appends to photoUrls and never clears it.
                String[] urls = data.getPhoto().split(",");
                for (int i = 0; i < urls.length; i++) {
                    photoUrls.add(IP.IP_IMAGE + urls[i]);
                }
                banner.setAdapter(new GlideImageLoaderTwo(photoUrls));
                banner.setIndicator(new CircleIndicator(banner.getContext()));
                banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                // The banner loops by itself, moving on every 3000 ms, with circle indicators on
                // the right.
                banner.isAutoLoop(true);
                banner.setLoopTime(3000);
                //点击图片进入大图预览
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // position is the tapped page; it matches the same index in photoUrls
                        // because the adapter was built from that list.
                        PictureSelector mPictureSelector = PictureSelector.create(mActivity);
                        List<LocalMedia> images = new ArrayList<>();
                        // The preview list is rebuilt from photoUrls on every tap, starting at the
                        // tapped position.
                        for (int j = 0; j < photoUrls.size(); j++) {
                            LocalMedia iMedia = new LocalMedia(photoUrls.get(j), 0, true, 0, 0, PictureMimeType.ofImage());
                            images.add(iMedia);
                        }
                        // Opens the full-screen preview at the tapped image.
                        mPictureSelector.externalPicturePreview(position, images, 0);
                    }
                });
                banner.start();
            } else {
                //没有图片时显示一张空图
                photoUrls.add("");
                // The single empty URL added above keeps one blank page in the banner instead of
                // leaving it empty; no click listener is set in this case.
                banner.setAdapter(new GlideImageLoaderTwo(photoUrls));
                banner.setIndicator(new CircleIndicator(banner.getContext()));
                banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                banner.isAutoLoop(true);
                banner.setLoopTime(3000);
                banner.start();
            }
            // Joins brand, truck type and horsepower with spaces. For example, brand A, type 载货车
            // and 350 give "A 载货车 350匹".
            tvShopName.setText(data.getBrandName() + " " + data.getTruckTypeName() + " " + data.getHorsepower()+"匹");
            // Price is shown in 万 (ten thousand), so 12.5 becomes "12.5万"; mileage below uses 万公里
            // the same way.
            tvPrice.setText(data.getPrice() + "万");
            tvContact.setText(data.getContacts());
            tvLicheng.setText(data.getMileage() + "万公里");
            tvNumber.setText(data.getViewNum() + "人看过");
            //判断城市
            if (!TextUtils.isEmpty(data.getProvinceName()) && !TextUtils.isEmpty(data.getCityName()) && !TextUtils.isEmpty(data.getAddress())) {
                // The branches run from the most complete address to the least. When province and
                // city are equal, only one is shown: province X, city X and address Y give "XY",
                // while different names give province+city+address.
                if(data.getProvinceName().equals(data.getCityName())){
                    tvAddress.setText(data.getCityName()+data.getAddress());
                } else {
                    tvAddress.setText(data.getProvinceName() + data.getCityName() + data.getAddress());
                }
            } else if (!TextUtils.isEmpty(data.getProvinceName()) && !TextUtils.isEmpty(data.getAddress())) {
                // Province plus address is used when the city is missing.
                tvAddress.setText(data.getProvinceName() + data.getAddress());
            } else if (!TextUtils.isEmpty(data.getCityName()) && !TextUtils.isEmpty(data.getAddress())) {
                tvAddress.setText(data.getCityName() + data.getAddress());
            } else if (!TextUtils.isEmpty(data.getAddress())) {
                // An address alone is used when both province and city are missing.
                tvAddress.setText(data.getAddress());
            } else if (!TextUtils.isEmpty(data.getProvinceName()) && !TextUtils.isEmpty(data.getCityName()) && TextUtils.isEmpty(data.getAddress())) {
                // Without an address, province and city are shown only when both exist, with the
                // same de-duplication as above.
                if(data.getProvinceName().equals(data.getCityName())){
                    tvAddress.setText(data.getCityName());
                } else {
                    tvAddress.setText(data.getProvinceName() + data.getCityName());
                }
            } else {
                // Province or city alone, with no address, leaves the field blank.
                tvAddress.setText("");
            }
            // A zero registration date is treated as absent and clears the text. Any other value
            // is turned into a string and formatted by TimeUtils.getDateToTextTwo.
            if (data.getRegisteDate() != 0) {
                tvGoumaiTime.setText(TimeUtils.getDateToTextTwo(data.getRegisteDate() + ""));
            } else {
                tvGoumaiTime.setText("");
            }
            if (data.getDriverType() != null) {
                tvPenyou.setText(data.getDriverType());
            } else {
                tvPenyou.setText("");
            }
            // A reside value of 2 shows 挂靠; any other value, including 0, shows 个人.
            if (data.getReside() == 2) {
                tvGuakao.setText("挂靠");
            } else {
                tvGuakao.setText("个人");
            }
            // These four fields are set without null checks; TextView.setText treats null as empty
            // text.
            tvRanyou.setText(data.getFuelType());
            tvQudong.setText(data.getDriveType());
            tvFadongji.setText(data.getEngineBrandName());
            tvPaifang.setText(data.getEmissionStandard());
            // The truck type chooses the measurement row. Box types give L x W x H in metres (6.8,
            // 2.3 and 2.5 give "6.8x2.3x2.5m"). 吊车 gives the lifting tonnage, and mixer, bulk and
            // tank types give the volume in m³. Any other type, or a null type, clears both the
            // label and the value.
            if (data.getTruckTypeName() != null) {
                //载货车 自卸车 冷链车 厢式货车
                if (data.getTruckTypeName().equals("载货车") || data.getTruckTypeName().equals("自卸车") ||
                        data.getTruckTypeName().equals("冷链车") || data.getTruckTypeName().equals("厢式货车") ||
                        data.getTruckTypeName().equals("冷链车")) {
                    tvCarChicun.setText("箱体尺寸: ");
                    tvChicun.setText(data.getLength() + "x" + data.getWidth() + "x" + data.getHeight()+"m");
                } else if (data.getTruckTypeName().equals("吊车")) {
                    tvCarChicun.setText("起吊吨位: ");
                    tvChicun.setText(data.getTonne() + "吨");
                } else if (data.getTruckTypeName().equals("混凝土搅拌车") || data.getTruckTypeName().equals("散装物料车") || data.getTruckTypeName().equals("罐车")) {
                    tvCarChicun.setText("罐体容积: ");
                    tvChicun.setText(data.getVolume() + "m³");
                } else {
                    tvCarChicun.setText("");
                    tvChicun.setText("");
                }
            } else {
                tvCarChicun.setText("");
                tvChicun.setText("");
            }
            tvDescribe.setText(data.getRemark());
            // This listener is attached only after a successful bind, so taps before then do
            // nothing. It dials the listing's mobile number, not the contact name shown in
            // tvContact.
            llPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone(data.getMobile());
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Back and share clicks reach this method through the view binding: back closes the
        // screen, and share opens the share sheet.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_share:
                showShareDialog();
                break;
        }
    }

    /*
    * 拨打电话
    * */
    @Override
    public void callPhone(final String phone) {
        //弹出拨号提示,确认后申请拨号权限
        DialogHintUtils.showAlertPhone(mActivity, "提示" , "请告诉对方信息来自《途达》"
                , "取消", phone, null, null, new PhoneNumberSelectListener() {
                    @Override
                    public void success(final String phoneNumber) {
                        // rxPermissions is created on first use and reused by later calls.
                        if(rxPermissions == null){
                            rxPermissions = new RxPermissions(mActivity);
                        }
                        // requestEach emits one Permission result for CALL_PHONE. If it is granted
                        // the call proceeds; if it is denied a toast asks the user to enable it.
                        rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) {
                                        if (permission.granted) {
                                            // An empty number shows a toast and starts no call.
                                            if (TextUtils.isEmpty(phoneNumber)) {
                                                ToastUtils.showToastLong(mActivity, "电话号码为空");
                                            } else {
                                                // ACTION_CALL with a tel: URI places the call
                                                // directly rather than opening the dialer with the
                                                // number filled in.
                                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                                                try {
                                                    // The permission is checked again just before
                                                    // ACTION_CALL, which needs CALL_PHONE. If it is
                                                    // missing, nothing is recorded and no call starts.
                                                    if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                        //检查用户是否开启了拨打电话的权限
                                                        return;
                                                    }
                                                    //发送记录
                                                    sendPhoneRecord("9",data.getUserId()+"",phoneNumber);
                                                    //拨打电话
                                                    startActivity(intent);
                                                } catch (Exception e) {
                                                    // Exceptions from the record post or from starting
                                                    // the call are only printed; the user sees nothing.
                                                    e.printStackTrace();
                                                }
                                            }
                                        } else {
                                            ToastUtils.showToastLong(mActivity, "请开启拨打电话权限，否则无法拨打电话");
                                        }
                                    }
                                });
                    }
                });
    }

    /*
    * 发送电话记录
    * */
    public void sendPhoneRecord(String type,String toUserId,String toMobile) {
        //判断网络状态
        if (!NetUtils.isConnected(mActivity)) {
            // Without a connection the record is dropped silently.
            return;
        }
        // An empty type, target user id or number also skips the post.
        if(TextUtils.isEmpty(type) || TextUtils.isEmpty(toUserId) || TextUtils.isEmpty(toMobile)){
            return;
        }
        // Posts the session key, type, the caller's stored userId, the listing owner's id and the
        // dialled number. Failures are only printed, and the reply handler below is empty.
        com.zhy.http.okhttp.OkHttpUtils.post().url(IP.TELL_PHONE_RECORD)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("type",type)
                .addParams("userId",SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("toUserId",toUserId)
                .addParams("toMobile",toMobile)
                .build()
                .execute(new ResultCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(MsgModel data, int id) {
                        handleRecordResponse(data, id);
                    }

                    public void handleRecordResponse(MsgModel data, int id) {

                    }
                });
    }

    /*
  * 分享
  * */
    private void showShareDialog() {
        // Sharing needs loaded details, so taps before a successful load do nothing.
        if (data == null) {
            return;
        }
        // The first comma-separated photo path becomes the share image; for example, "a.jpg,b.jpg"
        // gives IP_IMAGE+"a.jpg". With no photo string, tuda.png is used.
        if (data.getPhoto() != null) {
            String[] imagesUrl = data.getPhoto().split(",");
            shareImageUrl = IP.IP_IMAGE + imagesUrl[0];
        } else {
            shareImageUrl = IP.IP_IMAGE + "/tuda.png";
        }

        // A new dialog is built on every tap. The field keeps the latest one so shareClickListener
        // can dismiss it.
        shareDialog = new Dialog(mActivity, R.style.my_dialog_share);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_share, null);
        //初始化布局控件
        root.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        // Cancel and all three platform buttons share one listener that switches on the view id.
        root.findViewById(R.id.ib_wx).setOnClickListener(shareClickListener);
        root.findViewById(R.id.ib_fr).setOnClickListener(shareClickListener);
        root.findViewById(R.id.ib_qq).setOnClickListener(shareClickListener);
        //将布局设置给Dialog
        shareDialog.setContentView(root);
        shareDialog.setCanceledOnTouchOutside(true);//触摸dialog外围则dialog消失
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//设置弹出位置
        dialogWindow.setWindowAnimations(R.style.dialogstyle_share);//设置动画
        //获得window窗口的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;//设置x坐标
        lp.y = -100;//设置y坐标
        // The sheet spans the full screen width in pixels.
        lp.width = getResources().getDisplayMetrics().widthPixels;//设置宽度
        //计算包含了底部虚拟键的高度
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            // The height is 185 dp converted to pixels, plus the navigation bar height when that
            // bar is visible, so the sheet's buttons stay above the soft keys.
            lp.height = DensityUtil.dip2px(mActivity, 185) +
                    VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 185);
        }
        lp.alpha = 9f;//设置透明度
        root.measure(0, 0);
        dialogWindow.setAttributes(lp);
        shareDialog.show();//显示对话框
    }

    /*
    * 自定义按钮点击事件
    * */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each button first dismisses the dialog. Platform buttons then share the same title
            // and image with a link built from carId; for example, id 42 gives
            // ip_server_share+"trucksellinfo/share?id=42".
            switch (v.getId()) {
                case R.id.btn_cancel:
                    //点击取消 dialog消失
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
                case R.id.ib_qq:
                    //分享qq
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    showShare(QQ.NAME, shareTitle, shareImageUrl, IP.ip_server_share + "trucksellinfo/share?id=" + carId);
                    break;
                case R.id.ib_wx:
                    //分享微信
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    showShare(Wechat.NAME, shareTitle, shareImageUrl, IP.ip_server_share + "trucksellinfo/share?id=" + carId);
                    break;
                case R.id.ib_fr:
                    //分享朋友圈
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    showShare(WechatMoments.NAME, shareTitle, shareImageUrl, IP.ip_server_share + "trucksellinfo/share?id=" + carId);
                    break;
            }
        }
    };

    /*
    * 分享
    * */
    private void showShare(String platform, String shareTitle, String shareImageUrl, String shareURl) {
        // A new OnekeyShare is built for each share, and the platform is set only when one is
        // given. The title link, page URL and site URL all receive the same listing link, and the
        // body text is fixed to 二手车.
        final OnekeyShare oks = new OnekeyShare();
        //指定分享的平台
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle(shareTitle);
        // 标题的网络链接
        oks.setTitleUrl(shareURl);
        // 分享文本
        oks.setText("二手车");
        // 图片的网络路径
        oks.setImageUrl(shareImageUrl);
        // 网页地址
        oks.setUrl(shareURl);
        // 评论
        oks.setComment("");
        // 网站地址
        oks.setSiteUrl(shareURl);
        //回调信息
        oks.setCallback(new PlatformActionListener() {
            // A successful share shows no message; only an error or a cancel shows a toast.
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
