/*
 * Backs a profile page. It shows the avatar, name, level, experience bar, points, wallet, role
 * label and verification state, and routes taps to other screens or to server calls. Most values
 * are read from SharedPreferences keys such as "lv", "lvSuffer", "lvUp", "approve", "integral" and
 * "type". The sign-in, profile-refresh and verification responses write those same keys back, so
 * the next onStart or onHiddenChanged redraws from them. The views must be bound in onCreateView
 * before any other method runs, because all of them touch the bound fields. The sign-in and
 * verification requests share one lazily created loading dialog.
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
import com.zhy.http.okhttp.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.CustomerActivity;
import nlwl.com.ui.activity.DialogAttestationFailureActivity;
import nlwl.com.ui.activity.DialogSignActivity;
import nlwl.com.ui.activity.DriverCarManagerActivity;
import nlwl.com.ui.activity.DriverRecruitForJonActivity;
import nlwl.com.ui.activity.DriverSellCarActivity;
import nlwl.com.ui.activity.IdeaActivity;
import nlwl.com.ui.activity.MessageManageActivity;
import nlwl.com.ui.activity.SetActivity;
import nlwl.com.ui.activity.UpdataRefuelMessageActivity;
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
/**
 * Every clickable view is registered in initView with this fragment as its listener, and onClick
 * then tells the taps apart by view id.
 */
public class RefuelManagerFragment extends Fragment implements View.OnClickListener
{

