/*
 * Shows the signed-in user's crane shop profile. From it the owner can switch the shop between
 * open and idle, edit it, open the VIP service and share it. The shop record comes either from the
 * serialized "data" extra on the launching intent or, when the intent's "type" extra is "push",
 * from a COMPANY_MSG_GET request. Both paths end in initData, which fills in the labels, panel
 * visibility and the other fields through bindCompanyInfo. The "shopSwitch" boolean in
 * SharedPreferences holds the open state: the fetch writes it, updataCompanyStatus reads it and
 * flips it, and updateShopVisibility shows the panels that match it. Sharing runs showShareDialog,
 * then showShare, then shareSuccess.
 */
package nlwl.com.ui.activity.shop_message;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.rong.imkit.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.activity.UpdateMessageCraneActivity;
import nlwl.com.ui.activity.shop_vip.ShopVipMainActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.UpdataCompanyStatusModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ImageNumberAdapter;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.lanaer.ui.pagerpreviewlib.PagerPreviewActivity;

import okhttp3.Call;

import listener.ConfirmDialogListener;

import preview.ImageItem;

/**
 * Also acts as the click listener for the screen's own buttons; onClick dispatches by view id to
 * back, share, phone, switch, edit and VIP handling.
 */
public class CraneMessageActivity extends BaseActivity implements View.OnClickListener {

   @BindView(R.id.iv_close)
    public ImageView ivClose;
   @BindView(R.id.ib_back)
    public ImageButton ibBack;
   @BindView(R.id.tv_mobile1)
    public TextView tvMobile1;
   @BindView(R.id.tv_mobile2)
    public TextView tvMobile2;
   @BindView(R.id.tv_mobile3)
    public TextView tvMobile3;
   @BindView(R.id.tv_name)
    public TextView tvName;
   @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
   @BindView(R.id.btn_phone)
    public Button btnPhone;
   @BindView(R.id.iv_open)
    public ImageView ivOpen;
   @BindView(R.id.v1)
    public View v1;
   @BindView(R.id.iv_xt_close)
    public ImageView ivXtClose;
   @BindView(R.id.ll_vip)
    public LinearLayout llVip;
   @BindView(R.id.tv_vip)
    public TextView tvVip;
   @BindView(R.id.tv_address)
    public TextView tvAddress;
   @BindView(R.id.btn_shop_switch)
    public Button btnShopSwitch;
   @BindView(R.id.ll_shop_switch)
    public LinearLayout llShopSwitch;
   @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
   @BindView(R.id.rl_gb)
    public RelativeLayout rlGb;
   @BindView(R.id.tv_change)
    public TextView tvChange;
   @BindView(R.id.rl_xt)
    public RelativeLayout rlXt;
   @BindView(R.id.tv_dunwei)
    public TextView tvDunwei;
   @BindView(R.id.tv_describe)
    public TextView tvDescribe;
   @BindView(R.id.tv_mobile2_dingwei)
    public TextView tvMobile2Dingwei;
   @BindView(R.id.ll_share)
    public LinearLayout llShare;
   @BindView(R.id.tv_labels)
    public TextView tvLabels;
   @BindView(R.id.sv)
    public ScrollView sv;

    @BindView(R.id.banner)
    public Banner banner;

    /**
     * Full image URLs behind the banner, rebuilt on each bindCompanyInfo call. The banner click
     * handler reads this same field to build the preview list, so it must stay in step with what
     * the adapter was given.
     */
    public List<String> imageUrls = new ArrayList<>();

    /**
     * Created by the first network call that needs it and reused by later calls; every callback of
     * getShopMessage and updataCompanyStatus dismisses it.
     */
    public DialogLoading loadingDialog;
    /**
     * True only when the intent extra "type" is exactly "push". It makes initData keep the fetched
     * record instead of reading the intent, and it makes back navigation start a home screen.
     * onBackPressed clears it.
     */
    public boolean fromPush = false;

    /**
     * Current shop record, shared by binding, visibility, editing and sharing. It is null until
     * one of the two load paths sets it, and onActivityResult can replace it.
     */
    public CompanyMsgModel.DataBean companyInfo;
    public List<CompanyMsgModel.DataBean.LabelBean> labels;

    public String workStatus = "1";//店铺工作状态 0 接单中  1 闲置

    /**
     * Default share thumbnail; showShareDialog overwrites it with the first shop image when the
     * record has images, and resets it otherwise.
     */
    public String shareImageUrl = IP.IP_IMAGE + "/shop_default.png";

