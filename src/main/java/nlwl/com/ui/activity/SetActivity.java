/*
 * Settings screen for a signed-in user. It shows the avatar, nickname, phone and verification
 * status stored in SharedPreferences, and lets the user toggle push, clear the Glide disk cache,
 * log out, check for updates and start account cancellation. Server calls post the stored "key"
 * preference and handle results in callbacks. Views are bound in onCreate before anything touches
 * them. The EventBus registration made in onCreate is undone in onDestroy. The text of
 * tvApproveStatus, filled by loadApproveInfo or bindWx, decides where onDriverAttest sends the
 * user.
 */
package nlwl.com.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.igexin.sdk.PushManager;
import com.kyleduo.switchbutton.SwitchButton;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.RongIM;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashSet;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import listener.AvatarPickListener;
import listener.AvatarUploadListener;
import listener.ConfirmDialogListener;
import listener.UpdateListener;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.niuDev.activity.DriverAttestActivity;
import nlwl.com.ui.activity.usersafe.CancellationOneActivity;
import nlwl.com.ui.activity.visitingcard.ShopCardActivity;
import nlwl.com.ui.base.CameraTouXiangActivity;
import nlwl.com.ui.model.ApproveModel;
import nlwl.com.ui.model.VersionModel;
import nlwl.com.ui.model.VisitingCardModel;
import nlwl.com.ui.model.bean.UseCancelEntity;
import nlwl.com.ui.model.bean.ValidaterResponse;
import nlwl.com.ui.synolin.activity.DriverCarManagerActivity;
import nlwl.com.ui.service.MapService;
import nlwl.com.ui.utils.ActivityControl;
import nlwl.com.ui.utils.ComSharedPreferencesUtils;
import nlwl.com.ui.utils.DESTwoUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.GlideCacheUtil;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.ServiceUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.UpdateManager;
import nlwl.com.ui.utils.VersionUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
/**
 * Relies on CameraTouXiangActivity for mActivity, rxPermissions, showPickerDialog, the
 * two-argument uploadAvatar and callPhone. onClick switches on the id of the clicked view.
 */
