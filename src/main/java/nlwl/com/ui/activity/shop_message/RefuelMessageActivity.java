/*
 * Shows the logged-in owner's refuelling-shop profile and lets them switch the shop between open
 * and resting, edit it, and share it. On a normal launch the shop comes in as the serialized
 * "data" extra. On a "push" launch it is fetched from the server first, and both paths end in
 * initData, which joins labels and fills the views. The open/resting state is not kept on the
 * model but in the shared-preferences flag "shopSwitch", where true means resting. getShopMessage
 * and updataCompanyStatus write that flag, and refreshSwitchVisibility reads it to decide which
 * panels show. Sharing goes from showShareDialog through shareClickListener and showShare, and a
 * completed share is reported to the server by shareSuccess.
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
import nlwl.com.ui.activity.UpdateMessageComprehensiveActivity;
import nlwl.com.ui.activity.UpdateMessageRefuelTwoActivity;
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
 * 加油店信息界面
 */
public class RefuelMessageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    public ImageButton ibBack;
    @BindView(R.id.btn_phone)
    public Button btnPhone;
    @BindView(R.id.btn_shopSwitch)
    public Button btnShopSwitch;
    @BindView(R.id.tv_change)
    public TextView tvChange;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_mobile1)
    public TextView tvMobile1;
    @BindView(R.id.tv_mobile2)
    public TextView tvMobile2;
    @BindView(R.id.tv_mobile3)
    public TextView tvMobile3;
    @BindView(R.id.tv_mobile2_dingwei)
    public TextView tvMobile2Dingwei;
    @BindView(R.id.tv_describe)
    public TextView tvDescribe;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    /**
     * Full image URLs for the banner. fillCompanyInfo rebuilds this list, and the banner click
     * listener reads it at click time, so a preview always opens the latest image set.
     */
    public List<String> imageUrls = new ArrayList<>();
    @BindView(R.id.tv_labels)
    public TextView tvLabels;
    @BindView(R.id.sv)
    public ScrollView sv;
    @BindView(R.id.ll_share)
    public LinearLayout llShare;
    @BindView(R.id.ll_shopSwitch)
    public LinearLayout llShopSwitch;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.v1)
    public View v1;
    @BindView(R.id.iv_open)
    public ImageView ivOpen;
    @BindView(R.id.tv_vip)
    public TextView tvVip;
    @BindView(R.id.ll_vip)
    public LinearLayout llVip;
    @BindView(R.id.rl_gb)
    public RelativeLayout rlGb;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.iv_xt_close)
    public ImageView ivXtClose;
    @BindView(R.id.rl_xt)
    public RelativeLayout rlXt;
    /**
     * Created lazily and shared by getShopMessage and updataCompanyStatus, so at most one loading
     * dialog instance exists per activity.
     */
    public DialogLoading loadingDialog;
    /**
     * Set only when the launch intent's "type" extra equals "push". It makes initData skip the
     * intent extra and makes back navigation rebuild a home screen.
     */
    public boolean isPushEntry = false;//是否是推送标记
    /**
     * Null until either the intent extra is read or the server fetch succeeds.
     * refreshSwitchVisibility and fillCompanyInfo dereference it without a check, so they must run
     * after it is set.
     */
    public CompanyMsgModel.DataBean companyData;
    /**
     * Kept apart from companyData so that onActivityResult can re-render the label text even when
     * no new model comes back.
     */
    public List<CompanyMsgModel.DataBean.LabelBean> labels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuel_message);
        ButterKnife.bind(this);
        // The extra is read twice: first to test for null, then to compare, so any non-"push"
        // value falls through to the intent-data path.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("push")) {
                isPushEntry = true;
                getShopMessage();
            }
        }
        // For a push launch, initData is deferred until getShopMessage's callback has stored
        // companyData.
        if (!isPushEntry) {
            initData();
        }
    }

    /**
     * 初始化
     */
    public final void initData() {
        // On a push entry, companyData and labels were already set from the server response before
        // this call, so the intent extra is not read.
        if (!isPushEntry) {
            companyData = (CompanyMsgModel.DataBean) getIntent().getSerializableExtra("data");
            labels = companyData.getLabels();
        }
            // Joins label names with commas, for example names "Diesel" and "Car wash" become
            // "Diesel,Car wash". An empty or null list leaves the previous text untouched.
            if (labels != null && labels.size() > 0) {
                String labelText = "";
                for (int i = 0; i < labels.size(); i++) {
                    if (TextUtils.isEmpty(labelText)) {
                        labelText = labels.get(i).getName();
                    } else {
                        labelText += "," + labels.get(i).getName();
                    }
                }
                tvLabels.setText(labelText);
            }
        // Must come after companyData is assigned, because it reads getGlobalStatus from it.
        refreshSwitchVisibility();
        fillCompanyInfo(companyData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches both edit screens started from the tv_change click. Result code 1
        // is the edit screen's success result.
        if (requestCode == 1 && resultCode == 1) {//从修改消息界面返回
            if (data != null) {
                if (data.getSerializableExtra("data") != null) {
                    companyData = (CompanyMsgModel.DataBean) data.getSerializableExtra("data");
                    fillCompanyInfo(companyData);
                    // labels is refreshed only when a new model came back. Otherwise the old list
                    // is re-joined below. Unlike initData, an empty list here sets the text to an
                    // empty string.
                    labels = companyData.getLabels();
                }
                if (labels != null) {
                    String labelText = "";
                    for (int i = 0; i < labels.size(); i++) {
                        if (TextUtils.isEmpty(labelText)) {
                            labelText = labels.get(i).getName();
                        } else {
                            labelText += "," + labels.get(i).getName();
                        }
                    }
                    tvLabels.setText(labelText);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A push launch may have no home screen beneath it, so back navigation builds one in a
        // fresh task instead of just popping.
        if (isPushEntry) {
            // The user type is stored as a string under "type" and parsed here. Values 1 to 7 each
            // map to one home activity.
            int type = Integer.valueOf(SharedPreferencesUtils.getInstances(RefuelMessageActivity.this)
                    .getString("type"));
            isPushEntry = false;
            // Each branch clears the task, so the chosen home activity becomes the only screen,
            // and then returns before super.onBackPressed runs.
            if (type == 1) {
                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 2) {
                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 3) {
                Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 4) {
                Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 5) {
                Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 6) {
                Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 7) {
                Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else {
                finish();
            }
        }
        // Reached for non-push entries, and also after the unknown-type branch has already called
        // finish.
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back://返回
                RefuelMessageActivity.this.finish();
                break;
            case R.id.btn_phone://联系我们
                // The call is placed only when the user confirms in the dialog; cancelling does
                // nothing.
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
            case R.id.btn_shop_switch:
                //更改店铺状态
                updataCompanyStatus();
                break;
            case R.id.ll_shop_switch:
                //更改店铺状态
                updataCompanyStatus();
                break;
            case R.id.tv_change://修改店铺信息
                // On a push launch companyData stays null until the shop has loaded.
                if (companyData == null) {
                    return;
                }
                // A global status of 2 means the platform closed the shop. In that case editing is
                // refused, matching the system-closed banner shown by refreshSwitchVisibility.
                if (companyData.getGlobalStatus() == 2) {
                    ToastUtils.showToastLong(mActivity, "系统已经关闭店铺，禁止修改!");
                    return;
                }
                // The two edit screens take the model differently: the comprehensive-shop screen
                // gets the Serializable object, while the refuel screen gets it as a Gson JSON
                // string.
                if (companyData.getSubUserType() == 2) {
                    // 综合店
                    Intent intent = new Intent(mActivity, UpdateMessageComprehensiveActivity.class);
                    intent.putExtra("updateshop", true);
                    intent.putExtra("data", companyData);
                    mActivity.startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(mActivity, UpdateMessageRefuelTwoActivity.class);
                    intent.putExtra("updateshop", true);
                    intent.putExtra("data", new Gson().toJson(companyData));
                    mActivity.startActivityForResult(intent, 1);
                }
                break;
            case R.id.ll_vip:
                Intent intent = new Intent(mActivity, ShopVipMainActivity.class);
                mActivity.startActivity(intent);
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info", "MyStoreInfo_TopSev_Click", "click");
                break;
        }
    }

    /**
     * 更改店铺状态
     */
    public final void updataCompanyStatus() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // Lazy creation: the first request builds the dialog, and later requests reuse the same
        // instance.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // An empty session key ends the session through DataError.exitApp instead of sending an
        // unauthenticated request.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // The requested status is the opposite of the stored one. shopSwitch true means resting,
        // so "1" asks to open; false means open, so "0" asks to rest. The value is kept in the
        // workStatus field so that the async callback can read it.
        if (SharedPreferencesUtils.getInstances(mActivity)
                .getBoolean("shopSwitch")) {//关->营业
            // The request asks to open the shop.
            workStatus = "1";
        } else {//营业->关
            workStatus = "0";
        }
        // The request posts the session key and the target status. The callback dismisses the
        // loading dialog before handling either outcome.
        OkHttpResUtils
                .post()
                .url(IP.UPDATA_COMPANY_STATUS)
                .addParams2("key", key)
                .addParams2("workStatus", workStatus)
                .build()
                .execute(new ResultResCallBack<UpdataCompanyStatusModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        // Timeouts and refused connections get fixed messages. Any other exception
                        // shows its own message text.
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {//判断连接异常
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(UpdataCompanyStatusModel response, int id) {
                        loadingDialog.dismiss();
                        // Only code 0 updates local state. The server response carries no status,
                        // so the new flag is derived from the workStatus that was sent.
                        if (response.getCode() == 0) {
                            // "0" sent means the shop is now resting, so shopSwitch becomes true.
                            // The analytics event records Status "1" for that case and "0" for
                            // reopening.
                            if (workStatus.equals("0")) {//关
                                SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info", "MyStoreInfo_Switch_Click", "click", "Status", "1");
                            } else {//营业
                                SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", false);
                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info", "MyStoreInfo_Switch_Click", "click", "Status", "0");
                            }
                            refreshSwitchVisibility();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取当前店铺信息
     */
    public final void getShopMessage() {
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
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // Fetches the current shop for the session key; it is used only on push launches.
        OkHttpResUtils
                .post()
                .url(IP.COMPANY_MSG_GET)
                .addParams2("key", key)
                .build()
                .execute(new ResultResCallBack<CompanyMsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            ToastUtils.showToastLong(mActivity, "网络连接超时");

                        } else if (e instanceof ConnectException) {//判断连接异常
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(CompanyMsgModel response, int id) {
                        loadingDialog.dismiss();
                        // A missing data object is handled like a failure and falls through to the
                        // message checks.
                        if (response.getCode() == 0 && response.getData() != null) {
                            // Converts the server's workStatus into the local flag: 0 (resting)
                            // stores true, and any other value stores false.
                            if (response.getData().getWorkStatus() == 0) {//关
                                SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
                            } else {//营业
                                SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", false);
                            }
                            // companyData and labels must be assigned before initData, because
                            // isPushEntry is still true and initData will not read the intent.
                            companyData = response.getData();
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
     * 休息状态
     */
    public String workStatus = "1";//1营业中,0休息中

    /**
     * Chooses one of three layouts. A global status of 2 shows only the system-closed panel.
     * Otherwise the shopSwitch flag picks between the resting layout and the open layout.
     */
    public final void refreshSwitchVisibility() {
        // This branch hides the other panels but does not touch rlXt, which is only made visible
        // here.
        if (companyData.getGlobalStatus() == 2) {//系统关闭
            rlXt.setVisibility(View.VISIBLE);
            rlGb.setVisibility(View.INVISIBLE);
            llBottom.setVisibility(View.INVISIBLE);
            v1.setVisibility(View.INVISIBLE);
            ivOpen.setVisibility(View.INVISIBLE);
        } else {
            // true (resting) shows the bottom bar, the divider and the open icon, and hides rlGb;
            // false does the reverse.
            if (SharedPreferencesUtils.getInstances(mActivity).getBoolean("shopSwitch")) {//关闭
                rlGb.setVisibility(View.INVISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                v1.setVisibility(View.VISIBLE);
                ivOpen.setVisibility(View.VISIBLE);
            } else {//营业
                rlGb.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.INVISIBLE);
                v1.setVisibility(View.INVISIBLE);
                ivOpen.setVisibility(View.INVISIBLE);
            }
        }
    }

    //填充店铺信息
    public final void fillCompanyInfo(CompanyMsgModel.DataBean data) {
        // The VIP panel text depends only on the customer's VIP flag.
        if (data.isVipCustomer()) {
            tvVip.setText("持续置顶中");
        } else {
            tvVip.setText("让更多人看到");
        }
        // Null name, contact, main mobile or address leave the previous text on screen. The backup
        // mobiles and description are cleared to "" instead.
        if (data.getCompanyName() != null) {//机构名称
            tvShopName.setText(data.getCompanyName());
        }
        if (data.getContacts() != null) {//联系人
            tvName.setText(data.getContacts());
        }
        if (data.getMobile() != null) {//联系号码
            tvMobile1.setText(data.getMobile());
        }
        if (data.getMobile2() != null) {//备用号码2
            tvMobile2.setText(data.getMobile2());
        } else {
            tvMobile2.setText("");
        }
        if (data.getMobile3() != null) {//备用号码3
            tvMobile3.setText(data.getMobile3());
        } else {
            tvMobile3.setText("");
        }
        if (data.getWorkDescribe() != null) {//公司描述
            tvDescribe.setText(data.getWorkDescribe());
        } else {
            tvDescribe.setText("");
        }
        // images is a comma-separated list of relative paths. For example "a.jpg,b.jpg" becomes
        // two entries, each prefixed with IP.IP_IMAGE.
        if (!TextUtils.isEmpty(data.getImages())) {//图片
            String[] imaUrls = data.getImages().split(",");
            // removeAll on itself empties the list, so entries from an earlier fill, such as after
            // an edit returns, do not pile up.
            imageUrls.removeAll(imageUrls);
            for (String url : imaUrls) {
                imageUrls.add(IP.IP_IMAGE + url);
            }
            banner.setAdapter(new ImageNumberAdapter(imageUrls));
            banner.removeIndicator();
            // Tapping any banner page opens the pager preview with every image, not just the
            // tapped one. position is unused.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    //将图片集合传过去
                    ArrayList<ImageItem> mList = new ArrayList<>();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        mList.add(new ImageItem(imageUrls.get(i)));
                    }

                    Intent intent = new Intent(mActivity, PagerPreviewActivity.class);
                    intent.putExtra("datas", mList);
                    mActivity.startActivity(intent);
                }
            });
            banner.start();
        } else {
            imageUrls.removeAll(imageUrls);
            // A single empty entry gives the banner one page when the shop has no images.
            imageUrls.add("");
            banner.setAdapter(new ImageNumberAdapter(imageUrls));
            banner.removeIndicator();
            banner.start();
        }
        if (data.getAddress() != null) {//地址
            tvAddress.setText(data.getAddress());
        }
    }

    public Dialog shareDialog;
    /**
     * Recomputed on each showShareDialog call. It falls back to the default image when the shop
     * has no images field.
     */
    public String shareImageUrl = IP.IP_IMAGE + "/lanaer.png";//分享的时候展示的图片

    public final void showShareDialog() {
        // Returning early here means shareClickListener only runs while companyData is set, so it
        // can dereference it freely.
        if (companyData == null) {
            return;
        }
        //获取图片路径
        if (companyData.getImages() != null) {
            // Only the first path is used. For example "a.jpg,b.jpg" gives IP.IP_IMAGE + "a.jpg".
            String[] imaUrls = companyData.getImages().split(",");
            shareImageUrl = IP.IP_IMAGE + imaUrls[0];
        } else {
            shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
        }
        // A fresh dialog is built on every call and stored in shareDialog, so the click listener
        // dismisses the latest one.
        shareDialog = new Dialog(mActivity, R.style.TransparentActivityTheme);
        LinearLayout view = (LinearLayout) LayoutInflater.from(mActivity).inflate(
                R.layout.share_content, null);
        //设置点击事件
        view.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        view.findViewById(R.id.share_wechat).setOnClickListener(shareClickListener);
        view.findViewById(R.id.share_moments).setOnClickListener(shareClickListener);
        view.findViewById(R.id.share_qq).setOnClickListener(shareClickListener);
        shareDialog.setContentView(view);
        shareDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = shareDialog.getWindow();
        // The sheet is pinned to the bottom with a slide animation and stretched to the full
        // screen width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.ActionBottomDialogAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // Height is 195dp converted to pixels. When a navigation bar is showing, its height is
        // added so the buttons are not covered.
        lp.y = -100;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            lp.height = DensityUtil.dip2px(mActivity, 195) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 195);
        }
        dialogWindow.setAttributes(lp);
        shareDialog.show();
    }

    /**
     * Every share button first dismisses the sheet, logs the channel (1, 2 or 3), and then shares
     * the same link to the shop page with companyType 6 and the shop id.
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
                case R.id.share_wechat://微信
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info", "MyStoreInfo_Share_Click", "click", "Channel", "1");
                    showShare(Wechat.NAME, companyData.getCompanyName(), shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=6&id=" + companyData.get_id());
                    break;
                case R.id.share_moments://朋友圈
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info", "MyStoreInfo_Share_Click", "click", "Channel", "2");
                    showShare(WechatMoments.NAME, companyData.getCompanyName(), shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=6&id=" + companyData.get_id());
                    break;
                case R.id.share_qq://QQ
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info", "MyStoreInfo_Share_Click", "click", "Channel", "3");
                    showShare(QQ.NAME, companyData.getCompanyName(), shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=6&id=" + companyData.get_id());
                    break;
            }
        }
    };

    /**
     * 第三方分享
     *
     * @param platform  所要分享的平台的名称
     * @param imagePath 图片路径
     */
    public final void showShare(String platform, String name, String imagePath, String url) {
        final OnekeyShare oks = new OnekeyShare();

        // Names longer than 15 characters are cut to 14 characters plus "......". For example, a
        // 20-character name becomes 14 characters and six dots. A name of exactly 15 characters is
        // kept whole.
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 15) {
                name = name.substring(0, 14);
                name += "......";
            }
        }
        // A null platform skips setPlatform; each caller here passes a platform name.
        if (platform != null) {
            oks.setPlatform(platform);
        }

        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle(name);
        // 标题链接
        oks.setTitleUrl(url);

        //如果有描述信息用描述来设置text
        if (TextUtils.isEmpty(companyData.getWorkDescribe())) {
            // An empty or missing description falls back to a fixed invitation text. Otherwise the
            // description is the share text.
            oks.setText("我在示例平台上发布了我的店铺，进来看看吧~");
        } else {
            oks.setText(companyData.getWorkDescribe());
        }
        // 图片地址
        oks.setImageUrl(imagePath);
        // 分享链接
        oks.setUrl(url);
        // 评论
        oks.setComment("");
        // 网站地址
        oks.setSiteUrl(url);
        // Only a completed share reaches the server through shareSuccess. Errors and cancels only
        // show a toast.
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
        // 启动分享GUI
        oks.show(mActivity);
    }

    //分享成功
    public void shareSuccess() {
        // Without a network the report is silently dropped; the user gets no toast here.
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // Reports the share with the session key, the stored userId, user type and phone, and
        // entranceFlag "2". Nothing is shown to the user for either outcome.
        OkHttpResUtils
                .post()
                .url(IP.SHARE_SHOP_SELF)
                .addParams2("key", key)
                .addParams2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams2("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams2("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .addParams2("entranceFlag", "2")
                .build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        if (response.getCode() == 0) {

                        }
                    }
                });
    }
}
