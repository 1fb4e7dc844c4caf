/*
 * Drives a driver's profile page: avatar, name, user type, level, experience bar, points, wallet
 * balance and verification state, plus taps that open other screens. On onStart, and again
 * whenever the fragment is shown after being hidden, views are filled from the
 * SharedPreferencesUtils store. A profile request then writes level, experience, sign-in flag and
 * verification status back to that store and updates the views. Tapping the sign-in or points
 * views posts a sign-in request. Tapping the verification row fetches the current status, stores
 * it and opens the matching screen through handleApproveStatus. Every request sends the stored
 * "key" value, and the two tap-triggered requests share one loading dialog.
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

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.DialogAttestationFailureActivity;
import nlwl.com.ui.activity.DialogSignActivity;
import nlwl.com.ui.activity.DriverCarManagerActivity;
import nlwl.com.ui.activity.DriverRecruitForJonActivity;
import nlwl.com.ui.activity.DriverSellCarActivity;
import nlwl.com.ui.activity.IdeaActivity;
import nlwl.com.ui.activity.MessageManageActivity;
import nlwl.com.ui.activity.SetActivity;
import nlwl.com.ui.activity.baiduai.AttestationSFZActivity;
import nlwl.com.ui.activity.baiduai.DriveAttestationActivity;
import nlwl.com.ui.activity.baiduai.ShopAttestationActivity;
import nlwl.com.ui.activity.invite.InviteFriendsActivity;
import nlwl.com.ui.activity.wallet.WalletActivity;
import listener.ConfirmDialogListener;
import nlwl.com.ui.model.ApproveModel;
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

import com.zhy.http.okhttp.OkHttpUtils;
/**
 * Implements OnClickListener itself so setupViews can register this one handler on every tappable
 * view, and onClick can tell the views apart by id.
 */
