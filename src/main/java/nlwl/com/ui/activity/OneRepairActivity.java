/*
 * Shows two four-column grids of repair choices, vehicle fault type in rv1 and repair scope in
 * rv2, and posts the picked pair with the device location as a repair request. onCreate binds the
 * views and then calls initData. initData fills repairTypes and repairScopes from cached filter
 * data, or from a download when nothing is cached, and attaches adapters whose click handlers keep
 * one selected item per grid and record its name and id. submit checks network, both selections
 * and location in that order, shows a loading dialog, posts the names, and closes the page on
 * success.
 */
package nlwl.com.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.adapter.RepairButaiAdapter;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.RepairOneModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import callback.ShaiXuanCallback;

/**
 * 一键报修页面
 */
public class OneRepairActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound by ButterKnife in onCreate and cleared again by the binding's unbind, so these are
     * null before binding and after unbinding.
     */
    @BindView(R.id.ib_back)
    public ImageButton ibBack;//返回按钮
    @BindView(R.id.tv_shenche)
    public TextView tvShenche;
    @BindView(R.id.rv1)
    public RecyclerView rv1;
    @BindView(R.id.rv2)
    public RecyclerView rv2;
    @BindView(R.id.btn_fabu)
    public Button btnFabu;
    //加载页面
    public DialogLoading loadingDialog;

    /**
     * typeAdapter backs rv1 and scopeAdapter backs rv2; both are created in initData, either at
     * once or only after the download succeeds.
     */
    public RepairButaiAdapter typeAdapter;
    public RepairButaiAdapter scopeAdapter;

    /**
     * An empty id means nothing is selected in that grid, and submit refuses to send while either
     * id is empty.
     */
    public String typeId = "";//车辆故障ID
    public String scopeId = "";//维修范围ID

    /**
     * The names, not the ids, go into the request as truckType and repairScope.
     */
    public String typeName = "";//车辆故障
    public String scopeName = "";//维修范围

    /**
     * Each entry starts unselected; the click handlers flip the selection flag on these shared
     * lists, and the adapters read from them.
     */
    public List<RepairOneModel> repairTypes = new ArrayList<>();
    public List<RepairOneModel> repairScopes = new ArrayList<>();

    /**
     * Null while no cached filter data exists, in which case initData downloads it and assigns it
     * in the success callback.
     */
    public ShaiXuanModel shaiXuanModel;//筛选条件实体类

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_repair);
        // Binding must come before initData, which sets layout managers and adapters on rv1 and
        // rv2 and would fail on unbound views.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * 点击事件
     */

    @Override
    public void onClick(View v) {
        // Only the publish and back buttons reach here, because the binding registers this
        // activity as the click listener for just those two ids.
        switch (v.getId()) {
            case R.id.btn_fabu:
                submit();
                break;
            case R.id.ib_back:
                finish();
                break;
        }
    }


    public final void initData() {
        // With cached data the grids are built right away; otherwise the same building steps run
        // later inside the download callback.
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        if (shaiXuanModel != null) {
            for (int i = 0; i < shaiXuanModel.getData().getRepairType().size(); i++) {
                // Appending "" turns the id into a String whatever its source type, so submit can
                // test it with TextUtils.isEmpty.
                RepairOneModel repairOneModel = new RepairOneModel(shaiXuanModel.getData().getRepairType().get(i).getName(), false, shaiXuanModel.getData().getRepairType().get(i).get_id() + "");
                repairTypes.add(repairOneModel);
            }
            for (int i = 0; i < shaiXuanModel.getData().getRepairScope().size(); i++) {
                RepairOneModel repairOneModel = new RepairOneModel(shaiXuanModel.getData().getRepairScope().get(i).getName(), false, shaiXuanModel.getData().getRepairScope().get(i).get_id() + "");
                repairScopes.add(repairOneModel);
            }
            // Four columns per row, so for example ten fault types fill rows of 4, 4 and 2.
            rv1.setLayoutManager(new GridLayoutManager(this, 4));
            typeAdapter = new RepairButaiAdapter(this, repairTypes, new RepairButaiAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Clearing every flag before setting the tapped one keeps exactly one item
                    // selected; tapping item 2 after item 0 leaves only item 2 marked.
                    for (int i = 0; i < repairTypes.size(); i++) {
                        repairTypes.get(i).setBool(false);
                    }
                    repairTypes.get(position).setBool(true);
                    // A later tap overwrites both name and id, so they always describe the same
                    // item.
                    typeName = repairTypes.get(position).getName();
                    typeId = repairTypes.get(position).getId();
                    // A full refresh is used so the previously selected cell is redrawn as
                    // unselected as well as the new one.
                    typeAdapter.notifyDataSetChanged();
                }
            });
            rv1.setAdapter(typeAdapter);

            rv2.setLayoutManager(new GridLayoutManager(this, 4));
            scopeAdapter = new RepairButaiAdapter(this, repairScopes, new RepairButaiAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    for (int i = 0; i < repairScopes.size(); i++) {
                        repairScopes.get(i).setBool(false);
                    }
                    repairScopes.get(position).setBool(true);
                    scopeName = repairScopes.get(position).getName();
                    scopeId = repairScopes.get(position).getId();
                    scopeAdapter.notifyDataSetChanged();
                }
            });
            rv2.setAdapter(scopeAdapter);
        } else {
            // If the download fails, only a toast is shown and both grids stay empty, so submit
            // later stops at the missing fault type.
            ShaiXuanUtils.downShaiXuanModel(this, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel model) {
                    shaiXuanModel = model;
                    for (int i = 0; i < shaiXuanModel.getData().getRepairType().size(); i++) {
                        RepairOneModel repairOneModel = new RepairOneModel(shaiXuanModel.getData().getRepairType().get(i).getName(), false, shaiXuanModel.getData().getRepairType().get(i).get_id() + "");
                        repairTypes.add(repairOneModel);
                    }
                    for (int i = 0; i < shaiXuanModel.getData().getRepairScope().size(); i++) {
                        RepairOneModel repairOneModel = new RepairOneModel(shaiXuanModel.getData().getRepairScope().get(i).getName(), false, shaiXuanModel.getData().getRepairScope().get(i).get_id() + "");
                        repairScopes.add(repairOneModel);
                    }
                    // mActivity is the context here because inside the callback this refers to the
                    // anonymous callback object.
                    rv1.setLayoutManager(new GridLayoutManager(mActivity, 4));
                    typeAdapter = new RepairButaiAdapter(mActivity, repairTypes, new RepairButaiAdapter.ItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            for (int i = 0; i < repairTypes.size(); i++) {
                                repairTypes.get(i).setBool(false);
                            }
                            repairTypes.get(position).setBool(true);
                            typeName = repairTypes.get(position).getName();
                            typeId = repairTypes.get(position).getId();
                            typeAdapter.notifyDataSetChanged();
                        }
                    });
                    rv1.setAdapter(typeAdapter);
                    rv2.setLayoutManager(new GridLayoutManager(mActivity, 4));
                    scopeAdapter = new RepairButaiAdapter(mActivity, repairScopes, new RepairButaiAdapter.ItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            for (int i = 0; i < repairScopes.size(); i++) {
                                repairScopes.get(i).setBool(false);
                            }
                            repairScopes.get(position).setBool(true);
                            scopeName = repairScopes.get(position).getName();
                            scopeId = repairScopes.get(position).getId();
                            scopeAdapter.notifyDataSetChanged();
                        }
                    });
                    rv2.setAdapter(scopeAdapter);
                }

                @Override
                public void error(String error) {
                    ToastUtils.showToastLong(mActivity, error);
                }
            });
        }
    }


    /**
     * 发布
     */
    public final void submit() {
        // Location and address are read from the App object; address is sent as is and is not
        // checked below.
        App application = (App) mActivity.getApplication();
        String longitude = application.getLongitude();
        String latitude = application.getLatitude();
        String address = application.getAddress();
        // Each failed check shows its own toast and returns before any dialog or request, so at
        // most one message appears per tap.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (TextUtils.isEmpty(typeId)) {
            ToastUtils.showToastShort(mActivity, "请选择修理类型");
            return;
        }
        if (TextUtils.isEmpty(scopeId)) {
            ToastUtils.showToastShort(mActivity, "请选择修理范围");
            return;
        }
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
            return;
        }


        //初始化加载弹框
        if (loadingDialog == null) {
            // The dialog is created on the first submit and reused afterwards; making it
            // non-cancelable keeps it on screen until a callback dismisses it.
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // The stored login key goes with the request; longitude is sent as locationX and latitude
        // as locationY.
        OkHttpResUtils
                .post()//
                .url(IP.ONE_REPAIR)//
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("locationX", longitude)
                .addParams("locationY", latitude)
                .addParams("address", address)
                .addParams("truckType", typeName)
                .addParams("repairScope", scopeName)
                .build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and refused connections get fixed messages; any other error
                        // shows its message, and appending "" turns a null message into the text
                        // null.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        // The dialog is closed before the result is examined, so it goes away
                        // whatever the outcome.
                        loadingDialog.dismiss();

                        // Code 0 means success and closes the page; the no-permission message
                        // triggers DataError.exitApp; code 1 shows the server message; any other
                        // code with another message shows nothing.
                        if (response.getCode() == 0) {//正常
                            ToastUtils.showToastShort(mActivity, "发送成功");
                            mActivity.finish();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1) {
                            ToastUtils.showToastShort(mActivity, response.getMsg() + "");
                        }
                    }
                });
    }


}
