/*
 * Builds the account page for a service-provider user: avatar, display name, user type, level
 * progress, verification state, points, wallet total and customer count, and sends taps on its
 * rows to other screens. onStart and onHiddenChanged first draw values cached in
 * SharedPreferencesUtils. updateUserInfo and loadCustomerCount then fetch fresh data through
 * OkHttpUtils. updateUserInfo, signIn and the verification lookup write what they receive back
 * under the same keys ("lv", "lvSuffer", "lvUp", "approve", "integral", "signIn"), so that cache
 * is the state these calls share with each other and with other screens. Sign-in and the
 * verification lookup both show one lazily created loading dialog and dismiss it when their
 * request returns.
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
import com.bumptech.glide.request.RequestOptions;
import com.zhy.http.okhttp.OkHttpUtils;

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
import nlwl.com.ui.activity.UpdataRepairMessageActivity;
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

/**
 * Acts as its own click listener: initViews registers this object on every tappable view, and
 * onClick dispatches on the view id.
 */
public class RepairManagerFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.progress_experience)
    ProgressBar progressExperience;
    @BindView(R.id.tv_user_rank)
    TextView tvUserRank;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.iv_approve)
    ImageView ivApprove;
    @BindView(R.id.tv_attestation)
    TextView tvAttestation;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_integral2)
    TextView tvIntegral2;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_wallet2)
    TextView tvWallet2;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_customer2)
    TextView tvCustomer2;

    /**
     * Shown only while the cached "shopSwitch" flag is false; onStart makes it INVISIBLE
     * otherwise, so it keeps its layout space.
     */
    @BindView(R.id.tv_company_hint)
    TextView tvCompanyHint;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_sell_car)
    LinearLayout llSellCar;
    @BindView(R.id.ll_company_msg)
    LinearLayout llCompanyMsg;
    @BindView(R.id.ll_suggest)
    LinearLayout llSuggest;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.ll_sgin)
    LinearLayout llSgin;
    @BindView(R.id.ll_user_set)
    LinearLayout llUserSet;
    @BindView(R.id.ll_attestation)
    LinearLayout llAttestation;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;

    /**
     * Circle-crop Glide options with a default avatar as placeholder and error image; built in
     * initViews, which runs from onCreateView and so before onStart uses them.
     */
    private RequestOptions requestOptions;
    /**
     * Host activity captured in onCreateView and used as the context for preferences, toasts,
     * dialogs and intents, including inside network callbacks.
     */
    private FragmentActivity activity;
    /**
     * One dialog shared by signIn and requestApproveStatus, created on first use. Only signIn
     * marks it non-cancelable, and only when signIn is the one that creates it.
     */
    private DialogLoading loadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taken before inflating so the activity context is ready for the rest of setup.
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_manager_repair, container, false);
        // Binding must come before initViews, because initViews sets listeners on the fields
        // ButterKnife fills in.
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
            // Percentage of experience toward the next level: lvSuffer 30 and lvUp 120 give 30.0 /
            // 120 = 0.25, times 100 = 25. The double math avoids integer division truncating to 0.
            // Unlike updateExperienceProgress, this path has no zero guard and no minimum of 8.
            int lv = (int) (SharedPreferencesUtils.getInstances(activity).getInt("lvSuffer") * 1.0 / SharedPreferencesUtils.getInstances(activity).getInt("lvUp") * 100.0);
            progressExperience.setProgress(lv);
            // The verification text is only set when a user type is cached. Approve 0 is
            // "real-name verification", 1 is "under review", 2 is "verification failed", and any
            // other value shows "verification details".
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
            // Only status 3 gets the highlighted verification icon; every other status shows the
            // dimmed one.
            if (SharedPreferencesUtils.getInstances(activity).getInt("approve") == 3) {
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);
            } else {
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
            }
            // String concatenation turns the cached int into the label text.
            tvIntegral.setText("" + SharedPreferencesUtils.getInstances(activity).getInt("integral"));
            // Refreshes from the server after drawing the cache. When that request succeeds, it
            // overwrites the level, progress and icon just set.
            updateUserInfo();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cached avatar may list several images separated by commas. Only the first is shown,
        // prefixed with IP.IP_IMAGE; for "a.jpg,b.jpg" the request is IP.IP_IMAGE + "a.jpg". An
        // empty or missing value falls back to the bundled default image.
        String headImg = SharedPreferencesUtils.getInstances(activity).getString("headImg");
        if (!TextUtils.isEmpty(headImg)) {
            String[] split = headImg.split(",");
            Glide.with(activity).load(IP.IP_IMAGE + split[0]).apply(requestOptions).into(ivTouxiang);
        } else {
            Glide.with(activity).load(R.drawable.moren2).apply(requestOptions).into(ivTouxiang);
        }
        if (SharedPreferencesUtils.getInstances(activity).getBoolean("shopSwitch")) {
            tvCompanyHint.setVisibility(View.INVISIBLE);
        } else {
            tvCompanyHint.setVisibility(View.VISIBLE);
        }
        // The nickname is preferred; the cached phone number is shown when the nickname is empty
        // or null.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("nickname"))) {
            tvPhone.setText(SharedPreferencesUtils.getInstances(activity).getString("nickname"));
        } else {
            tvPhone.setText(SharedPreferencesUtils.getInstances(activity).getString("phone"));
        }
        tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
        // Leaves the type label unchanged when the cached type is null or not one of "1" to "7".
        updateUserType(SharedPreferencesUtils.getInstances(activity).getString("type"));
        // Any icon set here is replaced a few lines below by the approve == 3 check, so that check
        // decides what shows.
        updateApproveIcon(SharedPreferencesUtils.getInstances(activity).getInt("approve"));
        // Sets the progress with zero handling and a minimum of 8; the next two lines then
        // recompute it plainly and overwrite it.
        updateExperienceProgress(SharedPreferencesUtils.getInstances(activity).getInt("lvSuffer"), SharedPreferencesUtils.getInstances(activity).getInt("lvUp"));
        int lv = (int) (SharedPreferencesUtils.getInstances(activity).getInt("lvSuffer") * 1.0 / SharedPreferencesUtils.getInstances(activity).getInt("lvUp") * 100.0);
        progressExperience.setProgress(lv);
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
        // Repeats the status-3 icon rule after updateApproveIcon. This matters because
        // updateApproveIcon highlights status 1, which this check turns back to dimmed.
        if (SharedPreferencesUtils.getInstances(activity).getInt("approve") == 3) {
            ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);
        } else {
            ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
        }
        tvIntegral.setText("" + SharedPreferencesUtils.getInstances(activity).getInt("integral"));
        updateUserInfo();
        // Unlike the other requests, the customer count is fetched only in onStart, not when the
        // fragment is re-shown.
        loadCustomerCount();
    }

    /**
     * Posts the cached userId and key to the customer list endpoint and shows only the returned
     * count. Failures are printed and otherwise ignored, so the label keeps its previous text.
     */
    private void loadCustomerCount() {
        OkHttpUtils.post()
                .url(IP.CUSTOMER_LIST)
                .addParams("userId", SharedPreferencesUtils.getInstances(activity).getString("userId"))
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build()
                .execute(new ResultCallBack<CustomerListModel>() {
                    @Override
                    public void onResponse(CustomerListModel response, int id) {
                        showCustomerCount(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    public void showCustomerCount(CustomerListModel model, int id) {
                        // Code 0 means success; any other code with the message "access denied!"
                        // hands off to DataError.exitApp, and other errors are silently dropped.
                        if (model.getCode() == 0) {
                            tvCustomer.setText("" + model.getData().getCount());
                        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        }

                    }
                });
    }

    /**
     * Daily sign-in. It returns with a toast when offline; otherwise it shows the loading dialog,
     * posts the cached key, and dismisses the dialog on both the error and the response path.
     */
    private void signIn() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        // The dialog is created once and reused. The non-cancelable setting is applied only at
        // creation, so a dialog first created by requestApproveStatus stays cancelable here.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpUtils.post()
                .url(IP.SIGN_IN)
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build()
                .execute(new ResultCallBack<SignInModel>() {
                    @Override
                    public void onResponse(SignInModel response, int id) {
                        // Drops the response if the fragment is no longer attached, so no views or
                        // preferences are touched afterwards; the dialog is then not dismissed by
                        // this path.
                        if (getActivity() == null) return;
                        showSignInResult(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and refused connections get fixed messages. Other exceptions
                        // show their own message, which appears as "null" when the exception has
                        // none.
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }

                    public void showSignInResult(SignInModel model, int id) {
                        loadingDialog.dismiss();
                        if (model.getCode() == 0) {

                            // The new level, experience values and signed-in flag are cached
                            // before the UI reads "lv" back two lines later, so the rank label
                            // reflects this response.
                            SharedPreferencesUtils.getInstances(activity).putInt("lv", model.getData().getCurrentLevel());
                            SharedPreferencesUtils.getInstances(activity).putInt("lvSuffer", model.getData().getCurrentSuffer());
                            SharedPreferencesUtils.getInstances(activity).putInt("lvUp", model.getData().getUpgradeSuffer());
                            SharedPreferencesUtils.getInstances(activity).putInt("signIn", 1);

                            // Same percentage formula as the cached path, taken straight from the
                            // response: current 45 of 90 needed gives 50.
                            int lv = (int) (model.getData().getCurrentSuffer() * 1.0 / model.getData().getUpgradeSuffer() * 100.0);
                            progressExperience.setProgress(lv);
                            tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
                            SharedPreferencesUtils.getInstances(activity).putInt("integral", model.getData().getIntegral());
                            tvIntegral.setText("" + model.getData().getIntegral());
                            // Opens the sign-in result dialog with the points gained this time;
                            // the new points total has already been saved and shown.
                            Intent intent = new Intent(activity, DialogSignActivity.class);
                            intent.putExtra("incrIntegral", model.getData().getIncrIntegral());
                            startActivity(intent);
                        } else {
                            if (model != null && model.getMsg() != null) {
                                if (model.getMsg().equals("无权限访问!")) {
                                    DataError.exitApp(activity);
                                } else if (model.getMsg() != null && model.getMsg().equals("今天已签到")) {
                                    SharedPreferencesUtils.getInstances(activity).putInt("signIn", 1);
                                    ToastUtils.showToastLong(activity, "" + model.getMsg());
                                } else if (!TextUtils.isEmpty(model.getMsg())) {
                                    ToastUtils.showToastLong(activity, "" + model.getMsg());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the user's current profile numbers. Offline it returns without a toast, since this
     * runs on every start and show. Network errors still toast.
     */
    private void updateUserInfo() {
        if (!NetUtils.isConnected(activity)) {
            return;
        }
        OkHttpUtils.post()
                .url(IP.UPDATA_MSG)
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build()
                .execute(new ResultCallBack<UpdataMsgModel>() {
                    @Override
                    public void onResponse(UpdataMsgModel response, int id) {
                        showUserMsg(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                    }

                    public void showUserMsg(UpdataMsgModel model, int id) {
                        if (model.getCode() == 0) {
                            SharedPreferencesUtils.getInstances(activity).putInt("lv", model.getData().getCurrentLevel());
                            SharedPreferencesUtils.getInstances(activity).putInt("lvSuffer", model.getData().getCurrentSuffer());
                            SharedPreferencesUtils.getInstances(activity).putInt("lvUp", model.getData().getUpgradeSuffer());
                            SharedPreferencesUtils.getInstances(activity).putInt("signIn", model.getData().getSignin());
                            // The server's verification status is cached under "approve", the key
                            // that onStart, onHiddenChanged and openAttestationPage read. The
                            // verification text label is not updated here.
                            SharedPreferencesUtils.getInstances(activity).putInt("approve", model.getData().getValidStatus());
                            // Wallet total is shown from the server only and is not cached, so it
                            // stays blank until this request succeeds.
                            tvWallet.setText("" + model.getData().getTotalMoney());
                            // 更新认证状态和经验 等级
                            int lv = (int) (model.getData().getCurrentSuffer() * 1.0 / model.getData().getUpgradeSuffer() * 100.0);
                            progressExperience.setProgress(lv);
                            // Reads back the status stored just above, so the icon follows the
                            // server value: 3 is highlighted, anything else is dimmed.
                            if (SharedPreferencesUtils.getInstances(activity).getInt("approve") == 3) {
                                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);
                            } else {
                                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
                            }
                            tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));

                        } else {
                            // The non-success branch: "access denied!" goes to DataError.exitApp,
                            // any other non-empty message is toasted, and a null message shows
                            // nothing.
                            if (model != null && model.getMsg() != null) {
                                if (model.getMsg().equals("无权限访问!")) {
                                    DataError.exitApp(activity);
                                } else if (!TextUtils.isEmpty(model.getMsg())) {
                                    ToastUtils.showToastLong(activity, "" + model.getMsg());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 更新认证图标
     */
    private void updateApproveIcon(int isApprove) {
        // Status 0 gets the dimmed icon and 1 the highlighted one; any other value leaves the icon
        // as it was.
        switch (isApprove) {
            case 0://未认证
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
                break;
            case 1:
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);
                break;
        }
    }

    /**
     * 更新经验值
     */
    private void updateExperienceProgress(int experience, int rank) {
        // Zero experience or a zero requirement both give 0, which also keeps the division away
        // from a zero divisor.
        if (experience != 0 && rank != 0) {
            int i = (int) (experience * 1.0 / (rank * 1.0) * 100.0);
            // Results from 1 to 7 are raised to 8, so a small amount of progress stays visible: 3
            // of 100 would be 3 and is shown as 8. A result of 0 stays 0.
            if (i > 0 && i < 8) {
                progressExperience.setProgress(8);
            } else {
                progressExperience.setProgress(i);
            }
        } else {
            progressExperience.setProgress(0);
        }
    }

    /**
     * 更新用户类型
     */
    private void updateUserType(String type) {
        // No cached type leaves the label untouched, which also avoids switching on null.
        if (type == null) {
            return;
        }
        // Cached type codes map to role labels: "1" is driver (other), "2" parts dealer, "3"
        // repair shop, "4" mobile tyre repair, "5" vehicle inspection agent, "6" mobile refuelling
        // and "7" crane. Any other code leaves the text as it was.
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
     * Root of the inflated layout, kept after onCreateView returns it.
     */
    protected View rootView;


    private void initViews() {

        RequestOptions r = new RequestOptions();
        // Builds the shared avatar options used by both Glide loads in onStart, with the default
        // image as placeholder and error image.
        requestOptions = RequestOptions.circleCropTransform().error(R.drawable.moren2).placeholder(R.drawable.moren2);

        // Each registered view routes to onClick. Points, wallet and customer have both a label
        // and a second label registered, so either one responds to a tap.
        ivTouxiang.setOnClickListener(this);
        llSet.setOnClickListener(this);
        llSellCar.setOnClickListener(this);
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
    public void onClick(View v) {
        // Several ids share an action: the avatar and the user settings row both open the profile
        // screen, the points labels and the sign-in row all call signIn, and the wallet labels and
        // row all open the wallet.
        switch (v.getId()) {
            case R.id.iv_touxiang:
                startActivity(new Intent(activity, MessageManageActivity.class));
                break;
            case R.id.tv_integral:
            case R.id.tv_integral2:
                //签到
                signIn();
                break;
            case R.id.tv_wallet:
            case R.id.tv_wallet2:
                startActivity(new Intent(activity, WalletActivity.class));
                break;
            case R.id.ll_wallet:
                //钱包
                startActivity(new Intent(activity, WalletActivity.class));
                break;
            case R.id.ll_attestation:
                //认证
                requestApproveStatus();
                break;
            case R.id.ll_set:
                //设置
                startActivity(new Intent(activity, SetActivity.class));
                break;
            case R.id.ll_sell_car:
                //卖车托管
                startActivity(new Intent(activity, DriverSellCarActivity.class));
                break;
            case R.id.ll_recruit_for_job:
                //招聘求职
                startActivity(new Intent(activity, DriverRecruitForJonActivity.class));
                break;
            case R.id.ll_company_msg:
                //公司信息
                activity.startActivity(new Intent(activity, UpdataRepairMessageActivity.class));
                break;
            case R.id.ll_suggest:
                //意见建议
                startActivity(new Intent(activity, IdeaActivity.class));
                break;
            case R.id.ll_invite:
                //邀请朋友
                Intent intent = new Intent(activity, InviteFriendsActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.ll_sgin:
                //签到
                signIn();
                break;
            case R.id.ll_user_set:
                //用户信息设置
                startActivity(new Intent(activity, MessageManageActivity.class));
                break;
            // The customer row and both customer labels open the customer list through the host
            // activity.
            case R.id.ll_customer:
            case R.id.tv_customer:
            case R.id.tv_customer2:
                activity.startActivity(new Intent(activity, CustomerActivity.class));
                break;
        }
    }

    /**
     * 请求认证状态
     */
    private void requestApproveStatus() {
        // Looks up the verification status before choosing which page to open, so the choice
        // follows the server rather than the cache. Offline it shows a toast and stops.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        // Reuses the dialog shared with signIn. When created here it keeps the default cancelable
        // setting.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpUtils.post()
                .url(IP.GET_USER_APPROVE)
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build()
                .execute(new ResultCallBack<ApproveModel>() {
                    @Override
                    public void onResponse(ApproveModel response, int id) {
                        // Skips handling once detached, which keeps openAttestationPage from
                        // starting activities for a fragment that is gone.
                        if (getActivity() == null) return;
                        showApprove(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }

                    public void showApprove(ApproveModel model, int id) {
                        loadingDialog.dismiss();
                        if (model.getCode() == 0) {
                            // Statuses 0 to 3 each open their page and are then cached under
                            // "approve". Any other status opens nothing and changes no cache.
                            if (model.getData().getValidStatus() == 0) {
                                openAttestationPage(0, model.getData().getReason(), model);
                                SharedPreferencesUtils.getInstances(activity).putInt("approve", 0);
                            } else if (model.getData().getValidStatus() == 1) {
                                openAttestationPage(1, model.getData().getReason(), model);
                                SharedPreferencesUtils.getInstances(activity).putInt("approve", 1);
                            } else if (model.getData().getValidStatus() == 2) {
                                openAttestationPage(2, model.getData().getReason(), model);
                                SharedPreferencesUtils.getInstances(activity).putInt("approve", 2);
                            } else if (model.getData().getValidStatus() == 3) {
                                openAttestationPage(3, model.getData().getReason(), model);
                                SharedPreferencesUtils.getInstances(activity).putInt("approve", 3);
                            }
                        } else {
                            if (model != null && model.getMsg() != null) {
                                if (model.getMsg().equals("无权限访问!")) {
                                    DataError.exitApp(activity);
                                } else if (!TextUtils.isEmpty(model.getMsg())) {
                                    ToastUtils.showToastLong(activity, "" + model.getMsg());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 打开认证页面
     *
     * @param type 0，未认证 1，认证中 2，认证错误
     */
    private void openAttestationPage(int type, String errorMessage, ApproveModel model) {

        // Acts only when a user type is cached, because it picks between driver and non-driver
        // pages. The type argument is the server status: 0 opens the identity card capture, 1
        // shows an under-review notice, 2 shows the failure reason, and anything else opens the
        // verified details.
        if (SharedPreferencesUtils.getInstances(activity).getString("type") != null) {
            if (type == 0) {
                tvAttestation.setText("实名认证");

                Intent intent = new Intent(activity, AttestationSFZActivity.class);
                // Type "1" is a driver and passes 1 to the capture screen; every other type passes
                // 2.
                if (SharedPreferencesUtils.getInstances(activity).getString("type").equals("1")) {//司机
                    intent.putExtra("type", 1);
                } else {
                    intent.putExtra("type", 2);
                }
                startActivity(intent);
            } else if (type == 1) {
                tvAttestation.setText("认证审核");

                // A notice only; both buttons do nothing beyond closing it.
                DialogHintUtils.showAlertTwo(activity, "提示", "正在努力审核中", "确定", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {

                    }

                    @Override
                    public void No() {

                    }
                });
            } else if (type == 2) {
                tvAttestation.setText("认证失败");
                // The reason is attached only when non-empty, so the failure screen gets no
                // "error" extra otherwise.
                Intent intent = new Intent(activity, DialogAttestationFailureActivity.class);
                if (!TextUtils.isEmpty(errorMessage)) {
                    intent.putExtra("error", errorMessage);
                }
                startActivity(intent);
            } else {
                tvAttestation.setText("认证资料");
                Intent intent2;
                // Drivers get a form prefilled with name, card number, file number, licence date
                // and vehicle type from the response. Other users get the shop form with name and
                // card number only.
                if (SharedPreferencesUtils.getInstances(activity).getString("type").equals("1")) {
                    intent2 = new Intent(activity, DriveAttestationActivity.class);
                    if (model.getData().getRealName() != null) {
                        intent2.putExtra("name", model.getData().getRealName());
                    }
                    if (model.getData().getRealName() != null) {
                        intent2.putExtra("idNumber", model.getData().getCardNum());
                    }
                    if (model.getData().getFileNumber() != null) {
                        intent2.putExtra("fileNumber", model.getData().getFileNumber());
                    }
                    intent2.putExtra("time", model.getData().getDriverDateTime());
                    if (model.getData().getDriverCarType() != null) {
                        intent2.putExtra("driveType", model.getData().getDriverCarType());
                    }

                } else {
                    intent2 = new Intent(activity, ShopAttestationActivity.class);
                    if (model.getData().getRealName() != null) {
                        intent2.putExtra("name", model.getData().getRealName());
                    }
                    if (model.getData().getRealName() != null) {
                        intent2.putExtra("idNumber", model.getData().getCardNum());
                    }
                }
                startActivity(intent2);
            }
        }
    }

}