public class DriverManagerFragment extends Fragment implements View.OnClickListener {
    /**
     * Inflated layout returned from onCreateView; the bound view fields below all live inside it.
     */
    protected View rootView;
    /**
     * Host activity captured in onCreateView and used as the context for preferences, toasts,
     * Glide and intents, including inside network callbacks.
     */
    private FragmentActivity activity;
    /**
     * Created on the first sign-in or verification request and reused afterwards, so both requests
     * show and dismiss the same dialog instance.
     */
    private DialogLoading loadingDialog;
    /**
     * Circular-crop Glide options built in setupViews; onStart uses them for both the remote
     * avatar and the bundled default image.
     */
    private RequestOptions avatarOptions;
    private RequestOptions imageOptions;
    @BindView(R.id.ll_driver_car_manager)
    LinearLayout llDriverCarManager;
    @BindView(R.id.ll_recruit_for_job)
    LinearLayout llRecruitForJob;
    @BindView(R.id.ll_sell_car)
    LinearLayout llSellCar;
    @BindView(R.id.ll_suggest)
    LinearLayout llSuggest;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_user_set)
    LinearLayout llUserSet;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_wallet2)
    TextView tvWallet2;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.tv_user_rank)
    TextView tvUserRank;
    @BindView(R.id.progress_experience)
    ProgressBar progressExperience;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.ll_sgin)
    LinearLayout llSgin;
    @BindView(R.id.tv_integral2)
    TextView tvIntegral2;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.iv_approve)
    ImageView ivApprove;
    @BindView(R.id.tv_attestation)
    TextView tvAttestation;
    @BindView(R.id.ll_attestation)
    LinearLayout llAttestation;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;

    /**
     * Caches the host activity, inflates the layout and binds the annotated fields with
     * ButterKnife before setupViews runs. setupViews registers listeners on those fields, so it
     * has to come after the bind or they would still be null.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_manager_driver, container, false);
        ButterKnife.bind(this, rootView);
        setupViews();
        return rootView;
    }

    /**
     * Show and hide through fragment transactions do not run onStart, so this repeats the cached
     * refresh and the network refresh each time the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden != true) {//显示
            tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
            // Multiplying by 1.0 first forces floating-point division. For example, lvSuffer 30
            // and lvUp 120 give 30.0 / 120 = 0.25, and times 100 that is 25; plain int division
            // would give 0. With both values 0 the result is NaN, which casts to 0.
            int percent = (int) (SharedPreferencesUtils.getInstances(activity).getInt("lvSuffer") * 1.0 / (SharedPreferencesUtils.getInstances(activity).getInt("lvUp")) * 100);
            progressExperience.setProgress(percent);
            // The verification label is only rewritten once a user type has been cached; otherwise
            // it keeps whatever it showed before.
            if (SharedPreferencesUtils.getInstances(activity).getString("type")!=null) {
            // Status 0 shows "real-name verification", 1 shows "under review", 2 shows
            // "verification failed", and any other value shows "verification details".
            if (SharedPreferencesUtils.getInstances(activity).getInt("approve")==0) {
                tvAttestation.setText("实名认证");
            } else if (SharedPreferencesUtils.getInstances(activity).getInt("approve")==1) {
                tvAttestation.setText("认证审核");
            } else if (SharedPreferencesUtils.getInstances(activity).getInt("approve")==2) {
                tvAttestation.setText("认证失败");
            } else {
                tvAttestation.setText("认证资料");
            }
            }
            // The highlighted badge is used only for status 3 and does not depend on the type
            // check above.
            if (SharedPreferencesUtils.getInstances(activity).getInt("approve")==3) {
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);
            } else {
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
            }
            tvIntegral.setText( SharedPreferencesUtils.getInstances(activity).getInt("integral")+"");
            // Cached values are shown first so the page is filled at once; the response of this
            // request can overwrite them a moment later.
            requestUpdateMsg();
        }
    }


    /**
     * Fills every profile view from the cached preferences each time the fragment starts, then
     * asks the server for fresh profile data.
     */
    @Override
    public void onStart() {
        super.onStart();
        String avatarName = SharedPreferencesUtils.getInstances(activity).getString("headImg");
        if (!TextUtils.isEmpty(avatarName)) {
            // The stored headImg value can hold several comma-separated names; only the first is
            // appended to the IP.IP_IMAGE base and loaded.
            String[] split = avatarName.split(",");
            Glide.with(activity).load(IP.IP_IMAGE + split[0]).apply(avatarOptions).into(ivTouxiang);
        } else {
            // Without a stored name, the bundled default drawable is loaded through the same
            // circular options so it matches a remote avatar.
            Glide.with(activity).load(Integer.valueOf(R.drawable.moren2)).apply(avatarOptions).into(ivTouxiang);
        }

        // The nickname is preferred; the stored phone number is the fallback when the nickname is
        // empty or missing.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("nickname"))) {
            tvPhone.setText(SharedPreferencesUtils.getInstances(activity).getString("nickname"));
        } else {
            tvPhone.setText(SharedPreferencesUtils.getInstances(activity).getString("phone"));
        }
        tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
        showUserType(SharedPreferencesUtils.getInstances(activity).getString("type"));
        // updateApproveIcon maps only statuses 0 and 1. The status-3 block further down sets the
        // badge again, so that block decides which icon stays.
        updateApproveIcon(SharedPreferencesUtils.getInstances(activity).getInt("approve"));
        // This applies the minimum of 8 for small progress, but the plain percentage set two lines
        // below replaces it. For example, 3 of 100 shows 3 once onStart ends.
        updateExperienceProgress(SharedPreferencesUtils.getInstances(activity).getInt("lvSuffer"),
                SharedPreferencesUtils.getInstances(activity).getInt("lvUp"));
        int percent = (int) (SharedPreferencesUtils.getInstances(activity).getInt("lvSuffer") * 1.0 / (SharedPreferencesUtils.getInstances(activity).getInt("lvUp")) * 100);
        progressExperience.setProgress(percent);
        if (SharedPreferencesUtils.getInstances(activity).getString("type")!=null) {
            if (SharedPreferencesUtils.getInstances(activity).getInt("approve")==0) {
                tvAttestation.setText("实名认证");
            } else if (SharedPreferencesUtils.getInstances(activity).getInt("approve")==1) {
                tvAttestation.setText("认证审核");
            } else if (SharedPreferencesUtils.getInstances(activity).getInt("approve")==2) {
                tvAttestation.setText("认证失败");
            } else {
                tvAttestation.setText("认证资料");
            }

        }
        if (SharedPreferencesUtils.getInstances(activity).getInt("approve")==3) {
            ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);
        } else {
            ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
        }
        tvIntegral.setText( SharedPreferencesUtils.getInstances(activity).getInt("integral")+"");
        requestUpdateMsg();
    }

    /**
     * Posts a sign-in for the stored key. When offline it shows a "network unavailable" toast and
     * sends nothing.
     */
    private void requestSignIn() {
        if (NetUtils.isConnected(activity)) {
            // The dialog is built once and reused; both branches show it before the request goes
            // out, and the callbacks dismiss it.
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(activity);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
            OkHttpUtils.post().url(IP.SIGN_IN)
                    .addParams("key",SharedPreferencesUtils.getInstances(activity).getString("key"))
                    .build().execute(new ResultCallBack<SignInModel>() {
                @Override
                public void onResponse(SignInModel response, int id) {
                    // Skips handling once the fragment is detached from its activity, since the
                    // handler touches views and starts activities.
                    if (getActivity() == null) return;
                    onSignInResult(response, id);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Timeouts and refused connections get fixed toasts ("connection timed out",
                    // "connection failed"). Any other error shows its message, where + "" turns a
                    // null message into the text "null".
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

                // Dismisses the dialog first. On code 0 it stores the new level, experience and
                // points, marks today as signed in, refreshes the views and opens the reward
                // dialog with the points just earned.
                private void onSignInResult(SignInModel model, int id) {
                    loadingDialog.dismiss();
                    if (model.getCode()==0) {
                        SharedPreferencesUtils.getInstances(activity).putInt("lv",model.getData().getCurrentLevel());
                        SharedPreferencesUtils.getInstances(activity).putInt("lvSuffer",model.getData().getCurrentSuffer());
                        SharedPreferencesUtils.getInstances(activity).putInt("lvUp",model.getData().getUpgradeSuffer());
                        SharedPreferencesUtils.getInstances(activity).putInt("signIn",1);
                        // Computed straight from the response, for example 45 of 60 gives 75, so
                        // no minimum of 8 applies here.
                        int percent = (int) (model.getData().getCurrentSuffer() * 1.0 / (model.getData().getUpgradeSuffer()) * 100);
                        progressExperience.setProgress(percent);
                        tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
                        SharedPreferencesUtils.getInstances(activity).putInt("integral",model.getData().getIntegral());
                        tvIntegral.setText(model.getData().getIntegral()+"");
                        // The reward screen receives the increment under "incrIntegral", separate
                        // from the new total shown in tvIntegral.
                        Intent intent=new Intent(activity, DialogSignActivity.class);
                        intent.putExtra("incrIntegral",model.getData().getIncrIntegral());
                        startActivity(intent);

                    } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(activity);
                    }else if (model.getMsg() != null && model.getMsg().equals("今天已签到")) {
                        SharedPreferencesUtils.getInstances(activity).putInt("signIn",1);
                        ToastUtils.showToastLong(activity, model.getMsg() + "");
                    } else {
                        // Any other failure shows the server message only when it is non-empty.
                        if (!TextUtils.isEmpty(model.getMsg())) {
                            ToastUtils.showToastLong(activity, model.getMsg() + "");
                        }
                    }

                }
            });

        } else {
            ToastUtils.showToastLong(activity, "网络不可用");
        }
    }

    /**
     * Runs on every onStart and every re-show, with no loading dialog. When offline it returns
     * silently so background refreshes raise no toast.
     */
    private void requestUpdateMsg() {
        if (NetUtils.isConnected(activity)) {
            OkHttpUtils.post().url(IP.UPDATA_MSG)
                    .addParams("key",SharedPreferencesUtils.getInstances(activity).getString("key"))
                    .build().execute(new ResultCallBack<UpdataMsgModel>() {
                @Override
                public void onResponse(UpdataMsgModel response, int id) {
                    onUpdateMsgResult(response, id);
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

                // On code 0 it stores level, experience, the server's sign-in flag and the
                // verification status (validStatus as "approve"), then updates the wallet total,
                // progress, badge and rank.
                private void onUpdateMsgResult(UpdataMsgModel model, int id) {
                    if (model.getCode()==0) {
                        SharedPreferencesUtils.getInstances(activity).putInt("lv",model.getData().getCurrentLevel());
                        SharedPreferencesUtils.getInstances(activity).putInt("lvSuffer",model.getData().getCurrentSuffer());
                        SharedPreferencesUtils.getInstances(activity).putInt("lvUp",model.getData().getUpgradeSuffer());
                        SharedPreferencesUtils.getInstances(activity).putInt("signIn",model.getData().getSignin());
                        SharedPreferencesUtils.getInstances(activity).putInt("approve",model.getData().getValidStatus());
                        // The wallet total is written only here; onStart and onHiddenChanged never
                        // set tvWallet from the cache.
                        tvWallet.setText(model.getData().getTotalMoney()+"");
                        int percent = (int) (model.getData().getCurrentSuffer() * 1.0 / (model.getData().getUpgradeSuffer()) * 100);
                        progressExperience.setProgress(percent);
                        // Reads back the status just stored, so the badge follows validStatus: 3
                        // gets the highlighted icon and any other value the default one.
                        if (SharedPreferencesUtils.getInstances(activity).getInt("approve")==3) {
                            ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);
                        } else {
                            ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
                        }
                        tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
                    } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(activity);
                    }  else {
                        if (!TextUtils.isEmpty(model.getMsg())) {
                            ToastUtils.showToastLong(activity, model.getMsg() + "");
                        }
                    }
                }
            });

        } else {
            return;
        }
    }

    /**
     * Status 0 sets the default badge and 1 the highlighted one; any other value leaves the
     * current background as it is.
     */
    private void updateApproveIcon(int approveStatus) {
        switch (approveStatus){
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
     * Either value being 0 shows an empty bar and keeps the division from running. Otherwise a
     * percentage between 1 and 7 is raised to 8 so a little progress stays visible. For example, 3
     * of 100 gives 3 and is shown as 8, 50 of 100 stays 50, and under 1 percent casts to 0 and
     * stays 0.
     */
    private void updateExperienceProgress(int lvSuffer, int lvUp) {
        if (lvSuffer != 0 && lvUp != 0) {
            // small non-zero progress is shown as at least 8 so it stays visible
            if ((int) (lvSuffer * 1.0 / (lvUp * 1.0) * 100) > 0 && (int) (lvSuffer * 1.0 / (lvUp * 1.0) * 100) < 8) {
                progressExperience.setProgress(8);
            } else {
                progressExperience.setProgress((int) (lvSuffer * 1.0 / (lvUp * 1.0) * 100));
            }
        } else {
            progressExperience.setProgress(0);
        }

    }

    /**
     * Maps the cached type codes "1" to "7" to labels: driver, parts dealer, repair shop, mobile
     * tyre repair, inspection agent, mobile refuelling and crane. Any other code leaves the label
     * unchanged.
     */
    private void showUserType(String type) {
        switch (type){
            case "1":
                tvUserType.setText("驾驶员");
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

    /**
     * Builds the Glide options and registers this fragment as the click handler; it depends on the
     * ButterKnife fields bound in onCreateView.
     */
    private void setupViews() {
        new RequestOptions();
        // Circular crop with the bundled default avatar as both placeholder and error image, so a
        // failed load still shows a round picture.
        avatarOptions = RequestOptions.circleCropTransform()
                .error(R.drawable.moren2)
                .placeholder(R.drawable.moren2);

        imageOptions = new RequestOptions()
                .centerCrop()
                .error(R.drawable.moren_img)
                .placeholder(R.drawable.moren_img);
        // Every view registered here is handled in onClick; a view missing from this list never
        // reaches its onClick case.
        llDriverCarManager.setOnClickListener(this);
        ivTouxiang.setOnClickListener(this);
        llSuggest.setOnClickListener(this);
        llSet.setOnClickListener(this);
        llRecruitForJob.setOnClickListener(this);
        llSellCar.setOnClickListener(this);
        llUserSet.setOnClickListener(this);
        llInvite.setOnClickListener(this);
        llSgin.setOnClickListener(this);
        llAttestation.setOnClickListener(this);
        llWallet.setOnClickListener(this);
        tvIntegral.setOnClickListener(this);
        tvIntegral2.setOnClickListener(this);
        tvWallet.setOnClickListener(this);
        tvWallet2.setOnClickListener(this);

    }

    /**
     * Dispatches on the tapped view's id. Several ids share one branch: the avatar and the user
     * row open the same screen, and each of the points and wallet groups has three triggers.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.ll_driver_car_manager:
                intent = new Intent(activity, DriverCarManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_suggest:
                intent = new Intent(activity, IdeaActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_recruit_for_job:
                intent = new Intent(activity, DriverRecruitForJonActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_sell_car:
                intent = new Intent(activity, DriverSellCarActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_set:
                intent = new Intent(activity, SetActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_user_set:
                intent = new Intent(activity, MessageManageActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_invite:
                 intent = new Intent(activity, InviteFriendsActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.iv_touxiang:
                intent = new Intent(activity, MessageManageActivity.class);
                startActivity(intent);
                break;
            // The sign-in row and both points labels all post a sign-in rather than opening a
            // screen.
            case R.id.ll_sgin:
            case R.id.tv_integral:
            case R.id.tv_integral2:
                requestSignIn();
                break;
            // The verification row cannot navigate directly, because the target screen depends on
            // the status fetched from the server.
            case R.id.ll_attestation:
                requestApproveStatus();

                break;
            case R.id.ll_wallet:
            case R.id.tv_wallet:
            case R.id.tv_wallet2:
                intent = new Intent(activity, WalletActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * Shows the shared loading dialog and posts the stored key to IP.GET_USER_APPROVE; when
     * offline it shows a "network unavailable" toast instead.
     */
    private void requestApproveStatus() {
        if (NetUtils.isConnected(activity)) {
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(activity);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
            OkHttpUtils.post().url(IP.GET_USER_APPROVE)
                    .addParams("key",SharedPreferencesUtils.getInstances(activity).getString("key"))
                    .build().execute(new ResultCallBack<ApproveModel>() {
                @Override
                public void onResponse(ApproveModel response, int id) {
                    onApproveResult(response, id);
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

                // Dismisses the dialog, then on code 0 passes validStatus 0 to 3 on to
                // handleApproveStatus and caches the same value as "approve". Any other status
                // value changes nothing.
                private void onApproveResult(ApproveModel model, int id) {
                    loadingDialog.dismiss();
                    if (model.getCode()==0) {
                        if (model.getData().getValidStatus()==0){
                            // The screen for the status is opened before the status is cached, but
                            // both happen in the same callback, so the next onStart or re-show
                            // reads the new value.
                            handleApproveStatus(0,model.getData().getReason(),model);
                            SharedPreferencesUtils.getInstances(activity).putInt("approve",0);
                        }else if (model.getData().getValidStatus()==1){
                            handleApproveStatus(1,model.getData().getReason(),model);
                            SharedPreferencesUtils.getInstances(activity).putInt("approve",1);
                        }else if (model.getData().getValidStatus()==2){
                            handleApproveStatus(2,model.getData().getReason(),model);
                            SharedPreferencesUtils.getInstances(activity).putInt("approve",2);
                        }else if (model.getData().getValidStatus()==3){
                            handleApproveStatus(3,model.getData().getReason(),model);
                            SharedPreferencesUtils.getInstances(activity).putInt("approve",3);
                        }

                    }  else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(activity);
                    } else if (!TextUtils.isEmpty(model.getMsg())) {
                            ToastUtils.showToastLong(activity, model.getMsg() + "");
                        }

                }
            });

        } else {
            ToastUtils.showToastLong(activity, "网络不可用");
        }

    }

    /**
     * Nothing happens until a user type is cached. approveStatus is the status code, and reason is shown only
     * for a failed review. model supplies the fields that prefill the details screen for status 3
     * and above.
     */
    private void handleApproveStatus(int approveStatus, String reason,ApproveModel model) {
        if (SharedPreferencesUtils.getInstances(activity).getString("type")!=null) {
            // Status 0 opens the ID-card screen with "type" extra 1 for cached type "1" and 2 for
            // every other type.
            if (approveStatus == 0) {
                tvAttestation.setText("实名认证");
                Intent intent = new Intent(activity, AttestationSFZActivity.class);

                if (SharedPreferencesUtils.getInstances(activity).getString("type").equals("1")) {
                    intent.putExtra("type", 1);
                } else {
                    intent.putExtra("type", 2);
                }
                startActivity(intent);
            } else if (approveStatus == 1) {
                tvAttestation.setText("认证审核");
                // Status 1 only shows an "under review" hint; both listener callbacks are empty,
                // so neither button triggers further work.
                DialogHintUtils.showAlertTwo(activity, "提示", "正在努力审核中", "确定", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                    }

                    @Override
                    public void No() {

                    }
                });
            } else if (approveStatus == 2) {
                tvAttestation.setText("认证失败");
                // The failure screen receives the server's reason under "error" only when it is
                // non-empty.
                Intent intent = new Intent(activity, DialogAttestationFailureActivity.class);
                if (!TextUtils.isEmpty(reason)) {
                    intent.putExtra("error", reason);
                }
                startActivity(intent);
            } else {
                // Reached for status 3 and any value above it, and opens the detail form matching
                // the cached type.
                tvAttestation.setText("认证资料");
                Intent intent;
                // Cached type "1" opens the driver form, prefilled with name, ID number, file
                // number, licence date and vehicle type. The date is always put, while the other
                // fields are put only when present.
                if (SharedPreferencesUtils.getInstances(activity).getString("type").equals("1")) {
                    //司机
                    intent = new Intent(activity, DriveAttestationActivity.class);
                    if (model.getData().getRealName()!=null) {
                        intent.putExtra("name", model.getData().getRealName());
                    }
                    if (model.getData().getRealName()!=null) {
                        intent.putExtra("idNumber", model.getData().getCardNum());
                    }
                    if (model.getData().getFileNumber()!=null) {
                        intent.putExtra("fileNumber", model.getData().getFileNumber());
                    }
                    intent.putExtra("time", model.getData().getDriverDateTime());
                    if (model.getData().getDriverCarType()!=null) {
                        intent.putExtra("driveType", model.getData().getDriverCarType());
                    }
                } else {
                     // Every non-driver type opens the shop form, prefilled with only the name and
                     // ID number.
                     intent = new Intent(activity, ShopAttestationActivity.class);
                    if (model.getData().getRealName()!=null) {
                        intent.putExtra("name", model.getData().getRealName());
                    }
                    if (model.getData().getRealName()!=null) {
                        intent.putExtra("idNumber", model.getData().getCardNum());
                    }
                }
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
