/*
 * Renders the signed-in user's profile panel: avatar, name, role, level, experience bar, points,
 * wallet, customer count and verification state. It draws these first from values cached in
 * SharedPreferencesUtils, then refreshes them with OkHttpUtils posts that send the stored "key".
 * onCreateView binds the views and builds the Glide options; onStart and onHiddenChanged repaint
 * from the cache and call loadUserInfo, whose reply writes level, experience, sign-in and approve
 * values back to the cache and the views. Taps go through onClick to other activities, to signIn,
 * which posts a check-in and stores the returned level and points, or to checkApprove, which
 * fetches the verification status and passes it to showAttestationPage to choose the next screen.
 * In every request callback here, a reply whose message equals "无权限访问!" calls DataError.exitApp.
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
import nlwl.com.ui.activity.UpdataQiuShenMessageActivity;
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
 * Acts as the single click listener for every view registered in initViews. Its only persistent
 * state lives in SharedPreferencesUtils keys such as "lv", "lvSuffer", "lvUp", "approve",
 * "integral", "type" and "key", which several methods both read and write.
 */
public class QiuShenManagerFragment extends Fragment implements View.OnClickListener {

    /**
     * Views injected by ButterKnife.bind in onCreateView; they stay null until that call has run,
     * so no method that touches them may run earlier.
     */
    @BindView(R.id.tv_company_hint)
    TextView tvCompanyHint;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.tv_user_rank)
    TextView tvUserRank;
    @BindView(R.id.progress_experience)
    ProgressBar progressExperience;
    @BindView(R.id.ll_user_set)
    LinearLayout llUserSet;
    @BindView(R.id.ll_company_msg)
    LinearLayout llCompanyMsg;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_sgin)
    LinearLayout llSgin;
    @BindView(R.id.ll_attestation)
    LinearLayout llAttestation;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.ll_suggest)
    LinearLayout llSuggest;
    @BindView(R.id.tv_attestation)
    TextView tvAttestation;
    @BindView(R.id.ll_sell_car)
    LinearLayout llSellCar;
    @BindView(R.id.iv_approve)
    ImageView ivApprove;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_wallet2)
    TextView tvWallet2;
    @BindView(R.id.tv_customer2)
    TextView tvCustomer2;
    @BindView(R.id.tv_integral2)
    TextView tvIntegral2;

    /**
     * Inflated layout, kept so the fragment can return and reuse the same view tree.
     */
    protected View rootView;
    /**
     * Host activity captured once in onCreateView; every preference read, toast, Glide load and
     * network callback uses this reference rather than calling getActivity again.
     */
    private FragmentActivity activity;
    /**
     * Glide options built in initViews and applied to both avatar loads in onStart.
     */
    private RequestOptions requestOptions;
    /**
     * One loading dialog shared by signIn and checkApprove, created lazily by whichever runs first
     * and reused afterwards.
     */
    private DialogLoading loadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_manager_qiushen, container, false);
        // Binding must come before initViews, because initViews sets listeners on the bound views.
        ButterKnife.bind(this, rootView);
        initViews();

        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Runs only when the fragment is shown again after a hide, repainting from the cache and
        // then asking the server for fresh values.
        if (!hidden) {
            tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));

            // Experience percentage, truncated toward zero: with lvSuffer 30 and lvUp 200, 30.0 /
            // 200 * 100 gives 15. With lvUp 0 the double division yields Infinity or NaN, which
            // the int cast turns into Integer.MAX_VALUE or 0.
            int progress = (int) (SharedPreferencesUtils.getInstances(activity).getInt("lvSuffer") * 1.0 / SharedPreferencesUtils.getInstances(activity).getInt("lvUp") * 100);
            progressExperience.setProgress(progress);

            // The attestation label is set only when a role type is cached. Approve values 0, 1
            // and 2 each get their own label, and any other value, 3 included, shows the last
            // label.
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

            // Only approve value 3 gets the highlighted verification icon; every other value shows
            // the default icon.
            if (SharedPreferencesUtils.getInstances(activity).getInt("approve") == 3) {
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);
            } else {
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
            }

            tvIntegral.setText("" + SharedPreferencesUtils.getInstances(activity).getInt("integral"));

            // The network reply later overwrites the level, progress and icon drawn just above.
            loadUserInfo();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // headImg can hold several comma-separated paths; only the first one is loaded, prefixed
        // with IP.IP_IMAGE. An empty or missing value falls back to the bundled default image.
        String headImg = SharedPreferencesUtils.getInstances(activity).getString("headImg");

        if (!TextUtils.isEmpty(headImg)) {
            String[] strings = headImg.split(",");
            // requestOptions is created in initViews during onCreateView, which Android runs
            // before onStart, so it is set by this point.
            Glide.with(activity).load(IP.IP_IMAGE + strings[0])
                    .apply(requestOptions)
                    .into(ivTouxiang);
        } else {
            Glide.with(activity).load(R.drawable.moren2)
                    .apply(requestOptions)
                    .into(ivTouxiang);
        }

        // When shopSwitch is on, the company hint becomes INVISIBLE, so it still takes up its
        // layout space.
        if (SharedPreferencesUtils.getInstances(activity).getBoolean("shopSwitch")) {
            tvCompanyHint.setVisibility(View.INVISIBLE);
        } else {
            tvCompanyHint.setVisibility(View.VISIBLE);
        }

        // Shows the nickname when one is cached, otherwise the phone number.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("nickname"))) {
            tvPhone.setText(SharedPreferencesUtils.getInstances(activity).getString("nickname"));
        } else {
            tvPhone.setText(SharedPreferencesUtils.getInstances(activity).getString("phone"));
        }

        tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));

        updateUserType(SharedPreferencesUtils.getInstances(activity).getString("type"));
        // The icon set here is replaced by the approve == 3 check further down, so that check
        // decides what is finally shown.
        updateApproveIcon(SharedPreferencesUtils.getInstances(activity).getInt("approve"));
        // The progress set here, including its minimum of 8, is replaced by the raw percentage
        // computed on the next two lines.
        updateExperienceProgress(SharedPreferencesUtils.getInstances(activity).getInt("lvSuffer"), SharedPreferencesUtils.getInstances(activity).getInt("lvUp"));

        // Same truncated percentage as in onHiddenChanged, with no floor applied, so small values
        // such as 3 are shown as they are.
        int progress = (int) (SharedPreferencesUtils.getInstances(activity).getInt("lvSuffer") * 1.0 / SharedPreferencesUtils.getInstances(activity).getInt("lvUp") * 100);
        progressExperience.setProgress(progress);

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

        tvIntegral.setText("" + SharedPreferencesUtils.getInstances(activity).getInt("integral"));

        // onStart also fetches the customer count; onHiddenChanged does not.
        loadUserInfo();
        loadCustomerCount();
    }

    //获取客户总数
    private void loadCustomerCount() {
        // Posts the cached userId and key. On code 0 the returned count goes into tvCustomer. A
        // network failure is only logged, and the label keeps its previous text.
        OkHttpUtils.post().url(IP.CUSTOMER_LIST)
                .addParams("userId", SharedPreferencesUtils.getInstances(activity).getString("userId"))
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build()
                .execute(new ResultCallBack<CustomerListModel>() {
                    @Override
                    public void onResponse(CustomerListModel customerListModel, int id) {
                        if (customerListModel.getCode() == 0) {
                            tvCustomer.setText("" + customerListModel.getData().getCount());
                        } else if (customerListModel != null && customerListModel.getMsg() != null && customerListModel.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else {
                            customerListModel.getCode();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                });
    }

    //签到
    private void signIn() {
        // When offline, a toast is shown and no request or dialog is started.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        // The dialog is made non-cancelable only when it is first created here. If checkApprove
        // created it first, that setting is never applied.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }else {
            loadingDialog.show();
        }
        // The check-in request sends only the cached key; the reply carries the new level,
        // experience, points and points gained.
        OkHttpUtils.post().url(IP.SIGN_IN).addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key")).build().execute(new ResultCallBack<SignInModel>() {
            @Override
            public void onResponse(SignInModel signInModel, int id) {
                // If the fragment is no longer attached when the reply arrives, the method returns
                // before any view or preference is touched.
                if (getActivity() == null) return;
                loadingDialog.dismiss();

                // On success, level, experience, threshold and a sign-in flag of 1 are cached, so
                // later repaints in onStart and onHiddenChanged show the new values.
                if (signInModel.getCode() == 0) {
                    SharedPreferencesUtils.getInstances(activity).putInt("lv", signInModel.getData().getCurrentLevel());
                    SharedPreferencesUtils.getInstances(activity).putInt("lvSuffer", signInModel.getData().getCurrentSuffer());
                    SharedPreferencesUtils.getInstances(activity).putInt("lvUp", signInModel.getData().getUpgradeSuffer());
                    SharedPreferencesUtils.getInstances(activity).putInt("signIn", 1);

                    // Computed from the reply rather than from the cache: currentSuffer 50 and
                    // upgradeSuffer 200 give 25.
                    int progress = (int) (signInModel.getData().getCurrentSuffer() * 1.0 / signInModel.getData().getUpgradeSuffer() * 100);
                    progressExperience.setProgress(progress);
                    tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
                    SharedPreferencesUtils.getInstances(activity).putInt("integral", signInModel.getData().getIntegral());
                    tvIntegral.setText("" + signInModel.getData().getIntegral());

                    // Opens DialogSignActivity with the points gained under "incrIntegral", so
                    // that screen can show the increase.
                    Intent intent = new Intent(activity, DialogSignActivity.class);
                    intent.putExtra("incrIntegral", signInModel.getData().getIncrIntegral());
                    startActivity(intent);

                } else if (signInModel != null && signInModel.getMsg() != null && signInModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);

                } else if (signInModel.getMsg() != null && signInModel.getMsg().equals("今天已签到")) {
                    SharedPreferencesUtils.getInstances(activity).putInt("signin", 1);
                    ToastUtils.showToastLong(activity, "" + signInModel.getMsg());

                } else if (!TextUtils.isEmpty(signInModel.getMsg())) {
                    ToastUtils.showToastLong(activity, "" + signInModel.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Timeouts and refused connections get fixed toasts; any other exception shows its
                // own message. The dialog is dismissed in every case.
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

    //刷新等级、钱包与认证状态
    private void loadUserInfo() {
        // Unlike signIn and checkApprove, this background refresh gives no toast and shows no
        // dialog when offline.
        if (!NetUtils.isConnected(activity)) {
            return;
        }

        OkHttpUtils.post().url(IP.UPDATA_MSG).addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key")).build().execute(new ResultCallBack<UpdataMsgModel>() {
            @Override
            public void onResponse(UpdataMsgModel updataMsgModel, int id) {
                // Caches the level, experience, threshold, sign-in state and verification status
                // (validStatus stored as "approve"), so the next repaint from the cache matches
                // the server.
                if (updataMsgModel.getCode() == 0) {
                    SharedPreferencesUtils.getInstances(activity).putInt("lv", updataMsgModel.getData().getCurrentLevel());
                    SharedPreferencesUtils.getInstances(activity).putInt("lvSuffer", updataMsgModel.getData().getCurrentSuffer());
                    SharedPreferencesUtils.getInstances(activity).putInt("lvUp", updataMsgModel.getData().getUpgradeSuffer());
                    SharedPreferencesUtils.getInstances(activity).putInt("signIn", updataMsgModel.getData().getSignin());
                    SharedPreferencesUtils.getInstances(activity).putInt("approve", updataMsgModel.getData().getValidStatus());

                    // The wallet total is only ever filled in from this reply; it is never read
                    // from the cache.
                    tvWallet.setText("" + updataMsgModel.getData().getTotalMoney());

                    int progress = (int) (updataMsgModel.getData().getCurrentSuffer() * 1.0 / updataMsgModel.getData().getUpgradeSuffer() * 100);
                    progressExperience.setProgress(progress);

                    // Reads back the approve value stored a few lines up, so the icon reflects the
                    // server's validStatus. The attestation label is not changed here and keeps
                    // its text until the next onStart or onHiddenChanged.
                    if (SharedPreferencesUtils.getInstances(activity).getInt("approve") == 3) {
                        ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);
                    } else {
                        ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
                    }
                    tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));

                } else if (updataMsgModel != null && updataMsgModel.getMsg() != null && updataMsgModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else if (!TextUtils.isEmpty(updataMsgModel.getMsg())) {
                    ToastUtils.showToastLong(activity, "" + updataMsgModel.getMsg());
                }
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

    /**
     * Status 0 shows the default icon and 1 the highlighted one; any other status leaves the
     * current background unchanged.
     */
    private void updateApproveIcon(int approve) {
        switch (approve) {
            case 0:
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
                break;
            case 1:
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);
                break;
            default:
                break;
        }
    }


    /**
     * Example: currentSuffer 5 and upgradeSuffer 100 give 5, which is raised to 8; 40 of 100 gives
     * 40, set as is.
     */
    private void updateExperienceProgress(int currentSuffer, int upgradeSuffer) {
        // A zero on either side sets 0 without dividing, so a missing threshold never reaches the
        // division.
        if (currentSuffer == 0 || upgradeSuffer == 0) {
            progressExperience.setProgress(0);

        } else {
            int progress = (int) (currentSuffer * 1.0 / (upgradeSuffer * 1.0) * 100);
            // Any percentage from 1 to 7 is lifted to 8; 0, and values of 8 or more, pass through.
            if (progress > 0 && progress < 8) {
                progressExperience.setProgress(8);
            } else {
                progressExperience.setProgress(progress);

            }
        }
    }

    /**
     * Maps the stored type code "1" to "7" to a role label. No stored code, or an unknown one,
     * leaves the previous text in place.
     */
    private void updateUserType(String type) {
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
            default:
                break;
        }
    }


    private void initViews() {
        RequestOptions rOptions = new RequestOptions();
        // Avatars are cropped to a circle, with moren2 shown both while loading and when loading
        // fails.
        requestOptions = RequestOptions.circleCropTransform()
                .error(R.drawable.moren2)
                .placeholder(R.drawable.moren2)
        ;

        // Each view registered here has a matching case in onClick; a view left out here never
        // reaches onClick.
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
        // Several views lead to the same target: the avatar and user row open
        // MessageManageActivity, the wallet row and both wallet labels open WalletActivity, the
        // customer row and both customer labels open CustomerActivity, and the check-in row and
        // both points labels start signIn.
        switch (v.getId()) {
            case R.id.iv_touxiang:
                startActivity(new Intent(activity, MessageManageActivity.class));
                break;
            case R.id.ll_user_set:
                startActivity(new Intent(activity, MessageManageActivity.class));
                break;
            case R.id.ll_company_msg:
                activity.startActivity(new Intent(activity, UpdataQiuShenMessageActivity.class));

                break;
            case R.id.ll_set:
                startActivity(new Intent(activity, SetActivity.class));
                break;
            case R.id.ll_sell_car:
                startActivity(new Intent(activity, DriverSellCarActivity.class));
                break;
            case R.id.ll_recruit_for_job:
                startActivity(new Intent(activity, DriverRecruitForJonActivity.class));
                break;
            case R.id.ll_invite:
                Intent intent = new Intent(activity, InviteFriendsActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.ll_suggest:
                startActivity(new Intent(activity, IdeaActivity.class));
                break;
            case R.id.ll_sgin:
                signIn();
                break;
            // Verification tapping always asks the server first rather than trusting the cached
            // approve value.
            case R.id.ll_attestation:
                checkApprove();
                break;
            case R.id.ll_wallet:
                startActivity(new Intent(activity, WalletActivity.class));
                break;
            case R.id.ll_customer:
                activity.startActivity(new Intent(activity, CustomerActivity.class));
                break;
            case R.id.tv_wallet:
                startActivity(new Intent(activity, WalletActivity.class));
                break;
            case R.id.tv_wallet2:
                startActivity(new Intent(activity, WalletActivity.class));
                break;
            case R.id.tv_customer:
                activity.startActivity(new Intent(activity, CustomerActivity.class));
                break;
            case R.id.tv_customer2:
                activity.startActivity(new Intent(activity, CustomerActivity.class));
                break;
            case R.id.tv_integral:
                signIn();
                break;
            case R.id.tv_integral2:
                signIn();
                break;
            default:
                break;

        }
    }


    //获取认证状态
    private void checkApprove() {
        // When offline, a toast is shown and nothing else happens.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        // Created here without setCancelable, so it keeps DialogLoading's default cancel behaviour
        // unless signIn created it first.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        // Sends the cached key; the reply holds validStatus, a rejection reason and the identity
        // fields used by showAttestationPage.
        OkHttpUtils.post().url(IP.GET_USER_APPROVE).addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key")).build().execute(new ResultCallBack<ApproveModel>() {
            @Override
            public void onResponse(ApproveModel approveModel, int id) {
                // A reply arriving after the fragment has detached is ignored before any view
                // work.
                if (getActivity() == null) return;
                loadingDialog.dismiss();

                // Statuses 0 to 3 are each forwarded to showAttestationPage and then cached as
                // "approve". Any other status does nothing beyond the dismissal above.
                if (approveModel.getCode() == 0) {
                    if (approveModel.getData().getValidStatus() == 0) {
                        showAttestationPage(0, approveModel.getData().getReason(), approveModel);
                        SharedPreferencesUtils.getInstances(activity).putInt("approve", 0);

                    } else if (approveModel.getData().getValidStatus() == 1) {
                        showAttestationPage(1, approveModel.getData().getReason(), approveModel);
                        SharedPreferencesUtils.getInstances(activity).putInt("approve", 1);

                    } else if (approveModel.getData().getValidStatus() == 2) {
                        showAttestationPage(2, approveModel.getData().getReason(), approveModel);
                        SharedPreferencesUtils.getInstances(activity).putInt("approve", 2);

                    } else if (approveModel.getData().getValidStatus() == 3) {
                        showAttestationPage(3, approveModel.getData().getReason(), approveModel);
                        SharedPreferencesUtils.getInstances(activity).putInt("approve", 3);
                    }

                } else if (approveModel != null && approveModel.getMsg() != null && approveModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else if (!TextUtils.isEmpty(approveModel.getMsg())) {
                    ToastUtils.showToastLong(activity, "" + approveModel.getMsg());
                }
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

    /**
     * Chooses the attestation label and the next screen from a status of 0 to 3. Nothing happens
     * at all when no role type is cached.
     */
    private void showAttestationPage(int status, String reason, ApproveModel approveModel) {
        if (SharedPreferencesUtils.getInstances(activity).getString("type") != null) {
            // Status 0 opens identity-card verification.
            if (status == 0) {//实名认证页面
                tvAttestation.setText("实名认证");
                Intent intent = new Intent(activity, AttestationSFZActivity.class);

                //如果是驾驶员
                if (SharedPreferencesUtils.getInstances(activity).getString("type").equals("1")) {
                    intent.putExtra("type", 1);
                } else {
                    intent.putExtra("type", 2);
                }
                startActivity(intent);

            } else if (status == 1) {
                // Status 1 only shows an informational dialog; both listener methods are empty, so
                // either button just closes it.
                tvAttestation.setText("认证审核");
                DialogHintUtils.showAlertTwo(activity, "提示", "正在努力审核中", "确定", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {

                    }

                    @Override
                    public void No() {

                    }
                });

            } else if (status == 2) {//认证失败页面
                // Status 2 opens the failure screen, adding the server's reason under "error" only
                // when it is non-empty.
                tvAttestation.setText("认证失败");
                Intent intent = new Intent(activity, DialogAttestationFailureActivity.class);
                if (!TextUtils.isEmpty(reason)) {
                    intent.putExtra("error", reason);
                }
                startActivity(intent);

            } else {
                // Reached for status 3, and for any other value passed in. It opens the
                // stored-details screen, filled from the reply's data.
                tvAttestation.setText("认证资料");
                Intent intent;

                //如果是驾驶员
                if (SharedPreferencesUtils.getInstances(activity).getString("type").equals("1")) {
                    intent = new Intent(activity, DriveAttestationActivity.class);
                    if (approveModel.getData().getRealName() != null) {
                        intent.putExtra("name", approveModel.getData().getRealName());
                    }
                    if (approveModel.getData().getRealName() != null) {
                        intent.putExtra("idNumber", approveModel.getData().getCardNum());
                    }
                    if (approveModel.getData().getFileNumber() != null) {
                        intent.putExtra("fileNumber", approveModel.getData().getFileNumber());
                    }
                    intent.putExtra("time", approveModel.getData().getDriverDateTime());
                    if (approveModel.getData().getDriverCarType() != null) {
                        intent.putExtra("driveType", approveModel.getData().getDriverCarType());
                    }
                } else {
                    // Every other role opens the shop screen, which receives only the name and ID
                    // number.
                    intent = new Intent(activity, ShopAttestationActivity.class);
                    if (approveModel.getData().getRealName() != null) {
                        intent.putExtra("name", approveModel.getData().getRealName());
                    }
                    if (approveModel.getData().getRealName() != null) {
                        intent.putExtra("idNumber", approveModel.getData().getCardNum());
                    }
                }
                startActivity(intent);
            }
        }
    }

}
