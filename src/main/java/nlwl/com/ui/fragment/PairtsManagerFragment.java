/*
 * Drives a parts supplier's personal center screen: avatar, name, level and experience bar,
 * verification label and icon, points, wallet total and customer count, plus links to related
 * screens. Views are first filled from values cached in SharedPreferences. onStart and
 * onHiddenChanged then call refreshUserInfo, whose handler writes fresh server values back to
 * those same preferences and views. All clicks go through one onClick switch. Sign-in and
 * verification lookups share one lazily created loading dialog, and their handlers update
 * preferences and open follow-up activities. ButterKnife binding in onCreateView must run before
 * bindClickListeners and any other code that touches the views.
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
import nlwl.com.ui.activity.UpdataPairtsMessageActivity;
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
 * 配件商个人中心
 */
public class PairtsManagerFragment extends Fragment implements View.OnClickListener {
    /**
     * Inflated layout. It is kept so the fragment can return it from onCreateView after
     * ButterKnife has bound the fields below to it.
     */
    protected View rootView;
    /**
     * Host activity, captured in onCreateView. It is the Context for every preferences read and
     * write, toast, Glide load and Intent in this class, so none of those may run before
     * onCreateView.
     */
    private FragmentActivity activity;
    @BindView(R.id.ll_suggest)
    LinearLayout llSuggest;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_user_set)
    LinearLayout llUserSet;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    /**
     * Circle-cropped avatar options, with the default image as placeholder and error image. They
     * are built in bindClickListeners, which runs inside onCreateView, so they already exist when
     * onStart applies them to both Glide loads.
     */
    private RequestOptions requestOptions;
    @BindView(R.id.ll_company_msg)
    LinearLayout llCompanyMsg;
    /**
     * This field is bound to ll_sell_car, so its clicks reach the ll_sell_car case in onClick.
     */
    @BindView(R.id.ll_sell_car)
    LinearLayout llSellCar;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.ll_attestation)
    LinearLayout llAttestation;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.tv_user_rank)
    TextView tvUserRank;
    @BindView(R.id.progress_experience)
    ProgressBar progressExperience;
    @BindView(R.id.tv_attestation)
    TextView tvAttestation;
    @BindView(R.id.iv_approve)
    ImageView ivApprove;
    @BindView(R.id.tv_company_hint)
    TextView tvCompanyHint;
    @BindView(R.id.ll_sgin)
    LinearLayout llSgin;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_integral2)
    TextView tvIntegral2;
    @BindView(R.id.tv_wallet2)
    TextView tvWallet2;
    @BindView(R.id.tv_customer2)
    TextView tvCustomer2;
    /**
     * Created on first use by signIn or checkApprove and then reused by both. Only the signIn path
     * marks it non-cancelable, and only when signIn is the one that creates it. It is dismissed in
     * each response handler and in each onError.
     */
    private DialogLoading loadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured before inflation so the fields and callbacks that follow all share one Context.
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_manager_pairts, container, false);
        // Binding must come before bindClickListeners, which dereferences the bound views.
        ButterKnife.bind(this, rootView);
        // This also builds requestOptions, so it has to run before onStart's avatar load.
        bindClickListeners();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Under show/hide fragment transactions onStart does not run again, so showing the
        // fragment repeats the cached-value refresh from onStart here.
        if (!hidden) {
            tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
            // Worked example: lvSuffer 30 and lvUp 200 give 30.0 / 200 * 100 = 15.0, which is
            // truncated to 15. The 1.0 factor forces floating-point division, so the result does
            // not truncate to 0 before scaling.
            int progressNum = (int) ((SharedPreferencesUtils.getInstances(activity).getInt("lvSuffer") * 1.0 / SharedPreferencesUtils.getInstances(activity).getInt("lvUp") * 100));
            progressExperience.setProgress(progressNum);
            // The verification label is written only once a user type is cached. The four approve
            // states 0, 1, 2 and 3 map to labels for unverified, under review, failed and passed;
            // any other value falls into the last branch.
            if (SharedPreferencesUtils.getInstances(activity).getString("type") != null) {
                if (SharedPreferencesUtils.getInstances(activity).getInt("approve") == 0) {
                    tvAttestation.setText("实名认证");
                } else if (SharedPreferencesUtils.getInstances(activity).getInt("approve") == 1) {
                    tvAttestation.setText("认证审核");
                } else if (SharedPreferencesUtils.getInstances(activity).getInt("approve") == 2) {
                    tvAttestation.setText("认证失败");
                } else {
                    tvAttestation.setText("认证资料");
                }
            }
            // Only approve 3 (passed) gets the highlighted icon; every other state gets the
            // default one.
            if (SharedPreferencesUtils.getInstances(activity).getInt("approve") == 3) {
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);
            } else {
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
            }
            tvIntegral.setText(SharedPreferencesUtils.getInstances(activity).getInt("integral") + "");
            // The cached values above show at once, and this request then replaces them when the
            // server answers.
            refreshUserInfo();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The headImg value may hold several comma-separated paths, and only the first is shown.
        // For example, "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg". An empty or missing value loads
        // the bundled default image instead.
        String photo = SharedPreferencesUtils.getInstances(activity).getString("headImg");
        if (!TextUtils.isEmpty(photo)) {
            String pictureStr[] = photo.split(",");
            String url = pictureStr[0];
            Glide.with(activity).load(IP.IP_IMAGE + url)
                    .apply(requestOptions)
                    .into(ivTouxiang);
        } else {
            Glide.with(activity).load(Integer.valueOf(R.drawable.moren2))
                    .apply(requestOptions)
                    .into(ivTouxiang);
        }
        // The company hint is hidden only when shopSwitch is true.
        if (SharedPreferencesUtils.getInstances(activity).getBoolean("shopSwitch")) {
            tvCompanyHint.setVisibility(View.INVISIBLE);
        } else {
            tvCompanyHint.setVisibility(View.VISIBLE);
        }
        // The header shows the nickname when one is cached, and otherwise falls back to the phone
        // number.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("nickname"))) {
            tvPhone.setText(SharedPreferencesUtils.getInstances(activity).getString("nickname"));
        } else {
            tvPhone.setText(SharedPreferencesUtils.getInstances(activity).getString("phone"));
        }
        tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
        updateUserType(SharedPreferencesUtils.getInstances(activity).getString("type"));
        updateApproveIcon(SharedPreferencesUtils.getInstances(activity).getInt("approve"));
        // Progress is also set directly just below from the same two cached values, using the same
        // formula as onHiddenChanged.
        updateExperienceProgress(SharedPreferencesUtils.getInstances(activity).getInt("lvSuffer"),
                SharedPreferencesUtils.getInstances(activity).getInt("lvUp"));
        int progressNum = (int) ((SharedPreferencesUtils.getInstances(activity).getInt("lvSuffer") * 1.0 / SharedPreferencesUtils.getInstances(activity).getInt("lvUp") * 100));
        progressExperience.setProgress(progressNum);
        if (SharedPreferencesUtils.getInstances(activity).getString("type") != null) {
            if (SharedPreferencesUtils.getInstances(activity).getInt("approve") == 0) {
                tvAttestation.setText("实名认证");
            } else if (SharedPreferencesUtils.getInstances(activity).getInt("approve") == 1) {
                tvAttestation.setText("认证审核");
            } else if (SharedPreferencesUtils.getInstances(activity).getInt("approve") == 2) {
                tvAttestation.setText("认证失败");
            } else {
                tvAttestation.setText("认证资料");
            }
        }
        if (SharedPreferencesUtils.getInstances(activity).getInt("approve") == 3) {
            ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);
        } else {
            ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
        }
        tvIntegral.setText(SharedPreferencesUtils.getInstances(activity).getInt("integral") + "");
        // Both the profile refresh and the customer-count request are fired on every onStart, so
        // their results arrive after the cached values are on screen.
        refreshUserInfo();
        loadCustomerCount();
    }

    /**
     * 加载客户数量
     */
    private void loadCustomerCount() {
        // Authenticates with the cached userId and key. Only the count in the response is used,
        // and failures are only logged.
        OkHttpUtils.post()
                .url(IP.CUSTOMER_LIST)
                .addParams("userId", SharedPreferencesUtils.getInstances(activity).getString("userId"))
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build()
                .execute(new ResultCallBack<CustomerListModel>() {
                    @Override
                    public void onResponse(CustomerListModel response, int id) {
                        handleCustomerList(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                });
    }

    private void handleCustomerList(CustomerListModel model, int id) {
        // Code 0 writes the count into tvCustomer. The "no permission" message text is handed to
        // DataError.exitApp. Any other result leaves the view unchanged.
        if (model.getCode() == 0) {
            tvCustomer.setText(model.getData().getCount() + "");
        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
            DataError.exitApp(activity);
        } else if (model.getCode() == 100) {
        }
    }

    /**
     * 签到
     */
    private void signIn() {
        // The request is only sent when connected; offline, the user gets a toast and no dialog is
        // shown.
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
        // The request body carries only the cached key.
        OkHttpUtils.post()
                .url(IP.SIGN_IN)
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build()
                .execute(new ResultCallBack<SignInModel>() {
                    @Override
                    public void onResponse(SignInModel response, int id) {
                        // Skips handling once the fragment has no activity, because handleSignIn
                        // touches views and starts an activity.
                        if (getActivity() == null) return;
                        handleSignIn(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, e.getMessage() + "");
                        }
                        // The dialog is dismissed here on failure; on success handleSignIn
                        // dismisses it.
                        loadingDialog.dismiss();
                    }
                });
    }

    private void handleSignIn(SignInModel model, int id) {
        // The dialog is dismissed before branching, so every server reply, whatever its code,
        // closes it.
        loadingDialog.dismiss();
        // On success the new level, current experience, upgrade threshold, points and a signed-in
        // flag of 1 are cached, so the next onStart or onHiddenChanged shows them without waiting
        // for the network.
        if (model.getCode() == 0) {
            SharedPreferencesUtils
                    .getInstances(activity)
                    .putInt("lv", model.getData().getCurrentLevel());
            SharedPreferencesUtils
                    .getInstances(activity)
                    .putInt("lvSuffer", model.getData().getCurrentSuffer());
            SharedPreferencesUtils
                    .getInstances(activity)
                    .putInt("lvUp", model.getData().getUpgradeSuffer());
            SharedPreferencesUtils.getInstances(activity).putInt("signIn", 1);
            // Same percentage formula as the cached path. For example, 50 of 400 gives 12.
            int progressNum = (int) (model.getData().getCurrentSuffer() * 1.0 / model.getData().getUpgradeSuffer() * 100);
            progressExperience.setProgress(progressNum);
            tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
            SharedPreferencesUtils
                    .getInstances(activity)
                    .putInt("integral", model.getData().getIntegral());
            tvIntegral.setText(model.getData().getIntegral() + "");
            // Opens the sign-in result dialog activity and passes the points just gained as
            // incrIntegral.
            Intent intent = new Intent(activity, DialogSignActivity.class);
            intent.putExtra("incrIntegral", model.getData().getIncrIntegral());
            startActivity(intent);
        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
            DataError.exitApp(activity);
        } else if (model.getMsg() != null && model.getMsg().equals("今天已签到")) {
            SharedPreferencesUtils.getInstances(activity).putInt("signIn", 1);
            ToastUtils.showToastLong(activity, model.getMsg() + "");
        } else if (!TextUtils.isEmpty(model.getMsg())) {
            ToastUtils.showToastLong(activity, model.getMsg() + "");
        }
    }

    /**
     * 更新个人数据
     */
    private void refreshUserInfo() {
        // Offline, this returns silently and the cached values stay on screen.
        if (!NetUtils.isConnected(activity)) {
            return;
        }
        OkHttpUtils
                .post()
                .url(IP.UPDATA_MSG)
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build()
                .execute(new ResultCallBack<UpdataMsgModel>() {
                    @Override
                    public void onResponse(UpdataMsgModel response, int id) {
                        handleUpdataMsg(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, e.getMessage() + "");
                        }
                    }
                });
    }

    private void handleUpdataMsg(UpdataMsgModel model, int id) {
        // On success this caches the level, experience, upgrade threshold, the server's sign-in
        // flag and the verification status. It then redraws the wallet total, progress bar,
        // verification icon and rank. The icon is decided by reading back the approve value cached
        // a few lines earlier.
        if (model.getCode() == 0) {
            SharedPreferencesUtils
                    .getInstances(activity)
                    .putInt("lv", model.getData().getCurrentLevel());
            SharedPreferencesUtils
                    .getInstances(activity)
                    .putInt("lvSuffer", model.getData().getCurrentSuffer());
            SharedPreferencesUtils
                    .getInstances(activity)
                    .putInt("lvUp", model.getData().getUpgradeSuffer());
            SharedPreferencesUtils.getInstances(activity).putInt("signIn", model.getData().getSignin());
            SharedPreferencesUtils
                    .getInstances(activity)
                    .putInt("approve", model.getData().getValidStatus());
            // The wallet total comes only from this response. It is not cached, so the wallet view
            // stays empty until a refresh succeeds.
            tvWallet.setText(model.getData().getTotalMoney() + "");
            int progressNum = (int) (model.getData().getCurrentSuffer() * 1.0 / model.getData().getUpgradeSuffer() * 100);
            progressExperience.setProgress(progressNum);
            if (SharedPreferencesUtils.getInstances(activity).getInt("approve") == 3) {
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);
            } else {
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
            }
            tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
            DataError.exitApp(activity);
        } else if (!TextUtils.isEmpty(model.getMsg())) {
            ToastUtils.showToastLong(activity, model.getMsg() + "");
        }
    }

    /**
     * 更新认证图标
     */
    private void updateApproveIcon(int approve) {
        // Only states 0 and 1 are handled here; any other value leaves the icon unchanged.
        switch (approve) {
            case 0:
                //未验证
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
                break;
            case 1:
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);
                break;
        }
    }

    /**
     * 更新经验进度
     * 0<百分比<8 显示8%
     */
    private void updateExperienceProgress(int currentSuffer, int upgradeSuffer) {
        // A zero on either side forces 0, which also keeps a zero threshold out of the division.
        if (currentSuffer == 0 || upgradeSuffer == 0) {
            progressExperience.setProgress(0);
            return;
        }
        // Any non-zero result under 8 is raised to 8 so a small amount of progress still shows on
        // the bar. For example, 10 of 200 computes 5 and is displayed as 8. A result of 0 or 8 and
        // above is shown as it is.
        int numProgress = (int) (currentSuffer * 1.0 / (upgradeSuffer * 1.0) * 100);
        if (numProgress > 0 && numProgress < 8) {
            progressExperience.setProgress(8);
        } else {
            progressExperience.setProgress(numProgress);
        }
    }


    /**
     * 更新用户类型
     */
    private void updateUserType(String type) {
        // A missing type returns early and leaves the label untouched. Codes "1" to "7" map to the
        // role names below; any other code also leaves it untouched.
        if (type == null) {
            return;
        }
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

    private void bindClickListeners() {
        llSuggest.setOnClickListener(this);
        // requestOptions must be assigned before onStart's Glide calls use it, which is why it is
        // set up here during onCreateView.
        new RequestOptions();
        requestOptions = RequestOptions.circleCropTransform()
                .error(R.drawable.moren2)
                .placeholder(R.drawable.moren2);
        // The avatar and the user-settings row both open the same profile screen.
        ivTouxiang.setOnClickListener(this);
        llSet.setOnClickListener(this);
        llUserSet.setOnClickListener(this);
        llInvite.setOnClickListener(this);
        llSgin.setOnClickListener(this);
        llSellCar.setOnClickListener(this);
        llAttestation.setOnClickListener(this);
        llWallet.setOnClickListener(this);
        llCompanyMsg.setOnClickListener(this);
        // Both points labels share the sign-in row's action. Likewise the wallet and customer
        // labels share their rows' actions, so tapping any of those views behaves like tapping the
        // row.
        tvIntegral.setOnClickListener(this);
        tvIntegral2.setOnClickListener(this);
        tvWallet.setOnClickListener(this);
        tvWallet2.setOnClickListener(this);
        llCustomer.setOnClickListener(this);
        tvCustomer.setOnClickListener(this);
        tvCustomer2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_suggest:
                startActivity(new Intent(activity, IdeaActivity.class));
                break;
            case R.id.iv_touxiang:
                startActivity(new Intent(activity, MessageManageActivity.class));
                break;
            case R.id.ll_set:
                startActivity(new Intent(activity, SetActivity.class));
                break;
            case R.id.ll_user_set:
                startActivity(new Intent(activity, MessageManageActivity.class));
                break;
            case R.id.ll_invite:
                Intent intent = new Intent(activity, InviteFriendsActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.ll_sell_car:
                startActivity(new Intent(activity, DriverSellCarActivity.class));
                break;
            case R.id.ll_attestation:
                // Verification does not open a screen directly. It first asks the server for the
                // current status, and handleApprove chooses the destination from the reply.
                checkApprove();
                break;
            case R.id.ll_recruit_for_job:
                startActivity(new Intent(activity, DriverRecruitForJonActivity.class));
                break;
            case R.id.ll_company_msg:
                activity.startActivity(new Intent(activity, UpdataPairtsMessageActivity.class));
                break;
            case R.id.tv_integral:
            case R.id.tv_integral2:
            case R.id.ll_sgin:
                signIn();
                break;
            case R.id.tv_wallet:
            case R.id.ll_wallet:
            case R.id.tv_wallet2:
                startActivity(new Intent(activity, WalletActivity.class));
                break;
            case R.id.tv_customer:
            case R.id.ll_customer:
            case R.id.tv_customer2:
                activity.startActivity(new Intent(activity, CustomerActivity.class));
                break;
        }
    }

    /**
     * 查询认证状态
     */
    private void checkApprove() {
        // This follows the same offline guard and shared loading dialog as signIn.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // The request sends only the cached key, and the reply is passed to handleApprove.
        OkHttpUtils.post()
                .url(IP.GET_USER_APPROVE)
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build()
                .execute(new ResultCallBack<ApproveModel>() {
                    @Override
                    public void onResponse(ApproveModel response, int id) {
                        handleApprove(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, e.getMessage() + "");
                        }
                        loadingDialog.dismiss();
                    }
                });
    }

    private void handleApprove(ApproveModel model, int id) {
        // The dialog is dismissed before any branch, so error replies close it too.
        loadingDialog.dismiss();
        if (model.getCode() == 0) {

            // Each of the four known statuses first updates the label and routes the user, then
            // caches the status as approve. A status outside 0 to 3 does neither, so the cached
            // value stays as it was.
            if (model.getData().getValidStatus() == 0) {
                //未验证
                handleApproveStatus(0, model.getData().getReason(), model);
                SharedPreferencesUtils.getInstances(activity).putInt("approve", 0);
            } else if (model.getData().getValidStatus() == 1) {
                //提交验证
                handleApproveStatus(1, model.getData().getReason(), model);
                SharedPreferencesUtils.getInstances(activity).putInt("approve", 1);
            } else if (model.getData().getValidStatus() == 2) {
                //未通过验证
                handleApproveStatus(2, model.getData().getReason(), model);
                SharedPreferencesUtils.getInstances(activity).putInt("approve", 2);
            } else if (model.getData().getValidStatus() == 3) {
                //已通过验证
                handleApproveStatus(3, model.getData().getReason(), model);
                SharedPreferencesUtils.getInstances(activity).putInt("approve", 3);
            }
        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
            DataError.exitApp(activity);
        } else if (!TextUtils.isEmpty(model.getMsg())) {
            ToastUtils.showToastLong(activity, model.getMsg() + "");
        }
    }

    /**
     * 处理审核状态
     */
    private void handleApproveStatus(int flag, String reason, ApproveModel model) {
        // Nothing happens, neither label nor navigation, until a user type has been cached.
        if (SharedPreferencesUtils.getInstances(activity).getString("type") != null) {
            if (flag == 0) {
                //未验证
                tvAttestation.setText("实名认证");
                Intent intent = new Intent(activity, AttestationSFZActivity.class);
                // User type "1" sends type 1 to the ID-card verification screen; every other type
                // sends type 2.
                if (SharedPreferencesUtils.getInstances(activity).getString("type").equals("1")) {
                    intent.putExtra("type", 1);
                } else {
                    intent.putExtra("type", 2);
                }
                startActivity(intent);
            } else if (flag == 1) {
                //提交验证
                tvAttestation.setText("认证审核");
                // While the review is pending, the user only sees a notice; both dialog callbacks
                // are empty, so closing it changes nothing.
                DialogHintUtils.showAlertTwo(activity, "提示", "正在努力审核中", "确定", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                    }

                    @Override
                    public void No() {

                    }
                });
            } else if (flag == 2) {
                tvAttestation.setText("认证失败");
                Intent intent = new Intent(activity, DialogAttestationFailureActivity.class);
                // The failure screen receives the server's reason under "error" only when the
                // reason is non-empty.
                if (!TextUtils.isEmpty(reason)) {
                    intent.putExtra("error", reason);
                }
                startActivity(intent);
            } else {
                //已通过验证
                tvAttestation.setText("认证资料");
                // A verified type "1" user sees the driver details screen with name, ID number,
                // file number, licence date and vehicle class. Every other type sees the shop
                // details screen with name and ID number.
                if (SharedPreferencesUtils.getInstances(activity).getString("type").equals("1")) {
                    Intent intent = new Intent(activity, DriveAttestationActivity.class);
                    if (model.getData().getRealName() != null) {
                        intent.putExtra("name", model.getData().getRealName());
                    }
                    if (model.getData().getRealName() != null) {
                        intent.putExtra("idNumber", model.getData().getCardNum());
                    }
                    if (model.getData().getFileNumber() != null) {
                        intent.putExtra("fileNumber", model.getData().getFileNumber());
                    }
                    intent.putExtra("time", model.getData().getDriverDateTime());
                    if (model.getData().getDriverCarType() != null) {
                        intent.putExtra("driveType", model.getData().getDriverCarType());
                    }
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, ShopAttestationActivity.class);
                    if (model.getData().getRealName() != null) {
                        intent.putExtra("name", model.getData().getRealName());
                    }
                    if (model.getData().getRealName() != null) {
                        intent.putExtra("idNumber", model.getData().getCardNum());
                    }
                    startActivity(intent);
                }
            }
        }
    }
}