    /**
     * Rebuilt by every showShareDialog call; the share listener below dismisses whichever instance
     * is current.
     */
    public Dialog shareDialog;
    //分享按钮监听器
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        // Each share choice dismisses the dialog first, then logs a MyStoreInfo_Share_Click event
        // whose Channel is 1, 2 or 3 by platform, and then shares the shop page built from
        // companyType=7 and the shop id.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.view_300:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    //分享至微信好友
                    BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Company_Info","MyStoreInfo_Share_Click","click","Channel","1");
                    // The shop name is passed as the title; showShare shortens it when it is long.
                    showShare(Wechat.NAME, companyInfo.getCompanyName(), shareImageUrl, IP.ip_server_share+ "usercompany/share?companyType=7&id="+companyInfo.get_id());
                    break;
                case R.id.view_2f5:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    //分享至微信朋友圈
                    BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Company_Info","MyStoreInfo_Share_Click","click","Channel","2");
                    showShare(WechatMoments.NAME, companyInfo.getCompanyName(), shareImageUrl, IP.ip_server_share+"usercompany/share?companyType=7&id="+ companyInfo.get_id());
                    break;

                case R.id.extra_share:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    //分享至QQ好友
                    BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Company_Info","MyStoreInfo_Share_Click","click","Channel","3");
                    showShare(QQ.NAME, companyInfo.getCompanyName(), shareImageUrl, IP.ip_server_share+ "usercompany/share?companyType=7&id="+companyInfo.get_id());
                    break;

