/*
 * Shows the signed-in user's profile and account panel, filling its views first from values cached
 * in SharedPreferences and then refreshing them from server responses. onCreateView inflates and
 * binds the views, builds the Glide avatar options and registers click listeners. onStart and
 * onHiddenChanged repaint from the cache and call loadUserInfo, whose callback writes fresh level,
 * experience, sign-in and approve values back to the same store. Clicks either open other
 * activities or start the sign-in and approval-status requests, whose callbacks update the cache
 * and views and may open a follow-up screen. The preference keys "lv", "lvSuffer", "lvUp",
 * "approve", "type" and "integral" are the state shared between the painting code and the network
 * callbacks.
 */
package nlwl.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.CustomerActivity;
import nlwl.com.ui.activity.DialogAttestationFailureActivity;
import nlwl.com.ui.activity.DialogSignActivity;
import nlwl.com.ui.activity.DriverRecruitForJonActivity;
import nlwl.com.ui.activity.DriverSellCarActivity;
import nlwl.com.ui.activity.IdeaActivity;
import nlwl.com.ui.activity.MessageManageActivity;
import nlwl.com.ui.activity.SetActivity;
import nlwl.com.ui.activity.UpdataTyreRepairShopMessageActivity;
import nlwl.com.ui.activity.baiduai.AttestationSFZActivity;
import nlwl.com.ui.activity.baiduai.DriveAttestationActivity;
import nlwl.com.ui.activity.baiduai.ShopAttestationActivity;
import nlwl.com.ui.activity.invite.InviteFriendsActivity;
import nlwl.com.ui.activity.wallet.WalletActivity;
import listener.ConfirmDialogListener;
import nlwl.com.ui.model.ApproveModel;
import nlwl.com.ui.model.CustomerListModel;
import nlwl.com.ui.model.SignInModel;
import nlwl.com.ui.model.UpdataMsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.LvUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;

import com.bumptech.glide.request.RequestOptions;
import com.zhy.http.okhttp.OkHttpUtils;
/**
 * The fragment is its own click listener: every view registered in bindClickListeners is routed to
 * onClick, which picks the action from the view id.
 */
public class TyreRepairManagerFragment extends Fragment implements View.OnClickListener{

    /**
     * Inflated once in onCreateView and returned to the framework as the fragment's view.
     */
    protected View rootView;

    /**
     * Taken from getActivity in onCreateView and then used as the Context for preference reads,
     * toasts, Glide, dialogs and intents, including inside network callbacks that can finish
     * later.
     */
    private FragmentActivity activity;

