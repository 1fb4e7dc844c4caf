/*
 * Shows the details of one recruitment post whose id arrives as the "id" intent extra. initData
 * reads that id, and getData posts it with the stored "key" to the details endpoint, then fills
 * the bound views from the response. The post's type picks the layout: 1 shows truck type names
 * and truck photos, 2 shows repair scope names and hides the photo section, and any other value
 * hides both lists. The response's DataBean is kept in data for the phone button. callPhone
 * decrypts the mobile number, shows a masked confirmation dialog, asks for CALL_PHONE, logs the
 * call through tellPhone and then dials.
 */
package nlwl.com.ui.recruit.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;

import com.bumptech.glide.request.RequestOptions;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.RecruitDetailsTwoModel;
import nlwl.com.ui.recruit.adapter.ForjobRecruitDetailsAdapter;
import nlwl.com.ui.recruit.adapter.RecruitImgDetailsAdapter;
import nlwl.com.ui.utils.DESTwoUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import io.reactivex.functions.Consumer;

import app.api.NetworkErrorCallback;

import listener.PhoneNumberSelectListener;

/**
 * The ButterKnife binding registers this activity as the click listener of ib_back and btn_phone,
 * so both taps arrive in onClick.
 */
public class RecruitDetailsTwoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;


    /**
     * Set by initData from the intent before the first request and sent unchanged on every retry;
     * a missing extra leaves it null.
     */
    public String recruitId;
    /**
     * Stays null until a response with code 0 arrives. onClick ignores the phone button while it
     * is null, and the call callback reads getUserId from it.
     */
    public RecruitDetailsTwoModel.DataBean data;
    @BindView(R.id.tv_type)
    public TextView tvType;

    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_jingyan)
    public TextView tvJingyan;
    @BindView(R.id.rv_driver_type)
    public TextView rvDriverType;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.btn_phone)
    public Button btnPhone;
    @BindView(R.id.tv_fenge)
    public TextView tvFenge;
    @BindView(R.id.tv_yixiang)
    public TextView tvYixiang;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.tv_describe)
    public TextView tvDescribe;
    @BindView(R.id.tv_fenge2)
    public TextView tvFenge2;
    @BindView(R.id.rv_img)
    public RecyclerView rvImg;
    @BindView(R.id.sv)
    public NestedScrollView sv;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;

    @BindView(R.id.tv_cat_img)
    public TextView tvCatImg;


    /**
     * setContentView must run before ButterKnife.bind, because the binding looks the views up in
     * the inflated layout; initData then starts the first load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recruit_details_fragment_two);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Each retry listener calls getData again, so a retry repeats the connectivity check and the
     * whole request from the loading state.
     */
    public final void getData() {

        llLoading.showLoading();
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");

            if (llLoading != null) {
                llLoading.showError(new LoadingLayout.OnRetryListener() {
                    @Override
                    public void onClick() {
                        getData();
                    }
                });
            }
            return;
        }
        // Posts the stored session "key" and the post id; the callback decides between the content
        // view and the error view.
        OkHttpResUtils.post()
                .url(IP.RECRUIT_TWO_DETAILS)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("id", recruitId)
                .build()
                .execute(new NetworkErrorCallback<RecruitDetailsTwoModel>() {


                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        if (llLoading != null) {
                            llLoading.showError(() -> {
                                getData();
                            });
                        }
                    }

                    @Override
                    public void onResponse(RecruitDetailsTwoModel result, int id) {
                        // Content is shown only when code is 0 and data is present; every other
                        // reply falls through to the error branch below.
                        if (result.getCode() == 0 && result.getData() != null) {
                            data = result.getData();
                            if (result.getData().getType() == 1) {
                                tvYixiang.setText("驾驶经验");
                                // The item click listener is empty, so tapping a type cell has no
                                // effect.
                                ForjobRecruitDetailsAdapter adapter = new ForjobRecruitDetailsAdapter(result.getData().getTruckTypeNames(), mActivity, new ForjobRecruitDetailsAdapter.OnItemClickListener() {
                                    @Override
                                    public void getPostion(int positon) {

                                    }
                                });
                                // Type names are laid out three per row.
                                rv.setLayoutManager(new GridLayoutManager(mActivity, 3));
                                rv.setAdapter(adapter);

                                RecruitImgDetailsAdapter adapterImg = new RecruitImgDetailsAdapter(result.getData().getTruckPhotos(), mActivity);

                                rvImg.setLayoutManager(new LinearLayoutManager(mActivity));
                                rvImg.setAdapter(adapterImg);

                                // The title uses only the first truck type name: for the list
                                // ["A", "B"] it reads "【找】A司机", while a null or empty list gives
                                // "【找】司机".
                                if (result.getData().getTruckTypeNames() != null && result.getData().getTruckTypeNames().size() > 0) {

                                    tvType.setText("【找】" + result.getData().getTruckTypeNames().get(0) + "司机");
                                }else{
                                    tvType.setText("【找】司机");
                                }
                            } else if (result.getData().getType() == 2) {
                                tvYixiang.setText("修理经验");
                                ForjobRecruitDetailsAdapter adapter = new ForjobRecruitDetailsAdapter(result.getData().getRepairScopeNames(), mActivity, new ForjobRecruitDetailsAdapter.OnItemClickListener() {
                                    @Override
                                    public void getPostion(int positon) {

                                    }
                                });
                                rv.setLayoutManager(new GridLayoutManager(mActivity, 3));
                                rv.setAdapter(adapter);
                                tvCatImg.setVisibility(View.GONE);
                                tvFenge2.setVisibility(View.GONE);
                                rvImg.setVisibility(View.GONE);
                                tvType.setText("【找】修理工");
                            } else {
                                tvYixiang.setVisibility(View.GONE);
                                rv.setVisibility(View.GONE);
                                tvFenge.setVisibility(View.GONE);
                                tvYixiang.setVisibility(View.GONE);
                                tvCatImg.setVisibility(View.GONE);
                                tvFenge2.setVisibility(View.GONE);
                                rvImg.setVisibility(View.GONE);
                                tvType.setText("【找】补胎工");
                            }
                            tvPrice.setText(result.getData().getSalary());
                            tvAddress.setText(result.getData().getCityName());
                            tvJingyan.setText(getExperienceLabel(result.getData().getWorkExperience()));
                            rvDriverType.setText(result.getData().getDriveCardTypeName());
                            // The first RequestOptions is replaced at once; the avatar is
                            // circle-cropped and falls back to user_head while loading or on
                            // error.
                            RequestOptions options = new RequestOptions();
                            options = RequestOptions.circleCropTransform()
                                    .placeholder(R.drawable.user_head)
                                    .error(R.drawable.user_head);
                            // With an empty head image no load is started, so ivHead keeps
                            // whatever the layout shows.
                            if (!TextUtils.isEmpty(result.getData().getHeadImg())) {
                                Glide.with(mActivity).load(IP.IP_IMAGE + result.getData().getHeadImg()).apply(options).into(ivHead);
                            }

                            tvName.setText(result.getData().getContacts() + "·老板");
                            // An empty remark clears the text, so the description never keeps a
                            // stale value.
                            if (!TextUtils.isEmpty(result.getData().getRemark())) {
                                tvDescribe.setText(result.getData().getRemark());
                            } else {
                                tvDescribe.setText("");
                            }
                            // A number of 3 shows as "招3人".
                            tvNumber.setText("招" + result.getData().getNumber() + "人");
                            // The content view is revealed only after every field above has been
                            // filled.
                            llLoading.showContent();
                        } else {
                            // This one server message ends the session through DataError.exitApp
                            // and returns before any toast or retry view.
                            if (result != null && result.getMsg() != null && result.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                                return;
                            }

                            // Any other non-empty message is toasted, and the retry view is shown
                            // in every case.
                            if (!TextUtils.isEmpty(result.getMsg())) {
                                ToastUtilsHelper.showLongCenter(result.getMsg() + "");
                            }
                            if (llLoading != null) {
                                llLoading.showError(new LoadingLayout.OnRetryListener() {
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
     * 处理打电话
     */

    public String phoneNumber = "";

    /**
     * Overrides the base activity's version. An empty number is rejected before decryption, so
     * DESTwoUtils.decrypt only sees non-empty input.
     */
    @Override
    public void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtilsHelper.showLongCenter("电话号码为空");
            return;
        }
        phone = DESTwoUtils.decrypt(phone);
        // Kept in a field because the dialog and permission callbacks below dial this decrypted
        // number.
        phoneNumber = phone;


        // The number is masked for display: the decrypted value 12345678901 becomes "123****8901"
        // from its first three characters and everything from index 7 on. This needs at least
        // seven characters.
        DialogHintUtils.showAlertPhone(mActivity, "提示", "请告诉对方信息来自《示例应用》", "取消", phone.substring(0, 3) + "****" + phone.substring(7, phone.length()), null, null, new PhoneNumberSelectListener() {
            @Override
            public void success(String selectedNumber) {

                // The inherited RxPermissions instance is created on first use and reused
                // afterwards.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                // requestEach emits one Permission result for each requested permission, here only
                // CALL_PHONE.
                rxPermissions.requestEach(android.Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {

                                if (permission.granted) {
                                    // selectedNumber is only checked for emptiness; the intent
                                    // below dials phoneNumber.
                                    if (TextUtils.isEmpty(selectedNumber)) {
                                        ToastUtilsHelper.showLongCenter("电话号码为空");
                                        return;
                                    }

                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                                    try {
                                        // ACTION_CALL needs the permission to be held when the
                                        // activity starts, so the grant is checked again and the
                                        // method returns quietly if it is missing.
                                        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            return;
                                        }


                                        // The call is logged with type "7" and the post owner's
                                        // user id before the dialer starts, so a logged call does
                                        // not prove the dial succeeded.
                                        tellPhone("7", data.getUserId() + "", phoneNumber);

                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                } else {
                                    ToastUtilsHelper.showLongCenter("请开启拨打电话权限，否则无法拨打电话");
                                }
                            }
                        });

            }
        });
    }

    /**
     * Must run after binding, because getData immediately touches llLoading.
     */
    public final void initData() {
        recruitId = getIntent().getStringExtra("id");
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_phone:
                // Before the details load, or after a failed load, data is null and a tap on the
                // phone button does nothing.
                if (data != null) {
                    callPhone(data.getMobile());
                }
                break;


        }
    }


    /**
     * Maps 0 to "无经验", 1 to 4 to "N年" and 5 to "5年以上". For example, 3 gives "3年".
     */
    public String getExperienceLabel(int workExperience) {
        switch (workExperience) {
            case 0:
                return "无经验";

            case 1:
                return "1年";
            case 2:
                return "2年";
            case 3:
                return "3年";
            case 4:
                return "4年";
            case 5:
                return "5年以上";
            default:

        }
        // Every value outside 0 to 5, such as 7 or -1, falls through here and reads as no
        // experience.
        return "无经验";

    }


    /**
     * 增加拨打电话次数统计
     *
     * @param type     类型
     * @param toUserId 通话对象的userId
     * @param toMobile 通话对象的手机号码
     */
    public void tellPhone(String type, String toUserId, String toMobile) {

        // Logging is best effort: no network or any empty argument skips it silently, and the
        // caller still goes on to dial.
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (TextUtils.isEmpty(toUserId)) {
            return;
        }
        if (TextUtils.isEmpty(toMobile)) {
            return;
        }
        // Sends the caller's stored userId, key, province and city along with the callee. An empty
        // province or city is sent as "".
        OkHttpResUtils.post()
                .url(IP.TELL_PHONE_RECORD)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("type", type)
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("toUserId", toUserId)
                .addParams("toMobile", toMobile)
                .addParams("platformType", "android")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .build()
                .execute(new ResultResCallBack<MsgModel>() {

                    // A failed log request is only printed; nothing is retried or shown to the
                    // user.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {

                    }
                });
    }
}
