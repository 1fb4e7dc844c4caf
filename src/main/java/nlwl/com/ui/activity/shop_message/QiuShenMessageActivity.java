/*
 * Displays the signed-in user's own shop record and lets them edit it, toggle its open state and
 * share it. The record comes either from a serialized "data" extra or, when the activity is
 * launched with type "push", from a COMPANY_MSG_GET request. Both routes end in initData, which
 * fills the label line, the switch views and the detail fields. The open/closed state is kept in
 * the "shopSwitch" shared preference. That preference is written after the fetch and after each
 * successful status update, and read by updateSwitchViews and updataCompanyStatus. Sharing opens a
 * bottom dialog whose buttons call showShare with a platform name, and a completed share is
 * reported to SHARE_SHOP_SELF.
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
import nlwl.com.ui.activity.UpdateMessageShenCheActivity;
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
 * One onClick handles the back, edit, VIP, phone, switch and share views by id. companyData must
 * be set before the edit and share handlers and the view-refresh methods can do anything with it.
 */
public class QiuShenMessageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.tvChange)
    public TextView tvChange;
    @BindView(R.id.tv_vip)
    public TextView tvVip;
    @BindView(R.id.llVip)
    public LinearLayout llVip;
    @BindView(R.id.sv)
    public ScrollView sv;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_mobile1)
    public TextView tvMobile1;
    @BindView(R.id.tv_mobile2)
    public TextView tvMobile2;
    @BindView(R.id.tv_mobile2_dingwei)
    public TextView tvMobile2Dingwei;
    @BindView(R.id.tv_mobile3)
    public TextView tvMobile3;
    @BindView(R.id.tv_car_type)
    public TextView tvCarType;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_describe)
    public TextView tvDescribe;
    @BindView(R.id.btnPhone)
    public Button btnPhone;
    @BindView(R.id.llShopSwitch)
    public LinearLayout llShopSwitch;
    @BindView(R.id.btnShopSwitch)
    public Button btnShopSwitch;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.rl_gb)
    public RelativeLayout rlGb;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.iv_open)
    public ImageView ivOpen;
    @BindView(R.id.tv_labels)
    public TextView tvLabels;
    @BindView(R.id.llShare)
    public LinearLayout llShare;
    @BindView(R.id.iv_xt_close)
    public ImageView ivXtClose;
    @BindView(R.id.rl_xt)
    public RelativeLayout rlXt;
    @BindView(R.id.v1)
    public View v1;

    /**
     * Created by the first network call that needs it and reused after that; each request callback
     * dismisses it.
     */
    public DialogLoading loadingDialog;
    /**
     * The shop being shown. It is null until initData or the fetch response sets it, and it is
     * replaced when the edit screen returns a result.
     */
    public CompanyMsgModel.DataBean companyData;
    public List<CompanyMsgModel.DataBean.LabelBean> labels;
    /**
     * Absolute banner image URLs, rebuilt in place by showCompanyInfo. The banner click handler
     * reads this same list object, so a preview opens the images of the latest showCompanyInfo
     * call.
     */
    public List<String> imageUrls= new ArrayList<>();
    /**
     * True when launched with type "push". It makes onCreate fetch the shop instead of reading the
     * intent extra, and it makes back navigation open a home activity.
     */
    public boolean fromPush = false;
    /**
     * Value sent as "workStatus" by updataCompanyStatus; the success handler reads it again to
     * decide which switch state to store.
     */
    public String workStatus="1";

    public Dialog shareDialog;
    /**
     * Share image used until showShareDialog picks the shop's first image.
     */
    public String shareImageUrl= IP.IP_IMAGE + "/lanaer.png";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiushen_messags);
        ButterKnife.bind(this);
        // A push launch loads the shop from the server, and initData then runs from the response
        // callback, so the direct initData call below is skipped for it.
        if(getIntent().getStringExtra("type")!=null&&getIntent().getStringExtra("type").equals("push")) {
            fromPush=true;
            getShopMessage();
        }
        if(!fromPush)
        initData();
    }

    /**
     * Fetches the user's shop with the stored session "key". On code 0 with data, it records the
     * open state, keeps the data and labels, and then calls initData to draw them.
     */
    public final void getShopMessage() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity,"网络不可用");
            return;
        }
        // The loading dialog is created once and reshown on later calls.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // An empty session key sends the user out through DataError.exitApp before any request is
        // made.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.COMPANY_MSG_GET)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<CompanyMsgModel>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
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
                        if (response.getCode() == 0&&response.getData()!=null) {
                            // workStatus 0 is stored as shopSwitch true, the same mapping
                            // updataCompanyStatus uses when it stores its result.
                            if(response.getData().getWorkStatus()==0){
                                SharedPreferencesUtils.getInstances(mActivity)
                                        .putBoolean("shopSwitch",true);
                            }else {
                                SharedPreferencesUtils.getInstances(mActivity)
                                        .putBoolean("shopSwitch",false);
                            }
                            companyData=response.getData();
                            labels=response.getData().getLabels();
                            initData();
                        }else if(response!=null&&response.getMsg()!=null&&response.getMsg().equals("无权限访问!")){
                            DataError.exitApp(mActivity);
                        }else if(!TextUtils.isEmpty(response.getMsg())){
                            ToastUtils.showToastLong(mActivity,"" + response.getMsg());
                        }
                    }
                });
    }

    /**
     * Non-push launches first take companyData from the serialized "data" extra. Push launches
     * rely on getShopMessage having already set companyData and labels. The label text and switch
     * views are then refreshed before the detail fields.
     */
    public final void initData() {
        if (!fromPush){
            companyData= (CompanyMsgModel.DataBean) getIntent().getSerializableExtra("data");
            labels=companyData.getLabels();
        }
            // Label names are joined with commas, e.g. A, B, C gives "A,B,C". An empty first name
            // is skipped without a comma, so "", "B" gives "B". A null or empty list leaves the
            // text view as it was.
            if(labels!=null&&labels.size()>0) {
                String names ="";
                for(int i=0;i<labels.size();i++) {
                    if(TextUtils.isEmpty(names)){
                        names=labels.get(i).getName();
                    }else {
                        names=names+","+labels.get(i).getName();
                    }
                }
                tvLabels.setText(names);
            }
        updateSwitchViews();
        showCompanyInfo(companyData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 belongs to the edit screen started from tv_change. Only result code 1
        // with a returned intent updates the page.
        if(requestCode==1&&resultCode==1&&data!=null){
            // A returned "data" extra replaces companyData, redraws the details and refreshes
            // labels from it.
            if(data.getSerializableExtra("data")!=null) {
                companyData = (CompanyMsgModel.DataBean) data.getSerializableExtra("data");
                showCompanyInfo(companyData);
                labels=companyData.getLabels();
            }
            // Unlike initData, an empty label list here sets the label text to an empty string.
            if(labels!=null) {
                String names ="";
                for(int i=0;i<labels.size();i++) {
                    if(TextUtils.isEmpty(names)){
                        names=labels.get(i).getName();
                    }else {
                        names=names+","+labels.get(i).getName();
                    }
                }
                tvLabels.setText(names);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back from a push launch reads the stored user "type" and starts the matching home
        // activity in a new, cleared task. Types 1 to 7 are handled, e.g. type 3 opens
        // HomeRepairActivity; any other number just finishes.
        if(fromPush){
            // A stored type that isn't a number makes Integer.valueOf throw NumberFormatException.
            int push =Integer.valueOf(SharedPreferencesUtils
                    .getInstances(QiuShenMessageActivity.this).getString("type"));
            // Cleared so that a later back press takes the normal path.
            fromPush=false;
            if(push==1){
                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else if(push==2){
                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else if(push==3){
                Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else if(push==4){
                Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else if(push==5){
                Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else if(push==6){
                Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else if(push==7){
                Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else {
                // Unknown types finish here and still fall through to super.onBackPressed below.
                finish();
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_change:
                // On a push launch companyData stays null until the shop has loaded.
                if(companyData==null){
                    return;
                }
                // Status 2, whose toast says the system has closed the shop, blocks editing. This
                // is the same value that makes updateSwitchViews show rlXt.
                if(companyData.getGlobalStatus()==2){
                    ToastUtils.showToastLong(mActivity,"系统已经关闭店铺，禁止修改!");
                    return;
                }
                Intent intent = new Intent(mActivity, UpdateMessageShenCheActivity.class);
                // The shop goes out as a JSON string, while onActivityResult expects a
                // serializable "data" extra in the reply.
                intent.putExtra("data",new Gson().toJson(companyData));
                // Request code 1 is what onActivityResult checks for.
                mActivity.startActivityForResult(intent, 1);
                break;
            case R.id.ll_vip:
                Intent vipIntent = new Intent(mActivity, ShopVipMainActivity.class);
                mActivity.startActivity(vipIntent);

                //我的店铺－页面顶部置顶logo被点击
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info",
                        "MyStoreInfo_TopSev_Click", "click");
                break;
            case R.id.btn_phone:
                // Only the dialog's confirm button places the call; No does nothing.
                DialogHintUtils.showAlert(mActivity,"提示", "请在工作时间'9:00-18:00'内联系我们", "联系我们", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        callPhone("4000000000");
                    }

                    @Override
                    public void No() {
                    }
                });
                break;
            // Both the button and its row trigger the same status toggle.
            case R.id.btn_shop_switch:
                updataCompanyStatus();
                break;
            case R.id.ll_shop_switch:
                updataCompanyStatus();
                break;
            case R.id.ll_share:
                showShareDialog();
                break;
        }
    }

    /**
     * Copies the shop's fields into the views. Name, contact, first mobile, car type and address
     * keep their previous text when null. Mobile 2, mobile 3 and the description are blanked
     * instead, so re-showing an edited shop clears those three when they are removed.
     */
    public final void showCompanyInfo(CompanyMsgModel.DataBean data) {
        if(data.isVipCustomer()){
            tvVip.setText("持续置顶中");
        }else {
            tvVip.setText("让更多人看到");
        }

        if(data.getCompanyName()!=null){
            tvShopName.setText(data.getCompanyName());
        }
        if(data.getContacts()!=null){
            tvName.setText(data.getContacts());
        }
        if(data.getMobile()!=null){
            tvMobile1.setText(data.getMobile());
        }
        if(data.getMobile2()!=null){
            tvMobile2.setText(data.getMobile2());
        }else {
            tvMobile2.setText("");
        }
        if(data.getMobile3()!=null){
            tvMobile3.setText(data.getMobile3());
        }else {
            tvMobile3.setText("");
        }
        // Car type is shown only when both the scope id and the scope name are present.
        if(data.getCheckScopeId()!=null&&data.getCheckScopeName()!=null){
            tvCarType.setText(data.getCheckScopeName());
        }
        if(data.getWorkDescribe()!=null){
            tvDescribe.setText(data.getWorkDescribe());
        }else {
            tvDescribe.setText("");
        }
        // Images is a comma-separated list of paths, each prefixed with IP.IP_IMAGE; e.g.
        // "a.jpg,b.jpg" yields two banner pages.
        if(!TextUtils.isEmpty(data.getImages())){
            String[] images = data.getImages().split(",");
            // removeAll with the list itself empties it in place, keeping the same object that the
            // click listener reads.
            imageUrls.removeAll(imageUrls);
            for(String url:images){
                imageUrls.add(IP.IP_IMAGE + url);
            }

            banner.setAdapter(new ImageNumberAdapter(imageUrls));
            banner.removeIndicator();
            // A tap opens the full-screen previewer with every image; the tapped position is not
            // passed.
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
        }else {
            imageUrls.removeAll(imageUrls);
            imageUrls.add("");
            banner.setAdapter(new ImageNumberAdapter(imageUrls));
            banner.removeIndicator();
            banner.start();
        }
        if(data.getAddress()!=null){
            tvAddress.setText(data.getAddress());
        }
    }

    /**
     * Toggles the shop's open state on the server. The stored shopSwitch is inverted into
     * workStatus (true sends "1", false sends "0"). On success, the preference is flipped to match
     * and the views are refreshed.
     */
    public final void updataCompanyStatus() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity,"网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // An empty session key exits through DataError.exitApp before the request is sent.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        if(SharedPreferencesUtils.getInstances(mActivity)
                .getBoolean("shopSwitch")){
            workStatus="1";
        }else {
            workStatus="0";
        }
        OkHttpResUtils.post()
                .url(IP.UPDATA_COMPANY_STATUS)
                .addParams("key", key)
                .addParams("workStatus", workStatus)
                .build()
                .execute(new ResultResCallBack<UpdataCompanyStatusModel>() {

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
                        if (response.getCode() == 0) {
                            // Sending "0" stores shopSwitch true, the same mapping getShopMessage
                            // applies to a fetched workStatus of 0. The analytics event logs
                            // Status "1" for this case and "0" for the other.
                            if(workStatus.equals("0")){
                                SharedPreferencesUtils.getInstances(mActivity)
                                        .putBoolean("shopSwitch",true);
                                //已接单置灰或置亮
                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info",
                                        "MyStoreInfo_Switch_Click",
                                        "click","Status","1");
                            }else {
                                SharedPreferencesUtils.getInstances(mActivity)
                                        .putBoolean("shopSwitch",false);
                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info",
                                        "MyStoreInfo_Switch_Click",
                                        "click","Status","0");
                            }
                            // Redraws from the just-written preference, so the views match the
                            // server's accepted state.
                            updateSwitchViews();
                        }else if(response!=null&&response.getMsg()!=null&&response.getMsg().equals("无权限访问!")){
                            DataError.exitApp(mActivity);
                        }else if(!TextUtils.isEmpty(response.getMsg())){
                            ToastUtils.showToastLong(mActivity,"" + response.getMsg());
                        }
                    }
                });
    }

    /**
     * Chooses which views to show from companyData's globalStatus and the "shopSwitch" preference.
     * It dereferences companyData, so it has to run after that field is set.
     */
    public final void updateSwitchViews() {
        // Status 2 shows rlXt and hides the switch-dependent views, whatever the preference holds.
        if(companyData.getGlobalStatus()==2){
                    rlXt.setVisibility(View.VISIBLE);
                    rlGb.setVisibility(View.INVISIBLE);
                    llBottom.setVisibility(View.INVISIBLE);
                    v1.setVisibility(View.INVISIBLE);
                    ivOpen.setVisibility(View.INVISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps each hidden view's space in the layout, so the page
            // doesn't shift when the switch flips.
            if (SharedPreferencesUtils.getInstances(mActivity)
                    .getBoolean("shopSwitch")) {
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

    /**
     * Does nothing until the shop is loaded, because the share listener reads companyData for the
     * name and id.
     */
    public final void showShareDialog(){
        if(companyData==null){
            return;
        }
        // The first path in the comma list becomes the share image; e.g. "a.jpg,b.jpg" gives
        // IP.IP_IMAGE + "a.jpg". An empty images string yields IP.IP_IMAGE alone, because split
        // returns one empty element.
        if(companyData.getImages()!=null){
            String[] image = companyData.getImages().split(",");
            shareImageUrl=IP.IP_IMAGE + image[0];
        }else {
            shareImageUrl=IP.IP_IMAGE + "/lanaer.png";
        }
        // A new dialog is built on each call, replacing the reference that shareClickListener
        // dismisses.
        shareDialog = new Dialog(mActivity, R.style.MyDialog);
        LinearLayout lin = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.dialog_share_bottom, null);
        lin.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        lin.findViewById(R.id.tv1).setOnClickListener(shareClickListener);
        lin.findViewById(R.id.tv2).setOnClickListener(shareClickListener);
        lin.findViewById(R.id.tv3).setOnClickListener(shareClickListener);
        shareDialog.setContentView(lin);
        shareDialog.setCanceledOnTouchOutside(true);
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.MyDialogStyleBottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = -100;
        // The dialog spans the screen width. Its height is 195 dp, plus the navigation bar height
        // when one is showing, so the buttons sit above the bar.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;

        //添加虚拟键判断
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)){
            layoutParams.height = DensityUtil.dip2px(mActivity,195)
                    +VirtualKeyUtils.getNavigationBarHeight(mActivity);
        }else {
            layoutParams.height = DensityUtil.dip2px(mActivity,195);
        }

        window.setAttributes(layoutParams);
        shareDialog.show();
    }

    /**
     * Each share button dismisses the dialog, logs its Channel number and shares the shop name,
     * shareImageUrl and a share link that carries the shop's _id. Only the platform name and the
     * Channel value differ between the three cases.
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
                case R.id.tv1:
                    if (shareDialog != null) {
                        shareDialog.dismiss();

                    }
                    //渠道id(1微信，2朋友圈，3qq)
                    //(Channel)
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info",
                            "MyStoreInfo_Share_Click", "click",
                            "Channel","1");

                    showShare(Wechat.NAME,companyData.getCompanyName(),
                            shareImageUrl,IP.ip_server_share+"usercompany/share?companyType=5&id="+companyData.get_id());
                    break;
                case R.id.tv2:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    //渠道id(1微信，2朋友圈，3qq)
                    //(Channel)
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info",
                            "MyStoreInfo_Share_Click", "click",
                            "Channel","2");

                    showShare(WechatMoments.NAME,companyData.getCompanyName(),
                            shareImageUrl,IP.ip_server_share+"usercompany/share?companyType=5&id="+companyData.get_id());
                    break;
                case R.id.tv3:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    //渠道id(1微信，2朋友圈，3qq)
                    //(Channel)
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info",
                            "MyStoreInfo_Share_Click", "click",
                            "Channel","3");
                    showShare(QQ.NAME,companyData.getCompanyName(),
                            shareImageUrl,IP.ip_server_share+"usercompany/share?companyType=5&id="+companyData.get_id());

                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Configures a OnekeyShare for one platform, or leaves the platform unset when it is null. A
     * title longer than 15 characters is cut to its first 14 plus six dots, e.g. a 20-character
     * name becomes 14 characters and "......". The shop description is used as the text, with a
     * fixed invitation when it is empty.
     */
    public final void showShare(String platform, String text, String imageUrl, String url) {
        OnekeyShare oks = new OnekeyShare();
        if(!TextUtils.isEmpty(text)&&text.length()>15){
            text = text.substring(0,14)+"......";
        }
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();
        oks.setTitle(text);
        oks.setTitleUrl(url);
        // Reads companyData directly rather than a parameter, so it has to be set, which
        // showShareDialog's guard ensures on this path.
        if(TextUtils.isEmpty(companyData.getWorkDescribe())) {
            oks.setText("我在示例平台上发布了我的店铺，进来看看吧~");
        }else {
            oks.setText(companyData.getWorkDescribe());
        }
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.setComment("");
        oks.setSiteUrl(url);
        // Only a completed share is reported to the server; errors and cancels just show a toast.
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

    /**
     * Reports a completed share to SHARE_SHOP_SELF with the stored key, userId, type and phone and
     * an entranceFlag of "2". Without a network it returns silently, and it shows no loading
     * dialog or toast in either case.
     */
    public void shareSuccess() {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // An empty session key exits through DataError.exitApp, as in the other requests.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.SHARE_SHOP_SELF)
                .addParams("key", key)
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .addParams("entranceFlag", "2")
                .build()
                .execute(new ResultResCallBack<MsgModel>() {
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
}
