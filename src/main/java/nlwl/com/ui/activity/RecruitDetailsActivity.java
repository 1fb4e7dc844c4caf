/*
 * Shows the details of one recruitment post, chosen by the "id" intent extra, and lets the user
 * call the contact. onCreate and onNewIntent each read the id and check that a stored "key"
 * exists, then call getData. getData posts the key and id, stores the returned DataBean in
 * recruitDetail, and calls initData to copy its fields into the bound views. Tapping the phone row
 * goes through callPhone, which asks for CALL_PHONE, reports the call through tellPhone and then
 * dials. llLoading switches between loading, error-with-retry and content, and every retry
 * re-enters getData.
 */
package nlwl.com.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.melbelor.LoadingLayout;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import listener.PhoneNumberSelectListener;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.RecruitDetailsModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import io.reactivex.functions.Consumer;

/**
 * 招聘详情
 */
@Deprecated
public class RecruitDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * ButterKnife.bind in onCreate assigns these fields through
     * RecruitDetailsActivity_ViewBinding, which writes them directly, so they cannot be private.
     */
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_jingyan)
    public TextView tvJingyan;
    @BindView(R.id.tv_man_number)
    public TextView tvManNumber;
    @BindView(R.id.tv_jiazhao)
    public TextView tvJiazhao;
    @BindView(R.id.tv_diyu)
    public TextView tvDiyu;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_describe)
    public TextView tvDescribe;
    /**
     * Four fixed image slots that initData fills in order from the comma-separated truck photo
     * paths.
     */
    @BindView(R.id.iv_car_1)
    public ImageView ivCar1;
    @BindView(R.id.iv_car_2)
    public ImageView ivCar2;
    @BindView(R.id.iv_car_3)
    public ImageView ivCar3;
    @BindView(R.id.iv_car_4)
    public ImageView ivCar4;
    @BindView(R.id.sv)
    public ScrollView sv;
    @BindView(R.id.tv_contact)
    public TextView tvContact;
    @BindView(R.id.ll_phone)
    public LinearLayout llPhone;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    /**
     * Shows one of three states: loading, error with a reload callback, or the real content.
     */
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    /**
     * Stays null until a response with code 0 and data arrives, and initData does nothing while it
     * is null. The phone click listener reads this field at click time.
     */
    public RecruitDetailsModel.DataBean recruitDetail;
    /**
     * Sent as the "id" request parameter; onNewIntent replaces it before reloading.
     */
    public String recruitId;
    /**
     * Bound to this activity and created before getData, so images requested in initData are tied
     * to the activity's lifecycle.
     */
    public RequestManager requestManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_details);
        // Must run before getData, because getData calls llLoading.showLoading straight away and
        // needs the bound view.
        ButterKnife.bind(this);
        requestManager = Glide.with(mActivity);
        recruitId = getIntent().getStringExtra("id");
        // The same preference "key" is sent with every request here; when it is empty the app is
        // left through DataError.exitApp.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))) {
            DataError.exitApp(mActivity);
        }
        getData();
    }

    @Override
    public void onClick(View v) {
        // The binding class registers this listener only on ib_back, so that is the only case
        // handled.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    /**
     * Fills every detail view from recruitDetail and wires the phone row. It is called from
     * onResponse after recruitDetail has been set.
     */
    public final void initData() {
        if (recruitDetail != null) {
            tvTitle.setText("【找】 " + recruitDetail.getDriveTypeName() + "司机");
            if (recruitDetail.getSalary().equals("15000以上")) {
                tvPrice.setText(recruitDetail.getSalary() + "");
            } else {
                tvPrice.setText(recruitDetail.getSalary() + "");

            }
            // Years of experience and head count are shown with their unit characters appended to
            // the raw values.
            tvJingyan.setText(recruitDetail.getDriveOld() + "年");
            tvManNumber.setText(recruitDetail.getNumber() + "人");
            tvContact.setText(recruitDetail.getContacts());
            // An empty creation time clears the field instead of passing an empty string to
            // TimeUtils.getTimeDistance.
            if (!TextUtils.isEmpty(recruitDetail.getCreateTime())) {
                tvTime.setText(TimeUtils.getTimeDistance(recruitDetail.getCreateTime()));
            } else {
                tvTime.setText("");
            }
            if (!TextUtils.isEmpty(recruitDetail.getDriveCardType())) {
                tvJiazhao.setText(recruitDetail.getDriveCardType());
            } else {
                tvJiazhao.setText("");
            }
            tvDescribe.setText(recruitDetail.getDescribe());
            // truckPhoto holds relative paths joined by commas, each prefixed with IP.IP_IMAGE.
            // For example, "a.jpg,b.jpg" splits into two entries that load into ivCar1 and ivCar2,
            // and ivCar3 and ivCar4 are hidden. Only lengths one to four have a branch, so five or
            // more paths run none of them.
            if (!TextUtils.isEmpty(recruitDetail.getTruckPhoto())) {
                String[] arr = recruitDetail.getTruckPhoto().split(",");
                if (arr.length == 1) {
                    requestManager.load(IP.IP_IMAGE + arr[0]).into(ivCar1);
                    ivCar2.setVisibility(View.GONE);
                    ivCar3.setVisibility(View.GONE);
                    ivCar4.setVisibility(View.GONE);
                }
                if (arr.length == 2) {
                    requestManager.load(IP.IP_IMAGE + arr[0]).into(ivCar1);
                    requestManager.load(IP.IP_IMAGE + arr[1]).into(ivCar2);
                    ivCar3.setVisibility(View.GONE);
                    ivCar4.setVisibility(View.GONE);
                }
                if (arr.length == 3) {
                    requestManager.load(IP.IP_IMAGE + arr[0]).into(ivCar1);
                    requestManager.load(IP.IP_IMAGE + arr[1]).into(ivCar2);
                    requestManager.load(IP.IP_IMAGE + arr[2]).into(ivCar3);
                    ivCar4.setVisibility(View.GONE);
                }
                if (arr.length == 4) {
                    requestManager.load(IP.IP_IMAGE + arr[0]).into(ivCar1);
                    requestManager.load(IP.IP_IMAGE + arr[1]).into(ivCar2);
                    requestManager.load(IP.IP_IMAGE + arr[2]).into(ivCar3);
                    requestManager.load(IP.IP_IMAGE + arr[3]).into(ivCar4);
                }

            } else {
                ivCar1.setVisibility(View.GONE);
                ivCar2.setVisibility(View.GONE);
                ivCar3.setVisibility(View.GONE);
                ivCar4.setVisibility(View.GONE);
            }
            // The listener is set again on each initData call. It reads recruitDetail when
            // clicked, so it dials whatever record was loaded last.
            llPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone(recruitDetail.getMobile());
                }
            });
            if (!TextUtils.isEmpty(recruitDetail.getCityName())) {
                tvDiyu.setText(recruitDetail.getCityName());
            } else {
                tvDiyu.setText("");
            }
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        recruitId = intent.getStringExtra("id");
        if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))) {
            DataError.exitApp(mActivity);
        }
        getData();
    }

    /**
     * Overrides the base activity's version. It shows a confirmation dialog with the number, and
     * the listener runs only when the user picks the number. The inherited rxPermissions field is
     * created on first use and then reused.
     */
    @Override
    public void callPhone(String phone) {
        DialogHintUtils.showAlertPhone(mActivity, "提示", "请告诉对方信息来自《示例应用》", "取消", phone, null, null, new PhoneNumberSelectListener() {
            @Override
            public void success(final String phoneNumber) {
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                // requestEach emits one Permission per requested permission, so this consumer runs
                // once, for CALL_PHONE.
                rxPermissions.requestEach(Manifest.permission.CALL_PHONE).subscribe((Consumer<Permission>) permission -> {
                    if (permission.granted) {
                        // An empty number only shows a toast, and nothing is reported or dialed.
                        if (TextUtils.isEmpty(phoneNumber)) {
                            ToastUtils.showToastLong(mActivity, "电话号码为空");
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                        try {
                            // ACTION_CALL needs CALL_PHONE, so the grant is checked again just
                            // before dialing; if it is missing, the method returns without a
                            // message.
                            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            // The call is reported before dialing, with type "7" and the poster's
                            // user id. tellPhone runs asynchronously, and its result does not
                            // affect the call.
                            tellPhone("7", "" + recruitDetail.getUserId(), phoneNumber);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.showToastLong(mActivity, "请开启拨打电话权限，否则无法拨打电话");
                    }
                });

            }
        });
    }

    /**
     * Puts the layout into loading first, so each retry visibly restarts. When offline, it shows
     * the error state, whose reload button calls getData again, and sends nothing.
     */
    public void getData() {
        llLoading.showLoading();
        if (!NetUtils.isConnected(mActivity)) {
            if (llLoading != null) {
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        getData();
                    }
                });
            }
            return;
        }
        OkHttpResUtils.post().url(IP.RECRUIT_DETAILS)
                .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams_2("id", recruitId)
                .build()
                .execute(new ResultResCallBack<RecruitDetailsModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (llLoading != null) {
                            llLoading.showError(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {
                                    getData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onResponse(RecruitDetailsModel response, int id) {
                        // Data is stored and bound before showContent, so the content never
                        // appears with empty views.
                        if (response.getCode() == 0 && response.getData() != null) {
                            recruitDetail = response.getData();
                            initData();
                            llLoading.showContent();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1) {
                            if (llLoading != null) {
                                llLoading.showError(new LoadingLayout.OnReloadListener() {
                                    @Override
                                    public void onClick() {
                                        getData();
                                    }
                                });
                            }
                        }
                    }
                });

    }

    /**
     * 上报拨打电话记录
     */
    public void tellPhone(String type, String tuserId, String toMobile) {
        // The report is sent only while connected, and an empty type, target user id or number
        // drops it without notice.
        if (NetUtils.isConnected(mActivity)) {
            if (TextUtils.isEmpty(type)) return;
            if (TextUtils.isEmpty(tuserId)) return;
            if (TextUtils.isEmpty(toMobile)) return;

            // Sends both the caller's stored userId and the target user, tags the platform as
            // "android", and adds the stored province and city, replacing an empty value with "".
            OkHttpResUtils.post().url(IP.TELL_PHONE_RECORD)
                    .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                    .addParams_2("type", type)
                    .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                    .addParams_2("toUserId", tuserId)
                    .addParams_2("platformType", "android")
                    .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                    .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                    .addParams_2("toMobile", toMobile)
                    .build().execute(new ResultResCallBack<MsgModel>() {
                // A failed report is only printed; there is no retry and no message to the user.
                @Override
                public void onError(Call call, Exception e, int id) {

                    e.printStackTrace();
                }

                // The reply is not read, because the report does not affect the call flow.
                @Override
                public void onResponse(MsgModel response, int id) {

                }
            });
        }
    }
}