    @BindView(R.id.ll_driver_car_manager)
    LinearLayout llDriverCarManager;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.ll_suggest)
    LinearLayout llSuggest;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_recruit_for_job)
    LinearLayout llRecruitForJob;
    @BindView(R.id.ll_sell_car)
    LinearLayout llSellCar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_attestation)
    TextView tvAttestation;
    @BindView(R.id.tv_company_hint)
    TextView tvCompanyHint;
    @BindView(R.id.ll_user_set)
    LinearLayout llUserSet;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.ll_sgin)
    LinearLayout llSgin;
    @BindView(R.id.ll_attestation)
    LinearLayout llAttestation;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_integral2)
    TextView tvIntegral2;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_wallet2)
    TextView tvWallet2;
    @BindView(R.id.tv_user_rank)
    TextView tvUserRank;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.progress_experience)
    ProgressBar progressExperience;
    @BindView(R.id.ll_company_msg)
    LinearLayout llCompanyMsg;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.iv_approve)
    ImageView ivApprove;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_customer2)
    TextView tvCustomer2;
    protected View rootView;
    /**
     * Captured once in onCreateView and used as the Context for preferences, Glide, toasts and
     * intents in all later callbacks.
     */
    private FragmentActivity activity;
    /**
     * The circle-crop avatar options built in initView. onStart applies them, so they must exist
     * before the fragment starts.
     */
    private RequestOptions requestOptions;
    /**
     * One dialog shared by signIn and fetchApproveStatus. It is created on first use and reused
     * after that, so only one instance is ever made.
     */
    private DialogLoading loadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The activity is stored before binding so that initView and everything after it can use
        // it as the Context.
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_manager_refuel, container, false);
        // Binding must come before initView, which sets listeners on the bound views and would
        // otherwise hit unbound fields.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * When fragments are swapped with hide/show, onStart does not run again, so this path redraws
     * the cached values whenever the page becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        if (!hidden)
        {
            tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
            // The multiply by 1.0 forces double division before the int cast truncates. For
            // example, lvSuffer 45 and lvUp 120 give 0.375 × 100 = 37.5, shown as 37.
            int suffice = (int) ((SharedPreferencesUtils.getInstances(activity).getInt("lvSuffer") * 1.0 / SharedPreferencesUtils.getInstances(activity).getInt("lvUp") * 100)); //重新设置进度
            progressExperience.setProgress(suffice);
            // The verification label is only rewritten when a role "type" is stored. Approve codes
            // 0, 1 and 2 get their own labels, and any other code falls to the last label.
            if (SharedPreferencesUtils.getInstances(activity).getString("type") != null)
            {
                if (SharedPreferencesUtils.getInstances(activity).getInt("approve") == 0)
                {
                    tvAttestation.setText("实名认证");
                } else if (SharedPreferencesUtils.getInstances(activity).getInt("approve") == 1)
                {
                    tvAttestation.setText("认证审核");
                } else if (SharedPreferencesUtils.getInstances(activity).getInt("approve") == 2)
                {
                    tvAttestation.setText("认证失败");
                } else
                {
                    tvAttestation.setText("认证资料");
                }
            }
            // The icon has just two states here: the highlighted drawable only for approve code 3,
            // and the dim one for every other code.
            if (SharedPreferencesUtils.getInstances(activity).getInt("approve") == 3)
            {
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);
            } else
            {
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
            }
            tvIntegral.setText(SharedPreferencesUtils.getInstances(activity).getInt("integral") + "");
            // Draws cached values first, then asks the server for fresh ones. The response updates
            // the preferences and these same views.
            refreshUserInfo();
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Redraws the whole header from cached preferences each time the fragment starts, then
        // starts two background requests for fresh data.
        String headImg = SharedPreferencesUtils.getInstances(activity).getString("headImg");
        if (!TextUtils.isEmpty(headImg))
        {
            // The stored avatar value may hold several comma-separated paths, and only the first
            // is loaded. For example, "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg".
            String[] split = headImg.split(",");
            Glide.with(activity).load(IP.IP_IMAGE + split[0]).apply(requestOptions).into(ivTouxiang);
        } else
        {
            // With no stored avatar, the bundled default drawable is loaded through the same
            // circle-crop options, so it looks like a real avatar.
            Glide.with(activity).load(Integer.valueOf(R.drawable.moren2)).apply(requestOptions).into(ivTouxiang);
        }
        // INVISIBLE is used rather than GONE, so the hint keeps its layout space even when the
        // shop switch is on.
        if (SharedPreferencesUtils.getInstances(activity).getBoolean("shopSwitch"))
        {
            tvCompanyHint.setVisibility(View.INVISIBLE);
        } else
        {
            tvCompanyHint.setVisibility(View.VISIBLE);
        }
        // The nickname is preferred. An empty or missing nickname falls back to the stored phone
        // number.
        if (!(TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("nickname"))))
        {
            tvPhone.setText(SharedPreferencesUtils.getInstances(activity).getString("nickname"));
        } else
        {
            tvPhone.setText(SharedPreferencesUtils.getInstances(activity).getString("phone"));
        }
        tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
        // Translates the stored role code into a label. Any code outside the handled set leaves
        // the current text.
        setUserType(SharedPreferencesUtils.getInstances(activity).getString("type"));
        setApproveIcon(SharedPreferencesUtils.getInstances(activity).getInt("approve"));
        setExperienceProgress( SharedPreferencesUtils.getInstances(activity).getInt("lvSuffer"), SharedPreferencesUtils.getInstances(activity).getInt("lvUp"));
        int suffice = (int) ((SharedPreferencesUtils.getInstances(activity).getInt("lvSuffer") * 1.0 / SharedPreferencesUtils.getInstances(activity).getInt("lvUp") * 100));
        progressExperience.setProgress(suffice);
        // Same labelling rule as in onHiddenChanged: it only runs when a role type is stored, and
        // codes 0 to 2 each get a label.
        if (SharedPreferencesUtils.getInstances(activity).getString("type") != null)
        {
            if (SharedPreferencesUtils.getInstances(activity).getInt("approve") == 0)
            {
                tvAttestation.setText("实名认证");
            } else if (SharedPreferencesUtils.getInstances(activity).getInt("approve") == 1)
            {
                tvAttestation.setText("认证审核");
            } else if (SharedPreferencesUtils.getInstances(activity).getInt("approve") == 2)
            {
                tvAttestation.setText("认证失败");
            } else
            {
                tvAttestation.setText("认证资料");
            }
        }
        if (SharedPreferencesUtils.getInstances(activity).getInt("approve") == 3)
        {
            ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);
        } else
        {
            ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
        }
        tvIntegral.setText(SharedPreferencesUtils.getInstances(activity).getInt("integral") + "");
        refreshUserInfo();
        // The customer count has no cached copy. It is fetched on every start and only shown once
        // the response arrives.
        loadCustomerCount();
    }


    /**
     * Posts userId and key from preferences to the customer list endpoint and shows only the
     * returned count in tvCustomer. Errors are only printed.
     */
    private void loadCustomerCount()
    {
        OkHttpUtils.post().url(IP.CUSTOMER_LIST)
                .addParams("userId", SharedPreferencesUtils.getInstances(activity).getString("userId"))
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build()
                .execute(new ResultCallBack<CustomerListModel>()
                {
                    @Override
                    public void onResponse(CustomerListModel response, int id)
                    {
                        handleCustomerList(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        e.printStackTrace();
                    }

                    public void handleCustomerList(CustomerListModel model, int id)
                    {
                        // Code 0 means success and carries the count. The server's no-permission
                        // message is handed to DataError.exitApp, and any other result changes
                        // nothing.
                        if (model.getCode() == 0)
                        {
                            tvCustomer.setText(model.getData().getCount() + "");
                        } else if (model != null && model.getMsg() != null
                                && model.getMsg().equals("无权限访问!"))
                        {
                            DataError.exitApp(activity);
                        } else
                        {
                            model.getCode();
                        }
                    }
                });
    }


    /*
    签到
     */
    private void signIn()
    {
        // Checks connectivity first so no request is sent and no dialog is shown when offline. A
        // toast appears instead.
        if (!NetUtils.isConnected(activity))
        {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        // The dialog is built on the first call and reused afterwards. Both branches show it
        // before the request is sent.
        if (loadingDialog == null)
        {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else
        {
            loadingDialog.show();
        }
        OkHttpUtils.post().url(IP.SIGN_IN)
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build()
                .execute(new ResultCallBack<SignInModel>()
                {
                    @Override
                    public void onResponse(SignInModel response, int id)
                    {
                        // Drops the response if the fragment is no longer attached, so nothing is
                        // drawn into a detached page.
                        if (getActivity() == null) return;
                        handleSignIn(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException)
                        {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException)
                        {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else
                        {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                        // The dialog is dismissed after the toast on every error path, so a failed
                        // request does not leave the spinner up.
                        loadingDialog.dismiss();
                    }

                    public void handleSignIn(SignInModel model, int id)
                    {
                        // Dismissed before the result is read, so every response branch below
                        // closes the spinner.
                        loadingDialog.dismiss();
                        // On success, level, current experience, experience needed to level up,
                        // points and a signed-in flag of 1 are all written to preferences, and the
                        // header is redrawn from them.
                        if (model.getCode() == 0)
                        {
//                           等级
                            SharedPreferencesUtils.getInstances(activity).putInt("lv", model.getData().getCurrentLevel());
//                            当前经验值
                            SharedPreferencesUtils.getInstances(activity).putInt("lvSuffer", model.getData().getCurrentSuffer());
                            //                            升级需要达到经验值
                            SharedPreferencesUtils.getInstances(activity).putInt("lvUp", model.getData().getUpgradeSuffer());
                            // Marks today as signed in locally. The profile refresh later
                            // overwrites this flag with the server's own value.
                            SharedPreferencesUtils.getInstances(activity).putInt("signIn", 1);
                            //重新设置进度
                            int progress = (int) ((model.getData().getCurrentSuffer() * 1.0 / model.getData().getUpgradeSuffer() * 100));
                            progressExperience.setProgress(progress);
                            tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
                            SharedPreferencesUtils.getInstances(activity).putInt("integral", model.getData().getIntegral());
                            tvIntegral.setText(model.getData().getIntegral() + "");
                            // The reward screen receives the points just gained as "incrIntegral",
                            // separate from the new total shown in tvIntegral.
                            Intent intent = new Intent(activity, DialogSignActivity.class);
                            intent.putExtra("incrIntegral", model.getData().getIncrIntegral());
                            startActivity(intent);
                        } else if (model != null && model.getMsg() != null
                                && model.getMsg().equals("无权限访问!"))
                        {
                            DataError.exitApp(activity);
                        } else if (model.getMsg() != null && model.getMsg().equals("今天已签到"))
                        {
                            SharedPreferencesUtils.getInstances(activity).putInt("signIn", 1);
                            ToastUtils.showToastLong(activity, model.getMsg() + "");
                        } else if (!TextUtils.isEmpty(model.getMsg()))
                        {
                            ToastUtils.showToastLong(activity, model.getMsg() + "");
                        }
                    }
                });
    }


    //    刷新个人数据
    private void refreshUserInfo()
    {
        // A silent refresh: with no network it returns with no toast, unlike the sign-in and
        // verification requests. Request errors still show a toast.
        if (!NetUtils.isConnected(activity))
        {
            return;
        }
        OkHttpUtils.post().url(IP.UPDATA_MSG)
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build()
                .execute(new ResultCallBack<UpdataMsgModel>()
                {
                    @Override
                    public void onResponse(UpdataMsgModel response, int id)
                    {
                        handleUpdateMsg(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException)
                        {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException)
                        {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else
                        {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                    }

                    public void handleUpdateMsg(UpdataMsgModel model, int id)
                    {
                        if (model.getCode() == 0)
                        {
//                           等级
                            SharedPreferencesUtils.getInstances(activity).putInt("lv", model.getData().getCurrentLevel());
//                            当前经验值
                            SharedPreferencesUtils.getInstances(activity).putInt("lvSuffer", model.getData().getCurrentSuffer());
                            //                            升级需要达到经验值
                            SharedPreferencesUtils.getInstances(activity).putInt("lvUp", model.getData().getUpgradeSuffer());
                            // Stores the server's signed-in flag and verification status, so later
                            // screens and the approve icon read the refreshed values.
                            SharedPreferencesUtils.getInstances(activity).putInt("signIn", model.getData().getSignin());
                            SharedPreferencesUtils.getInstances(activity).putInt("approve", model.getData().getValidStatus());
                            // The wallet total comes only from this response. It is never cached,
                            // so it stays blank until the refresh succeeds.
                            tvWallet.setText(model.getData().getTotalMoney() + "");
                            //重新设置进度
                            int progress = (int) ((model.getData().getCurrentSuffer() * 1.0 / model.getData().getUpgradeSuffer() * 100));
                            progressExperience.setProgress(progress);
                            // Reads back the "approve" value written just above, so the icon
                            // reflects the server's validStatus: highlighted only for 3.
                            if (SharedPreferencesUtils.getInstances(activity).getInt("approve") == 3)
                            {
                                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);
                            } else
                            {
                                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
                            }
                            tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv")));
                        } else if (model != null && model.getMsg() != null
                                && model.getMsg().equals("无权限访问!"))
                        {
                            DataError.exitApp(activity);
                        } else if (!TextUtils.isEmpty(model.getMsg()))
                        {
                            ToastUtils.showToastLong(activity, model.getMsg() + "");
                        }
                    }
                });
    }

    /**
     * Maps status 0 to the dim icon and status 1 to the highlighted one. Any other status leaves
     * the background as it was.
     */
    private void setApproveIcon(int status)
    {
        switch (status)
        {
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
     * A zero in either argument gives an empty bar, which also keeps the division below from
     * dividing by zero.
     */
    private void setExperienceProgress(int currentSuffer, int upgradeSuffer)
    {
        //设置经验值进度
        if (currentSuffer == 0 || upgradeSuffer == 0)
        {
            progressExperience.setProgress(0);
        } else
        {
            int progress = (int) ((currentSuffer * 1.0 / (upgradeSuffer * 1.0) * 100));
            // Any non-zero progress under 8 is raised to 8 so a small amount still shows. For
            // example, 3 of 100 gives 3, which is drawn as 8. Exactly 0 cannot reach here.
            if (progress > 0 && progress < 8)
            {
                progressExperience.setProgress(8);
            } else
            {
                progressExperience.setProgress(progress);
            }
        }
    }


    /**
     * Maps the stored numeric role code, compared as a string, to a Chinese role label on
     * tvUserType.
     */
    private void setUserType(String type)
    {
        // With no stored type, or a value outside "1" to "7", tvUserType keeps its text.
        if (type == null)
        {
            return;
        }
        switch (type)
        {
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
        }
    }


    private void initView()
    {
        requestOptions = new RequestOptions();
        // Circle crop with the default drawable as both placeholder and error image, so the avatar
        // is never blank while loading or after a failed load.
        requestOptions = RequestOptions.circleCropTransform().error(R.drawable.moren2).placeholder(R.drawable.moren2);
        // Every tappable view gets this fragment as its listener, and onClick branches on the view
        // id.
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
        llCompanyMsg.setOnClickListener(this);
        llCustomer.setOnClickListener(this);
        tvCustomer.setOnClickListener(this);
        tvCustomer2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Several ids share one branch: the three sign-in ids, the three wallet ids and the three
        // customer ids each reach the same action. Both the avatar and the personal-settings row
        // open MessageManageActivity.
        switch (v.getId())
        {
            case R.id.ll_driver_car_manager://车辆管理
                startActivity(new Intent(activity, DriverCarManagerActivity.class));
                break;
            case R.id.iv_touxiang://个人头像
                startActivity(new Intent(activity, MessageManageActivity.class));
                break;
            case R.id.ll_suggest://我的建议
                startActivity(new Intent(activity, IdeaActivity.class));
                break;
            case R.id.ll_set://设置
                startActivity(new Intent(activity, SetActivity.class));
                break;
            case R.id.ll_recruit_for_job://找工作
                startActivity(new Intent(activity, DriverRecruitForJonActivity.class));
                break;
            case R.id.ll_sell_car://二手车
                startActivity(new Intent(activity, DriverSellCarActivity.class));
                break;
            case R.id.ll_user_set://个人设置
                startActivity(new Intent(activity, MessageManageActivity.class));
                break;
            case R.id.ll_invite://邀请朋友
                Intent invite = new Intent(activity, InviteFriendsActivity.class);
                activity.startActivity(invite);
                break;
            // Tapping the points number or its caption also signs in, not only the sign-in row.
            case R.id.ll_sgin://签到
            case R.id.tv_integral://签到
            case R.id.tv_integral2://签到
                signIn();
                break;
            case R.id.ll_wallet://钱包
            case R.id.tv_wallet://钱包
            case R.id.tv_wallet2://钱包
                startActivity(new Intent(activity, WalletActivity.class));
                break;
            // The verification row does not open a screen directly. It fetches the current status
            // first, and the response decides which screen opens.
            case R.id.ll_attestation://认证详情
                fetchApproveStatus();
                break;
            case R.id.ll_company_msg://厂家信息
                activity.startActivity(new Intent(activity, UpdataRefuelMessageActivity.class));
                break;
            case R.id.ll_customer://客户
            case R.id.tv_customer:
            case R.id.tv_customer2:
                activity.startActivity(new Intent(activity, CustomerActivity.class));
                break;
        }
    }


    /*
    获取认证状态
     */
    private void fetchApproveStatus()
    {
        // Same connectivity guard and shared-dialog setup as signIn, with a toast when offline.
        if (!NetUtils.isConnected(activity))
        {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        if (loadingDialog == null)
        {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else
        {
            loadingDialog.show();
        }
        OkHttpUtils.post().url(IP.GET_USER_APPROVE)
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build()
                .execute(new ResultCallBack<ApproveModel>()
                {
                    @Override
                    public void onResponse(ApproveModel response, int id)
                    {
                        // A response that arrives after the fragment is detached is dropped here,
                        // before any screen could be launched from it.
                        if (getActivity() == null) return;
                        handleApprove(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException)
                        {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException)
                        {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else
                        {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }

                    public void handleApprove(ApproveModel model, int id)
                    {
                        loadingDialog.dismiss();
                        // Only validStatus 0 to 3 are acted on. Each one first runs
                        // handleApproveStatus and then stores the code under "approve". Any other
                        // value does nothing beyond closing the dialog.
                        if (model.getCode() == 0)
                        {
                            if (model.getData().getValidStatus() == 0)
                            {
                                handleApproveStatus(0, model.getData().getReason(), model);
                                SharedPreferencesUtils.getInstances(activity).putInt("approve", 0);
                            } else if (model.getData().getValidStatus() == 1)
                            {
                                handleApproveStatus(1, model.getData().getReason(), model);
                                SharedPreferencesUtils.getInstances(activity).putInt("approve", 1);
                            } else if (model.getData().getValidStatus() == 2)
                            {
                                handleApproveStatus(2, model.getData().getReason(), model);
                                SharedPreferencesUtils.getInstances(activity).putInt("approve", 2);
                            } else if (model.getData().getValidStatus() == 3)
                            {
                                handleApproveStatus(3, model.getData().getReason(), model);
                                SharedPreferencesUtils.getInstances(activity).putInt("approve", 3);
                            }
                        } else if (model != null && model.getMsg() != null
                                && model.getMsg().equals("无权限访问!"))
                        {
                            DataError.exitApp(activity);
                        } else if (!TextUtils.isEmpty(model.getMsg()))
                        {
                            ToastUtils.showToastLong(activity, model.getMsg() + "");
                        }
                    }
                });
    }


    /**
     * Updates the verification label and opens the follow-up screen for the given status. Nothing
     * happens unless a role "type" is stored. reason is used only for status 2, and model only for
     * the final branch.
     */
    private void handleApproveStatus(int status, String reason, ApproveModel
            model)
    {
        if (SharedPreferencesUtils.getInstances(activity).getString("type") != null)
        {
            if (status == 0)
            {
                tvAttestation.setText("实名认证");
                Intent identityCardone = new Intent(activity, AttestationSFZActivity.class);
                // Role "1" sends type 1 to the ID-card screen, and every other role sends type 2.
                // For example, a stored type of "6" sends 2.
                if (SharedPreferencesUtils.getInstances(activity).getString("type").equals("1"))
                {
                    identityCardone.putExtra("type", 1);
                } else
                {
                    identityCardone.putExtra("type", 2);
                }
                startActivity(identityCardone);
            } else if (status == 1)
            {
                tvAttestation.setText("认证审核");
                // Status 1 only shows a notice. Both dialog callbacks are empty, so either button
                // simply closes it.
                DialogHintUtils.showAlertTwo(activity, "提示", "正在努力审核中", "确定", new ConfirmDialogListener()
                {
                    @Override
                    public void No()
                    {

                    }

                    @Override
                    public void Yes()
                    {

                    }
                });

            } else if (status == 2)
            {
                tvAttestation.setText("认证失败");
                Intent intent = new Intent(activity, DialogAttestationFailureActivity.class);
                // The failure reason is attached as "error" only when it is non-empty, so the
                // failure screen may receive no reason at all.
                if (!TextUtils.isEmpty(reason))
                {
                    intent.putExtra("error", reason);
                }
                startActivity(intent);
            } else
            {
                // Reached for status 3, the only other value handleApprove passes. It opens the
                // stored details for viewing, and the screen depends on the role.
                tvAttestation.setText("认证资料");
                Intent intent = null;
                // Role "1" gets the driver details screen, which takes more extras than the shop
                // screen: file number, time and drive type.
                if (SharedPreferencesUtils.getInstances(activity).getString("type").equals("1"))
                {
                    intent = new Intent(activity, DriveAttestationActivity.class);
                    if (model.getData().getRealName() != null)
                    {
                        intent.putExtra("name", model.getData().getRealName());

                    }
                    if (model.getData().getRealName() != null)
                    {
                        intent.putExtra("idNumber", model.getData().getCardNum());
                    }
                    if (model.getData().getFileNumber() != null)
                    {
                        intent.putExtra("fileNumber", model.getData().getFileNumber());
                    }
                    // "time" is put unconditionally, while the other extras are added only when
                    // their getter returns non-null.
                    intent.putExtra("time", model.getData().getDriverDateTime());
                    if (model.getData().getDriverCarType() != null)
                    {
                        intent.putExtra("driveType", model.getData().getDriverCarType());
                    }
                } else
                {
                    // Every non-"1" role uses the shop details screen, which receives only the
                    // name and ID number.
                    intent = new Intent(activity, ShopAttestationActivity.class);
                    if (model.getData().getRealName() != null)
                    {
                        intent.putExtra("name", model.getData().getRealName());

                    }
                    if (model.getData().getRealName() != null)
                    {
                        intent.putExtra("idNumber", model.getData().getCardNum());
                    }
                }
                startActivity(intent);
            }
        }
    }
}
