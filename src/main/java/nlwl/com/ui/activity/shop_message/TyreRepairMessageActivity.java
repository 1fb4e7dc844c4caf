/*
 * Shows the signed-in user's own tyre-repair shop profile and lets them edit it, switch the shop
 * between taking orders and resting, share it, and open the VIP page. The shop arrives either as a
 * serialized CompanyMsgModel.DataBean intent extra or, when launched with type "push", from a
 * COMPANY_MSG_GET request. Both paths end in initData, which renders the labels, calls
 * updateShopSwitchView and then bindCompany. The "shopSwitch" boolean in SharedPreferences holds
 * the open/rest state: getShopMessage seeds it from the server, updataCompanyStatus reads it to
 * pick the value to send and rewrites it on success, and updateShopSwitchView reads it to choose
 * which views show. Edits come back through onActivityResult under request code 1.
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
import nlwl.com.ui.activity.UpdateMessageTyreRepairActivity;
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
 * Every method that reads company (initData's label step, showShare, the share listener,
 * updateShopSwitchView, bindCompany) expects it to be non-null when it runs.
 */
public class TyreRepairMessageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_change)
    public TextView tvChange;

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ll_share)
    public LinearLayout llShare;
    @BindView(R.id.sv)
    public ScrollView sv;
    @BindView(R.id.iv_xt_close)
    public ImageView ivXtClose;
    @BindView(R.id.rl_xt)
    public RelativeLayout rlXt;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tv_vip)
    public TextView tvVip;
    @BindView(R.id.ll_vip)
    public LinearLayout llVip;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_mobile1)
    public TextView tvMobile1;
    @BindView(R.id.tv_mobile2_dingwei)
    public TextView tvMobile2Dingwei;
    @BindView(R.id.tv_mobile2)
    public TextView tvMobile2;
    @BindView(R.id.tv_mobile3)
    public TextView tvMobile3;
    @BindView(R.id.tv_repairModule)
    public TextView tvRepairModule;
    @BindView(R.id.tv_luntai_brand)
    public TextView tvLuntaiBrand;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.iv_open)
    public ImageView ivOpen;
    @BindView(R.id.v_1)
    public View v1;
    @BindView(R.id.rl_gb)
    public RelativeLayout rlGb;
    @BindView(R.id.btn_shop_switch)
    public Button btnShopSwitch;
    @BindView(R.id.ll_shop_switch)
    public LinearLayout llShopSwitch;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.btn_phone)
    public Button btnPhone;
    @BindView(R.id.tv_describe)
    public TextView tvDescribe;
    @BindView(R.id.tv_labels)
    public TextView tvLabels;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;

    /**
     * Full image URLs for the banner and the preview screen, rebuilt by bindCompany on every bind;
     * when the shop has no images it holds a single empty string.
     */
    public List<String> images = new ArrayList<>();
    /**
     * Created by whichever network call runs first and then reused, so both requests show and
     * dismiss the same dialog.
     */
    public DialogLoading loading;
    /**
     * True only when the launch intent's "type" extra equals "push"; it picks the data source in
     * onCreate and initData and changes the back behaviour.
     */
    public boolean fromPush = false;
    /**
     * Holds the value last sent to the server, which is always the opposite of the current
     * "shopSwitch" state at the moment of sending.
     */
    public String workStatus = "1";  //0 接单 1 休息

    /**
     * Rebuilt on every showShareDialog call; the share listener dismisses whichever instance is
     * current.
     */
    public Dialog shareDialog;

    //分享所用参数
    public String shareImage = IP.IP_IMAGE+"/lanaer.png";
    /**
     * Label names are joined with commas into tvLabels by initData and onActivityResult.
     */
    public List<CompanyMsgModel.DataBean.LabelBean> labels;
    /**
     * On a push launch this stays null until the COMPANY_MSG_GET response arrives.
     */
    public CompanyMsgModel.DataBean company; //店铺信息
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyre_repair_msg);

        ButterKnife.bind(this);

        // Reading the extra and checking it for null first keeps a missing extra from throwing;
        // only the exact value "push" counts.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("push")){
            fromPush = true;
            // The request is asynchronous, so initData runs later from its response callback
            // rather than here.
            getShopMessage();
        }

        // Without a push, the shop comes synchronously from the "data" extra.
        if (!fromPush){
            initData();
        }
    }

    /**
     * 初始化数据
     */
    public final void initData() {
        // On a push launch the response callback has already set company and labels, so the intent
        // extra is not read.
        if (!fromPush){
            // This path requires the "data" extra, because company is dereferenced on the next
            // line.
            company = (CompanyMsgModel.DataBean)getIntent().getSerializableExtra("data");
            //添加标签数据
            labels = company.getLabels();
        }
            // A null or empty label list leaves tvLabels with whatever text it already had.
            if (labels != null && labels.size() > 0){
                // Labels named "A", "B", "C" produce "A,B,C"; the first non-empty name starts the
                // string and each later one is appended after a comma.
                String lals = "";
                for (int i = 0; i < labels.size(); i++){
                    if (TextUtils.isEmpty(lals)){
                        lals = labels.get(i).getName();
                    }else {
                        lals = lals + "," + labels.get(i).getName();
                    }
                }
                tvLabels.setText(lals);
            }
        //设置店铺开关
        updateShopSwitchView();
        //设置店铺数据
        bindCompany(company);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in onClick; a result code of 1
        // with non-null data is needed before anything is refreshed.
        if (requestCode == 1 && resultCode == 1 && data != null){

            // If the editor returned no "data" extra, the previous labels are rendered again.
            if (data.getSerializableExtra("data") != null){
                company = (CompanyMsgModel.DataBean)data.getSerializableExtra("data");
                // The new shop is bound before labels is replaced, so bindCompany and the label
                // text both reflect the returned object.
                bindCompany(company);
                labels = company.getLabels();
            }
            //添加标签数据
            if (labels != null){
                // Unlike initData, an empty but non-null list here produces "" and clears the
                // shown labels.
                String lals = "";
                for (int i = 0; i < labels.size(); i++){
                    if (TextUtils.isEmpty(lals)){
                        lals = labels.get(i).getName();
                    }else {
                        lals = lals + "," + labels.get(i).getName();
                    }
                }
                tvLabels.setText(lals);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // On a push launch, back opens the home screen that matches the user type stored in
        // SharedPreferences instead of using the default behaviour.
        if (fromPush){
            // The stored "type" must parse as an integer; the values 1 to 7 each map to one home
            // activity.
            int type = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
            // The flag is cleared first, so a later back press is handled normally.
            fromPush = false;
            if (type == 1){
                // Each matching branch starts its home screen in a fresh task, finishes this
                // activity and returns, so super.onBackPressed is skipped.
                Intent intent=new Intent(mActivity, HomeDriverActivity.class);
                //新建任务栈并清空原有任务栈
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else if (type == 2){
                Intent intent=new Intent(mActivity, HomePairtsActivity.class);
                //新建任务栈并清空原有任务栈
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else if (type ==3){
                Intent intent=new Intent(mActivity, HomeRepairActivity.class);
                //新建任务栈并清空原有任务栈
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else if (type ==4){
                Intent intent=new Intent(mActivity, HomeTyreRepairActivity.class);
                //新建任务栈并清空原有任务栈
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else if (type ==5){
                Intent intent=new Intent(mActivity, HomeShenCheActivity.class);
                //新建任务栈并清空原有任务栈
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else if (type ==6){
                Intent intent=new Intent(mActivity, HomeRefuelActivity.class);
                //新建任务栈并清空原有任务栈
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else if (type ==7){
               Intent intent=new Intent(mActivity, HomeCraneActivity.class);
                //新建任务栈并清空原有任务栈
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            else {
                // Any other stored type only finishes this activity and then falls through to
                // super.onBackPressed.
                finish();
            }
        }
        // Reached for non-push launches and for push launches whose stored type is outside 1 to 7.
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                // On a push launch company stays null until the shop has loaded.
                if(company == null){
                    return;
                }
                if(company.getGlobalStatus() == 2){
                    ToastUtils.showToastLong(mActivity,"系统已经关闭店铺，禁止修改!");
                    return;
                }
                // The shop is passed to the editor as a Gson JSON string, while the edited result
                // comes back as a serializable extra in onActivityResult.
                Intent intent = new Intent(mActivity, UpdateMessageTyreRepairActivity.class);
                //添加修改平台id
                intent.putExtra("data",new Gson().toJson(company));
                // Request code 1 is the value onActivityResult checks for.
                mActivity.startActivityForResult(intent,1);
                break;
                //店铺接单开关
            case R.id.btn_shop_switch:
                // Both the button and its surrounding layout toggle the shop status the same way.
                updataCompanyStatus();
                break;
            case R.id.ll_shop_switch:
                updataCompanyStatus();
                break;
            case R.id.btn_phone:
                // The phone call is placed only when the user confirms the work-hours alert;
                // cancelling does nothing.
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
            case R.id.ll_share:
                showShareDialog();
                break;
            // The braces give vipIntent its own scope, separate from the intent declared in the
            // tv_change case.
            case R.id.ll_vip: {
                Intent vipIntent = new Intent(mActivity, ShopVipMainActivity.class);
                mActivity.startActivity(vipIntent);
                //埋点
                BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Company_Info","MyStoreInfo_TopSev_Click","click");
                break;
            }
            case R.id.ib_back:
                // The back button calls finish directly, so it skips the push redirect in
                // onBackPressed.
                finish();
                break;
        }
    }

    /**
     * 获取店铺消息
     */
    public final void getShopMessage() {
        // Without a network it shows a toast and returns before the loading dialog appears.
        if(!NetUtils.isConnected(mActivity)){
            ToastUtils.showToastLong(mActivity,"网络不可用");
            return;
        }
        // Reuses the single loading dialog held by the activity, creating it on first use.
        if (loading == null){
            loading = new DialogLoading(mActivity);
            loading.show();
        }else {
            loading.show();
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        // An empty stored "key" sends the user out through DataError.exitApp and no request is
        // made.
        if (TextUtils.isEmpty(key)){
            DataError.exitApp(mActivity);
            return;
        }

        // Posts the stored key to COMPANY_MSG_GET and parses the reply as CompanyMsgModel on the
        // callback.
        OkHttpResUtils.post()
                .url(IP.COMPANY_MSG_GET)
                .addParams("key",key)
                .build()
                .execute(new ResultResCallBack<CompanyMsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeouts and connection failures get fixed messages; any other exception
                        // shows its own message.
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            ToastUtils.showToastLong(mActivity,"网络连接超时");
                        }else if (e instanceof ConnectException){
                            ToastUtils.showToastLong(mActivity,"网络连接失败");
                        }else {
                            ToastUtils.showToastLong(mActivity,""+e.getMessage());
                        }
                        loading.dismiss();
                    }

                    @Override
                    public void onResponse(CompanyMsgModel response, int id) {
                        loading.dismiss();
                        // Success needs code 0 and non-null data. Server workStatus 0 stores
                        // shopSwitch as true (taking orders) and anything else stores false,
                        // before initData calls updateShopSwitchView, which reads it.
                        if (response.getCode() == 0 && response.getData()!= null){
                            //存取本地当前店铺开关
                            if (response.getData().getWorkStatus() == 0){
                                SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch",true);
                            }else {
                                SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch",false);
                            }
                            // company and labels are set here so that initData, with fromPush
                            // true, uses them instead of the intent extra.
                            company = response.getData();
                            //添加标签数据
                            labels = response.getData().getLabels();
                            initData();
                        }else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")){
                            DataError.exitApp(mActivity);
                        }else if (!TextUtils.isEmpty(response.getMsg())){
                            ToastUtils.showToastLong(mActivity,""+response.getMsg());
                        }
                    }
                });
    }

    /**
     * 分享用户接口
     */
    public void shareSuccess() {
        //判断网络是否可用
        if (!NetUtils.isConnected(mActivity)) {
            // Without a network the share report is dropped silently.
            return;
        }

        // Reports a completed share with the stored key, user id, user type and phone, plus
        // entranceFlag "2".
        OkHttpResUtils.post()
                .url(IP.SHARE_SHOP_SELF)
                .addParams("key",SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("userId",SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("userType",SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams("mobile",SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .addParams("entranceFlag","2")
                .build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only printed, and the reply on success is not used.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        response.getCode();
                    }
                });
    }

    /**
     * 分享
     */
    public final void showShare(String platform, String name, String url1, String url2) {
        // A new OnekeyShare is built for every share, so no settings carry over between shares.
        final OnekeyShare oks = new OnekeyShare();
        // Names longer than 15 characters are cut to their first 14 and "......" is appended; a
        // 20-character name becomes 14 characters plus six dots.
        if (!TextUtils.isEmpty(name) && name.length() > 15){
            name = name.substring(0,14) + "......";
        }
        // The target platform is set only when one is given.
        if (platform != null){
            oks.setPlatform(platform);
        }

        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle(name);
        // titleUrl是标题的网络链接，QQ和QQ空间等使用
        oks.setTitleUrl(url2);
        // The shop's work description becomes the share text when present; otherwise a fixed
        // invitation text is used.
        if (!TextUtils.isEmpty(company.getWorkDescribe())){
            oks.setText(company.getWorkDescribe());
        }else {
            oks.setText("我在车友平台上发布了我的店铺，进来看看吧~");
        }

        // url1 is the image, and url2 is used as the title link, the share URL and the site URL.
        oks.setImageUrl(url1);
        oks.setUrl(url2);
        oks.setComment("");
        oks.setSiteUrl(url2);

        // 分享回调监听
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {

                // Only a completed share reports to the server; errors and cancels just show a
                // toast.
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

        // Shown from the activity context held in mActivity.
        oks.show(mActivity);
    }

    /**
     * 更改公司打开状态
     */
    public final void updataCompanyStatus() {

        // Same network and loading-dialog handling as getShopMessage.
        if(!NetUtils.isConnected(mActivity)){
            ToastUtils.showToastLong(mActivity,"网络不可用");
            return;
        }
        if (loading == null){
            loading = new DialogLoading(mActivity);
            loading.show();
        }else {
            loading.show();
        }

        // The sent status is the inverse of the stored one: an open shop (shopSwitch true) sends
        // "1", a closed one sends "0".
        if (SharedPreferencesUtils.getInstances(mActivity).getBoolean("shopSwitch")){
            workStatus = "1";
        }else {
            workStatus = "0";
        }

        // The stored key and the chosen workStatus are posted to UPDATA_COMPANY_STATUS.
        OkHttpResUtils.post()
                .url(IP.UPDATA_COMPANY_STATUS)
                .addParams("key",SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("workStatus",workStatus)
                .build()
                .execute(new ResultResCallBack<UpdataCompanyStatusModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The dialog is dismissed before the error toast, and the stored switch
                        // stays unchanged.
                        e.printStackTrace();
                        loading.dismiss();
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            ToastUtils.showToastLong(mActivity,"网络连接超时");
                        }else if (e instanceof ConnectException){
                            ToastUtils.showToastLong(mActivity,"网络连接失败");
                        }else {
                            ToastUtils.showToastLong(mActivity,""+e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(UpdataCompanyStatusModel response, int id) {
                        loading.dismiss();
                        // On code 0 the new state is stored: sending "0" makes shopSwitch true and
                        // logs Status "1", sending "1" makes it false and logs Status "0". The
                        // views are then refreshed from it.
                        if (response.getCode() == 0 ){
                            if (workStatus.equals("0")){
                                //存取本地当前店铺开关
                                SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch",true);
                                //埋点
                                BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Company_Info","MyStoreInfo_Switch_Click","click","Status","1");
                            }else {
                                //存取本地当前店铺开关
                                SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch",false);
                                //埋点
                                BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Company_Info","MyStoreInfo_Switch_Click","click","Status","0");
                            }
                            //设置店铺开关
                            updateShopSwitchView();
                        }else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")){
                            // This permission message signs the user out, as in getShopMessage.
                            DataError.exitApp(mActivity);
                        }else if (!TextUtils.isEmpty(response.getMsg())){
                            // Other non-empty messages become a toast, and the stored switch keeps
                            // its old value.
                            ToastUtils.showToastLong(mActivity,""+response.getMsg());
                        }
                    }
                });
    }


    /**
     * 分享弹框
     */
    public final void showShareDialog() {

        // On a push launch nothing happens until the shop has loaded.
        if (company == null){ return;}

        //图片
        if (company.getImages()!= null){
            // The first comma-separated entry becomes the share image; "/a.jpg,/b.jpg" gives
            // IP_IMAGE + "/a.jpg".
            String imagesUrl = company.getImages();
            String urls[] =imagesUrl.split(",");
            shareImage = IP.IP_IMAGE + urls[0];
        }else {
            // Without images the default picture is used again, so a value from an earlier shop is
            // not kept.
            shareImage = IP.IP_IMAGE+"/lanaer.png";
        }

        // A new dialog and layout are built on every call, and all four entries share one click
        // listener.
        shareDialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.dialog_share, null);
        //初始化控件
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        inflate.findViewById(R.id.ll_wx).setOnClickListener(shareClickListener);
        inflate.findViewById(R.id.ll_wx_zone).setOnClickListener(shareClickListener);
        inflate.findViewById(R.id.ll_qq).setOnClickListener(shareClickListener);
        //将布局设置给Dialog
        shareDialog.setContentView(inflate);
        // Tapping outside the dialog closes it.
        shareDialog.setCanceledOnTouchOutside(true);
        //获取当前Activity所在的窗体
        Window dialogWindow = shareDialog.getWindow();
        // The dialog is anchored to the bottom of the screen and uses the bottom-bar animation.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.anim_menu_bottombar);
        //设置Dialog从窗体底部弹出
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // x stays 0 and y is set to -100 pixels, an offset relative to the bottom gravity set
        // above.
        lp.x = 0;
        lp.y = -100;
        //窗口宽度为屏幕宽度
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // The height is 195dp, plus the navigation bar height when the bar is shown, so the
        // buttons stay above it.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            //有虚拟导航栏时加上导航栏高度
            lp.height = DensityUtil.dip2px(mActivity, 195) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 195);
        }
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        // Shown only after the width, height and offsets have been applied to the window.
        shareDialog.show();//显示对话框

    }

    //分享的点击监听
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each channel dismisses the dialog, logs its Channel value (1 WeChat, 2 Moments, 3
            // QQ) and calls showShare with the same name, image and link.
            switch (v.getId()) {
                case R.id.btn_cancel://取消

                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }

                    break;
                case R.id.ll_wx: //微信
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    //埋点
                    BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Company_Info","MyStoreInfo_Share_Click","click","Channel","1");
                    // The link is ip_server_share plus "usercompany/share" with companyType=4 and
                    // the shop's _id.
                    showShare(Wechat.NAME,
                            company.getCompanyName(),
                            shareImage,
                            IP.ip_server_share + "usercompany/share?companyType=4&id=" + company.get_id()
                    );

                    break;
                case R.id.ll_wx_zone: //朋友圈
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    //埋点
                    BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Company_Info","MyStoreInfo_Share_Click","click","Channel","2");
                    // Same arguments as the WeChat case, aimed at the Moments platform.
                    showShare(WechatMoments.NAME,
                            company.getCompanyName(),
                            shareImage,
                            IP.ip_server_share + "usercompany/share?companyType=4&id=" + company.get_id()
                    );//微信朋友圈
                    break;
                case R.id.ll_qq://QQ

                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    //埋点
                    BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Company_Info","MyStoreInfo_Share_Click","click","Channel","3");
                    // Same arguments again, aimed at QQ friends.
                    showShare(QQ.NAME, //QQ好友
                            company.getCompanyName(),
                            shareImage,
                            IP.ip_server_share + "usercompany/share?companyType=4&id=" + company.get_id()
                    );
                    break;
            }
        }
    };

    /**
     * 店铺状态
     */
    public final void updateShopSwitchView() {
        // A global status of 2 shows the rlXt notice, hides the switch views and returns, whatever
        // the stored switch says.
        if(company.getGlobalStatus() == 2){
            rlXt.setVisibility(View.VISIBLE);
            rlGb.setVisibility(View.INVISIBLE);
            llBottom.setVisibility(View.INVISIBLE);
            v1.setVisibility(View.INVISIBLE);
            ivOpen.setVisibility(View.INVISIBLE);
            return;
        }
        // When the shop is open the bottom bar, divider and open icon show; when closed, rlGb
        // shows instead. INVISIBLE keeps each view's layout space.
        if (SharedPreferencesUtils.getInstances(mActivity).getBoolean("shopSwitch")){
            rlGb.setVisibility(View.INVISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            v1.setVisibility(View.VISIBLE);
            ivOpen.setVisibility(View.VISIBLE);
        }else {
            rlGb.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.INVISIBLE);
            v1.setVisibility(View.INVISIBLE);
            ivOpen.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 绑定公司数据
     * @param company
     */
    public final void bindCompany(CompanyMsgModel.DataBean company) {

        //vip显示内容
        if (company.isVipCustomer()){
            // The VIP line shows one of two fixed texts, depending on isVipCustomer.
            tvVip.setText("持续置顶中");
        }else {
            tvVip.setText("让更多人看到");
        }

        //店铺名称
        if (company.getCompanyName()!=null){
            // Name, contact, first mobile, address and tyre brand are set only when present, so on
            // a rebind a null field keeps the old text.
            tvShopName.setText(company.getCompanyName());
        }
        //联系人
        if (company.getContacts()!=null){
            tvName.setText(company.getContacts());
        }
        if (company.getMobile()!=null){
            tvMobile1.setText(company.getMobile());
        }
        if (company.getMobile2() != null){
            // The second and third mobiles, like the description, are cleared when null, so a
            // removed number disappears after an edit.
            tvMobile2.setText(company.getMobile2());
        }else {
            tvMobile2.setText("");
        }
        if (company.getMobile3() != null){
            tvMobile3.setText(company.getMobile3());
        }else {
            tvMobile3.setText("");
        }
        // Model 1 shows truck, 2 shows car, and any other value shows both.
        if (company.getModels() == 1){
            tvRepairModule.setText("货车");
        }else if(company.getModels() == 2){
            tvRepairModule.setText("小车");
        }else {
            tvRepairModule.setText("大小车都修");
        }
        // The brand shows only when both its id and its name are present.
        if (company.getTyreBrandId() != null && company.getTyreBrandName() != null){
            tvLuntaiBrand.setText(company.getTyreBrandName());
        }
        if (company.getWorkDescribe()!=null){
            tvDescribe.setText(company.getWorkDescribe());
        }else {
            tvDescribe.setText("");
        }

        // A non-empty images string is split on commas, and each part is prefixed with IP_IMAGE.
        if (!TextUtils.isEmpty(company.getImages())){
            String imagesUrl = company.getImages();
            String urls[] =imagesUrl.split(",");
            // Removing every element clears the list before it is refilled, so repeated binds do
            // not pile up images.
            images.removeAll(images);
            for (String u : urls){
                images.add(IP.IP_IMAGE + u);
            }
            // A new adapter is set on every bind and the banner's indicator is removed.
            banner.setAdapter(new ImageNumberAdapter(images));
            banner.removeIndicator();
            // A tap opens the preview with every image, whatever position was tapped.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {

                    //添加图集数据
                    ArrayList<ImageItem> datas = new ArrayList<>();
                    // Each URL in images becomes one ImageItem for the preview screen.
                    for (int i = 0; i < images.size();i++){
                        datas.add(new ImageItem(images.get(i)));
                    }
                    Intent intent = new Intent(mActivity, PagerPreviewActivity.class);
                    intent.putExtra("datas", datas);
                    mActivity.startActivity(intent);
                }
            });
            banner.start();
        }else {
            images.removeAll(images);
            // A single empty entry still gives the banner one page when the shop has no images.
            images.add("");
            banner.setAdapter(new ImageNumberAdapter(images));
            banner.removeIndicator();
            banner.start();
        }

        // The address is kept from the earlier bind when the new value is null.
        if (company.getAddress() != null){
            tvAddress.setText(company.getAddress());
        }
    }
}
