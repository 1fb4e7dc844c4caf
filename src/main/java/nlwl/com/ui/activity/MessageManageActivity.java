/*
 * Shows the signed-in user's profile screen and lets them edit it: avatar, nickname, phone,
 * verification state, and entries for a card page, vehicle management and driver attestation.
 * onCreate binds views and prepares the circular avatar options. It then registers on the default
 * EventBus and fetches the verification status from the server into tvAuthStatus and
 * validaterResponse. onStart redraws the avatar, nickname, phone and approve label from values
 * cached in SharedPreferences. Taps reach onClick, which leads to a permission check before
 * picking an avatar, a nickname editor started for result code 4, network requests that share one
 * loading dialog, or other screens. openAttest parses the text that setAuthStatusText or bindWx
 * wrote back into a status code, so those methods must use the same labels.
 */
package nlwl.com.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import listener.AvatarPickListener;
import listener.AvatarUploadListener;
import listener.ConfirmDialogListener;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.niuDev.activity.DriverAttestActivity;
import nlwl.com.ui.activity.visitingcard.ShopCardActivity;
import nlwl.com.ui.base.CameraTouXiangActivity;
import nlwl.com.ui.model.ApproveModel;
import nlwl.com.ui.model.VisitingCardModel;
import nlwl.com.ui.model.bean.ValidaterResponse;
import nlwl.com.ui.synolin.activity.DriverCarManagerActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;

/**
 * 功能：信息管理
 */
