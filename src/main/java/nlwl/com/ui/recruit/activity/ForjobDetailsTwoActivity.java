/*
 * Shows one job-seeker post, loaded from the server by the id in the starting intent, and lets the
 * viewer phone the poster. onCreate binds the views and calls initData, which reads the id and
 * calls getData. getData posts the stored key and the id, then fills the screen from the response,
 * switching the labels and the list by post type. detailData, which is set only by a successful
 * response, is what the phone button needs. callPhone decrypts the mobile number, shows it masked
 * in a dialog, and requests the call permission; it then records the call through tellPhone before
 * dialing. Loading, error and content states go through llLoading, whose reload action reruns
 * getData.
 */
package nlwl.com.ui.recruit.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.NetworkErrorCallback;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;

import com.bumptech.glide.request.RequestOptions;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import listener.PhoneNumberSelectListener;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.ForjobDetailsTwoModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.recruit.adapter.ForjobRecruitDetailsAdapter;
import nlwl.com.ui.utils.DESTwoUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;

import okhttp3.Call;

import io.reactivex.functions.Consumer;

/**
 * Clicks on the back and phone buttons are handled by this class's own onClick, registered in
 * onCreate, rather than by ButterKnife click bindings.
 */
@Deprecated
public class ForjobDetailsTwoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_phone)
    public Button btnPhone;
    /**
     * Null until a response with code 0 and non-null data arrives; onClick checks it, so a tap on
     * the phone button before loading finishes does nothing.
     */
    public ForjobDetailsTwoModel.DataBean detailData;
    /**
     * Taken from the intent extra "id" and sent unchanged as the request's "id" parameter; it is
     * null if the extra is absent.
     */
    public String detailId;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.rv_driver_type)
    public TextView rvDriverType;
    @BindView(R.id.sv)
    public NestedScrollView sv;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_describe)
    public TextView tvDescribe;
    @BindView(R.id.tv_fenge)
    public TextView tvFenge;
    @BindView(R.id.tv_jingyan)
    public TextView tvJingyan;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_yixiang)
    public TextView tvYixiang;
    /**
     * Holds the decrypted number from the latest callPhone; the dial intent and the call record
     * both read it.
     */
    public String phoneNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forjob_details_two);
        // bind must follow setContentView, because it looks the fields up in that layout; the
        // listeners must come after bind, or the fields would still be null.
        ButterKnife.bind(this);
        ibBack.setOnClickListener(this);
        btnPhone.setOnClickListener(this);
        initData();
    }

    public final void initData() {
        this.detailId = getIntent().getStringExtra("id");
        getData();
    }

    public final void getData() {
        // showLoading runs first, so both the offline path and the request path start from the
        // loading state.
        this.llLoading.showLoading();
        // When offline, no request is made: a toast is shown and llLoading switches to an error
        // view whose reload action simply calls getData again.
        if (!NetUtils.isConnected(this.mActivity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            LoadingLayout loadingLayout = this.llLoading;
            if (loadingLayout != null) {
                loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        ForjobDetailsTwoActivity.this.getData();
                    }
                });
                return;
            }
            return;
        }
        // The request carries the "key" value saved in shared preferences, plus detailId; the
        // result arrives later in onFailed or onResponse.
        OkHttpResUtils.post().url(IP.FORJOB_TWO_DETAILS).addParams_2("key", SharedPreferencesUtils.getInstances(this.mActivity).getString("key")).addParams_2("id", this.detailId).build().execute(new NetworkErrorCallback<ForjobDetailsTwoModel>() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                // llLoading is null-checked in every callback before any state change is shown.
                LoadingLayout loadingLayout = ForjobDetailsTwoActivity.this.llLoading;
                if (loadingLayout != null) {
                    loadingLayout.showError(() -> ForjobDetailsTwoActivity.this.getData());
                }
            }

            @Override
            public void onResponse(ForjobDetailsTwoModel response, int id) {
                // Only code 0 with non-null data fills the screen. The post type then picks the
                // layout: 1 gives the driver labels and truck list, 2 gives the repair labels and
                // scope list, and any other value gives the tire-repair title with the list
                // hidden.
                if (response.getCode() == 0 && response.getData() != null) {
                    ForjobDetailsTwoActivity.this.detailData = response.getData();
                    ForjobRecruitDetailsAdapter mAdapter = null;
                    if (response.getData().getType() == 1) {
                        ForjobDetailsTwoActivity.this.tvYixiang.setText("驾驶经验");
                        List<String> list = response.getData().getTruckTypeNames();
                        // The list adapter's item click callback is empty, so tapping a grid cell
                        // has no effect; the grid shows three columns.
                        mAdapter = new ForjobRecruitDetailsAdapter(list, ForjobDetailsTwoActivity.this.mActivity, new ForjobRecruitDetailsAdapter.OnItemClickListener() {
                            @Override
                            public void getPostion(int position) {
                            }
                        });
                        ForjobDetailsTwoActivity.this.rv.setLayoutManager(new GridLayoutManager(ForjobDetailsTwoActivity.this.mActivity, 3));
                        ForjobDetailsTwoActivity.this.rv.setAdapter(mAdapter);
                        // The title uses only the first truck type name: a list of ["A","B"] gives
                        // "A司机【找活】", while a null or empty list gives "司机【找活】".
                        if (response.getData().getTruckTypeNames() != null && response.getData().getTruckTypeNames().size() > 0) {
                            ForjobDetailsTwoActivity.this.tvType.setText(response.getData().getTruckTypeNames().get(0) + "司机【找活】");
                        } else {
                            ForjobDetailsTwoActivity.this.tvType.setText("司机【找活】");
                        }
                    } else if (response.getData().getType() == 2) {
                        ForjobDetailsTwoActivity.this.tvYixiang.setText("修理经验");
                        List<String> list2 = response.getData().getRepairScopeNames();
                        mAdapter = new ForjobRecruitDetailsAdapter(list2, ForjobDetailsTwoActivity.this.mActivity, new ForjobRecruitDetailsAdapter.OnItemClickListener() {
                            @Override
                            public void getPostion(int position) {
                            }
                        });
                        ForjobDetailsTwoActivity.this.rv.setLayoutManager(new GridLayoutManager(ForjobDetailsTwoActivity.this.mActivity, 3));
                        ForjobDetailsTwoActivity.this.rv.setAdapter(mAdapter);
                        ForjobDetailsTwoActivity.this.tvType.setText("修理工【找活】");
                    } else {
                        // Other types have no list, so the experience label, the grid and the
                        // divider are hidden together.
                        ForjobDetailsTwoActivity.this.tvYixiang.setVisibility(View.GONE);
                        ForjobDetailsTwoActivity.this.rv.setVisibility(View.GONE);
                        ForjobDetailsTwoActivity.this.tvFenge.setVisibility(View.GONE);
                        ForjobDetailsTwoActivity.this.tvType.setText("补胎工【找活】");
                    }
                    ForjobDetailsTwoActivity.this.tvPrice.setText(response.getData().getSalary());
                    ForjobDetailsTwoActivity.this.tvAddress.setText(response.getData().getCityName());
                    ForjobDetailsTwoActivity mForjobDetailsTwoActivity = ForjobDetailsTwoActivity.this;
                    // The numeric experience code is turned into display text by formatExperience.
                    mForjobDetailsTwoActivity.tvJingyan.setText(mForjobDetailsTwoActivity.formatExperience(response.getData().getWorkExperience()));
                    ForjobDetailsTwoActivity.this.rvDriverType.setText(response.getData().getDriveCardTypeName());
                    new RequestOptions();
                    // Circle crop, with the default head icon used both while loading and on a
                    // load error.
                    RequestOptions options = RequestOptions.circleCropTransform().placeholder(R.mipmap.login_icon_head).error(R.mipmap.login_icon_head);
                    // An empty head-image path skips Glide entirely, leaving ivHead as the layout
                    // set it; a non-empty path is appended to IP.IP_IMAGE.
                    if (!TextUtils.isEmpty(response.getData().getHeadImg())) {
                        Glide.with(ForjobDetailsTwoActivity.this.mActivity).load(IP.IP_IMAGE + response.getData().getHeadImg()).apply(options).into(ForjobDetailsTwoActivity.this.ivHead);
                    }
                    ForjobDetailsTwoActivity.this.tvName.setText(response.getData().getContacts() + "·找活者");
                    // An empty remark explicitly clears tvDescribe instead of leaving any earlier
                    // text.
                    if (!TextUtils.isEmpty(response.getData().getRemark())) {
                        ForjobDetailsTwoActivity.this.tvDescribe.setText(response.getData().getRemark());
                    } else {
                        ForjobDetailsTwoActivity.this.tvDescribe.setText("");
                    }
                    LoadingLayout loadingLayout = ForjobDetailsTwoActivity.this.llLoading;
                    if (loadingLayout != null) {
                        loadingLayout.showContent();
                    }
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(ForjobDetailsTwoActivity.this.mActivity);
                } else {
                    // For any other failure, the server message is toasted when present, and the
                    // error view offers a reload through getData.
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtilsHelper.showLongCenter("" + response.getMsg());
                    }
                    LoadingLayout loadingLayout2 = ForjobDetailsTwoActivity.this.llLoading;
                    if (loadingLayout2 != null) {
                        loadingLayout2.showError(new LoadingLayout.OnReloadListener() {
                            @Override
                            public void onClick() {
                                ForjobDetailsTwoActivity.this.getData();
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back button finishes the activity, and the phone button calls callPhone with the
        // raw, still-encrypted mobile number; any other id is ignored.
        int id = v.getId();
        if (id != R.id.btn_phone) {
            if (id != R.id.ib_back) {
                return;
            }
            finish();
            return;
        }
        ForjobDetailsTwoModel.DataBean dataBean = this.detailData;
        if (dataBean != null) {
            callPhone(dataBean.getMobile());
        }
    }

    /**
     * Codes 1 to 4 give "N年" and 5 gives "5年以上". Code 0, and any value outside 0 to 5 such as 6 or
     * -1, falls through the chain to "无经验".
     */
    public String formatExperience(int workExperience) {
        return workExperience != 0 ? workExperience != 1 ? workExperience != 2 ? workExperience != 3 ? workExperience != 4 ? workExperience != 5 ? "无经验" : "5年以上" : "4年" : "3年" : "2年" : "1年" : "无经验";
    }

    @Override
    public void callPhone(String phone) {
        // An empty mobile number shows a toast and opens no dialog.
        if (TextUtils.isEmpty(phone)) {
            ToastUtilsHelper.showLongCenter("电话号码为空");
            return;
        }
        // The mobile number arrives encrypted from the server and is decrypted with DESTwoUtils
        // before use.
        String decryptedPhone = DESTwoUtils.decrypt(phone);
        // The dialog text keeps the first three digits and everything from index 7 onward, so
        // "12345678901" is shown as "123****8901".
        this.phoneNumber = decryptedPhone;
        // Shows the number with its middle digits masked
        DialogHintUtils.showAlertPhone(this.mActivity, "提示", "请告知对方信息来自《示例货运》", "取消", this.phoneNumber.substring(0, 3) + "****" + this.phoneNumber.substring(7, this.phoneNumber.length()), null, null, new PhoneNumberSelectListener() {
            @Override
            public void success(String phoneNum) {
                // The RxPermissions instance is created on first use and reused for later calls.
                if (ForjobDetailsTwoActivity.this.rxPermissions == null) {
                    ForjobDetailsTwoActivity.this.rxPermissions = new RxPermissions(ForjobDetailsTwoActivity.this.mActivity);
                }
                // requestEach emits one Permission for CALL_PHONE: if granted the call proceeds,
                // otherwise a toast asks the user to enable the permission.
                ForjobDetailsTwoActivity.this.rxPermissions.requestEach("android.permission.CALL_PHONE").subscribe((Consumer<Permission>) permission -> {
                    if (permission.granted) {
                        // The emptiness check applies to phoneNum as passed from the dialog, while
                        // the tel: URI is built from the phoneNumber field.
                        if (TextUtils.isEmpty(phoneNum)) {
                            ToastUtilsHelper.showLongCenter("电话号码为空");
                            return;
                        }
                        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + ForjobDetailsTwoActivity.this.phoneNumber));
                        try {
                            // The permission is checked again, where 0 is PERMISSION_GRANTED,
                            // because ACTION_CALL needs it; without it the method returns silently
                            // and nothing is recorded or dialed.
                            if (ContextCompat.checkSelfPermission(ForjobDetailsTwoActivity.this.mActivity, "android.permission.CALL_PHONE") != 0) {
                                return;
                            }
                            // The call is recorded with type "8", the poster's user id and the
                            // decrypted number before the dialer starts. Any exception here skips
                            // startActivity, and the exception is only printed.
                            ForjobDetailsTwoActivity.this.tellPhone("8", ForjobDetailsTwoActivity.this.detailData.getUserId() + "", ForjobDetailsTwoActivity.this.phoneNumber);
                            ForjobDetailsTwoActivity.this.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtilsHelper.showLongCenter("请开启拨打电话权限，否则无法拨打电话");
                    }
                });
            }
        });
    }

    /**
     * Sends a fire-and-forget call record to the server. It returns silently without sending when
     * offline or when any of the three arguments is empty.
     */
    public void tellPhone(String type, String fromUserId, final String phone) {
        if (!NetUtils.isConnected(this.mActivity)) {
            return;
        }
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(fromUserId) || TextUtils.isEmpty(phone)) {
            return;
        }
        // Province and city come from shared preferences, falling back to an empty string when no
        // value is stored.
        String province = !TextUtils.isEmpty(SharedPreferencesUtils.getInstances(this.mActivity).getString("province")) ? SharedPreferencesUtils.getInstances(this.mActivity).getString("province") : "";
        String city = !TextUtils.isEmpty(SharedPreferencesUtils.getInstances(this.mActivity).getString("city")) ? SharedPreferencesUtils.getInstances(this.mActivity).getString("city") : "";
        // Sends the caller's stored userId, the callee as toUserId and toMobile, and the platform
        // "android"; the response callback does nothing, so a failure is never reported.
        OkHttpResUtils.post().url(IP.TELL_PHONE_RECORD).addParams_2("key", SharedPreferencesUtils.getInstances(this.mActivity).getString("key")).addParams_2("type", type).addParams_2("userId", SharedPreferencesUtils.getInstances(this.mActivity).getString("userId")).addParams_2("toUserId", fromUserId).addParams_2("toMobile", phone).addParams_2("platformType", "android").addParams_2("province", province).addParams_2("city", city).build().execute(new NetworkErrorCallback<MsgModel>() {
            @Override
            public void onResponse(MsgModel response, int id) {
            }
        });
    }
}