    @BindView(R.id.iv_touxiang)ImageView ivTouxiang;
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.ll_user_set)LinearLayout llUserSet;
    @BindView(R.id.tv_user_rank) TextView tvUserRank;
    @BindView(R.id.tv_user_type) TextView tvUserType;
    @BindView(R.id.progress_experience)ProgressBar progressExperience;
    @BindView(R.id.ll_sell_car) LinearLayout llSellCar;
    @BindView(R.id.ll_invite) LinearLayout llInvite;
    @BindView(R.id.ll_suggest) LinearLayout llSuggest;
    @BindView(R.id.ll_set) LinearLayout llSet;
    @BindView(R.id.tv_integral) TextView tvIntegral;
    @BindView(R.id.tv_integral2) TextView tvIntegral2;
    @BindView(R.id.tv_wallet) TextView tvWallet;
    @BindView(R.id.tv_wallet2)TextView tvWallet2;
    @BindView(R.id.tv_customer)TextView tvCustomer;
    @BindView(R.id.tv_customer2) TextView tvCustomer2;
    @BindView(R.id.ll_customer) LinearLayout llCustomer;
    @BindView(R.id.tv_company_hint) TextView tvCompanyHint;
    @BindView(R.id.iv_approve)ImageView ivApprove;
    @BindView(R.id.tv_attestation)TextView tvAttestation;
    @BindView(R.id.ll_sgin) LinearLayout llSgin;
    @BindView(R.id.ll_company_msg) LinearLayout llCompanyMsg;
    @BindView(R.id.ll_attestation)LinearLayout llAttestation;
    @BindView(R.id.ll_wallet) LinearLayout llWallet;


    /**
     * Created lazily by the first sign-in or approval request and reused afterwards; each request
     * shows it before posting and dismisses it in both the response and error paths.
     */
    private DialogLoading loadingDialog;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before anything else so that the lifecycle methods and callbacks that follow can
        // use it.
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_manager_tyre_repair, container, false);
        // Binding must come before bindClickListeners, because that method calls
        // setOnClickListener on the bound views and would hit null fields otherwise.
        ButterKnife.bind(this, rootView);
        bindClickListeners();
        return rootView;
    }

    /**
     * Runs when the fragment is hidden or shown inside its activity. When it becomes visible, it
     * repaints rank, experience bar, attestation label, approve icon and integral from the cache,
     * then asks the server for fresh values.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden==false){
            tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
            // Multiplying by 1.0 forces floating-point division before scaling. For example,
            // lvSuffer 30 and lvUp 120 give 30.0 / 120 * 100 = 25, while integer division 30 / 120
            // would give 0.
            int progress = (int) ((SharedPreferencesUtils.getInstances(activity).getInt("lvSuffer") * 1.0) / SharedPreferencesUtils.getInstances(activity).getInt("lvUp") * 100);
            progressExperience.setProgress(progress);
            // The attestation label is set only when a user type is cached. Approve codes 0, 1 and
            // 2 each get their own text, and every other code falls through to the last label.
            if(SharedPreferencesUtils.getInstances(activity).getString("type")!=null){
                if(SharedPreferencesUtils.getInstances(activity).getInt("approve" )== 0 ){
                    tvAttestation.setText("实名认证");
                }else if(SharedPreferencesUtils.getInstances(activity).getInt("approve" )== 1 ){
                    tvAttestation.setText("认证审核");
                }else if(SharedPreferencesUtils.getInstances(activity).getInt("approve" )== 2 ){
                    tvAttestation.setText("认证失败");
                }else{
                    tvAttestation.setText("认证资料");
                }
            }
            // Only approve code 3 gets the icon_my_auth_h background; every other code, including
            // a missing value, gets icon_my_auth_d.
            if(SharedPreferencesUtils.getInstances(activity).getInt("approve" ) == 3){
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);
            }else{
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
            }
            tvIntegral.setText(""+SharedPreferencesUtils.getInstances(activity).getInt("integral"));
            // The request is asynchronous, so its callback may later overwrite the rank, bar and
            // icon painted just above.
            loadUserInfo();
        }
    }

    /**
     * Runs on every start, so values changed in screens opened from here are repainted from the
     * cache when the user comes back; it also starts the profile and customer-count requests.
     */
    @Override
    public void onStart() {
        super.onStart();
        String img = SharedPreferencesUtils.getInstances(activity).getString("headImg");
        if (!TextUtils.isEmpty(img)) {
            // headImg may hold a comma-separated list, and only the first entry is loaded,
            // prefixed with IP.IP_IMAGE. For example "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg".
            // placeholderOptions is already built because onCreateView runs before onStart.
            String[] headImgs = img.split(",");
            Glide.with(activity).load(IP.IP_IMAGE + headImgs[0]).apply(placeholderOptions).into(ivTouxiang);
        }else{
            Glide.with(activity).load(R.drawable.moren2).apply(placeholderOptions).into(ivTouxiang);
        }
        // When shopSwitch is true the hint is made INVISIBLE rather than GONE, so it still keeps
        // its space in the layout.
        if(SharedPreferencesUtils.getInstances(activity).getBoolean("shopSwitch")){
            tvCompanyHint.setVisibility(View.INVISIBLE);
        }else{
            tvCompanyHint.setVisibility(View.VISIBLE);
        }
        // The header shows the nickname when one is cached and falls back to the phone number
        // otherwise.
        if(!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("nickname"))){
            tvPhone.setText(SharedPreferencesUtils.getInstances(activity).getString("nickname"));
        }else{
            tvPhone.setText(SharedPreferencesUtils.getInstances(activity).getString("phone"));
        }
        tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
        if (SharedPreferencesUtils.getInstances(activity).getString("type") != null) {
            // Guarded by the null check because showUserType switches on the string, and a switch
            // on a null String throws.
            showUserType(SharedPreferencesUtils.getInstances(activity).getString("type"));
        }
        // The icon chosen here is replaced a few steps below by the approve == 3 check, so that
        // check decides which drawable stays on screen.
        updateApproveIcon(SharedPreferencesUtils.getInstances(activity).getInt("approve"));
        // The bar ends with the value set by the next two lines, which recompute the ratio without
        // the zero check and without the minimum of 8 that updateExperienceProgress applies.
        updateExperienceProgress(SharedPreferencesUtils.getInstances(activity).getInt("lvSuffer"), SharedPreferencesUtils.getInstances(activity).getInt("lvUp"));
        int progress = (int) ((SharedPreferencesUtils.getInstances(activity).getInt("lvSuffer") * 1.0) / SharedPreferencesUtils.getInstances(activity).getInt("lvUp") * 100);
        progressExperience.setProgress(progress);
        if(SharedPreferencesUtils.getInstances(activity).getString("type")!=null){
            if(SharedPreferencesUtils.getInstances(activity).getInt("approve" )== 0 ){
                tvAttestation.setText("实名认证");
            }else if(SharedPreferencesUtils.getInstances(activity).getInt("approve" )== 1 ){
                tvAttestation.setText("认证审核");
            }else if(SharedPreferencesUtils.getInstances(activity).getInt("approve" )== 2 ){
                tvAttestation.setText("认证失败");
            }else{
                tvAttestation.setText("认证资料");
            }
        }
        if(SharedPreferencesUtils.getInstances(activity).getInt("approve" ) == 3){
            ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);
        }else{
            ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
        }
        tvIntegral.setText(""+SharedPreferencesUtils.getInstances(activity).getInt("integral"));
        loadUserInfo();
        // The two requests run in parallel, and their callbacks can arrive in either order; each
        // one updates different views.
        loadCustomerCount();
    }

    //客户数量
    private void loadCustomerCount() {
        // Posts userId and key to the customer list endpoint. There is no connectivity check here,
        // and a failed request is only logged, so tvCustomer keeps its previous text.
        OkHttpUtils.post().url(IP.CUSTOMER_LIST)
                .addParams("userId", SharedPreferencesUtils.getInstances(activity).getString("userId"))
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build().execute(new ResultCallBack<CustomerListModel>() {
            @Override
            public void onResponse(CustomerListModel response, int requestCode) {
                onCustomerListResult(response, requestCode);
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
                e.printStackTrace();

            }

            // Code 0 shows the returned count. The message "无权限访问!" ends the session through
            // DataError.exitApp. Any other code leaves the view unchanged.
            public void onCustomerListResult(CustomerListModel response, int requestCode) {
                if (response.getCode() == 0) {
                    tvCustomer.setText("" + response.getData().getCount());
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else {
                    response.getCode();
                }
            }
        });
    }

    /**
     * Triggered by the sign-in row and both integral texts. When offline it shows a toast and
     * returns before the loading dialog appears, so there is nothing to dismiss.
     */
    private void requestSignIn() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            // Non-cancelable, so the user cannot close it with back while the request is pending;
            // only the callbacks dismiss it.
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpUtils.post().url(IP.SIGN_IN)
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build().execute(new ResultCallBack<SignInModel>() {
            @Override
            public void onResponse(SignInModel response, int requestCode) {
                // Drops the result when the fragment is no longer attached, because the handler
                // updates views and starts an activity.
                if (getActivity() == null) return;
                onSignInResult(response, requestCode);
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
                e.printStackTrace();
                // Timeouts and refused connections get fixed messages; any other exception shows
                // its own message text.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(activity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(activity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(activity, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }

            // On success it caches the level, current experience, upgrade threshold, signIn = 1
            // and integral, repaints the bar, rank and integral, then opens DialogSignActivity
            // with the gained amount as the "incrIntegral" extra.
            public void onSignInResult(SignInModel response, int requestCode) {
                loadingDialog.dismiss();
                if (response.getCode() == 0) {
                    SharedPreferencesUtils.getInstances(activity).putInt("lv", response.getData().getCurrentLevel());
                    SharedPreferencesUtils.getInstances(activity).putInt("lvSuffer", response.getData().getCurrentSuffer());
                    SharedPreferencesUtils.getInstances(activity).putInt("lvUp", response.getData().getUpgradeSuffer());
                    SharedPreferencesUtils.getInstances(activity).putInt("signIn", 1);
                    // Example: currentSuffer 50 and upgradeSuffer 200 give 50.0 / 200 * 100 = 25
                    // percent.
                    int progress = (int) ((response.getData().getCurrentSuffer() * 1.0) / response.getData().getUpgradeSuffer() * 100);
                    progressExperience.setProgress(progress);
                    tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
                    SharedPreferencesUtils.getInstances(activity).putInt("integral", response.getData().getIntegral());
                    tvIntegral.setText("" + response.getData().getIntegral());
                    Intent intent = new Intent(activity, DialogSignActivity.class);
                    intent.putExtra("incrIntegral", response.getData().getIncrIntegral());
                    startActivity(intent);
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else if (response.getMsg() != null && response.getMsg().equals("今天已签到")) {
                    SharedPreferencesUtils.getInstances(activity).putInt("signIn", 1);
                    ToastUtils.showToastLong(activity, "" + response.getMsg());
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToastLong(activity, "" + response.getMsg());
                }
            }
        });
    }

    // 根据key的值加载个人信息
    private void loadUserInfo() {
        if (!NetUtils.isConnected(activity)) {
            return;
        }
        OkHttpUtils.post().url(IP.UPDATA_MSG)
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build().execute(new ResultCallBack<UpdataMsgModel>() {
            @Override
            public void onResponse(UpdataMsgModel response, int requestCode) {
                onUpdataMsgResult(response, requestCode);
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(activity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(activity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(activity, "" + e.getMessage());
                }
            }

            // On success it caches lv, lvSuffer, lvUp, signIn and approve from the server, shows
            // totalMoney in tvWallet and repaints the bar, icon and rank. The attestation label
            // and integral are not touched here.
            public void onUpdataMsgResult(UpdataMsgModel response, int requestCode) {
                if (response.getCode() == 0) {
                    SharedPreferencesUtils.getInstances(activity).putInt("lv", response.getData().getCurrentLevel());
                    SharedPreferencesUtils.getInstances(activity).putInt("lvSuffer", response.getData().getCurrentSuffer());
                    SharedPreferencesUtils.getInstances(activity).putInt("lvUp", response.getData().getUpgradeSuffer());
                    SharedPreferencesUtils.getInstances(activity).putInt("signIn", response.getData().getSignin());
                    SharedPreferencesUtils.getInstances(activity).putInt("approve", response.getData().getValidStatus());
                    tvWallet.setText(""+response.getData().getTotalMoney());
                    int progress = (int) ((response.getData().getCurrentSuffer() * 1.0) / response.getData().getUpgradeSuffer() * 100);
                    progressExperience.setProgress(progress);
                    // Reads back the approve value stored a few lines above, so the icon follows
                    // the server's validStatus, with 3 selecting icon_my_auth_h.
                    if(SharedPreferencesUtils.getInstances(activity).getInt("approve" ) == 3){
                        ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);
                    }else{
                        ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
                    }
                    tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToastLong(activity, "" + response.getMsg());
                }
            }
        });
    }

    /**
     * Maps 0 to icon_my_auth_d and 1 to icon_my_auth_h. Any other code leaves the current
     * background unchanged.
     */
    private void updateApproveIcon(int approve){
        switch (approve) {
            case 0:
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
                break;
            case 1:
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);
                break;
        }
    }

    /**
     * Either value being 0 shows an empty bar and also avoids dividing by zero.
     */
    private void updateExperienceProgress(int lvSuffer , int lvUp){
        if (lvSuffer == 0 || lvUp == 0) {
            progressExperience.setProgress(0);
            return;
        }
        int progress = (int) ((lvSuffer * 1.0) / (lvUp * 1.0) * 100);
        // Results from 1 to 7 are raised to 8. For example 3 / 100 gives 3 and is shown as 8,
        // while 0 stays 0 and 8 or more is shown as computed.
        if (progress > 0 && progress < 8) {
            progressExperience.setProgress(8);
        } else {
            progressExperience.setProgress(progress);
        }
    }

    /**
     * Maps the cached type codes "1" to "7" to their role labels. Any other string leaves
     * tvUserType unchanged, and a null argument would throw, so callers check for null first.
     */
    private void showUserType(String type){
        switch (type) {
            case "1":
                tvUserType.setText("驾驶员(其他)");
                break;
            case "2":
                tvUserType.setText("配件商");
                break;
            case "3":
                tvUserType.setText("修理厂(店)");
                break;
            case "4":
                tvUserType.setText("流动补胎");
                break;
            case "5":
                tvUserType.setText("审车专员");
                break;
            case "6":
                tvUserType.setText("移动加油");
                break;
            case "7":
                tvUserType.setText("吊车");
                break;
        }
    }

    /**
     * Circle-crop options that use moren2 as both placeholder and error image. They are built in
     * bindClickListeners, so they exist before onStart loads the avatar.
     */
    private RequestOptions placeholderOptions;

    private void bindClickListeners(){
        new RequestOptions();
        // The avatar is loaded with these options in onStart, both for the remote image and for
        // the local default.
        placeholderOptions = RequestOptions.circleCropTransform().error(R.drawable.moren2).placeholder(R.drawable.moren2);
        // Every view registered below is handled by onClick; a view id handled there but not
        // registered here never reaches it.
        llSellCar.setOnClickListener(this);
        ivTouxiang.setOnClickListener(this);
        llSet.setOnClickListener(this);
        llUserSet.setOnClickListener(this);
        llInvite.setOnClickListener(this);
        llCompanyMsg.setOnClickListener(this);
        llSuggest.setOnClickListener(this);
        llSgin.setOnClickListener(this);
        llAttestation.setOnClickListener(this);
        llWallet.setOnClickListener(this);
        tvIntegral.setOnClickListener(this);
        tvIntegral2.setOnClickListener(this);
        tvWallet.setOnClickListener(this);
        tvWallet2.setOnClickListener(this);
        llCustomer.setOnClickListener(this);
        tvCustomer.setOnClickListener(this);
        tvCustomer2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Grouped cases share one action. The sign-in row and both integral texts call
        // requestSignIn, the wallet and customer groups each open one screen, and the attestation
        // row queries the server before choosing a screen.
        switch (view.getId()){
            case R.id.ll_sgin:
            case R.id.tv_integral:
            case R.id.tv_integral2:
                requestSignIn();
                break;
            case R.id.ll_sell_car:
                startActivity(new Intent(activity,DriverSellCarActivity.class));
                break;
            case R.id.ll_recruit_for_job:
                startActivity(new Intent(activity,DriverRecruitForJonActivity.class));
                break;
            // The avatar and the user-settings row both open MessageManageActivity.
            case R.id.iv_touxiang://个人信息
                startActivity(new Intent(activity,MessageManageActivity.class));
                break;
            case R.id.ll_set://设置
                startActivity(new Intent(activity,SetActivity.class));
                break;
            case R.id.ll_wallet://我的钱包
            case R.id.tv_wallet:
            case R.id.tv_wallet2:
                startActivity(new Intent(activity,WalletActivity.class));
                break;
            case R.id.ll_user_set://个人设置
                startActivity(new Intent(activity,MessageManageActivity.class));
                break;
            case R.id.ll_invite://邀请好友
                Intent intent = new Intent(activity, InviteFriendsActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.ll_company_msg://企业信息
                activity.startActivity(new Intent(activity,UpdataTyreRepairShopMessageActivity.class));
                break;
            case R.id.ll_suggest://意见反馈
                startActivity(new Intent(activity,IdeaActivity.class));
                break;
            case R.id.ll_attestation://用户认证
                // The screen to open depends on the current server status, so this makes a request
                // instead of starting an activity directly.
                requestApproveStatus();
                break;
            case R.id.ll_customer:
            case R.id.tv_customer:
            case R.id.tv_customer2:
                activity.startActivity(new Intent(activity,CustomerActivity.class));
                break;
        }
    }

    /****
     * 获取用户认证状态
     */
    private void requestApproveStatus() {
        // Follows the same pattern as requestSignIn: a toast and early return when offline,
        // otherwise the shared non-cancelable loading dialog is shown until a callback dismisses
        // it.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpUtils.post().url(IP.GET_USER_APPROVE)
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build().execute(new ResultCallBack<ApproveModel>() {
            @Override
            public void onResponse(ApproveModel response, int requestCode) {
                onApproveResult(response, requestCode);
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(activity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(activity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(activity, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }

            public void onApproveResult(ApproveModel response, int requestCode) {
                loadingDialog.dismiss();
                // Status codes 0 to 3 are passed to handleApproveStatus and then cached as
                // "approve". Any other code is neither handled nor stored, and the dialog has
                // already been dismissed.
                if (response.getCode() == 0) {
                    if (response.getData().getValidStatus() == 0) {
                        handleApproveStatus(0, response.getData().getReason(),response);
                        SharedPreferencesUtils.getInstances(activity).putInt("approve", 0);
                    } else if (response.getData().getValidStatus() == 1) {
                        handleApproveStatus(1, response.getData().getReason(),response);
                        SharedPreferencesUtils.getInstances(activity).putInt("approve", 1);
                    } else if (response.getData().getValidStatus() == 2) {
                        handleApproveStatus(2, response.getData().getReason(),response);
                        SharedPreferencesUtils.getInstances(activity).putInt("approve", 2);
                    } else if (response.getData().getValidStatus() == 3) {
                        handleApproveStatus(3, response.getData().getReason(),response);
                        SharedPreferencesUtils.getInstances(activity).putInt("approve", 3);
                    }
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToastLong(activity, "" + response.getMsg());
                }
            }
        });
    }

    /**
     * Acts only when a user type is cached; otherwise nothing happens after the request. The
     * status picks both the attestation label and the next screen, and the response supplies
     * prefill data for status 3.
     */
    private void handleApproveStatus(int status, String err, ApproveModel response) {
        if (SharedPreferencesUtils.getInstances(activity).getString("type") != null) {
            if (status == 0) {
                tvAttestation.setText("实名认证");
                Intent intent = new Intent(activity, AttestationSFZActivity.class);
                // Drivers (type "1") get the int extra type 1, and every other role gets 2, which
                // tells AttestationSFZActivity which flow to run.
                if(SharedPreferencesUtils.getInstances(activity).getString("type")
                        .equals("1")){//1,驾驶员
                    intent.putExtra("type",1);
                }else{
                    intent.putExtra("type",2);
                }
                startActivity(intent);
            } else if (status == 1) {
                tvAttestation.setText("认证审核");
                // Both buttons have empty handlers, so the dialog only informs the user that
                // review is still in progress.
                DialogHintUtils.showAlertTwo(activity, "提示", "正在努力审核中", "确定", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {

                    }
                    @Override
                    public void No() {

                    }
                });
            }else if(status==2){
                tvAttestation.setText("认证失败");
                Intent intent = new Intent(activity, DialogAttestationFailureActivity.class);
                // The server's reason is attached as "error" only when it is non-empty.
                if(!TextUtils.isEmpty(err)){
                    intent.putExtra("error",err);
                }
                startActivity(intent);
            } else {
                tvAttestation.setText("认证资料");
                Intent intent;
                // Status 3, or any value other than 0 to 2, opens the driver form for type "1" and
                // the shop form for all other types, each prefilled from the response.
                if(SharedPreferencesUtils.getInstances(activity).getString("type").equals("1")) {
                    intent = new Intent(activity, DriveAttestationActivity.class);
                    if(response.getData().getRealName()!=null){
                        intent.putExtra("name",response.getData().getRealName());
                    }
                    if(response.getData().getRealName()!=null){
                        intent.putExtra("idNumber",response.getData().getCardNum());
                    }
                    if(response.getData().getFileNumber()!=null){
                        intent.putExtra("fileNumber",response.getData().getFileNumber());
                    }
                    // The date is added without a null check, unlike the other extras.
                    intent.putExtra("time",response.getData().getDriverDateTime());
                    if(response.getData().getDriverCarType()!=null){
                        intent.putExtra("driveType",response.getData().getDriverCarType());
                    }
                }else{
                    intent = new Intent(activity, ShopAttestationActivity.class);
                    if(response.getData().getRealName()!=null){
                        intent.putExtra("name",response.getData().getRealName());
                    }
                    if(response.getData().getRealName()!=null){
                        intent.putExtra("idNumber",response.getData().getCardNum());
                    }
                }
                startActivity(intent);
            }
        }
    }

    /**
     * Only delegates to the superclass; the bound view fields keep their references after the view
     * is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
