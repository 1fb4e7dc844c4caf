/*
 * Shows the signed-in merchant's own repair-shop profile and lets them switch order-taking on or
 * off, edit the shop, share it and open the VIP page. The profile comes either from the
 * serializable intent extra "data" or, when the activity starts with extra "type" equal to "push",
 * from a server fetch whose success callback then runs the same initData path. The open/closed
 * state lives in the "shopSwitch" preference: getShopMessage seeds it, updataCompanyStatus flips
 * it after the server accepts the change, and refreshShopSwitchView reads it to choose the visible
 * views. Edits go to UpdateMessageRepairActivity with request code 1, and the changed profile
 * comes back through onActivityResult.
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
import nlwl.com.ui.activity.UpdateMessageRepairActivity;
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
 * Activity that holds one shop profile in companyData and renders it into the ButterKnife-bound
 * views; click handling is routed through the View.OnClickListener implemented here.
 */
public class RepairMessageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.sv)
    public ScrollView sv;

    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;//店铺名称
    @BindView(R.id.tv_mobile3)
    public TextView tvMobile3;//号码3
    @BindView(R.id.tv_mobile2)
    public TextView tvMobile2;//号码2
    @BindView(R.id.tv_mobile1)
    public TextView tvMobile1;//号码1
    @BindView(R.id.tv_name)
    public TextView tvName;//接单人
    @BindView(R.id.tv_car_scope)
    public TextView tvCarScope;//维修范围
    @BindView(R.id.tv_cartype)
    public TextView tvCartype;//服务车型
    @BindView(R.id.tv_carModule)
    public TextView tvCarModule;//服务车辆类型 大，小车
    @BindView(R.id.tv_labels)
    public TextView tvLabels;//店铺标签
    @BindView(R.id.tv_describe)
    public TextView tvDescribe;//店铺说明
    @BindView(R.id.tv_address)
    public TextView tvAddress;//店铺地址
    @BindView(R.id.banner)
    public Banner banner;//轮播

    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;//底部主要

    @BindView(R.id.tv_mobile2_dingwei)
    public TextView tvMobile2Dingwei;

    @BindView(R.id.btn_shop_switch)
    public Button btnShopSwitch;//开启接单开关按钮

    @BindView(R.id.rl_gb)
    public RelativeLayout rlGb;

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.iv_open)
    public ImageView ivOpen;
    @BindView(R.id.iv_xt_close)
    public ImageView ivXtClose;
    @BindView(R.id.v1)
    public View v1;
    @BindView(R.id.rl_xt)
    public RelativeLayout rlXt;
    @BindView(R.id.btn_phone)
    public Button btnPhone;
    @BindView(R.id.ll_share)
    public LinearLayout llShare;
    @BindView(R.id.ll_shop_switch)
    public LinearLayout llShopSwitch;

    @BindView(R.id.ll_vip)
    public LinearLayout llVip;//高级会员购买&管理开关
    @BindView(R.id.tv_vip)
    public TextView tvVip;//既是装饰，也是文字提示

    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    @BindView(R.id.tv_change)
    public TextView tvChange;


    /**
     * Created lazily by the first network call that needs it and reused afterwards. Each request
     * shows it before posting, and its callbacks dismiss it.
     */
    public DialogLoading loadingDialog;

    /**
     * Full image URLs that feed the banner. showCompanyData clears and refills the list on every
     * render. The banner click listener reads the list when the click happens, so it always
     * previews the latest set.
     */
    public List<String> imageUrls = new ArrayList<>();
    /**
     * Shop labels that are joined into tvLabels. In the push path they are set from the fetch
     * result, otherwise from companyData in initData or onActivityResult.
     */
    public List<CompanyMsgModel.DataBean.LabelBean> labels;
    /**
     * Profile being shown. In the push path it stays null until the fetch succeeds, so the
     * handlers that read it check for null first.
     */
    public CompanyMsgModel.DataBean companyData;

    /**
     * True only when the activity was opened from a push. It makes initData skip the intent extra
     * and makes onBackPressed route to a home screen. onBackPressed clears it.
     */
    public boolean fromPush = false;

    /**
     * Value last sent to the status endpoint. It is kept as a field so the response callback knows
     * which state it asked for.
     */
    public String workStatus="1";//店铺状态值

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_message);
        ButterKnife.bind(this);

        // A push launch fetches the profile first. initData then runs from the fetch callback
        // instead of here.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("push")) {
            fromPush = true;

            getShopMessage();

        }
        // A normal launch already has the profile in the intent, so it renders at once.
        if (!fromPush) {
            initData();
        }
    }

    /**
     * 推送后，初始化方法,获取店铺信息
     */
    public final void getShopMessage() {
        // With no network the method returns before showing the loading dialog, so a push launch
        // renders nothing.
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
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // An empty session key ends the session through DataError.exitApp instead of sending an
        // unauthenticated request.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.COMPANY_MSG_GET)
                .addParams_2("key", key)
                .build().execute(new ResultResCallBack<CompanyMsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Timeouts and refused connections get fixed messages. Any other exception shows
                // its own message.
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
            public void onResponse(CompanyMsgModel res, int id) {
                loadingDialog.dismiss();
                // Server workStatus 0 is stored as shopSwitch true, and any other value as false.
                // companyData and labels are assigned before initData because initData skips the
                // intent read when fromPush is true.
                if (res.getCode() == 0 && res.getData() != null) {
                    if (res.getData().getWorkStatus() == 0) {
                        SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
                    } else {
                        SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", false);}
                    companyData = res.getData();
                    labels = res.getData().getLabels();
                    initData();
                } else {
                    // The exact message "无权限访问!" ends the session. Any other non-empty message is
                    // only shown as a toast.
                    if (res != null && res.getMsg() != null && res.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (!TextUtils.isEmpty(res.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + res.getMsg());
                        }
                    }
                }
            }
        });

    }

    /**
     * 初始化数据
     */
    public final void initData() {

        if (!fromPush){
            // In the normal path the caller must supply a serializable DataBean under "data",
            // because its labels are read right away.
            companyData = (CompanyMsgModel.DataBean) getIntent().getSerializableExtra("data");
            labels = companyData.getLabels();
        }
        // Label names are joined with commas, so labels A, B and C give "A,B,C". A leading empty
        // or null name is replaced by the next one, so the names "" and "B" give "B". A null or
        // empty list leaves tvLabels unchanged.
        if (labels != null && labels.size() > 0) {
                String labelName = "";
                for (int i = 0; i < labels.size(); i++) {
                    if (TextUtils.isEmpty(labelName)) {
                        labelName = labels.get(i).getName();
                    } else {
                        labelName = labelName + "," + labels.get(i).getName();
                    }
                }
                tvLabels.setText(labelName);
        }

        //初始化店铺开关状态
        refreshShopSwitchView();

        showCompanyData(companyData);
    }


    @Override
    public void onBackPressed() {
        if (fromPush) {
            // In the push path the stored preference "type" must be a decimal integer string.
            // Values 1 to 7 each pick a different home activity.
            int pushTypeId = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
            // Cleared first so that a later back press takes the normal path.
            fromPush = false;
            if (pushTypeId == 1) {
                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                // NEW_TASK together with CLEAR_TASK drops the current task, so the chosen home
                // screen becomes the only activity and this screen does not come back.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (pushTypeId == 2) {
                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (pushTypeId == 3) {
                Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (pushTypeId == 4) {
                Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (pushTypeId == 5) {
                Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (pushTypeId == 6) {
                Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else if (pushTypeId == 7) {
                Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else {
                finish();
            }
        }
        // A screen opened normally just goes back to the previous screen.
        super.onBackPressed();
    }


    /**
     * 改变入住商家信息使用
     *
     * @param companyData
     */
    public final void showCompanyData(CompanyMsgModel.DataBean companyData) {

        // The badge text reflects VIP status: pinned text for VIP shops, promotional text
        // otherwise.
        if (companyData.isVipCustomer()) {
            tvVip.setText("持续置顶中");
        } else {
            tvVip.setText("让更多人看到");
        }

        // A null name, contact, first mobile or address leaves the old text in place. A null
        // second or third mobile, or a null description, clears its view, so removing one of them
        // through an edit shows up after onActivityResult.
        if (companyData.getCompanyName() != null) {
            tvShopName.setText(companyData.getCompanyName());
        }
        if (companyData.getContacts() != null) {
            tvName.setText(companyData.getContacts());
        }
        if (companyData.getMobile() != null) {
            tvMobile1.setText(companyData.getMobile());
        }
        if (companyData.getMobile2() != null) {
            tvMobile2.setText(companyData.getMobile2());
        } else {
            tvMobile2.setText("");
        }
        if (companyData.getMobile3() != null) {
            tvMobile3.setText(companyData.getMobile3());
        } else {
            tvMobile3.setText("");
        }

        // Model 1 shows trucks and model 2 shows small cars. Any other value, including 0, shows
        // that both are repaired.
        if (companyData.getModels() == 1) {//装载车辆模块  1：货车；2：小车
            tvCarModule.setText("货车");
        } else if (companyData.getModels() == 2) {
            tvCarModule.setText("小车");
        } else {
            tvCarModule.setText("大小车都修");
        }

        // Type and scope are shown only when both the id and the name are present. Otherwise the
        // previous text stays.
        if (companyData.getRepairTypeId() != null && companyData.getRepairTypeName() != null) {
            tvCartype.setText(companyData.getRepairTypeName());
        }
        if (companyData.getRepairScopeId() != null && companyData.getRepairScopeName() != null) {
            tvCarScope.setText(companyData.getRepairScopeName());
        }

        if (companyData.getWorkDescribe() != null) {
            tvDescribe.setText(companyData.getWorkDescribe());
        } else {
            tvDescribe.setText("");
        }

        // Images are a comma-separated list of relative paths, each prefixed with IP.IP_IMAGE. For
        // example "a.jpg,b.jpg" gives two banner pages, IP_IMAGE+"a.jpg" and IP_IMAGE+"b.jpg".
        if (!TextUtils.isEmpty(companyData.getImages())) {
            String[] urls = companyData.getImages().split(",");
            // Removing a list from itself empties it, so images from a previous render do not pile
            // up.
            imageUrls.removeAll(imageUrls);
            for (String url : urls) {
                imageUrls.add(IP.IP_IMAGE + url);
            }
            banner.setAdapter(new ImageNumberAdapter(imageUrls));
            banner.removeIndicator();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    ArrayList<ImageItem> images = new ArrayList<>();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        images.add(new ImageItem(imageUrls.get(i)));
                    }
                    Intent intent = new Intent(mActivity, PagerPreviewActivity.class);
                    intent.putExtra("datas", images);
                    mActivity.startActivity(intent);
                }
            });
            banner.start();
        } else {
            // Without images the banner gets a single empty entry, so the adapter still has one
            // page. No click listener is attached in this branch.
            imageUrls.removeAll(imageUrls);
            imageUrls.add("");
            banner.setAdapter(new ImageNumberAdapter(imageUrls));
            banner.removeIndicator();
            banner.start();
        }
        if (companyData.getAddress() != null) {
            tvAddress.setText(companyData.getAddress());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the edit launch in onClick, and result code 1 is the edit
        // screen's success result.
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                // The edited profile is re-rendered, and its labels replace the old ones only when
                // a profile came back.
                if (data.getSerializableExtra("data") != null) {
                    companyData = (CompanyMsgModel.DataBean) data.getSerializableExtra("data");
                    showCompanyData(companyData);
                    labels = companyData.getLabels();
                }

                // Unlike initData, an empty label list still runs the loop and sets an empty
                // string, which clears tvLabels.
                if (labels != null) {
                    String labelName = "";
                    for (int i = 0; i < labels.size(); i++) {
                        if (TextUtils.isEmpty(labelName)) {
                            labelName = labels.get(i).getName();
                        } else {
                            labelName = labelName + "," + labels.get(i).getName();
                        }
                    }
                    tvLabels.setText(labelName);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Toggles order-taking. The request direction is worked out from the stored switch
            // state.
            case R.id.btn_shop_switch://切换接单开关
                updataCompanyStatus();
                break;
            // Both ids run the same toggle.
            case R.id.ll_shop_switch://切换接单开关
                updataCompanyStatus();
                break;

            case R.id.btn_phone://联系客服
                // The confirm button dials the support number through callPhone, and the cancel
                // button does nothing.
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

            case R.id.ll_share://分享店铺
                // Opens the share sheet. The sheet itself returns early while the profile is still
                // null.
                showSharePopup();
                break;

            case R.id.tv_change://修改店铺信息
                // In the push path companyData stays null until the fetch succeeds. Until then,
                // editing does nothing.
                if (companyData == null) {
                    return;
                }
                // Global status 2 means the system closed the shop. Editing is refused here, just
                // as refreshShopSwitchView hides the controls.
                if (companyData.getGlobalStatus() == 2) {
                    ToastUtils.showToastLong(mActivity, "系统已经关闭店铺，禁止修改!");
                    return;
                }
                Intent intent = new Intent(mActivity, UpdateMessageRepairActivity.class);
                // The profile goes out as a Gson JSON string under "data". The edit screen returns
                // it as a Serializable under the same key.
                intent.putExtra("data", new Gson().toJson(companyData));
                // Launched for a result with request code 1, which onActivityResult checks.
                mActivity.startActivityForResult(intent, 1);
                break;
            case R.id.ib_back://关闭页面
                finish();
                break;

            case R.id.ll_vip://跳转到vip页面，购买或者管理
                Intent vipIntent = new Intent(mActivity, ShopVipMainActivity.class);
                mActivity.startActivity(vipIntent);
                // The click is recorded only after the VIP screen has been started.
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info", "MyStoreInfo_TopSev_Click", "click");

                break;

        }
    }

    /**
     * 更改店铺开关
     */
    public final void updataCompanyStatus() {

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
        // The request asks for the opposite of the current state: a stored true sends "1", and a
        // stored false sends "0".
        if (SharedPreferencesUtils.getInstances(mActivity).getBoolean("shopSwitch")){
            workStatus = "1";
        }else {
            workStatus = "0";
        }
        // Posts the session key and the requested workStatus to the status endpoint.
        OkHttpResUtils.post()
                .url(IP.UPDATA_COMPANY_STATUS)
                .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams_2("workStatus",workStatus)
                .build().execute(new ResultResCallBack<UpdataCompanyStatusModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // The dialog is dismissed before the toast, and the stored switch state is left
                // unchanged on failure.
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
            public void onResponse(UpdataCompanyStatusModel res, int id) {
                loadingDialog.dismiss();
                if (res.getCode() == 0) {
                    // On success the preference follows what was sent: "0" stores true and "1"
                    // stores false. For example, an open shop (true) sends "1", then stores false,
                    // records Status "0" and shows rlGb. The recorded Status is always the
                    // opposite of workStatus.
                    if (workStatus.equals("0")) {
                        SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info", "MyStoreInfo_Switch_Click", "click", "Status", "1");
                    }else {
                        SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", false);
                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info", "MyStoreInfo_Switch_Click", "click", "Status", "0");
                    }
                    // The views change only after the server confirms, never optimistically.
                    refreshShopSwitchView();

                } else {
                    // Failure handling is the same as in getShopMessage: the permission message
                    // logs out, and other messages are shown as toasts.
                    if (res != null && res.getMsg() != null && res.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (!TextUtils.isEmpty(res.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + res.getMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * 刷新店铺开关
     */
    public final void refreshShopSwitchView() {
        // A system-closed shop (global status 2) overrides the merchant's switch. The system
        // notice is shown, and the closed overlay, bottom bar, divider and open icon are hidden.
        if (companyData.getGlobalStatus() == 2) {//系统已关闭店铺
            rlXt.setVisibility(View.VISIBLE);
            rlGb.setVisibility(View.INVISIBLE);
            llBottom.setVisibility(View.INVISIBLE);
            v1.setVisibility(View.INVISIBLE);
            ivOpen.setVisibility(View.INVISIBLE);
        } else {
            // A stored true shows the open state: bottom bar, divider and open icon. A stored
            // false shows the closed overlay rlGb instead. INVISIBLE keeps each view's layout
            // space, so the page does not shift when the state changes.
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


    //针对店铺的分享
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_pengyouquan:
                    if (shareDialog != null) shareDialog.dismiss();//分享到朋友圈
                    BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Company_Info","MyStoreInfo_Share_Click","click","Channel","2");
                    showShare(WechatMoments.NAME, companyData.getCompanyName(), shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=3&id=" + companyData.get_id());
                    break;
                case R.id.tv_weixinhaoyou:
                    if (shareDialog != null) shareDialog.dismiss();//分享给微信好友
                    BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Company_Info","MyStoreInfo_Share_Click","click","Channel","1");
                    showShare(Wechat.NAME, companyData.getCompanyName(), shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=3&id=" + companyData.get_id());
                    break;
                case R.id.tv_qq:
                    if (shareDialog != null) shareDialog.dismiss();//分享到QQ
                    BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Company_Info","MyStoreInfo_Share_Click","click","Channel","3");
                    showShare(QQ.NAME, companyData.getCompanyName(), shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=3&id=" + companyData.get_id());
                    break;
                // Cancel only closes the sheet.
                case R.id.btn_cancel:
                    if (shareDialog != null) shareDialog.dismiss();//点击取消
                    break;
            }
        }
    };

    /**
     * Fallback share image. showSharePopup replaces it each time with the shop's first image when
     * images exist.
     */
    public String shareImageUrl = IP.IP_IMAGE + "/examplebrand.png";//分享店铺图片

    /**
     * A new dialog is created on every showSharePopup call. The field keeps the latest one so the
     * click handler can dismiss it.
     */
    public Dialog shareDialog;

    /**
     * 显示分享界面
     */
    public final void showSharePopup() {
        // In the push path the share sheet does nothing until the fetch has filled companyData.
        if (companyData==null){
            return;
        }
        // Only the first image of the comma-separated list is shared, so "a.jpg,b.jpg" shares
        // IP_IMAGE+"a.jpg".
        if (companyData.getImages() != null) {
            String[] urls = companyData.getImages().split(",");
            shareImageUrl = IP.IP_IMAGE + urls[0];//分享店铺图片
        } else {
            shareImageUrl = IP.IP_IMAGE + "/examplebrand.png";//分享店铺图片
        }

        // BottomDialog style, with the layout inflated without a parent. The window attributes
        // below take over the sizing.
        shareDialog = new Dialog(mActivity, R.style.BottomDialog);
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_dialog_complete_work, null);
        // All four buttons share one listener that switches on the view id.
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);//取消
        inflate.findViewById(R.id.tv_weixinhaoyou).setOnClickListener(shareClickListener);//微信
        inflate.findViewById(R.id.tv_pengyouquan).setOnClickListener(shareClickListener);//朋友圈
        inflate.findViewById(R.id.tv_qq).setOnClickListener(shareClickListener);//QQ

        shareDialog.setContentView(inflate);
        shareDialog.setCanceledOnTouchOutside(true);
        //获取Dialog所在的窗体
        Window dialogWindow = shareDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //弹出动画
        dialogWindow.setWindowAnimations(R.style.BottomShowAnimation);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // The vertical offset moves the window relative to the bottom gravity set above.
        lp.y = -100;//设置Dialog距离底部的距离
        //将属性设置给窗体
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // The height is 195dp, plus the navigation bar height when the virtual keys are showing,
        // so the buttons are not covered by the bar.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            //有虚拟按键
            lp.height = DensityUtil.dip2px(mActivity, 195) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            //没有虚拟按键
            lp.height = DensityUtil.dip2px(mActivity, 195);
        }
        dialogWindow.setAttributes(lp);
        // The window attributes are applied before show, so the sheet appears with the final size
        // and position.
        shareDialog.show();//显示对话框
    }

    /**
     * 分享店铺到指定平台
     *
     * @param platformString
     */
    public final void showShare(String platformString, String companyName, String shareUrl, String url) {
        OnekeyShare oks = new OnekeyShare();

        // Names longer than 15 characters keep their first 14 and get six dots. A 20-character
        // name becomes 14 characters plus "......", and a name of exactly 15 is left as it is.
        if (!TextUtils.isEmpty(companyName) && companyName.length() > 15) {
            companyName = companyName.substring(0, 14) + "......";
        }

        // A platform is set only when one is given. Every caller in this class passes a platform
        // name.
        if (platformString != null) {
            oks.setPlatform(platformString);

        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(companyName);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        if (TextUtils.isEmpty(companyData.getWorkDescribe())) {
            // The shop description is the share text. An empty description falls back to a fixed
            // invitation line.
            oks.setText("我在示例平台上发布了我的店铺，进来看看吧~");
        } else {
            oks.setText(companyData.getWorkDescribe());
        }
        //分享网络图片
        oks.setImageUrl(shareUrl);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(url);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSiteUrl(url);
        // 分享结果回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // Only a completed share is reported to the server. Errors and cancellations just
                // show a toast.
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

    /**
     * 分享成功后上报分享记录
     */
    public void shareSuccess() {
        // With no network the report is skipped without any message.
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        // Sends the session key, user id, user type and phone from preferences, with entranceFlag
        // "2". The response code is read but not acted on, and errors are only printed.
        OkHttpResUtils.post()
                .url(IP.SHARE_SHOP_SELF)
                .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams_2("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .addParams_2("entranceFlag", "2")
                .build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(MsgModel res, int id) {
                res.getCode();
            }
        });
    }
}
