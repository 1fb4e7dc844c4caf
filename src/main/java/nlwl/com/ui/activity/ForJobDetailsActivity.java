/*
 * Shows one job-seeker post fetched by id. onCreate and onNewIntent read the "id" extra, check the
 * stored session key and call getData, which posts the key and id to the details endpoint. A
 * response with code 0 and data is kept in jobDetail, and initData copies its fields into the
 * bound views and wires the phone row. Tapping that row runs callPhone: it shows a number dialog
 * and requests CALL_PHONE, and when the permission is granted it records the call through
 * tellPhone before starting the dialer. The back button's clicks arrive at onClick through the
 * view binding.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.rong.imkit.R;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import listener.ConfirmDialogListener;
import listener.PhoneNumberSelectListener;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.ForJobDetailsModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import io.reactivex.functions.Consumer;

public class ForJobDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_jingyan)
    public TextView tvJingyan;
    @BindView(R.id.tv_jiazhao)
    public TextView tvJiazhao;
    @BindView(R.id.tv_car_type)
    public TextView tvCarType;
    @BindView(R.id.tv_diyu)
    public TextView tvDiyu;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_describe)
    public TextView tvDescribe;
    /**
     * Created on the first getData call and reused on later calls; it is made non-cancelable, so
     * the user cannot close it while a request is in flight.
     */
    public DialogLoading loadingDialog = null;
    @BindView(R.id.sv)
    public ScrollView sv;
    @BindView(R.id.tv_contact)
    public TextView tvContact;
    @BindView(R.id.ll_phone)
    public LinearLayout llPhone;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;


    /**
     * Set from the "id" intent extra and sent as the "id" request parameter; onNewIntent replaces
     * it.
     */
    public String jobId;
    /**
     * Stays null until a successful response arrives; initData and the phone-call flow both read
     * it.
     */
    public ForJobDetailsModel.DataBean jobDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_job_details);
        ButterKnife.bind(this);
        Glide.with(mActivity);
        jobId=getIntent().getStringExtra("id");
        // With no stored "key", DataError.exitApp runs; getData is still called next, checks the
        // key again and returns before making any request.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))){
            DataError.exitApp(mActivity);
        }
        getData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the first intent and the old id would be
        // loaded again.
        setIntent(intent);
        jobId=getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))){
            DataError.exitApp(mActivity);
        }
        getData();
    }

    /**
     * Loads the detail for jobId and updates the screen according to the network state and the
     * response code.
     */
    public void getData(){
        if (!NetUtils.isConnected(mActivity)){
            // When offline, the content and bottom bar are still made visible, with empty fields,
            // behind the alert, and no request is sent.
            sv.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            DialogHintUtils.showAlertTwo(mActivity, "提示", "网络不可用!", "确定", new ConfirmDialogListener() {
                @Override
                public void Yes() {
                }

                @Override
                public void No() {
                }
            });
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }else {
            loadingDialog.show();
        }
        // The key is read again here so the request always carries the current stored value.
        String key= SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)){
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.FORJOB_DETAILS)
                .addParams_2("key",key)
                .addParams_2("id",jobId)
                .build().execute(new ResultResCallBack<ForJobDetailsModel>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // On a transport failure the dialog is closed and the empty layout is revealed, so
                // the user sees the alert instead of a blank screen.
                loadingDialog.dismiss();
                sv.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                DialogHintUtils.showAlertTwo(mActivity, "提示", "数据请求失败,请检查!", "确定", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {

                    }

                    @Override
                    public void No() {

                    }
                });
            }

            @Override
            public void onResponse(ForJobDetailsModel forJobDetailsModel, int id) {
                loadingDialog.dismiss();
                // Success needs both code 0 and non-null data; only this branch sets jobDetail and
                // fills the views.
                if (forJobDetailsModel.getCode()==0&&forJobDetailsModel.getData()!=null){
                    jobDetail =forJobDetailsModel.getData();
                    initData();
                    sv.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    initData();
                }else if (forJobDetailsModel!=null&&forJobDetailsModel.getMsg()!=null&&forJobDetailsModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                }else if (forJobDetailsModel.getCode()==1) {
                    sv.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(forJobDetailsModel.getMsg())) {
                        DialogHintUtils.showAlertTwo(mActivity, "提示", forJobDetailsModel.getMsg(), "确定", new ConfirmDialogListener() {
                            @Override
                            public void Yes() {

                            }

                            @Override
                            public void No() {

                            }
                        });
                    }
                }

            }
        });

    }

    /**
     * Copies jobDetail into the views and does nothing while it is null. Empty or missing fields
     * become an empty string, so stale text from an earlier load is overwritten.
     */
    public final void initData() {

        if (jobDetail!=null){
            // The title is the drive-type name followed by a fixed suffix.
            tvTitle.setText(jobDetail.getDriveTypeName()+"司机【找活】");
            if (!TextUtils.isEmpty(jobDetail.getSalary())){
                if (jobDetail.getSalary().equals("15000以上")){
                    tvPrice.setText(jobDetail.getSalary());
                }else {
                    tvPrice.setText(jobDetail.getSalary()+"");
                }
            }else {
                tvPrice.setText("");
            }
            tvCarType.setText(jobDetail.getDrivedTruckType());
            // The drive age gets a year unit appended, for example 5 becomes "5年".
            tvJingyan.setText(jobDetail.getDriveAge()+"年");
            tvContact.setText(jobDetail.getContacts());

            if (!TextUtils.isEmpty(jobDetail.getJobTime())){
                // The raw job time is turned into a relative text by TimeUtils.getTimeDistance.
                tvTime.setText(TimeUtils.getTimeDistance(jobDetail.getJobTime()));
            }else {
                tvTime.setText("");
            }

            if (!TextUtils.isEmpty(jobDetail.getDriveCardType())){
                tvJiazhao.setText(jobDetail.getDriveCardType());
            }else {
                tvJiazhao.setText("");
            }

            // Only null is replaced here, so an empty remark is shown as an empty string anyway.
            if (jobDetail.getRemark()!=null){
                tvDescribe.setText(jobDetail.getRemark());
            }else {
                tvDescribe.setText("");
            }

            // The listener reads jobDetail when clicked, so it dials the mobile number of the most
            // recently loaded detail.
            llPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone(jobDetail.getMobile());
                }
            });
            // Province and city are joined with a dash, for example "广东" and "深圳" give "广东-深圳".
            // When only one is present, it is shown alone.
            if (!TextUtils.isEmpty(jobDetail.getProvinceName())&&!TextUtils.isEmpty(jobDetail.getCityName())){
                tvDiyu.setText(jobDetail.getProvinceName()+"-"+jobDetail.getCityName());
            }else if (!TextUtils.isEmpty(jobDetail.getProvinceName())){
                tvDiyu.setText(jobDetail.getProvinceName());
            }else if (!TextUtils.isEmpty(jobDetail.getCityName())){
                tvDiyu.setText(jobDetail.getCityName());
            }else {
                tvDiyu.setText("");
            }
        }

    }

    /**
     * 打电话
     *
     */
    @Override
    public void callPhone(String phone) {
        // The dialog shows the number with a source reminder; the rest of the flow runs only when
        // the dialog's listener reports a chosen number through success.
        DialogHintUtils.showAlertPhone(mActivity, "提示", "请告诉对方信息来自《示例应用》", "取消", phone, null, null, new PhoneNumberSelectListener() {
            @Override
            public void success(final String sPhone) {
                if (rxPermissions==null){
                    // The RxPermissions instance is created on first use and reused for later
                    // calls.
                    rxPermissions=new RxPermissions(mActivity);
                }

                // requestEach emits one Permission result for CALL_PHONE, whether it was granted
                // or denied.
                rxPermissions.requestEach(Manifest.permission.CALL_PHONE).subscribe((Consumer<Permission>) permission -> {
                    if (permission.granted) {
                        if (TextUtils.isEmpty(sPhone)) {
                            ToastUtils.showToastLong(mActivity, "电话号码为空");
                            return;
                        }
                        //用intent启动拨打电话
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + sPhone));
                        try {
                            // The permission is checked again just before the call, because
                            // starting ACTION_CALL without it throws a SecurityException.
                            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                //未获取到拨打电话的权限
                                return;
                            }
                            // The call record is sent with type "8" and the poster's user id
                            // before the dialer opens.
                            tellPhone("8",jobDetail.getUserId()+"",sPhone);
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

    @Override
    public void onClick(View v) {
        // Only ib_back is registered as a click target by the view binding.
        switch (v.getId()){
            case R.id.ib_back:
                finish();
                break;
        }
    }

    /**
     * Reports a phone call to the server without waiting for the result. It returns silently when
     * offline, when any argument is empty or when no key is stored, and it ignores the response.
     */
    public void tellPhone(String type, String toUserId, String toMobile){
        if (!NetUtils.isConnected(mActivity)){
            return;
        }
        if (TextUtils.isEmpty(type)||TextUtils.isEmpty(toUserId)||TextUtils.isEmpty(toMobile)){
            return;
        }
        String key= SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)){
            return;
        }

        OkHttpResUtils.post()
                .url(IP.TELL_PHONE_RECORD)
                .addParams_2("key",key)
                .addParams_2("type",type)
                .addParams_2("userId",SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("toUserId",toUserId)
                .addParams_2("toMobile",toMobile)
                .addParams_2("platformType","android")
                .addParams_2("province",TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province"))?"":SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams_2("city",TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city"))?"":SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();

            }

            @Override
            public void onResponse(MsgModel msgModel, int id) {

            }
        });

    }
}