public class MessageManageActivity extends CameraTouXiangActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.iv_touxiang)
    public ImageView ivTouxiang;
    @BindView(R.id.ll_add_touxiang)
    public LinearLayout llAddTouxiang;
    @BindView(R.id.tv_nikename)
    public TextView tvNikename;
    @BindView(R.id.ll_add_nickname)
    public LinearLayout llAddNickname;
    @BindView(R.id.tv_approve)
    public TextView tvApprove;
    @BindView(R.id.ll_add_approve)
    public LinearLayout llAddApprove;
    @BindView(R.id.iv_approve)
    public ImageView ivApprove;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_car)
    public TextView tvCar;
    @BindView(R.id.ll_card)
    public LinearLayout llCard;
    @BindView(R.id.ll_driver_car_manager)
    public LinearLayout llDriverCarManager;
    @BindView(R.id.ll_attest)
    public LinearLayout llAttest;

    /**
     * Assigned with findViewById in onCreate. setAuthStatusText and bindWx write it, and
     * openAttest reads its text as the attestation status.
     */
    public TextView tvAuthStatus;

    /**
     * Starts empty and is replaced by the name returned from the nickname screen. onClick passes
     * it back to that screen as the "name" extra on the next edit.
     */
    public String nickname = "";
    /**
     * Holds the path returned by the last successful avatar upload in pickAvatar.
     */
    public String reason;
    /**
     * Set only in loadValidateStatus's success callback and stays null until then. openAttest
     * sends it to DriverAttestActivity for the failed case.
     */
    public ValidaterResponse validaterResponse;
    /**
     * The cached "type" string read in onCreate. The value "1" shows the vehicle-manager and
     * attest rows.
     */
    public String userType;

    /**
     * Created lazily as non-cancelable and shared by requestApprove and requestVisitingCard. Each
     * response or error callback of those requests dismisses it.
     */
    public DialogLoading loadingDialog3;


    /**
     * Built in initData and applied to every Glide load into ivTouxiang, in onStart and after an
     * upload. It must exist before onStart runs.
     */
    public RequestOptions avatarOptions;

    /**
     * Crops the avatar to a circle and uses the default avatar drawable both while loading and on
     * error. A missing or broken image therefore still shows the default in a circle.
     */
    public final void initData() {
        avatarOptions = new RequestOptions();
        avatarOptions = avatarOptions.circleCropTransform().placeholder(R.drawable.default_touxiang).error(R.drawable.default_touxiang);
    }


    /**
     * Receives any String posted on the default EventBus, on the main thread. Any non-null string
     * marks tvAuthStatus as verified, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //绑定微信返回通知
    public void bindWx(String type) {
        if (type != null) {
            tvAuthStatus.setText("已认证");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4, which onClick uses for the nickname screen, together with result
        // code 4 counts. Any other result is left to super.
        if (requestCode == 4 && resultCode == 4) {
            if (data != null) {
                nickname = data.getStringExtra("name");
                tvNikename.setText(nickname);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_add_touxiang:
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                // The counter is reset on each tap. requestEach emits one result per permission,
                // so pickAvatar runs only when all three are granted. For example, storage write
                // and camera granted but storage read denied leaves the count at 2 and shows the
                // toast once.
                permissionCount2 = 0;
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) result -> {
                            if (result.granted) {
                                permissionCount2++;
                                if (permissionCount2 == 3) {
                                    pickAvatar();
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                            }
                        });
                break;
            case R.id.ll_add_nickname:
                Intent intent = new Intent(mActivity, AddNickNameActivity.class);
                // An empty nickname is not passed, so the editor opens blank.
                if (!TextUtils.isEmpty(nickname)) {
                    intent.putExtra("name", nickname);
                }
                // Code 4 is the request code matched in onActivityResult.
                startActivityForResult(intent, 4);
                break;
            case R.id.ll_add_approve:
                requestApprove();
                break;
            case R.id.ll_card:
                requestVisitingCard();
                break;
            case R.id.ll_driver_car_manager:
                startActivity(new Intent(mActivity, DriverCarManagerActivity.class));
                break;
            case R.id.ll_attest:
                openAttest();
                break;
            default:
                break;
        }
    }

    public int permissionCount2 = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_msg);
        ButterKnife.bind(this);
        initData();

        // The car text and card entry are hidden at creation, and nothing in this class shows them
        // again.
        tvCar.setVisibility(View.GONE);
        llCard.setVisibility(View.GONE);
        // Paired with the unregister in onDestroy, so bindWx receives events only while this
        // activity exists.
        EventBus.getDefault().register(this);

        // Not bound by ButterKnife; it is looked up by id. It has to be assigned before
        // loadValidateStatus and bindWx write to it.
        tvAuthStatus = findViewById(R.id.tv_auth_status);

        // The result arrives asynchronously and writes tvAuthStatus, so this call has to come
        // after the lookup above.
        loadValidateStatus();

        // Type "1" shows both rows and any other type hides them. onStart runs after this and
        // re-shows only the vehicle row for types 1, 6 and 7. Types 6 and 7 therefore end with the
        // vehicle row visible and the attest row hidden.
        userType = SharedPreferencesUtils.getInstances(this).getString("type");

        if (userType.equals("1")) {
            llDriverCarManager.setVisibility(View.VISIBLE);
            llAttest.setVisibility(View.VISIBLE);
        } else {
            llDriverCarManager.setVisibility(View.GONE);
            llAttest.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on EventBus.getDefault() with this activity, like the call in onCreate, at the opposite end of
        // the lifecycle.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // headImg may hold several comma-separated paths, and only the first one, prefixed with
        // IP.IP_IMAGE, is loaded. For example, "a.png,b.png" loads IP.IP_IMAGE + "a.png".
        String headimage = SharedPreferencesUtils.getInstances(mActivity).getString("headImg");
        if (!TextUtils.isEmpty(headimage)) {
            String[] split = headimage.split(",");
            Glide.with(mActivity).load(IP.IP_IMAGE + split[0]).apply(avatarOptions).into(ivTouxiang);
        } else {
            Glide.with(mActivity).load(Integer.valueOf(R.drawable.default_touxiang)).apply(avatarOptions).into(ivTouxiang);
        }

        // Runs on every start, so values changed on other screens show on return. An empty cached
        // value leaves the current text, such as a name set by onActivityResult.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("nickname"))) {
            tvNikename.setText(SharedPreferencesUtils.getInstances(mActivity).getString("nickname"));
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("phone"))) {
            tvPhone.setText(SharedPreferencesUtils.getInstances(mActivity).getString("phone"));
        }
        // Both branches map the cached approve int the same way. 0 shows not verified in grey, 1
        // in progress in orange, 2 failed in red, and any other value verified in green.
        if (SharedPreferencesUtils.getInstances(mActivity).getString("type") != null
                && SharedPreferencesUtils.getInstances(mActivity).getString("type").equals("1")) {
            //实名认证
            int approve = SharedPreferencesUtils.getInstances(mActivity).getInt("approve");
            if (approve == 0) {
                tvApprove.setText("未认证");
                tvApprove.setTextColor(Color.parseColor("#858585"));
            } else if (approve == 1) {
                tvApprove.setText("认证中");
                tvApprove.setTextColor(Color.parseColor("#F08500"));
            } else if (approve == 2) {
                tvApprove.setText("认证失败");
                tvApprove.setTextColor(Color.parseColor("#fe516d"));
            } else {
                tvApprove.setText("已认证");
                tvApprove.setTextColor(Color.parseColor("#13f669"));
            }
        } else {
            int approve = SharedPreferencesUtils.getInstances(mActivity).getInt("approve");
            if (approve == 0) {
                tvApprove.setText("未认证");
                tvApprove.setTextColor(Color.parseColor("#858585"));
            } else if (approve == 1) {
                tvApprove.setText("认证中");
                tvApprove.setTextColor(Color.parseColor("#F08500"));
            } else if (approve == 2) {
                tvApprove.setText("认证失败");
                tvApprove.setTextColor(Color.parseColor("#fe516d"));
            } else {
                tvApprove.setText("已认证");
                tvApprove.setTextColor(Color.parseColor("#13f669"));
            }
        }

        //显示管理司机车辆入口
        String type = SharedPreferencesUtils.getInstances(mActivity).getString("type");
        if (!TextUtils.isEmpty(type) && (type.equals("1") || type.equals("6") || type.equals("7"))) {
            llDriverCarManager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps codes 0 to 3 to labels. Any other code keeps the not-verified label. The strings must
     * match the cases in openAttest, which parses them back. Code 1 uses a different in-review
     * label from the one onStart puts on tvApprove.
     */
    public final void setAuthStatusText(int status) {
        String verifyStatus = "未认证";
        switch (status) {
            case 0:
                verifyStatus = "未认证";
                break;
            case 1:
                verifyStatus = "审核中";
                break;
            case 2:
                verifyStatus = "认证失败";
                break;
            case 3:
                verifyStatus = "已认证";
                break;
            default:
                break;
        }
        tvAuthStatus.setText(verifyStatus);
    }

    /**
     * Does nothing when the cached "type" is null. Status 1 only shows a one-button alert with
     * empty callbacks and leaves the label as it is. Status 2 changes the text but not the color.
     * Any status above 2 shows verified in green.
     */
    public final void updateApproveView(int approve, String reason, ApproveModel model) {
        if (SharedPreferencesUtils.getInstances(mActivity).getString("type") != null) {
            if (approve == 0) {
                tvApprove.setText("未认证");
                tvApprove.setTextColor(Color.parseColor("#858585"));
            } else if (approve == 1) {
                DialogHintUtils.showAlertTwo(mActivity, "提示", "正在努力审核中", "确定", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {

                    }

                    @Override
                    public void No() {

                    }
                });
            } else if (approve == 2) {
                tvApprove.setText("认证失败");
            } else {
                tvApprove.setText("已认证");
                tvApprove.setTextColor(Color.parseColor("#13f669"));
            }
        }
    }

    /**
     * Checks connectivity, then shows the loading dialog, then checks the stored key, then posts.
     * A missing key calls DataError.exitApp and sends no request.
     */
    public final void requestApprove() {
        //判断是否联网
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (loadingDialog3 == null) {
            loadingDialog3 = new DialogLoading(mActivity);
            loadingDialog3.setCancelable(false);
            loadingDialog3.show();
        } else {
            loadingDialog3.show();
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.GET_USER_APPROVE).addParams_2("key", key).build().execute(new ResultResCallBack<ApproveModel>() {
            @Override
            public void onResponse(ApproveModel response, int id) {
                loadingDialog3.dismiss();
                // On code 0, each of the status values 0 to 3 updates the view and caches
                // "approve", so the next onStart shows the same state. Any other status changes
                // nothing.
                if (response.getCode() == 0) {
                    if (response.getData().getValidStatus() == 0) {

                        updateApproveView(0, response.getData().getReason(), response);
                        SharedPreferencesUtils.getInstances(mActivity).putInt("approve", 0);
                    } else if (response.getData().getValidStatus() == 1) {
                        updateApproveView(1, response.getData().getReason(), response);
                        SharedPreferencesUtils.getInstances(mActivity).putInt("approve", 1);
                    } else if (response.getData().getValidStatus() == 2) {
                        updateApproveView(2, response.getData().getReason(), response);
                        SharedPreferencesUtils.getInstances(mActivity).putInt("approve", 2);
                    } else if (response.getData().getValidStatus() == 3) {
                        updateApproveView(3, response.getData().getReason(), response);
                        SharedPreferencesUtils.getInstances(mActivity).putInt("approve", 3);
                    }
                } else {
                    //登陆失效
                    if (response == null || response.getMsg() == null || !response.getMsg().equals("无权限访问!")) {
                        // Any message other than the no-permission text is toasted unless it is
                        // empty. That exact text instead goes to DataError.exitApp.
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        }
                    } else {
                        DataError.exitApp(mActivity);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Timeouts and failed connections get their own toasts, and any other error shows
                // its message. The dialog is dismissed in every branch.
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
                loadingDialog3.dismiss();
            }
        });
    }

    /**
     * Uses the same endpoint as requestApprove but parses the reply as ValidaterResponse. It shows
     * no loading dialog and stays silent on a non-zero code. On success it writes the label and
     * keeps the response for openAttest.
     */
    public final void loadValidateStatus() {
        String key =
                SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.GET_USER_APPROVE).addParams_2("key", key).build()
                .execute(new ResultResCallBack<ValidaterResponse>() {
                    @Override
                    public void onResponse(ValidaterResponse response, int id) {
                        // A null response or a non-zero code leaves tvAuthStatus as it was.
                        if (response == null || response.getCode() != 0) {

                        } else {
                            if (response != null) {
                                setAuthStatusText(response.getData().getValidStatus());
                                validaterResponse = response;//保存下来，等待跳转使用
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
                            ToastUtils.showToastLong(mActivity,
                                    e.getMessage() + "");
                        }
                    }
                });
    }

    /**
     * Uses the same connectivity, dialog and key checks, in the same order, as requestApprove.
     */
    public final void requestVisitingCard() {
        //判断是否联网
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (loadingDialog3 == null) {
            loadingDialog3 = new DialogLoading(mActivity);
            loadingDialog3.setCancelable(false);
            loadingDialog3.show();
        } else {
            loadingDialog3.show();
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.VISITING_CARD).addParams_2("key", key).build().execute(new ResultResCallBack<VisitingCardModel>() {
            @Override
            public void onResponse(VisitingCardModel response, int id) {
                loadingDialog3.dismiss();
                if (response.getCode() == 0) {
                    // On success, opens ShopCardActivity with the whole data object under "data"
                    // and the value of getWxMiniQRCode under "qrcode".
                    Intent intent = new Intent(mActivity, ShopCardActivity.class);
                    intent.putExtra("data", response.getData());
                    intent.putExtra("qrcode", response.getData().getWxMiniQRCode());
                    startActivity(intent);
                } else {
                    //登陆失效
                    if (response == null || response.getMsg() == null || !response.getMsg().equals("无权限访问!")) {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        }
                    } else {
                        DataError.exitApp(mActivity);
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
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
                loadingDialog3.dismiss();
            }
        });

    }

    /**
     * 跳转 对应审核中界面
     */
    public final void openAttest() {
        // Takes the status from the label on screen, trimmed, not from a stored code. For example,
        // "认证失败" gives 2, which opens DriverAttestActivity with type "2". Any unmatched text gives
        // -1, and nothing happens.
        String authStatus =
                tvAuthStatus.getText().toString().trim();
        int status = -1;//0 未认证,1 审核中 2失败 3已认证
        switch (authStatus) {
            case "未认证":
                status = 0;
                break;
            case "审核中":
                status = 1;
                break;
            case "认证失败":
                status = 2;
                break;
            case "已认证":
                status = 3;
                break;
        }

        switch (status) {
            // Not verified opens the attest screen with type "1" and no data.
            case 0:
                startActivity(new Intent(MessageManageActivity.this
                        , DriverAttestActivity.class).putExtra("type", "1"));
                break;

            case 1:
                ToastUtils.showToastShort(MessageManageActivity.this
                        , "审核中");
                break;

            // In this class only setAuthStatusText writes the failed label, inside
            // loadValidateStatus's success callback. That callback stores validaterResponse right
            // after, so this extra carries that response.
            case 2:
                startActivity(new Intent(MessageManageActivity.this
                        , DriverAttestActivity.class).putExtra("data", validaterResponse)
                        .putExtra("type", "2"));
                break;

            // Verified and unknown states do nothing.
            case 3:

                break;

            default:

                break;
        }
    }

    /**
     * Opens the picker from the base class with 1. Only a pick returned with index 1 is uploaded.
     * A successful upload redraws ivTouxiang from IP.IP_IMAGE plus the returned path and keeps
     * that path in reason.
     */
    public final void pickAvatar() {
        showPickerDialog(1, new AvatarPickListener() {
            @Override
            public void onPicked(int index, File file) {
                // Uploads only when the picker hands back type 1.
                if (index == 1) {
                    uploadAvatar(file, new AvatarUploadListener() {
                        @Override
                        public void onSuccess(String url) {
                            Glide.with(mActivity).load(IP.IP_IMAGE + url).apply(avatarOptions).into(ivTouxiang);
                            reason = url;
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

}
