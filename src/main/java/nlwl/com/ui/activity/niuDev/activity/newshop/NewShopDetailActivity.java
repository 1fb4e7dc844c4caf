/*
 * Shows one shop's detail page. onCreate reads the shop id, type and entry flags from the
 * launching intent, builds a vlayout list with a rating header adapter above a review adapter, and
 * calls getData. getData stores the shop record in data, syncs the open/closed label and
 * switch_number, rebuilds the header, and on the first load asks getListData for the first five
 * reviews. The bottom bar opens an edit screen chosen by companyUserType, tv_dygz flips
 * switch_number and posts it through updataCompanyStatus, and the share button opens a bottom
 * dialog that hands off to ShareSDK. EventBus messages "ok" or code "flesh" trigger a reload
 * without the loading overlay.
 */
package nlwl.com.ui.activity.niuDev.activity.newshop;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.gson.Gson;
import com.melbelor.LoadingLayout;
import com.youth.banner.Banner;
import com.youth.banner.util.LogUtils;

import io.rong.imkit.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import nlwl.com.ui.activity.UpdateMessageComprehensiveActivity;
import nlwl.com.ui.activity.UpdateMessageCraneActivity;
import nlwl.com.ui.activity.UpdateMessagePairtsActivity;
import nlwl.com.ui.activity.UpdateMessageRefuelTwoActivity;
import nlwl.com.ui.activity.UpdateMessageRepairActivity;
import nlwl.com.ui.activity.UpdateMessageShenCheActivity;
import nlwl.com.ui.activity.UpdateMessageTyreRepairActivity;
import nlwl.com.ui.activity.niuDev.adapter.AppraiseItemAdapter;
import nlwl.com.ui.activity.niuDev.adapter.AppraiseItemAdapter_newShop;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.custom.CustomeTagGroupView;
import nlwl.com.ui.model.AndroidWebJsonModel;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.model.DriverHomeFindAllDetailsModel;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.UpdataCompanyStatusModel;
import nlwl.com.ui.shoppingmall.model.reponse.ShopAppraiseListResponse;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ShareUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import app.dialog4.AppraiseDialog;

import listener.ConfirmDialogListener;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * Most state lives in public fields shared by the click handlers, the network callbacks and the
 * EventBus subscribers, and all of it is touched on the main thread.
 */
public class NewShopDetailActivity extends BaseActivity {

    @BindView(R.id.tv_contact)
    public TextView tvContact;
    @BindView(R.id.tv_tyre_brand)
    public TextView tvTyreBrand;

    //Banner
    @BindView(R.id.banner)
    public Banner banner;
    //商家名
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    //商家地址
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    //商家和我距离
    @BindView(R.id.tv_distance)
    public TextView tvDistance;
    //商家描述
    @BindView(R.id.tv_shop_describe)
    public TextView tvShopDescribe;

    //整体scrollview
    @BindView(R.id.sv)
    public NestedScrollView sv;
    //工具按钮
    @BindView(R.id.ll_phone)
    public LinearLayout llPhone;
    @BindView(R.id.ll_im)
    public LinearLayout llIm;
    @BindView(R.id.ll_web)
    public LinearLayout llWeb;
    @BindView(R.id.ib_gps)
    public ImageButton ibGps;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;

    //标签控件
    @BindView(R.id.tag_view)
    public CustomeTagGroupView tagView;

    //店铺打烊/开启店铺
    @BindView(R.id.tv_dygz)
    public TextView tv_dygz;
    @BindView(R.id.ib_share)
    public ImageButton ibShare;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    //加载
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;


    /**
     * Read from the "merchant_rank" intent extra in onCreate and only handed to
     * AppraiseItemAdapter when it is built.
     */
    public int merchant_rank = 0;            //商家等级
    /**
     * Passed as is to AppraiseItemAdapter in addAdapters; this class does not assign it anywhere
     * else.
     */
    public String distance = "";                //距离


    //图片列表
    public List<String> imgUrls = new ArrayList<>();

    public String userId = "";

    //店铺id
    public String id;
    //店铺类型
    public String usertype;

    public AppraiseItemAdapter appraiseItemAdapter;//商家评论适配器

