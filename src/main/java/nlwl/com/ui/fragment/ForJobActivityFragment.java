/*
 * Shows the signed-in user's own job-seeking post and lets them edit it or turn it on and off.
 * loadJobs posts the stored key to the job endpoint. On a complete response it keeps the data in
 * jobData, fills the text views and the on/off controls, and records the post id under FOR_JOB_ID
 * in shared preferences; on failure it switches llLoading to an error view whose retry calls
 * loadJobs again. Tapping the card opens the edit activity with the loaded job and user, and the
 * switch button calls switchJobStatus, which sends the opposite status and updates the controls
 * when the server accepts it. An EventBus string "forjob" triggers a reload.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelor.LoadingLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.UpdataForJobOneActivity;
import nlwl.com.ui.model.GetForJobModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.zhy.http.okhttp.OkHttpUtils;

public class ForJobActivityFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_jingyan)
    TextView tvJingyan;
    @BindView(R.id.tv_jiazhao_type)
    TextView tvJiazhaoType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_cartype)
    TextView tvCartype;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_switch)
    Button btnSwitch;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.sv_tyre_repair)
    ScrollView svTyreRepair;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;

    /**
     * Host activity captured in onCreateView. It is the context for toasts, preferences and
     * network checks.
     */
    private FragmentActivity activity;
    private ShaiXuanModel shaiXuanModel;
    private String drivedTruckType;
    /**
     * Last complete server response. It is null until the first successful load, and both click
     * handlers return early while it is null.
     */
    private GetForJobModel.DataBean jobData;

    private ArrayList<ProvinceBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private String driveTypeId = "";
    private String driveTypeName = "";
    private String cityId = "";
    private String cityName = "";
    private String provinceId = "";
    private String provinceName = "";

    private String salary = "";
    private String remark = "";
    private String cardPhotoFront = "";
    private String cardPhotoBack = "";
    private String driveCardPhotoFront = "";
    private String driveCardPhotoBack = "";
    private String driveCardTypeId = "";
    private String driveCardType = "";
    /**
     * Status text copied from the server after each load. The switch logic reads the status from
     * jobData instead.
     */
    private String jobStatus = "1";

    private ArrayList<String> options = new ArrayList<>();
    /**
     * Created on the first status switch and reused afterwards.
     */
    private DialogLoading loadingDialog;

    protected View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup rootView, Bundle savedInstanceState) {
        activity = getActivity();
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        this.rootView = inflater.inflate(R.layout.fragment_for_job_activity, rootView, false);
        // Binding has to come before init, because init sets listeners on the bound views and
        // loadJobs writes to them.
        ButterKnife.bind(this, this.rootView);

        init();
        return this.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is undone in onDestroy. Without that, EventBus would keep a reference
        // to the destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because loadJobs touches views. Any string other than "forjob"
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus1(String stringEvent){
        if (stringEvent.equals("forjob")){
            loadJobs();
        }
    }

    private void init() {
        // Clears any post id left from earlier, so FOR_JOB_ID holds an id only after this screen
        // loads one successfully.
        SharedPreferencesUtils.getInstances(activity).putString("FOR_JOB_ID", "");
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(activity);
        ll01.setOnClickListener(this);
        btnSwitch.setOnClickListener(this);
        loadJobs();
    }

    /*
     * 读取 本人求职信息
     * */
    private void loadJobs() {
        // Resets the layout to content before each attempt, so a retry from the error view first
        // clears that view.
        llLoading.showContent();
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            llLoading.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    loadJobs();
                }
            });
            return;
        }

        OkHttpUtils.post().url(IP.GET_FORJOB).addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build().execute(new ResultCallBack<GetForJobModel>() {
            @Override
            public void onResponse(GetForJobModel response, int id) {
                handleJobResult(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and refused connections get fixed messages, and any other failure shows
                // the exception message. The + "" turns a null message into the text "null".
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtils.showToastLong(activity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    ToastUtils.showToastLong(activity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(activity, e.getMessage() + "");
                }

                // Each network failure ends on the error view, with a retry that reruns the whole
                // load.
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        loadJobs();
                    }
                });
            }

            public void handleJobResult(GetForJobModel response, int id) {
                // Only code 0 with data, jobs and user all present counts as success. A code 0
                // response missing any of these falls to the last branch, and since its code is
                // neither 1 nor 2, it ends on the error view without a toast.
                if (response.getCode() == 0 && response.getData() != null && response.getData().getJobs() != null && response.getData().getUser() != null) {
                    jobData = response.getData();
                    // Stores the post id under FOR_JOB_ID, replacing the empty value written in
                    // init.
                    SharedPreferencesUtils.getInstances(activity).putString("FOR_JOB_ID", response.getData().getJobs().get_id()+"");
                    drivedTruckType = response.getData().getJobs().getDrivedTruckType();
                    driveTypeId = response.getData().getJobs().getDriveTypeId() + "";
                    driveTypeName = response.getData().getJobs().getDriveTypeName() + "";

                    // Status 1 hides the closed marker and labels the button to close the post.
                    // Any other value shows the marker and labels the button to open it. The same
                    // mapping is repeated after a successful switch.
                    if (jobData.getJobs().getJobStatus() == 1) {
                        ivClose.setVisibility(View.INVISIBLE);
                        btnSwitch.setText("关闭求职");
                    } else {
                        ivClose.setVisibility(View.VISIBLE);
                        btnSwitch.setText("开启求职");
                    }

                    // For example, a drive type name X gives the title "【求职】 X司机".
                    tvTitle.setText("【求职】 " + driveTypeName + "司机");
                    tvJiazhaoType.setText(response.getData().getJobs().getDriveCardType());
                    provinceId = response.getData().getJobs().getProvince() + "";
                    provinceName = response.getData().getJobs().getProvinceName();
                    cityId = response.getData().getJobs().getCity() + "";
                    cityName = response.getData().getJobs().getCityName();
                    tvAddress.setText(cityName);
                    tvJingyan.setText(response.getData().getJobs().getDriveAge() + "");
                    tvCartype.setText(response.getData().getJobs().getDrivedTruckType());
                    tvPrice.setText(response.getData().getJobs().getSalary());

                    remark = response.getData().getJobs().getRemark();

                    // Photo strings hold comma-separated entries. "a,b" gives front a and back b,
                    // a single "a" sets only the front and leaves the back as it was, and entries
                    // after the second are ignored.
                    if (response.getData().getJobs().getCardPhoto() != null) {
                        String[] photos = response.getData().getJobs().getCardPhoto().split(",");
                        if (photos.length >= 2) {
                            cardPhotoFront = photos[0];
                            cardPhotoBack = photos[1];
                        } else {
                            cardPhotoFront = photos[0];
                        }
                    }
                    // getJobTime must have at least ten characters or substring throws. Only that
                    // ten-character prefix goes to TimeUtils.getDateToText, whose text replaces
                    // the raw prefix set just above.
                    tvTime.setText(response.getData().getJobs().getJobTime().substring(0, 10));
                    tvTime.setText(TimeUtils.getDateToText(response.getData().getJobs().getJobTime().substring(0, 10)));

                    // The drive card photo string is split by the same rule as the card photo
                    // above.
                    if (response.getData().getJobs().getDriveCardPhoto() != null) {
                        String[] photos = response.getData().getJobs().getDriveCardPhoto().split(",");
                        if (photos.length >= 2) {
                            driveCardPhotoFront = photos[0];
                            driveCardPhotoBack = photos[1];

                        } else {
                            driveCardPhotoFront = photos[0];
                        }
                    }

                    salary = response.getData().getJobs().getSalary();
                    jobStatus = response.getData().getJobs().getJobStatus() + "";
                    driveCardTypeId = response.getData().getJobs().getDriveCardTypeId() + "";
                    driveCardType = response.getData().getJobs().getDriveCardType();
                    llLoading.showLoading();
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else {
                    // A toast appears only when the code is 1 and a message is present. Code 2
                    // shows the empty view saying no post exists, and every other code shows the
                    // error view with retry. For example, code 2 with a message shows no toast,
                    // only the empty text.
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        if (response.getCode() == 1)
                            ToastUtils.showToastLong(activity, response.getMsg() + "");
                    }

                    if (response.getCode() == 2) {
                        llLoading.showEmpty("您还没有发布求职信息!");
                    } else {
                        llLoading.showError(new LoadingLayout.OnReloadListener() {
                            @Override
                            public void onClick() {
                                loadJobs();
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_01:
                // Both actions need a loaded post, so taps before the first successful load do
                // nothing.
                if (jobData == null) return;

                Intent intent = new Intent(activity, UpdataForJobOneActivity.class);
                // The job and user objects go in as extras, which requires their classes to be
                // Serializable or Parcelable.
                intent.putExtra("datajob", jobData.getJobs());
                intent.putExtra("datauser", jobData.getUser());
                startActivity(intent);
                break;

            case R.id.btn_switch:
                if (jobData == null) return;
                switchJobStatus(jobData.getJobs().get_id() + "");
                break;
        }
    }

    /*
     * 切换求职状态
     * */
    private void switchJobStatus(String id) {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }

        // The dialog is built once and shown again on later switches. Both the error and the
        // response path below dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        // Asks for the opposite of the current local status: 0 sends "1", and any other value,
        // such as 1, sends "0".
        final String newStatus = (jobData.getJobs().getJobStatus() == 0) ? "1" : "0";
        OkHttpUtils.post().url(IP.FORJOB_STATE).addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .addParams("id", id).addParams("jobStatus", newStatus)
                .build().execute(new ResultCallBack<MsgModel>() {
            @Override
            public void onResponse(MsgModel response, int id) {
                handleSwitchResult(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtils.showToastLong(activity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    ToastUtils.showToastLong(activity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(activity, e.getMessage() + "");
                }

                // On failure the local status and controls stay unchanged, so the user can press
                // the button again.
                loadingDialog.dismiss();
            }

            public void handleSwitchResult(MsgModel response, int id) {
                // Dismissed first so the dialog closes whatever the server answered.
                loadingDialog.dismiss();
                // The local status changes only when the server returns code 0, so the controls
                // keep matching the last accepted state. For example, from status 1 the request
                // sent "0"; on success the status becomes 0, the closed marker appears, and the
                // button offers to open the post again.
                if (response.getCode() == 0) {
                    if (newStatus.equals("1")) {
                        jobData.getJobs().setJobStatus(1);
                        ToastUtils.showToastShort(activity, "开启成功");
                    } else {
                        jobData.getJobs().setJobStatus(0);
                        ToastUtils.showToastShort(activity, "关闭成功");
                    }

                    if (jobData.getJobs().getJobStatus() == 1) {
                        ivClose.setVisibility(View.INVISIBLE);
                        btnSwitch.setText("关闭求职");
                    } else {
                        ivClose.setVisibility(View.VISIBLE);
                        btnSwitch.setText("开启求职");
                    }
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else {
                    // Other failures toast the server message when there is one and otherwise
                    // change nothing.
                    if (!TextUtils.isEmpty(response.getMsg()))
                        ToastUtils.showToastLong(activity, response.getMsg() + "");
                }
            }
        });
    }


}