                // Cancel only closes the dialog, with no event logged.
                case R.id.btn_cancel:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_message_crane);
        ButterKnife.bind(this);

        // Any other "type" value, or none, falls through to the intent path below.
        if (getIntent().getStringExtra("type")!=null) {
            if (getIntent().getStringExtra("type").equals("push")) {
                fromPush = true;
                getShopMessage();
            }
        }

        // On the push path initData runs from the fetch callback instead, after companyInfo and
        // labels are set; calling it here would read a record that is not there yet.
        if (!fromPush) {

            initData();

        }
    }

    /**
     * Loads the user's own shop using the stored "key". The server decides which shop it is, since
     * no id is sent. On success it stores the work state and calls initData.
     */
    public final void getShopMessage() {

        // With no network the request is not sent, and the loading dialog is not shown.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // An empty stored key counts as a lost session, and DataError.exitApp is called.
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)){
            //无key，退出应用
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.COMPANY_MSG_GET)
                .addParams_2("key",key)
                .build().execute(new ResultResCallBack<CompanyMsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Timeouts and refused connections get fixed messages; any other error shows its
                // own message.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(CompanyMsgModel response, int id) {

                loadingDialog.dismiss();

                // Success needs code 0 and a data object. A workStatus of 0 stores shopSwitch
                // true, and any other value stores false. This must happen before initData so that
                // updateShopVisibility reads the server's state.
                if (response.getCode() == 0 && response.getData() != null) {

                    if (response.getData().getWorkStatus()==0){
                        SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch",true);
                    }else {
                        SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch",false);
                    }

                    companyInfo = response.getData();

                    labels = response.getData().getLabels();

                    initData();

                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                }
            }
        });

    }

    /**
     * 初始化数据
     */
    public final void initData() {

        // The intent path reads the shop here. The push path has set companyInfo and labels in
        // getShopMessage.
        if (!fromPush){
            // The caller must put a CompanyMsgModel.DataBean under "data"; the cast and the
            // getLabels call both rely on it.
            companyInfo = (CompanyMsgModel.DataBean) getIntent().getSerializableExtra("data");
            labels = companyInfo.getLabels();
        }
            // Label names are joined with commas; names A, B, C give "A,B,C". An empty first name
            // is dropped without a leading comma, so "" then "B" gives "B". With no labels,
            // tvLabels keeps its current text.
            if (labels!=null&&labels.size()>0){
                String labelStr = "";
                for (int i = 0; i < labels.size(); i++) {
                    if (TextUtils.isEmpty(labelStr)) {
                        labelStr = labels.get(i).getName();
                    } else {
                        labelStr = labelStr + "," + labels.get(i).getName();
                    }
                }
                tvLabels.setText(labelStr);
            }

        // Must run after companyInfo is assigned, because it reads getGlobalStatus.
        updateShopVisibility();

        //绑定数据
        bindCompanyInfo(companyInfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 (the edit screen) with result code 1 and data is handled; any other
        // result leaves the screen unchanged.
        if (requestCode==1&&resultCode==1&&data!=null){

            // The edited record is sent out as a Gson JSON string but comes back here as a
            // serializable extra under "data".
            if (data.getSerializableExtra("data")!=null){
                companyInfo = (CompanyMsgModel.DataBean) data.getSerializableExtra("data");
                bindCompanyInfo(companyInfo);
            }

            // Labels are read again from companyInfo even when no new record came back. Unlike
            // initData, an empty list sets tvLabels to "", which clears any old labels.
            labels = companyInfo.getLabels();
            if (labels!=null){
                String labelStr = "";
                for (int i = 0; i < labels.size(); i++) {
                    if (TextUtils.isEmpty(labelStr)) {
                        labelStr = labels.get(i).getName();
                    } else {
                        labelStr = labelStr + "," + labels.get(i).getName();
                    }
                }
                tvLabels.setText(labelStr);
            }

        }
    }

    /**
     * Writes the record into the views. Name, contacts, first mobile, tonnage and address are set
     * only when present, so a missing value keeps the text already shown. The second and third
     * mobile and the description are cleared when null.
     */
    public final void bindCompanyInfo(CompanyMsgModel.DataBean companyInfo){


        // VIP customers see that the shop stays pinned on top; others see a prompt to reach more
        // people.
        if (companyInfo.isVipCustomer()){
            tvVip.setText("持续置顶中");
        }else {
            tvVip.setText("让更多人看到");
        }

        if (companyInfo.getCompanyName() != null) {
            tvShopName.setText(companyInfo.getCompanyName());
        }
        if (companyInfo.getContacts() != null) {
            tvName.setText(companyInfo.getContacts());
        }
        if (companyInfo.getMobile() != null) {
            tvMobile1.setText(companyInfo.getMobile());
        }
        if (companyInfo.getMobile2() != null) {
            tvMobile2.setText(companyInfo.getMobile2());
        }else {
            tvMobile2.setText("");
        }
        if (companyInfo.getMobile3() != null) {
            tvMobile3.setText(companyInfo.getMobile3());
        }else {
            tvMobile3.setText("");
        }
        // A tonnage of 0 counts as unset and leaves tvDunwei unchanged; any other value is shown
        // followed by a space and 吨.
        if (companyInfo.getTonne() != 0) {
            tvDunwei.setText(companyInfo.getTonne()+ " 吨");
        }
        if (companyInfo.getWorkDescribe() != null) {
            tvDescribe.setText(companyInfo.getWorkDescribe());
        }else {
            tvDescribe.setText("");
        }

        // Images is a comma-separated list of paths, and each path is prefixed with IP.IP_IMAGE,
        // so two paths give two URLs and two banner pages.
        if (!TextUtils.isEmpty(companyInfo.getImages())) {
            String[] iamgUrlsStr = companyInfo.getImages().split(",");
            // Empties the list in place instead of replacing it, since the click handler below
            // reads this same field.
            imageUrls.removeAll(imageUrls);
            for (int i = 0; i < iamgUrlsStr.length; i++) {
                imageUrls.add(IP.IP_IMAGE + iamgUrlsStr[i]);
            }
            banner.setAdapter(new ImageNumberAdapter(imageUrls));
            banner.removeIndicator();
            //设置监听事件
            banner.setOnBannerListener(new OnBannerListener() {
                // A tap on any page opens PagerPreviewActivity with every image wrapped as an
                // ImageItem under "datas"; the tapped position is not passed.
                @Override
                public void OnBannerClick(Object data, int position) {
                    ArrayList<ImageItem> dataImages = new ArrayList<>();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        ImageItem item = new ImageItem(imageUrls.get(i));
                        dataImages.add(item);
                    }
                    Intent intent = new Intent(mActivity, PagerPreviewActivity.class);
                    intent.putExtra("datas", dataImages);
                    mActivity.startActivity(intent);
                }
            });
            banner.start();
        }else {
            // With no images, one empty URL is added so the banner still has a single page to
            // show; this path sets no click listener.
            imageUrls.removeAll(imageUrls);
            imageUrls.add("");
            banner.setAdapter(new ImageNumberAdapter(imageUrls));
            banner.removeIndicator();
            banner.start();
        }

        // Address, like the name fields, is left as it was when null.
        if (companyInfo.getAddress() != null) {
            tvAddress.setText(companyInfo.getAddress());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Plain back closes the screen without the push handling done in onBackPressed.
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_share:
                //分享
                showShareDialog();
                break;
            case R.id.btn_phone:
                // The phone button asks for confirmation first. The dialog gives the 9:00-18:00
                // working hours, and only Yes dials the service line.
                DialogHintUtils.showAlert(mActivity, "提示", "请在工作时间'9:00-18:00'内联系我们", "联系我们", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        callPhone("4000000000");
                    }

                    @Override
                    public void No() {

                    }
                });
                break;
            // The button and its whole row both run the same toggle.
            case R.id.btn_shop_switch:
                //点击 开关
                updataCompanyStatus();
                break;
            case R.id.ll_shop_switch:
                //点击 开关
                updataCompanyStatus();
                break;
            case R.id.tv_change:
                // Edit taps are ignored until a record exists.
                if (companyInfo==null){
                    break;
                }
                //店铺被系统关闭时禁止修改
                if (companyInfo.getGlobalStatus()==2){
                    ToastUtils.showToastLong(mActivity,"系统已经关闭店铺，禁止修改!");
                    return;
                }
                // The record goes to the edit screen as a Gson JSON string under "data"; request
                // code 1 must match the check in onActivityResult.
                Intent intent = new Intent(mActivity, UpdateMessageCraneActivity.class);
                String companyData = new Gson().toJson(companyInfo);
                intent.putExtra("data",companyData);
                mActivity.startActivityForResult(intent,1);
                break;
            case R.id.ll_vip:
                //点击 vip服务
                Intent intent2 = new Intent(mActivity, ShopVipMainActivity.class);
                mActivity.startActivity(intent2);
                BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Company_Info","MyStoreInfo_TopSev_Click","click");
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // After a push, back starts the home screen for the stored user "type" (1 to 7) with
        // NEW_TASK and CLEAR_TASK, so the old task stack is dropped; an unknown type just
        // finishes.
        if (fromPush) {
            String type = SharedPreferencesUtils.getInstances(this).getString("type");
            // The stored "type" must parse as an integer.
            int t = Integer.valueOf(type);
            // Cleared before branching so that any later back press skips this block.
            fromPush = false;
            if (t == 1) {
                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                //清空当前任务栈，启动对应首页
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (t == 2) {
                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (t == 3) {
                Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (t == 4) {
                Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (t == 5) {
                Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (t == 6) {
                Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (t == 7) {
                Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else {
                //未知类型 直接结束当前页面
                finish();
            }
        }
        // When the screen was not opened from a push, back behaves as usual.
        super.onBackPressed();
    }


    //更新公司(店铺)闲置状态
    public final void updataCompanyStatus() {

        // Uses the same network and key checks as getShopMessage, and shows the shared loading
        // dialog.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)){
            //无key，退出应用
            DataError.exitApp(mActivity);
            return;
        }

        // Requests the opposite of the stored state: shopSwitch true (open) sends "1" (idle), and
        // false sends "0".
        if (SharedPreferencesUtils.getInstances(mActivity).getBoolean("shopSwitch")){
            workStatus = "1";
        }else {
            workStatus = "0";
        }

        OkHttpResUtils.post().url(IP.UPDATA_COMPANY_STATUS)
                .addParams_2("key",key)
                .addParams_2("workStatus",workStatus)
                .build().execute(new ResultResCallBack<UpdataCompanyStatusModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                loadingDialog.dismiss();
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

                loadingDialog.dismiss();

                // On success shopSwitch is set to match the sent status, true for "0" and false
                // for "1". A MyStoreInfo_Switch_Click event logs Status 1 when opening and 0 when
                // closing, and the panels are then refreshed. On failure the flag is unchanged, so
                // the next tap sends the same request.
                if (response.getCode() == 0) {
                    if (workStatus.equals("0")){
                        SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch",true);
                        BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Company_Info","MyStoreInfo_Switch_Click","click","Status","1");
                    }else {
                        SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch",false);
                        BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Company_Info","MyStoreInfo_Switch_Click","click","Status","0");
                    }
                    updateShopVisibility();

                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                }
            }
        });
    }

    /**
     * Builds one OnekeyShare request; the platform is set only when non-null. The text comes from
     * companyInfo, so a record must exist.
     */
    public final void showShare(String platform, String title, String imageUrl, String url) {
        OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(title)) {
            // Titles longer than 15 characters are cut to the first 14 plus six dots, so a
            // 20-character name becomes 14 characters and "......". A 15-character title is kept
            // whole.
            if (title.length() > 15) {
                title = title.substring(0, 14) + "......";
            }
        }
        String text = "";
        if (platform != null) {
            oks.setPlatform(platform);
        }

        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        // The shop description is the share text, or a fixed invitation line when the description
        // is empty.
        if (TextUtils.isEmpty(companyInfo.getWorkDescribe())){
            text = "我在示例平台上发布了我的店铺，进来看看吧~";
        }else {
            text = companyInfo.getWorkDescribe();
        }

        oks.setText(text);
        oks.setImageUrl(imageUrl);
        // The same share URL serves as the title link, the content link and the site URL.
        oks.setUrl(url);
        oks.setComment("");
        oks.setSiteUrl(url);
        // Only onComplete reports to the server through shareSuccess; errors and cancels only show
        // a toast.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                shareSuccess();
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
    }

    //分享成功后,调用后台分享成功接口
    public void shareSuccess() {

        // Reports a finished share and shows nothing to the user. With no network nothing is sent,
        // and the response code is not acted on. The request carries the stored key, userId, type
        // as userType and phone as mobile, with entranceFlag 2.
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        OkHttpResUtils.post().url(IP.SHARE_SHOP_SELF)
                .addParams_2("key",SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams_2("userId",SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("userType",SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams_2("mobile",SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .addParams_2("entranceFlag","2")
                .build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(MsgModel response, int id) {
                response.getCode();
            }
        });
    }

    public final void showShareDialog() {

        // With no record nothing opens, since every share option reads companyInfo.
        if (companyInfo==null){
            return;
        }

        // Uses the first comma-separated image path as the thumbnail, so "x,y" gives IP.IP_IMAGE +
        // "x". An empty images string gives IP.IP_IMAGE alone, and null falls back to the default
        // image.
        if (companyInfo.getImages()!=null){
            String[] imageStr = companyInfo.getImages().split(",");
            shareImageUrl = IP.IP_IMAGE + imageStr[0];
        }else {
            shareImageUrl = IP.IP_IMAGE + "/shop_default.png";
        }

        //弹窗
        shareDialog = new Dialog(mActivity, R.style.BottomDialogStyle);
        //填充对话框的布局
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_share_select, null);
        //初始化控件
        inflate.findViewById(R.id.view_300).setOnClickListener(shareClickListener);
        inflate.findViewById(R.id.view_2f5).setOnClickListener(shareClickListener);
        inflate.findViewById(R.id.extra_share).setOnClickListener(shareClickListener);
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        //将布局设置给Dialog
        shareDialog.setContentView(inflate);
        shareDialog.setCanceledOnTouchOutside(true);
        //获取对话框所在的窗体
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);

        // The window is anchored at the bottom with an offset of -100 on y and spans the full
        // screen width. Its height is 195dp, plus the navigation bar's height when the bar is
        // shown, which keeps the options from sitting behind it.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;//设置x坐标
          lp.y = -100;//设置y坐标
            lp.width = getResources().getDisplayMetrics().widthPixels;//设置窗口宽度
            if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            lp.height = DensityUtil.dip2px(mActivity, 195)+VirtualKeyUtils.getNavigationBarHeight(mActivity);//设置窗口高度
        }else {
            lp.height = DensityUtil.dip2px(mActivity, 195);
        }
        dialogWindow.setAttributes(lp);
        shareDialog.show();
    }


    /**
     * Shows the panels that match the shop state; needs companyInfo to be set. rlXt is changed
     * only in the globalStatus 2 case, so otherwise it keeps its current visibility.
     */
    public final void updateShopVisibility() {

        // A globalStatus of 2 shows rlXt and hides the switch panels no matter what shopSwitch
        // holds. INVISIBLE keeps the hidden views' space in the layout.
        if (companyInfo.getGlobalStatus() == 2) {
            rlXt.setVisibility(View.VISIBLE);
            rlGb.setVisibility(View.INVISIBLE);
            llBottom.setVisibility(View.INVISIBLE);
            v1.setVisibility(View.INVISIBLE);
            ivOpen.setVisibility(View.INVISIBLE);
            return;
        }

        // shopSwitch true hides rlGb and shows llBottom, v1 and ivOpen; false does the reverse.
        if (SharedPreferencesUtils.getInstances(mActivity).getBoolean("shopSwitch")) {
            rlGb.setVisibility(View.INVISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            v1.setVisibility(View.VISIBLE);
            ivOpen.setVisibility(View.VISIBLE);
        } else {
            rlGb.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.INVISIBLE);
            v1.setVisibility(View.INVISIBLE);
            ivOpen.setVisibility(View.INVISIBLE);
        }
    }
}