    //数据模型
    public DialogLoading dialog = null;
    /**
     * Stays null until the first successful getData response. The tv_dygz branch and
     * secondCarShare return early while it is null, which keeps later reads of data in the share
     * code from running without a record.
     */
    public CompanyMsgModel.DataBean data = null;
    public AndroidWebJsonModel androidWebJsonModel;

    //分享标题描述
    public String shareImgUrl = IP.IP_IMAGE + "/lanaer.png";
    public String shareTitle = "";
    public String shareContent = "";
    public String shareUrl = "";
    //为1且gotype=1时隐藏底部操作栏
    public int shenhe = 0;
    //评分数据
    public DriverHomeFindAllDetailsModel.DataBean mdata = new DriverHomeFindAllDetailsModel.DataBean();

    //此页面标识 gotype=1代表从商家界面进入到商家详情
    public int gotype = 0;
    /**
     * Relative path of the first shop image, set in getData. The WeChat moments share prefixes it
     * with IP.IP_IMAGE, while the WeChat friends share passes it without a prefix.
     */
    public String shareImgurl = "";

    //评价数据
    public RecyclerView plRc;
    /**
     * Passed to AppraiseItemAdapter; the share URLs build the same value "4" into their query
     * strings.
     */
    public String companyType = "4";
    //店铺用户类型
    public int companyUserType = 0;
    public Intent s;

