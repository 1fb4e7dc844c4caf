/*
 * Shows the user's own job-seeking post and lets them edit it, switch it on or off, or refresh it.
 * After the view is bound, initData clears the saved post id, sets click handlers and calls
 * loadJobData. loadJobData posts the "key" from SharedPreferences, copies the returned job into
 * jobData, the public String fields and the text views, and moves the LoadingLayout between
 * loading, content, empty and error states. toggleJobStatus and refreshJob both run only once
 * jobData is set, and they share one DialogLoading that is created lazily. A String event "forjob"
 * on EventBus triggers a reload while the fragment is registered, from onCreate to onDestroy.
 */
package nlwl.com.ui.recruit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelor.LoadingLayout;

import io.rong.imkit.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import nlwl.com.ui.activity.UpdataForJobOneActivity;
import nlwl.com.ui.model.GetForJobModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

/*
 *   找招聘
 * */
public class ForJobActivityFragment extends Fragment implements View.OnClickListener{

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_jingyan)
    public TextView tvJingyan;
    @BindView(R.id.tv_jiazhao_type)
    public TextView tvJiazhaoType;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_cartype)
    public TextView tvCartype;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    /**
     * Copies of the loaded job's fields, written only in loadJobData's success branch; jobStatus
     * holds the status as text, for example "1".
     */
    public String salary;
    public String jobStatus;
    public String driveCardTypeId;
    public String driveCardType;
    //身份证照片
    public String cardPhotoFront;   //正面
    public String cardPhotoBack;  //反面
    //驾驶证照片
    public String driveCardPhotoFront;   //正面
    public String driveCardPhotoBack;   //反面

    @BindView(R.id.btn_switch)
    public Button btnSwitch;
    @BindView(R.id.ll_01)
    public LinearLayout ll01;
    @BindView(R.id.sv_tyre_repair)
    public ScrollView svTyreRepair;
    /**
     * Captured in onCreateView and used as the Context for preferences, network checks, the dialog
     * and intents; it is null before the view is created.
     */
    public FragmentActivity activity;

    // JoBData
    public GetForJobModel.DataBean jobData;

    /**
     * Created on the first toggle or refresh and reused after that.
     */
    public DialogLoading loadingDialog;


    public String driveTypeId;     // 司机类型
    /**
     * These start as "" so they hold a string even before the first load assigns them.
     */
    public String driveTypeName="";   // 司机类型
    public String provinceId;
    public String provinceName;
    public String cityId;
    public String cityName="";
    public String truckType;
    public String remark;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.btn_shuaxin)
    public Button btnShuaxin;

    public View rootView;

    public ForJobActivityFragment() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Runs on the main thread because it touches views; every posted String reaches this method,
     * but only "forjob" reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus1(String name) {
        if (name.equals("forjob")) {
            loadJobData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy; EventBus throws if the same subscriber is registered
        // twice.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taken before binding because initData and loadJobData need it as the Context.
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_for_job_activity, container, false);
        // Must come before initData, which sets listeners on ll01, btnSwitch and btnShuaxin.
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }
    public final void initData() {

        // Blanks the stored post id so it only holds a value again once loadJobData succeeds and
        // writes the new id.
        SharedPreferencesUtils.getInstances(activity).putString("FOR_JOB_ID","");
        ShaiXuanUtils.getShaiXuanModel(activity);

        ll01.setOnClickListener(this);
        btnSwitch.setOnClickListener(this);
        btnShuaxin.setOnClickListener(this);
        loadJobData();
    }
    @Override
    public void onClick(View view) {
        // All three actions depend on jobData, so each case returns early until a load has
        // succeeded.
        switch (view.getId()) {
            case R.id.ll_01:// 编辑
                if (jobData == null) return;
                // 更新
                Intent jobDetailIntent = new Intent(activity, UpdataForJobOneActivity.class);
                jobDetailIntent.putExtra("datajob", jobData.getJobs());
                jobDetailIntent.putExtra("datauser",jobData.getUser());
                startActivity(jobDetailIntent);
                break;
            case R.id.btn_switch: //  开启  和  关闭
                if (jobData == null) return;
                // The id comes from the loaded job; toggleJobStatus works out the new status from
                // jobData itself.
                toggleJobStatus(jobData.getJobs().get_id());
                break;

            case R.id.btn_shuaxin:
                if (jobData == null) return;
                refreshJob(jobData.getJobs().get_id());
                break;
        }
    }

    /**
     * 加载找活信息
     */
    public final void loadJobData() {
        // Shows progress first; every retry listener below calls back into this method, so each
        // retry starts from the loading state again.
        llLoading.showLoading();

        // With no connection no request is sent; the error view's retry button calls this method
        // again.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            if (llLoading != null) {
                llLoading.showError(new LoadingLayout.OnRetryClickListener() {
                    @Override
                    public void onClick() {
                        loadJobData();
                    }
                });
            }
            return;
        }
        String md5Key = SharedPreferencesUtils.getInstances(activity).getString("key");
        // An empty key means no request can be signed, so the app is sent to DataError.exitApp
        // instead.
        if (TextUtils.isEmpty(md5Key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils
                .post().url(IP.GET_FORJOB).addParams("key", md5Key).build()
                .execute(new ResultResCallBack<GetForJobModel>() {
                    @Override
                    public void onResponse(GetForJobModel response, int id) {
                        // Success needs code 0 plus non-null data, jobs and user; any other case
                        // falls to the else branch, even when the code is 0.
                        if (response.getCode() == 0 && response.getData() != null&&response.getData().getJobs()!=null&&response.getData().getUser()!=null) {
                            jobData = response.getData();
                            // Other screens can read the id back from preferences under
                            // "FOR_JOB_ID"; the "" prefix turns it into a string.
                            SharedPreferencesUtils.getInstances(activity).putString("FOR_JOB_ID", "" + response.getData().getJobs().get_id());
                            truckType=response.getData().getJobs().getDrivedTruckType();
                            driveTypeId=""+response.getData().getJobs().getDriveTypeId();
                            driveTypeName=""+response.getData().getJobs().getDriveTypeName();
                            //找活状态
                            if (jobData.getJobs().getJobStatus()==1){
                                ivClose.setVisibility(View.INVISIBLE);
                                btnSwitch.setText("关闭找活");
                            }else {
                                ivClose.setVisibility(View.VISIBLE);
                                btnSwitch.setText("开启找活");
                            }
                            // driveTypeName was built with "" +, so a null name shows as "null"
                            // before the suffix.
                            tvTitle.setText(driveTypeName +"司机【找活】");
                            tvJiazhaoType.setText(response.getData().getJobs().getDriveCardType());
                            //省id
                            provinceId=response.getData().getJobs().getProvince()+"";
                            //省名
                            provinceName=response.getData().getJobs().getProvinceName();
                            //市id
                            cityId=response.getData().getJobs().getCity()+"";
                            //市名
                            cityName=response.getData().getJobs().getCityName();

                            tvAddress.setText(cityName);
                            // 驾龄
                            tvJingyan.setText(""+response.getData().getJobs().getDriveAge());
                            // 车型
                            tvCartype.setText(response.getData().getJobs().getDrivedTruckType());
                            // 期望薪资
                            tvPrice.setText(response.getData().getJobs().getSalary());
                            //备注
                            remark=response.getData().getJobs().getRemark();
                            // 身份证
                            String carPhoto=response.getData().getJobs().getCardPhoto();
                            // The photos arrive as one comma-separated string: "a,b" gives front
                            // "a" and back "b"; "a" sets only the front and leaves cardPhotoBack
                            // as it was; a null string changes neither.
                            if (carPhoto!=null){
                                String[] carPhotos = carPhoto.split(",");
                                if (carPhotos.length >= 2) {
                                    cardPhotoFront=carPhotos[0];
                                    cardPhotoBack=carPhotos[1];
                                } else {
                                    cardPhotoFront=carPhotos[0];
                                }
                            }
                            // Both calls keep only the first ten characters of the job time, so
                            // the string must have at least ten; the second call replaces the raw
                            // text with TimeUtils' version.
                            tvTime.setText(response.getData().getJobs().getJobTime().substring(0,10));
                            tvTime.setText(TimeUtils.getDateToText(response.getData().getJobs().getJobTime().substring(0,10)));
                            //驾驶证照片
                            String drivedCarPhoto=response.getData().getJobs().getDriveCardPhoto();
                            // Split the same way as the ID card photos, for example "x,y" gives
                            // front "x" and back "y".
                            if (drivedCarPhoto!=null){
                                String[] carPhotos1 = drivedCarPhoto.split(",");
                                if (carPhotos1.length >= 2) {
                                    driveCardPhotoFront=carPhotos1[0];
                                    driveCardPhotoBack=carPhotos1[1];
                                } else {
                                    driveCardPhotoFront=carPhotos1[0];
                                }
                            }
                            //工资
                            salary=response.getData().getJobs().getSalary();
                            //找活状态
                            jobStatus= ""+response.getData().getJobs().getJobStatus();
                            //驾照ID
                            driveCardTypeId= ""+response.getData().getJobs().getDriveCardTypeId();
                            //驾照类型
                            driveCardType=response.getData().getJobs().getDriveCardType();
                            // 加载完成
                            if (llLoading != null) {
                                // Content is revealed only after every field and view above has
                                // been filled.
                                llLoading.showContent();
                            }
                        } else {
                            // The no-permission message is checked first and exits the app before
                            // any toast or state change.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                                return;
                            }
                            // A toast appears only for code 1 with a non-empty message; other
                            // codes fall through to the state handling below.
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                if (response.getCode() == 1)
                                    ToastUtilsHelper.showLongCenter("" + response.getMsg());
                            }
                            //提示未发布找活信息   code == 2
                            if (response.getCode()==2){
                                llLoading.showEmpty("您还没有发布找活信息!");
                            }else {
                                // 出错
                                if (llLoading != null) {
                                    llLoading.showError(new LoadingLayout.OnRetryClickListener() {
                                        @Override
                                        public void onClick() {
                                            loadJobData();
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // Timeout and connection failures get fixed messages, and any other
                        // exception shows its own message; in all cases the error view then offers
                        // a retry.
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtilsHelper.showLongCenter("网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtilsHelper.showLongCenter("网络连接失败");
                        } else {
                            ToastUtilsHelper.showLongCenter("" + e.getMessage());
                        }
                        if (llLoading != null) {
                            llLoading.showError(new LoadingLayout.OnRetryClickListener() {
                                @Override
                                public void onClick() {
                                    loadJobData();
                                }
                            });
                        }
                    }
                });
    }


    /**
     * Sends the opposite of the current status (0 becomes "1", any other value becomes "0") with
     * the province and city from preferences, and on success updates jobData and the views in
     * place without reloading.
     */
    public final void toggleJobStatus(String jobId) {
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        // The dialog is shown before the key check, so it is already visible if the method exits
        // there.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String jobStatus;
        if (jobData.getJobs().getJobStatus() == 0) {
            jobStatus = "1";
        } else {
            jobStatus = "0";
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // A final copy lets the callback compare the requested status with the one the server
        // accepted.
        final String status = jobStatus;
        String proString="";
        // A missing or empty preference is sent as "", so the request always includes both
        // location params.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province"))) {
            proString= SharedPreferencesUtils.getInstances(activity).getString("province");
        }
        String cityString="";
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city"))) {
            cityString= SharedPreferencesUtils.getInstances(activity).getString("city");
        }
        OkHttpResUtils
                .post().url(IP.FORJOB_STATE).addParams("key", key).addParams("platformType","android")
                .addParams("province", proString).
                        addParams("city", cityString).addParams("id", jobId).addParams("jobStatus", jobStatus)
                .build()
                .execute(new ResultResCallBack<MsgModel>() {

                    @Override
                    public void onAfter(int id) {
                        // Closes the dialog shown before the request was sent.
                        loadingDialog.dismiss();
                    }

                    // Only a toast is shown; jobData and the views keep their previous state.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtilsHelper.showLongCenter("网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtilsHelper.showLongCenter("网络连接失败");
                        } else {
                            ToastUtilsHelper.showLongCenter("" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        // The local status is set from the value that was sent, not read back from
                        // the response.
                        if (response.getCode() == 0) {
                            if (status.equals("1")) {
                                ToastUtilsHelper.showShortCenter("开启成功");
                                jobData.getJobs().setJobStatus(1);
                            } else {
                                ToastUtilsHelper.showShortCenter("关闭成功");
                                jobData.getJobs().setJobStatus(0);
                            }
                            // Same view rule as in loadJobData: 1 hides ivClose and offers
                            // "close", anything else offers "open".
                            if (jobData.getJobs().getJobStatus()==1){
                                ivClose.setVisibility(View.INVISIBLE);
                                btnSwitch.setText("关闭找活");
                            }else {
                                ivClose.setVisibility(View.VISIBLE);
                                btnSwitch.setText("开启找活");
                            }
                        } else {
                            // A no-permission reply exits the app; any other non-empty message is
                            // shown as a toast.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                                return;
                            }
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtilsHelper.showLongCenter(""+ response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Posts the key and post id to FOR_JOB_REFRESH and reports the result with a toast; jobData
     * and the views are left unchanged.
     */
    public final void refreshJob(String jobId) {
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post().url(IP.FOR_JOB_REFRESH).addParams("key", key).
                addParams("id", jobId)
                .build()
                .execute(new ResultResCallBack<MsgModel>() {

                    @Override
                    public void onAfter(int id) {
                        // Closes the shared dialog once the refresh request finishes.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtilsHelper.showLongCenter("网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtilsHelper.showLongCenter("网络连接失败");
                        } else {
                            ToastUtilsHelper.showLongCenter("" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        // Code 0 only triggers a toast; there is no reload after a refresh.
                        if (response.getCode() == 0) {
                            ToastUtilsHelper.showLongCenter("刷新成功");
                        } else {
                            // A no-permission reply leads to DataError.exitApp, as in the other
                            // requests.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                                return;
                            }
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtilsHelper.showLongCenter(""+ response.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the "forjob" reloads once the fragment is destroyed.
        EventBus.getDefault().unregister(this);

    }
    @Override
    public void onDestroyView() {
        // Only defers to the superclass; the view fields keep their references.
        super.onDestroyView();
    }
}