public class SetActivity extends CameraTouXiangActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate fills these fields, so they are null before that call.
     * ButterKnife needs them non-private.
     */
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.switch_button)
    public SwitchButton switchButton;
    @BindView(R.id.iv_touxiang)
    public ImageView ivTouxiang;
    @BindView(R.id.ll_user)
    public LinearLayout llUser;
    @BindView(R.id.ll_driver_car_manager)
    public LinearLayout llDriverCarManager;
    @BindView(R.id.ll_about)
    public LinearLayout llAbout;
    @BindView(R.id.tv_nikename)
    public TextView tvNikename;
    @BindView(R.id.ll_add_nickname)
    public LinearLayout llAddNickname;
    @BindView(R.id.ll_add_touxiang)
    public LinearLayout llAddTouxiang;
    @BindView(R.id.ll_privacy)
    public LinearLayout llPrivacy;
    @BindView(R.id.ll_examine)
    public LinearLayout llExamine;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_car)
    public TextView tvCar;
    @BindView(R.id.tv_exit)
    public TextView tvExit;
    @BindView(R.id.ll_update)
    public LinearLayout llUpdate;
    @BindView(R.id.tv_approve)
    public TextView tvApprove;
    @BindView(R.id.iv_approve)
    public ImageView ivApprove;
    @BindView(R.id.ll_add_approve)
    public LinearLayout llAddApprove;

    @BindView(R.id.ll_card)
    public LinearLayout llCard;
    @BindView(R.id.tv_cache)
    public TextView tvCache;
    @BindView(R.id.ll_clear_cache)
    public LinearLayout llClearCache;

    @BindView(R.id.ll_attest)
    public LinearLayout llAttest;

    @BindView(R.id.ll_safe)
    public LinearLayout llSafe;

    /**
     * One loading dialog shared by queryApproveStatus, loadVisitingCard and checkUpdate. It is
     * built on first use and reused after that. Only the first two mark it non-cancelable, so
     * whichever method creates it decides whether back can dismiss it.
     */
    public DialogLoading loadingDialog4;
    /**
     * Holds the last successful response from loadApproveInfo and stays null until one arrives.
     * onDriverAttest passes it to DriverAttestActivity when verification failed.
     */
    public ValidaterResponse validaterResponse;

    /**
     * Receives every String posted on the default EventBus, on the main thread. Any non-null
     * message switches the status label to the certified text, which changes what onDriverAttest
     * does next.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindWx(String message) {
        if (message != null) {
            tvApproveStatus.setText("已认证");
        }
    }

    /**
     * Explanatory banner shown above the system permission prompt while the avatar permissions are
     * still pending. Every permission result hides it again.
     */
    @BindView(R.id.ll_qx)
    public LinearLayout ll_qx;
    /**
     * Holds the image path returned by the most recent successful avatar upload.
     */
    public String headUrl;
    /**
     * Filled from the nickname editor's result. While it is empty, no "name" extra is sent, so the
     * editor opens blank.
     */
    public String nickname = "";
    public RequestOptions requestOptions;
    /**
     * Copy of the "type" preference read in onCreate. The value "1" shows the driver-only rows.
     */
    public String userType;

    public UpdateManager updateManager; //更新

    /**
     * setContentView must run before ButterKnife.bind, and bind must run before initData, because
     * initData writes to tvCache and switchButton.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        initData();
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
        // The car label and the visiting-card row are hidden on every launch, whatever the user
        // type.
        tvCar.setVisibility(View.GONE);
        llCard.setVisibility(View.GONE);
        EventBus.getDefault().register(this);
        // Assigned by hand rather than by ButterKnife. It must be set before loadApproveInfo,
        // because that request's callback writes this label through setApproveText.
        tvApproveStatus = (TextView) findViewById(R.id.tv_approve_status);
        loadApproveInfo();
        userType = SharedPreferencesUtils.getInstances(this).getString("type");
        // Only type "1" shows both the car-manager and attest rows. onStart later also shows the
        // car-manager row for types "6" and "7", but the attest row stays hidden for them.
        if (userType != null && userType.equals("1")) {
            llDriverCarManager.setVisibility( View.VISIBLE);
            llAttest.setVisibility(View.VISIBLE);
        } else {
            llDriverCarManager.setVisibility(View.GONE);
            llAttest.setVisibility(View.GONE);
        }
    }

    /**
     * Verification label whose text is both what the user sees and the state that onDriverAttest
     * switches on.
     */
    public TextView tvApproveStatus;

    /**
     * Prepares the circular avatar options, shows the current cache size and syncs the push switch
     * with the push SDK. The change listener is attached after setChecked, so this initial sync
     * never calls turnOnPush or turnOffPush.
     */
    public final void initData() {
        requestOptions = new RequestOptions();
        requestOptions = RequestOptions.circleCropTransform().placeholder(R.drawable.icon_default_touxiang_40).
                error(R.drawable.icon_default_touxiang_40);
        tvCache.setText(GlideCacheUtil.getInstance().getCacheSize(mActivity));
        if (PushManager.getInstance().isPushTurnedOn(mActivity)) {
            switchButton.setChecked(true);
        } else {
            switchButton.setChecked(false);

        }
        // From here on, only a user toggle reaches the push SDK, turning push on or off to match
        // the new switch state.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PushManager.getInstance().turnOnPush(mActivity);
                } else {
                    PushManager.getInstance().turnOffPush(mActivity);
                }
            }
        });
    }


    /**
     * Request code 4 matches the startActivityForResult call made for nickname editing, and result
     * code 4 is the editor's success code. Any other result, such as a cancel, leaves the nickname
     * unchanged. Only the field and the label are updated here, not SharedPreferences.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == 4) {
            if (data != null && resultCode == 4) {
                nickname = data.getStringExtra("name");
                tvNikename.setText(nickname);
            }
        }
    }

    /**
     * Counts granted results within one avatar permission request. It is reset before each
     * request, and reaching 3 means all three requested permissions were granted.
     */
    public int permissionGrantCount = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back://返回
                finish();
                break;
            case R.id.ll_about: {//关于我们
                Intent intent = new Intent(mActivity, AboutUsActivity.class);
                startActivity(intent);
            }
            break;
            // Clears Glide's on-disk image cache, then shows a fixed zero-size label instead of
            // measuring the cache again.
            case R.id.ll_clear_cache: {//清除缓存
                GlideCacheUtil.getInstance().clearImageDiskCache(mActivity);
                ToastUtils.showToastShort(mActivity, "清除成功");
                tvCache.setText("0.0 Byte");
            }
            break;
            // Passes the current nickname so the editor opens prefilled. Request code 4 routes its
            // result to onActivityResult.
            case R.id.ll_add_nickname: {//编辑昵称
                UmengTrackUtils.emptyMobClickAgent(this, "UserNicknameModifyModifyClick");
                Intent intent2 = new Intent(mActivity, AddNickNameActivity.class);
                if (!TextUtils.isEmpty(nickname)) {
                    intent2.putExtra("name", nickname);
                }
                startActivityForResult(intent2, 4);
            }
            break;
            case R.id.ll_add_touxiang://编辑头像
                UmengTrackUtils.emptyMobClickAgent(this, "UserHeadSculptureModifyClick");

                // The stored flag is 0 until a grant has been recorded. While it is 0, the
                // explanatory banner is shown before the system dialog appears.
                if (ComSharedPreferencesUtils.getInstances(SetActivity.this).getInt("WRITE_EXTERNAL_STORAGE", 0) == 0) {
                    ll_qx.setVisibility(View.VISIBLE);
                }
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                permissionGrantCount = 0;
                // requestEach emits one Permission per requested permission, and each grant
                // increments the counter, so the picker opens only on the third grant. Example:
                // grant, grant, deny leaves the count at 2, so no picker opens and a toast asks
                // for camera and storage access. The flag is rewritten on every emission, so its
                // final value follows the last result received.
                rxPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                if (++permissionGrantCount == 3) {
                                    uploadAvatar();
                                }
                                ComSharedPreferencesUtils.getInstances(SetActivity.this).putInt("WRITE_EXTERNAL_STORAGE", 1);
                                ll_qx.setVisibility(View.GONE);
                            } else {
                                ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                                ComSharedPreferencesUtils.getInstances(SetActivity.this).putInt("WRITE_EXTERNAL_STORAGE", 0);
                                ll_qx.setVisibility(View.GONE);
                            }
                        });

                break;
            case R.id.ll_attest://司机 认证
                UmengTrackUtils.emptyMobClickAgent(this, "UserDriverIdentityAuthentication");
                onDriverAttest();
                break;
            case R.id.tv_exit: {
                //退出
                DialogHintUtils.showAlert(mActivity, "提示", "确定退出登录?", "确定", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        // Logout runs on an io thread in a fixed order. It unbinds the push alias,
                        // clears preferences, logs out of RongIM, stops MapService if it is
                        // running, closes the phone-auth login page and calls
                        // ActivityControl.exitTwo. Only when every step finishes does onComplete,
                        // on the main thread, open the visitor home screen.
                        Observable.create(new ObservableOnSubscribe<Integer>() {
                            @Override
                            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {

                                String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
                                // The push alias is the user id with hyphens replaced by
                                // underscores; for example, "ab-12-c" becomes "ab_12_c". If userId
                                // were null, contains would throw and the chain would end in
                                // onError.
                                String bindAliasString = userId;
                                if (userId.contains("-")) {
                                    bindAliasString = userId.replace("-", "_");
                                }
                                String info = "推送别名解绑是否成功=" + PushManager.getInstance().unBindAlias(SetActivity.this, bindAliasString, true);
                                // clear must come before putInt, otherwise the "set" marker would
                                // be wiped as well. After logout, "set" = 1 is the only entry
                                // left.
                                SharedPreferencesUtils.getInstances(mActivity).clear();
                                SharedPreferencesUtils.getInstances(mActivity).putInt("set", 1);
                                RongIM.getInstance().logout();

                                Set<String> sets = new LinkedHashSet<>();
                                // The service is checked by its fully qualified class name string,
                                // so that string must stay equal to MapService's actual name.
                                if (ServiceUtils.isServiceWork(mActivity, "nlwl.com.ui.service.MapService")) {
                                    mActivity.stopService(new Intent(mActivity, MapService.class));
                                }
                                PhoneNumberAuthHelper mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(SetActivity.this.getApplicationContext(), null);
                                mAlicomAuthHelper.quitLoginPage();
                                ActivityControl.exitTwo();
                                emitter.onComplete();
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Integer>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Integer value) {

                                    }

                                    // Any exception from the background steps lands here. The
                                    // failure is tracked with its message and the user stays on
                                    // this screen, even if preferences were already cleared before
                                    // the failing step.
                                    @Override
                                    public void onError(Throwable e) {
                                        UmengTrackUtils.userLoginOut(mActivity, 0, e.getMessage());
                                    }

                                    @Override
                                    public void onComplete() {
                                        // CLEAR_TASK combined with NEW_TASK replaces the current
                                        // task, so back cannot return to the signed-in screens.
                                        // finish also closes this one.
                                        UmengTrackUtils.userLoginOut(mActivity, 1, "");
                                        Intent intent1 = new Intent(mActivity, HomeVisitorActivity.class);
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent1);
                                        finish();
                                    }
                                });
                    }

                    @Override
                    public void No() {
                    }
                });

            }
            break;
            case R.id.ll_update://更新
                checkUpdate(mActivity);
                break;
            case R.id.ll_add_approve:  //查询认证状态
                queryApproveStatus();
                break;
            case R.id.ll_card:
                loadVisitingCard();
                break;
            case R.id.ll_driver_car_manager:
                startActivity(new Intent(mActivity, DriverCarManagerActivity.class));
                break;
            // The three agreement rows open the same viewer, each with its own page address and
            // title extras.
            case R.id.ll_privacy://隐私协议
                Intent intent = new Intent(mActivity, PrivacyAgreementActivity.class);
                intent.putExtra("url", "https://www.app.example/agreement/PrivacyAgreement.html");
                intent.putExtra("title", "隐私协议");
                startActivity(intent);
                break;
            case R.id.ll_user://用户协议
                Intent intent1 = new Intent(mActivity, PrivacyAgreementActivity.class);
                intent1.putExtra("url", "https://www.app.example/agreement/UserAgreement.html");
                intent1.putExtra("title", "用户协议");
                startActivity(intent1);
                break;
            case R.id.ll_examine: //审核机制
                Intent intent2 = new Intent(mActivity, PrivacyAgreementActivity.class);
                intent2.putExtra("url", "https://www.app.example/agreement/Audit.html");
                intent2.putExtra("title", "审核机制");
                startActivity(intent2);
                break;
            // Cancellation starts with a server eligibility check, and checkCancelAccount picks
            // the dialog from the returned code.
            case R.id.ll_safe:
                UmengTrackUtils.emptyMobClickAgent(this, "UserCancelAccount");
                checkCancelAccount();
                break;
            default:
                break;
        }
    }

    /**
     * Used for the refusal codes 2 and 3. The positive button dials customer service and the
     * negative button only closes the dialog.
     */
    public final void showCancelAlert(String content) {
        DialogHintUtils.showAlertClose(mActivity, "注销账号", content, "联系客服", "取消", new ConfirmDialogListener() {
            @Override
            public void Yes() {
                callPhone("4000000000");
            }

            @Override
            public void No() {

            }
        });
    }

    /**
     * Matches the registration in onCreate. Without it, EventBus would keep a reference to this
     * activity and deliver String events to it after it was destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs every time the screen becomes visible, so avatar, nickname, phone and status changes
     * saved by other screens show up on return.
     */
    @Override
    public void onStart() {
        super.onStart();
        String headImg = SharedPreferencesUtils.getInstances(mActivity).getString("headImg");

        if (!TextUtils.isEmpty(headImg)) {
            // headImg may hold several paths separated by commas, and only the first is shown. For
            // example, "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg".
            String[] split = headImg.split(",");
            Glide.with(mActivity).load(IP.IP_IMAGE + split[0]).apply(requestOptions).into(ivTouxiang);
        } else {
            Glide.with(mActivity).load(R.drawable.icon_default_touxiang_40).apply(requestOptions).into(ivTouxiang);
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("nickname"))) {
            tvNikename.setText("" + SharedPreferencesUtils.getInstances(mActivity).getString("nickname"));
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("phone"))) {
            tvPhone.setText("" + SharedPreferencesUtils.getInstances(mActivity).getString("phone"));
        }
        // Both branches map the stored "approve" value the same way: 0 is grey "not certified", 1
        // is orange "in progress", 2 is red "failed", and any other value, such as 3, is green
        // "certified".
        if (SharedPreferencesUtils.getInstances(mActivity).getString("type") != null && SharedPreferencesUtils.getInstances(mActivity).getString("type").equals("1")) {
            if (SharedPreferencesUtils.getInstances(mActivity).getInt("approve") == 0) {
                tvApprove.setText("未认证");
                tvApprove.setTextColor(Color.parseColor("#858585"));
            } else if (SharedPreferencesUtils.getInstances(mActivity).getInt("approve") == 1) {
                tvApprove.setText("认证中");
                tvApprove.setTextColor(Color.parseColor("#F08500"));
            } else if (SharedPreferencesUtils.getInstances(mActivity).getInt("approve") == 2) {
                tvApprove.setText("认证失败");
                tvApprove.setTextColor(Color.parseColor("#fe516d"));
            } else {
                tvApprove.setText("已认证");
                tvApprove.setTextColor(Color.parseColor("#13f669"));
            }
        } else {
            if (SharedPreferencesUtils.getInstances(mActivity).getInt("approve") == 0) {
                tvApprove.setText("未认证");
                tvApprove.setTextColor(Color.parseColor("#858585"));
            } else if (SharedPreferencesUtils.getInstances(mActivity).getInt("approve") == 1) {
                tvApprove.setText("认证中");
                tvApprove.setTextColor(Color.parseColor("#F08500"));
            } else if (SharedPreferencesUtils.getInstances(mActivity).getInt("approve") == 2) {
                tvApprove.setText("认证失败");
                tvApprove.setTextColor(Color.parseColor("#fe516d"));
            } else {
                tvApprove.setText("已认证");
                tvApprove.setTextColor(Color.parseColor("#13f669"));
            }
        }
        // Only makes the car-manager row visible here; it never hides it. Hiding for other types
        // relies on what onCreate set.
        String type = SharedPreferencesUtils.getInstances(mActivity).getString("type");
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("1") || type.equals("6") || type.equals("7")) {
                llDriverCarManager.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Checks the network, shows the shared dialog and requires a stored key; with no key,
     * DataError.exitApp is called instead. On code 0, validStatus 0 to 3 is passed to
     * showApproveState and saved as "approve", which onStart reads on the next visit. Any other
     * validStatus changes nothing.
     */
    public final void queryApproveStatus() {

        boolean isConnected = NetUtils.isConnected(mActivity);
        if (!isConnected) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }

        if (loadingDialog4 == null) {
            loadingDialog4 = new DialogLoading(mActivity);
            loadingDialog4.setCancelable(false);
            loadingDialog4.show();
        } else {
            loadingDialog4.show();
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.GET_USER_APPROVE).addParams_2("key", key).build()
                .execute(new ResultResCallBack<ApproveModel>() {
                    @Override
                    public void onResponse(ApproveModel ds, int id) {
                        loadingDialog4.dismiss();
                        if (ds.getCode() == 0) {
                            if (ds.getData().getValidStatus() == 0) {
                                //0-未认证、1-认证中、2-认证失败、3-已认证
                                showApproveState(0, ds.getData().getReason(), ds);
                                SharedPreferencesUtils.getInstances(mActivity).putInt("approve", 0);
                            } else if (ds.getData().getValidStatus() == 1) {
                                showApproveState(1, ds.getData().getReason(), ds);
                                SharedPreferencesUtils.getInstances(mActivity).putInt("approve", 1);
                            } else if (ds.getData().getValidStatus() == 2) {
                                showApproveState(2, ds.getData().getReason(), ds);
                                SharedPreferencesUtils.getInstances(mActivity).putInt("approve", 2);
                            } else if (ds.getData().getValidStatus() == 3) {
                                showApproveState(3, ds.getData().getReason(), ds);
                                SharedPreferencesUtils.getInstances(mActivity).putInt("approve", 3);
                            }
                        } else if (ds != null && ds.getMsg() != null && ds.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            if (!TextUtils.isEmpty(ds.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + ds.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and refused connections get fixed messages. Any other exception
                        // shows its own message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        loadingDialog4.dismiss();
                    }
                });
    }

    /**
     * Code 0 means cancellation may go ahead through the contact dialog. Code 1 shows the server's
     * message. Codes 2 (unpaid orders) and 3 (closed merchant) show a refusal with a support
     * option. Any other code does nothing, and no loading dialog is used here.
     */
    public final void checkCancelAccount() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.GET_USER_CANCEL_CHECK).addParams_2("key", key).build()
                .execute(new ResultResCallBack<UseCancelEntity>() {
                    @Override
                    public void onResponse(UseCancelEntity ds, int id) {
                        if (ds != null) {
                            switch (ds.getCode()) {
                                case 0:
                                    showContactDialog();
                                    break;
                                case 1:
                                    ToastUtils.showToastLong(mActivity, ds.getMsg());
                                    break;
                                case 2:
                                    showCancelAlert("您有订单未支付，暂不能注销账号！是否使用过程中遇到问题了？可以联系示例平台客服解决。");
                                    break;
                                case 3:
                                    showCancelAlert("很抱歉，被关闭的商家暂不能注销账号！是否使用过程中遇到问题了？可以联系示例平台客服解决。");
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * The positive button "联系客服" calls customer service. The negative button "继续注销" continues
     * cancellation, so the listener's No starts CancellationOneActivity.
     */
    public final void showContactDialog() {
        DialogHintUtils.showAlertCancel(mActivity, "联系客服", "是否使用过程中遇到问题了？可以先联系示例平台客服解决。",
                "联系客服", "继续注销", new ConfirmDialogListener() {
                    @Override
                    public void No() {
                        mActivity.startActivity(new Intent(mActivity, CancellationOneActivity.class));
                    }

                    @Override
                    public void Yes() {
                        callPhone("4000000000");
                    }
                });
    }

    /**
     * Posts to the same endpoint as queryApproveStatus but parses the reply as ValidaterResponse
     * and runs without any dialog. On success, it updates only tvApproveStatus, not tvApprove or
     * the "approve" preference, and keeps the response for onDriverAttest.
     */
    public final void loadApproveInfo() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.GET_USER_APPROVE).addParams_2("key", key).build()
                .execute(new ResultResCallBack<ValidaterResponse>() {
                    @Override
                    public void onResponse(ValidaterResponse response, int id) {
                        if (response != null && response.getCode() == 0) {
                            if (response != null) {
                                setApproveText(response.getData().getValidStatus());
                                validaterResponse = response;
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * 访问获取名片
     */
    public final void loadVisitingCard() {
        // Same checks as queryApproveStatus: network, shared dialog, then the key. On code 0, it
        // opens ShopCardActivity with the card data and its mini-program QR code as extras.
        boolean isConnected = NetUtils.isConnected(mActivity);
        if (!isConnected) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (loadingDialog4 == null) {
            loadingDialog4 = new DialogLoading(mActivity);
            loadingDialog4.setCancelable(false);
            loadingDialog4.show();
        } else
            loadingDialog4.show();
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.VISITING_CARD).addParams_2("key", key).build()
                .execute(new ResultResCallBack<VisitingCardModel>() {
                    @Override
                    public void onResponse(VisitingCardModel ds, int id) {
                        loadingDialog4.dismiss();
                        if (ds.getCode() == 0) {
                            Intent intent = new Intent(mActivity, ShopCardActivity.class);
                            intent.putExtra("data", ds.getData());
                            intent.putExtra("qrcode", ds.getData().getWxMiniQRCode());
                            startActivity(intent);
                        } else if (ds != null && ds.getMsg() != null && ds.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            if (!TextUtils.isEmpty(ds.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + ds.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        loadingDialog4.dismiss();
                    }
                });

    }

    /**
     * 司机认证
     */
    public final void onDriverAttest() {
        switch (tvApproveStatus.getText().toString().trim()) {
            case "未认证":
                startActivity(new Intent(this, DriverAttestActivity.class).putExtra("type", "1"));
                break;
            case "认证失败":
                startActivity(new Intent(this, DriverAttestActivity.class).putExtra("data", validaterResponse).putExtra("type", "2"));
                break;
            case "已认证":

                break;
            case "审核中":
                ToastUtils.showToastShort(this, "审核中");
                break;
        }
    }

    /**
     * Opens the picker in mode 1, and only a pick reported with selectType 1 is uploaded. On
     * success, the new image is loaded at once through Glide and its path is stored in headUrl. On
     * failure, a toast is shown.
     */
    public final void uploadAvatar() {
        showPickerDialog(1, new AvatarPickListener() {
            @Override
            public void onPicked(int selectType, File uploadFile) {
                if (selectType == 1) {
                    uploadAvatar(uploadFile, new AvatarUploadListener() {

                        @Override
                        public void onSuccess(String imageUrl) {
                            Glide.with(mActivity).load(IP.IP_IMAGE + imageUrl)
                                    .apply(requestOptions).into(ivTouxiang);
                            headUrl = imageUrl;
                        }

                        @Override
                        public void onFailure() {
                            ToastUtils.showToastLong(mActivity, "头像上传失败");
                        }
                    });
                }
            }
        });
    }

    /**
     * Maps validStatus to the label text. An unknown code keeps the default; for example, 5 shows
     * "未认证". These strings must stay equal to the case labels in onDriverAttest.
     */
    public final void setApproveText(int type) {
        String msg = "未认证";
        //0-未认证、1-认证中、2-认证失败、3-已认证
        switch (type) {
            case 0:
                msg = "未认证";
                break;
            case 1:
                msg = "审核中";
                break;
            case 2:
                msg = "认证失败";
                break;
            case 3:
                msg = "已认证";
                break;
        }
        tvApproveStatus.setText(msg);
    }

    /**
     * Acts only when a "type" preference exists. State 1 shows an "under review" dialog and leaves
     * the label unchanged. State 2 sets the failed text without changing the colour, so the
     * previous colour remains. States other than 0, 1 and 2 show the green certified label.
     */
    public final void showApproveState(int state, String reason, ApproveModel ds) {
        if (SharedPreferencesUtils.getInstances(mActivity).getString("type") != null) {
                if (state == 0) {
                    tvApprove.setText("未认证");
                    tvApprove.setTextColor(Color.parseColor("#858585"));
                } else if (state == 1) {
                    DialogHintUtils.showAlertTwo(mActivity, "提示", "正在努力审核中", "确定", new ConfirmDialogListener() {
                        @Override
                        public void Yes() {
                        }

                        @Override
                        public void No() {
                        }

                    });
                } else if (state == 2) {
                    tvApprove.setText("认证失败");
                } else {
                    tvApprove.setText("已认证");
                    tvApprove.setTextColor(Color.parseColor("#13f669"));
                }
        }
    }

    /**
     * 检查更新
     */
    public void checkUpdate(final Activity activity) {
        boolean isConnected = NetUtils.isConnected(activity);
        if (!isConnected) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        // Created here without setCancelable(false), so if this call creates the shared dialog
        // first, it stays cancelable for the other requests too.
        if (loadingDialog4 == null) {
            loadingDialog4 = new DialogLoading(activity);
            loadingDialog4.show();
        } else
            loadingDialog4.show();
        PostFormBuilder builder = OkHttpUtils.post().url(IP.VERSION_APP);
        builder.addParams("newVersion", "true");
        builder.build().execute(new ResultCallBack<VersionModel>() {
            @Override
            public void onResponse(VersionModel ds, int id) {
                loadingDialog4.dismiss();
                if (ds.getCode() == 0 && ds.getData() != null) {

                    if (ds.getData().getSystemVersion() > VersionUtils.getVersionCode(activity)) {
                        if (!TextUtils.isEmpty(ds.getData().getAppDownloadUrl())) {
                            // The download address arrives encrypted and is decrypted with
                            // DESTwoUtils before UpdateManager receives it. An empty address skips
                            // the download and reports an update error instead.
                            String downloadUrl = DESTwoUtils.decrypt(ds.getData().getAppDownloadUrl());
                            updateManager = new UpdateManager(SetActivity.this, new UpdateListener() {
                                @Override
                                public void onCancel() {
                                    ToastUtils.showToastLong(activity, "取消安装");
                                }

                                @Override
                                public void error() {
                                    ToastUtils.showToastLong(activity, "更新错误");
                                }
                            }, downloadUrl);
                            updateManager.checkUpdateInfo();
                        } else {
                            ToastUtils.showToastLong(activity, "更新错误");
                        }
                    } else {
                        ToastUtils.showToastLong(activity, "已是最新版本");
                    }

                } else {
                    // Reached when the code is non-zero or the data is missing, and shows the
                    // server's message.
                    ToastUtils.showToastLong(activity, ds.getMsg().toString());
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
                    ToastUtils.showToastLong(activity, "" + e.getMessage());
                }
                loadingDialog4.dismiss();
            }
        });

    }
}