    /**
     * Registered while the field is initialised, which is before onCreate, as
     * registerForActivityResult requires; the callback only reads the result code and does nothing
     * with it.
     */
    public ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (ActivityResult result) -> result.getResultCode());

    public VirtualLayoutManager layoutManager;
    public DelegateAdapter delegateAdapter;
    public List<ShopAppraiseListResponse.DataDTO.PageInfoDTO.ResultDTO> mData;
    public List<DelegateAdapter.Adapter> adapters;

    /**
     * Header adapter holding the shop record; getData replaces this instance with a new one after
     * each successful load.
     */
    public AppraiseItemAdapter_newShop appraiseItemAdapter_one;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back://返回
                finish();
                break;
            case R.id.ib_share://分享
                //显示分享界面
                secondCarShare();
                break;
            // Each user type has its own edit screen, and every branch refuses with a toast when
            // globalStatus is 2. The shop record goes along as Gson JSON under "data"; values
            // outside 2 to 7 do nothing.
            case R.id.ll_bottom://根据店铺类型进入修改页面
                if (companyUserType == 2) {
                    if (data.getGlobalStatus() != 2) {
                        UmengTrackUtils.clickPageMobAgent(mActivity, "UserMerchantModifyFunction", gotype == 1 ? "商家首页中我的店铺详情页点击修改店铺信息" : "个人中心页中店铺信息页点击修改店铺信息");
                        Intent intent = new Intent(mActivity, UpdateMessagePairtsActivity.class);
                        intent.putExtra("data", new Gson().toJson(data));
                        startActivity(intent);
                    } else {
                        ToastUtils.showToastLong(mActivity, "系统已经关闭店铺，禁止修改!");
                    }
                } else if (companyUserType == 3) {//检测维修一体
                    if (data.getGlobalStatus() != 2) {
                        Intent intent = new Intent(mActivity, UpdateMessageRepairActivity.class);
                        intent.putExtra("data", new Gson().toJson(data));
                        startActivity(intent);
                    } else {
                        ToastUtils.showToastLong(mActivity, "系统已经关闭店铺，禁止修改!");
                    }
                } else if (companyUserType == 4) {//轮胎店
                    if (data.getGlobalStatus() != 2) {
                        Intent intent = new Intent(mActivity, UpdateMessageTyreRepairActivity.class);
                        intent.putExtra("data", new Gson().toJson(data));
                        startActivity(intent);
                    } else {
                        ToastUtils.showToastLong(mActivity, "系统已经关闭店铺，禁止修改!");
                    }
                } else if (companyUserType == 5) {
                    if (data.getGlobalStatus() != 2) {
                        Intent intent = new Intent(mActivity, UpdateMessageShenCheActivity.class);
                        intent.putExtra("data", new Gson().toJson(data));
                        startActivity(intent);
                    } else {
                        ToastUtils.showToastLong(mActivity, "系统已经关闭店铺，禁止修改!");
                    }
                } else if (companyUserType == 6) {
                    // Type 6 splits again on subUserType: 2 opens the comprehensive editor,
                    // anything else the refuel editor, and both get the "updateshop" flag.
                    if (data.getGlobalStatus() != 2) {
                        if (data.getSubUserType() == 2) {
                            //综合服务的更改逻辑------------------------------------------------------
                            Intent intent = new Intent(mActivity, UpdateMessageComprehensiveActivity.class);
                            intent.putExtra("updateshop", true);
                            intent.putExtra("data", new Gson().toJson(data));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mActivity, UpdateMessageRefuelTwoActivity.class);
                            intent.putExtra("updateshop", true);
                            intent.putExtra("data", new Gson().toJson(data));
                            startActivity(intent);
                        }
                    } else {
                        ToastUtils.showToastLong(mActivity, "系统已经关闭店铺，禁止修改!");
                    }
                } else if (companyUserType == 7) {//吊车类型修改
                    if (data.getGlobalStatus() != 2) {
                        Intent intent = new Intent(mActivity, UpdateMessageCraneActivity.class);
                        intent.putExtra("data", new Gson().toJson(data));
                        startActivity(intent);
                    } else {
                        ToastUtils.showToastLong(mActivity, "系统已经关闭店铺，禁止修改!");
                    }
                }

                break;
            case R.id.tv_dygz://店铺打烊&&启动
                // Reads data, so it does nothing until getData has stored a shop. A shop under audit
                // (auditStatus 1) cannot be opened or closed.
                if (data == null) {
                    return;
                }
                // An auditStatus of 1 blocks both closing and opening.
                if (data.getAuditStatus() == 1) {
                    ToastUtils.showToastShort(this, "店铺在审核中!请稍后");
                    return;
                }
                // switch_number mirrors workStatus: 0 means the shop is open, so the click closes
                // it, and 1 means it is closed, so the click opens it. The new value is set before
                // updataCompanyStatus because that method sends switch_number as the target
                // workStatus and flips it back on failure.
                if (switch_number == 0) {
                    //点击店铺打烊
                    UmengTrackUtils.clickPageMobAgent(mActivity, "UserMerchantClosingFunction", gotype == 1 ? "商家首页中我的店铺详情页点击店铺打烊" : "个人中心页中店铺信息页点击店铺打烊");

                    // Closing needs confirmation in a dialog; opening in the branch below goes
                    // straight to the request.
                    DialogHintUtils.showAlert(this, "是否要将店铺打烊？", "打烊后用户将搜索不到您的店铺，直到你重新开启店铺。", "确定", "取消", new ConfirmDialogListener() {
                        @Override
                        public void Yes() {
                            switch_number = 1;
                            updataCompanyStatus();
                        }

                        @Override
                        public void No() {

                        }
                    });
                } else if (switch_number == 1) {
                    //点击开启店铺
                    UmengTrackUtils.clickPageMobAgent(mActivity, "UserMerchantOpeningFunction", gotype == 1 ? "商家首页中我的店铺详情页点击开启店铺" : "个人中心页中店铺信息页点击开启店铺");

                    switch_number = 0;
                    updataCompanyStatus();
                }
                break;
        }
    }

    //按评价类型获取评论列表
    @Override
    public void clickAppraiseType(String type) {
        getListData(type);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        merchant_rank = getIntent().getIntExtra("merchant_rank", 0);
        // Makes the status bar transparent and white-tinted, and on Lollipop and later lays the
        // content out under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager statusBarHelper = new SystemBarTintManager(this);
            statusBarHelper.setStatusBarTintEnabled(true);
            statusBarHelper.setNavigationBarTintEnabled(true);
            statusBarHelper.setStatusBarTintResource(R.color.white);
            statusBarHelper.setNavigationBarTintResource(R.color.white);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            // Registers the two @Subscribe methods below; onDestroy unregisters them.
            EventBus.getDefault().register(this);

        }
        // Must run before llBottom is used below, since ButterKnife fills the @BindView fields
        // here.
        ButterKnife.bind(this);
        id = this.getIntent().getStringExtra("id");
        usertype = this.getIntent().getStringExtra("usertype");

        shenhe = this.getIntent().getIntExtra("shenhe", 0);
        // The review list is looked up by hand because it has no @BindView field, and initAdapter
        // needs it.
        plRc = findViewById(R.id.plRecyclerView);

        //1为我的店铺
        gotype = this.getIntent().getIntExtra("gotype", 0);
        // The bottom edit bar is hidden only when both gotype and shenhe are 1; every other
        // combination shows it.
        if (gotype == 1) {
            if (shenhe == 1) {
                llBottom.setVisibility(View.GONE);
            } else {
                llBottom.setVisibility(View.VISIBLE);
            }
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }

        // Order matters: initAdapter creates the adapters list and the DelegateAdapter that
        // addAdapters fills, and getData later expects the header adapter to be in that list.
        // getData(true) shows the loading overlay and also triggers the first review fetch.
        initAdapter();
        addAdapters();
        getData(true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        //离开页面按钮点击埋点
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Back_Click", "click");
    }


    @Override
    public void onStart() {
        // startTime restarts on every onStart, so each visible stretch is reported on its own.
        super.onStart();
        //驻留时长埋点开始计时
        startTime = System.currentTimeMillis();
    }

    //开始计时
    public long startTime;

    @Override
    public void onStop() {
        super.onStop();
        //上报驻留时长
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetailPage_View", "view", System.currentTimeMillis() - startTime);

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Dismisses the share guide dialog when the activity returns with shareSuccess set; the &&
        // stops isShowing from being called while the flag is false.
        if (shareSuccess && dialogShareshop.isShowing()) {
            shareSuccess = false;
            dialogShareshop.dismiss();
        }
    }

    /**
     * 显示分享对话框
     */
    private void secondCarShare() {
        if (data == null) {
            return;
        }
        // Only the first comma-separated entry is used: "a.jpg,b.jpg" gives IP.IP_IMAGE + "a.jpg";
        // with no images the default logo path is used. The QQ share reads this imgUrl.
        if (data.getImages() != null) {
            String[] images = data.getImages().split(",");
            imgUrl = IP.IP_IMAGE + images[0];
        } else {
            imgUrl = IP.IP_IMAGE + "/lanaer.png";
        }
        // A new dialog is built on each click, and every button in it goes through btnlistener.
        mCameraDialog = new Dialog(mActivity, R.style.DialogTheme);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.share_platform, null);
        root.findViewById(R.id.btn_cancel).setOnClickListener(btnlistener);
        root.findViewById(R.id.btn_share_wx).setOnClickListener(btnlistener);
        root.findViewById(R.id.btn_share_friend).setOnClickListener(btnlistener);
        root.findViewById(R.id.btn_share_qq).setOnClickListener(btnlistener);
        mCameraDialog.setContentView(root);
        mCameraDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);

        // The dialog spans the full screen width, is shifted by -100 on y and is 195 dp tall, plus
        // the navigation bar height when that bar is visible so the buttons are not covered.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -100;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            //有底部三个键
            lp.height = DensityUtil.dip2px(mActivity, 195) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            //没有底部三个键
            lp.height = DensityUtil.dip2px(mActivity, 195);
        }
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    public Dialog mCameraDialog;
    public String imgUrl = IP.IP_IMAGE + "/lanaer.png";
    public String content = "";

    /**
     * 对话框按钮监听
     */
    public View.OnClickListener btnlistener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // content keeps its previous value, starting at "", when the shop name is empty.
            if (!TextUtils.isEmpty(data.getCompanyName())) {
                content = data.getCompanyName();
            }
            switch (v.getId()) {
                case R.id.btn_share_wx:
                    //微信好友
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    //埋点统计
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Share_Click", "click", "Channel", "1");
                    // WeChat friends goes through ShareUtils with shop type "4" and the id;
                    // moments and QQ use the local showShare. All three share the same
                    // usercompany/share URL built from the id.
                    ShareUtils.showShare(mActivity, Wechat.NAME, content, null, shareImgurl, IP.ip_server_share + "usercompany/share?companyType=4&id=" + id, "4", id, new ShareUtils.ShowResult() {
                        @Override
                        public void onComplete() {
                            shareSuccess();
                        }

                        @Override
                        public void onError() {
                            ToastUtils.showToastLong(mActivity, "分享失败");
                        }

                        @Override
                        public void onCancel() {
                            ToastUtils.showToastLong(mActivity, "取消分享");
                        }
                    });
                    break;
                case R.id.btn_share_friend:
                    //微信朋友圈
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    //埋点统计
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Share_Click", "click", "Channel", "2");
                    showShare(WechatMoments.NAME, content, IP.IP_IMAGE + shareImgurl, IP.ip_server_share + "usercompany/share?companyType=4&id=" + id);

                    break;
                case R.id.btn_share_qq:
                    //QQ好友
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    //埋点统计
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Share_Click", "click", "Channel", "3");
                    showShare(QQ.NAME, content, imgUrl, IP.ip_server_share + "usercompany/share?companyType=4&id=" + id);

                    break;

                case R.id.btn_cancel:
                    //取消
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }

    };

    public boolean shareSuccess = false;

    /**
     * Reports a finished share to the server using the stored key, userId, type and phone, with
     * shopType 4 and entranceFlag 3. It returns silently when offline, and the response code is
     * read but not acted on.
     */
    public void shareSuccess() {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        String type = SharedPreferencesUtils.getInstances(mActivity).getString("type");
        String phone = SharedPreferencesUtils.getInstances(mActivity).getString("phone");
        OkHttpResUtils.post().url(IP.SHARE_SHOP_SELF).addParams("key", key).addParams("userId", userId).addParams("userType", type).addParams("mobile", phone).addParams("shopType", "4").addParams("entranceFlag", "3").build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(MsgModel msgModel, int id) {
                msgModel.getCode();
            }
        });

    }

    /**
     * Titles longer than 15 characters become their first 14 plus "......", so a 20-character name
     * shows 14 characters; a name of exactly 15 is kept whole. Reassigning the parameter leaves
     * the content field unchanged.
     */
    private void showShare(String platform, String content, String url, String shareUrl) {
        OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(content)) {
            if (content.length() > 15) {
                content = content.substring(0, 14) + "......";
            }
        }

        if (platform != null) {
            oks.setPlatform(platform);//设置分享平台
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(content);
        oks.setTitleUrl(shareUrl);
        // Reads data without a null check, which is fine only because secondCarShare returned
        // early when data was null. An empty work description falls back to a fixed promotional
        // line.
        if (TextUtils.isEmpty(data.getWorkDescribe())) {
            oks.setText("我在卡兄卡弟上发布了我的店铺，进来看看吧~");
        } else {
            oks.setText(data.getWorkDescribe());
        }
        oks.setImageUrl(url);
        oks.setUrl(shareUrl);
        oks.setComment("");
        oks.setSiteUrl(shareUrl);
        // A completed share is reported through shareSuccess; errors and cancels only show a
        // toast.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i,
                                   HashMap<String, Object> hashMap) {
                shareSuccess();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showToastLong(mActivity, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showToastLong(mActivity, "取消分享");
            }

        });

        // 启动分享GUI
        oks.show(mActivity);
    }

    /**
     * The label changes only for auditStatus 2: workStatus 0 offers closing and 1 offers opening.
     * Any other state leaves the current text, including a null data.
     */
    private void setShopStates() {
        if (data != null)
            if (data.getAuditStatus() != 1) {
                if (data.getAuditStatus() == 2) {
                    if (data.getWorkStatus() == 0) {
                        tv_dygz.setText("店铺打烊");
                    } else if (data.getWorkStatus() == 1) {
                        tv_dygz.setText("开启店铺");
                    }
                }
            }

    }

    /**
     * Logs a share against the stored key with platform "1" and passes a null callback, so the
     * result is ignored; without a key it sends nothing.
     */
    public void shareShopSuccess() {

        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (!TextUtils.isEmpty(key)) {
            OkHttpResUtils.post().url(IP.SHOP_CALL_PHONE_SHARE_LOG)
                    .addParams("key", key)
                    .addParams("platform", "1")
                    .build().execute(null);
        }
    }


    /**
     * 更改店铺打烊开启状态
     */
    public int switch_number = 0;

    private void updataCompanyStatus() {

        // 1 - switch_number turns 0 into 1 and 1 into 0, undoing the value the click set so the
        // field again matches the server.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            switch_number = 1 - switch_number;
            return;
        }
        // The loading dialog is created once and reused on later toggles.
        if (dialog == null) {
            dialog = new DialogLoading(mActivity);
            dialog.show();
        } else {
            dialog.show();
        }
        OkHttpResUtils.post()
                .url(IP.UPDATA_COMPANY_STATUS)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("workStatus", "" + switch_number).build()
                .execute(new ResultResCallBack<UpdataCompanyStatusModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any failure undoes the optimistic flip and picks a toast by exception
                        // type: timeout, connection failure, or the raw message.
                        e.printStackTrace();
                        dialog.dismiss();
                        switch_number = 1 - switch_number;
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(UpdataCompanyStatusModel response, int id) {
                        dialog.dismiss();
                        if (response.getCode() == 0) {
                            // switch_number still holds the value just sent, so 0 means the shop
                            // was opened and 1 that it was closed.
                            if (switch_number == 0) {
                                ToastUtils.showToastLong(mActivity, "店铺开启成功");
                                //埋点统计
                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info", "MyStoreInfo_Switch_Click", "click", "Status", "1");

                            } else {
                                ToastUtils.showToastLong(mActivity, "店铺关闭成功");
                                //埋点统计
                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info", "MyStoreInfo_Switch_Click", "click", "Status", "0");

                            }
                            // Reloads without the overlay, which resyncs switch_number and the
                            // label from the server; isLLShow false also leaves the current review
                            // list in place.
                            getData(false);

                            EventBus.getDefault().post(new EventModel("fleshShopdata", "flesh"));

                        } else {
                            // A non-zero code also undoes the flip. A no-permission message exits
                            // the app through DataError, and any other non-empty message is shown.
                            switch_number = 1 - switch_number;
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                            }
                        }
                    }
                });
    }


    public boolean isCall = false;


    public Dialog dialogShareshop;//主页面分享引导对话框
    public AppraiseDialog dialogcall;


    /**
     * ThreadMode.MAIN delivers on the UI thread, so the reload may touch views; only the exact
     * string "ok" reacts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(String string) {
        if (string.equals("ok")) {
            getData(false);
        }
    }

    /**
     * Null events are ignored; any event whose code is "flesh" reloads the shop quietly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel eventModel) {
        if (eventModel == null) {
            return;
        }
        if (eventModel.getCode().equals("flesh")) {
            getData(false);
        }
    }


    /**
     * 获取数据
     */
    public void getData(boolean isLLShow) {

        // Offline it returns before showing the overlay, so nothing changes on screen.
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        // On success the overlay is hidden by getListData's callback, which runs only when
        // isLLShow is true, not here.
        if (isLLShow) {
            llLoading.showLoading();
        }

        OkHttpResUtils.post().url(IP.DRIVER_HOME_FINDE_ALL_DEATILS_TWO)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("id", id)
                .addParams("companyType", usertype)
                .build().execute(new ResultResCallBack<CompanyMsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        llLoading.showContent();
                    }

                    @Override
                    public void onResponse(CompanyMsgModel response, int id) {
                        // Success needs both code 0 and non-null data; the ratings are copied into
                        // mdata for the review adapter.
                        if (response.getCode() == 0 && response.getData() != null) {
                            //此处存入数据
                            data = response.getData();
                            setShopStates();
                            mdata.setServiceRating(data.getServiceRating());
                            mdata.setTechnicalRating(data.getTechnicalRating());
                            mdata.setCostRating(data.getCostRating());
                            // The header is rebuilt with the new response and both adapters are
                            // re-added in the same order, header first and reviews second, so the
                            // rating header stays above the list. This runs only when the header
                            // is still in the list, as it is after addAdapters.
                            if (adapters.contains(appraiseItemAdapter_one)) {

                                adapters.remove(appraiseItemAdapter_one);
                                adapters.remove(appraiseItemAdapter);
                                appraiseItemAdapter_one = new AppraiseItemAdapter_newShop(mActivity, new LinearLayoutHelper(), null);
                                appraiseItemAdapter_one.setCompanyMsg(response);

                                adapters.add(appraiseItemAdapter_one);
                                adapters.add(appraiseItemAdapter);
                                delegateAdapter.setAdapters(adapters);

                                delegateAdapter.notifyDataSetChanged();
                            }

                            companyUserType = data.getUserType();
                            // Syncs the toggle state with the server's workStatus so the next
                            // tv_dygz click sends the opposite value.
                            switch_number = response.getData().getWorkStatus();
                            //获取评论列表数据，在获取店铺信息处调用
                            if (isLLShow) {
                                getListData("0");
                            }
                            if (data.getImages() != null) {
                                String[] images = data.getImages().split(",");
                                // split always returns at least one element, so images[0] exists;
                                // this value backs shareImgurl.
                                if (images.length > 0) {
                                    shareImgurl = images[0];
                                }
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                            llLoading.showContent();
                        } else if (response.getCode() == 1) {
                            if (!TextUtils.isEmpty(response.getMsg()))
                                ToastUtils.showToastLong(mActivity, response.getMsg());
                            llLoading.showContent();
                        }
                    }
                });
    }


    /**
     * 获取店铺数据列表
     */
    public void getListData(String type) {

        // An empty stored key is treated as logged out and exits the app before any request.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        // Requests only page 1 with 5 items for the given star filter and shop id.
        OkHttpResUtils.post()
                .url(IP.SHOP_APPRAISE_SHOP_LIST_V1)
                .addParams("key", key)
                .addParams("companyId", "" + id)
                .addParams("pageId", "1")
                .addParams("pageSize", "5")
                .addParams("starLevelType", "" + type)
                .build().execute(new ResultResCallBack<ShopAppraiseListResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                        llLoading.showContent();
                    }

                    @Override
                    public void onResponse(ShopAppraiseListResponse response, int id) {
                        // A non-empty page replaces the adapter's items with the header title,
                        // total count and mdata ratings; an empty or missing result shows the
                        // placeholder. Both paths and a non-zero code end by hiding the overlay.
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                if (response.getCode() == 0 && response.getData() != null && response.getData().getPageInfo() != null && response.getData().getPageInfo().getResult() != null && !response.getData().getPageInfo().getResult().isEmpty()) {
                                    appraiseItemAdapter.replaceData(
                                            response.getData().getPageInfo().getResult(),
                                            response.getData().getHeaderTitle(),
                                            response.getData().getPageInfo().getCount(),
                                            mdata);
                                } else {
                                    //为空
                                    appraiseItemAdapter.showEmptyPlaceholder();
                                }
                            }
                        } else {
                            LogUtils.e(response.getMsg());
                        }
                        llLoading.showContent();
                    }
                });
    }

    private void addAdapters() {

        // 商家评论
        mData = new ArrayList<>();
        // The review adapter gets 5 as its count, the shop id, this activity, companyType,
        // distance, merchant_rank and a page label.
        appraiseItemAdapter = new AppraiseItemAdapter(mActivity,
                new LinearLayoutHelper(), 5,
                id,
                this,
                companyType,
                distance,
                merchant_rank,
                "商家详情页");

        //五个星
        appraiseItemAdapter_one = new AppraiseItemAdapter_newShop(mActivity, new LinearLayoutHelper(), null);
        // The header is added before the reviews, so it sits on top.
        adapters.add(appraiseItemAdapter_one);

        adapters.add(appraiseItemAdapter);


        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();

    }

    /**
     * adapter初始化
     */
    private void initAdapter() {

        // A LinkedList holds the sub-adapters in display order, and DelegateAdapter renders them
        // one after another.
        adapters = new LinkedList<>();
        layoutManager = new VirtualLayoutManager(this);
        plRc.setLayoutManager(layoutManager);
        // 创建对应类型的viewPool,设置给RecyclerView
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        plRc.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views of view type 0 in the pool.
        viewPool.setMaxRecycledViews(0, 10);
        // Passing false lets DelegateAdapter give each sub-adapter its own view types instead of
        // trusting their types to match.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        plRc.setAdapter(delegateAdapter);
    }
}
