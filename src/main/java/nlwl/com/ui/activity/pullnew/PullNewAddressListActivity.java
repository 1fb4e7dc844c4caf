/*
 * Shows the user's saved addresses in a list that lives inside a ViewStub, which is inflated only
 * once the first fetch succeeds. onCreate calls getData, which checks the network and the stored
 * "key", posts the key to IP.PULL_NEW_ADD_ADDRESS_LIST and, on code 0 with data, inflates the
 * stub, finds the list and add button, and attaches a PnAddressAdapter over the returned rows. The
 * add button starts PullNewAddressActivity. When that screen returns the matching result code,
 * onActivityResult empties and hides the list, and update refetches into the views getData already
 * set up. returnResult hands selectedAddress back to the caller and closes the screen.
 */
package nlwl.com.ui.activity.pullnew;

import android.os.Parcelable;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.PnAddressAdapter;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.PullNewAddressModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class PullNewAddressListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.vs)
    ViewStub vs;

    /**
     * Request codes passed to startActivityForResult; onActivityResult pairs each with the RESULT_
     * constant of the same number, so only request 1 with result 1, or request 2 with result 2,
     * triggers a reload.
     */
    private static final int REQ_ADD_ADDRESS = 1;
    private static final int REQ_EDIT_ADDRESS = 2;
    /**
     * Result codes the returning screen must set for a reload; any other result, such as a
     * cancelled one, leaves the list untouched.
     */
    private static final int RESULT_ADD_ADDRESS = 1;
    private static final int RESULT_EDIT_ADDRESS = 2;
    /**
     * Assigned only in getData's success branch after the stub is inflated, so it stays null until
     * the first successful fetch; update reuses it without looking it up again.
     */
    private RecyclerView recyclerView;
    /**
     * The same list object is handed to the adapter, so clearing it in onActivityResult empties
     * the rows the adapter shows.
     */
    private List<PullNewAddressModel.DataBean> dataList;
    private PnAddressAdapter adapter;
    /**
     * Address sent back by returnResult; null means the result intent carries no "data" extra.
     */
    private PullNewAddressModel.DataBean selectedAddress = null;

    /**
     * Public setter for the address that returnResult sends back; a later call replaces the
     * earlier choice.
     */
    public void setSelectedAddress(PullNewAddressModel.DataBean selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_new_address_list);
        // Binding must run after setContentView so ibBack and vs can be found; ibBack then gets
        // this activity as its click listener here, because this screen's binding class registers
        // no clicks.
        ButterKnife.bind(this);
        ibBack.setOnClickListener(this);

        //设置 "状态栏图标" 的颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light-status-bar flag exists only from API 23 (M), hence the version check; it
            // requests dark icons over a light bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        //获取数据
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void getData() {
        // Without a connection only a toast is shown and no request is sent, so the stub stays
        // uninflated.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // TextUtils.isEmpty treats both null and "" as empty; in either case DataError.exitApp is
        // called and nothing is requested.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()//使用post方式进行请求
                .url(IP.PULL_NEW_ADD_ADDRESS_LIST)//请求网络地址
                .addParams("key", key)//添加一个请求参数
                .build()//生成OkHttpRequest
                .execute(new ResultResCallBack<PullNewAddressModel>() {

                    @Override
                    public void onResponse(PullNewAddressModel response, int id) {
                        // A code other than 0, or null data, is dropped here without any toast,
                        // unlike update, which also handles the permission message.
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {

                                // inflate swaps the ViewStub for its layout, and rv and btn_add
                                // are looked up only after this because they belong to that
                                // layout.
                                vs.inflate();
                                recyclerView = findViewById(R.id.rv);
                                Button button = findViewById(R.id.btn_add);
                                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

                                button.setOnClickListener(PullNewAddressListActivity.this);

                                dataList = response.getData();
                                // The adapter receives this activity and an AddressCallback that
                                // overrides nothing, so every callback method keeps its interface
                                // default.
                                adapter = new PnAddressAdapter(dataList, PullNewAddressListActivity.this, new PnAddressAdapter.AddressCallback() {

                                });
                                recyclerView.setAdapter(adapter);

                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Exceptions are sorted by type: a timeout and a failed connection get
                        // fixed messages, and anything else shows its own message.
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            // Concatenating with "" turns a null message into the text "null"
                            // instead of throwing.
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * Refetches the same address list after a change. It reuses recyclerView and the already
     * inflated stub from getData rather than inflating again, and a fresh adapter replaces the old
     * one over the new rows.
     */
    private void update() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()//使用post方式进行请求
                .url(IP.PULL_NEW_ADD_ADDRESS_LIST)//请求网络地址
                .addParams("key", key)//添加一个请求参数
                .build()//生成OkHttpRequest
                .execute(new ResultResCallBack<PullNewAddressModel>() {

                    @Override
                    public void onResponse(PullNewAddressModel response, int id) {
                        if (response.getCode() == 0 && response.getData() != null) {
                            // After inflation, setVisibility on the ViewStub is forwarded to the
                            // inflated layout, which undoes the GONE set in onActivityResult.
                            vs.setVisibility(View.VISIBLE);
                            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                            dataList = response.getData();
                            adapter = new PnAddressAdapter(dataList, PullNewAddressListActivity.this, new PnAddressAdapter.AddressCallback() {

                            });
                            recyclerView.setAdapter(adapter);
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.btn_add:
                // The outcome comes back to onActivityResult under REQ_ADD_ADDRESS.
                startActivityForResult(new Intent(mActivity, PullNewAddressActivity.class), REQ_ADD_ADDRESS);
                break;
            case R.id.ib_back:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_ADD_ADDRESS) {
            if (resultCode == RESULT_ADD_ADDRESS) {
                // removeAll with the list itself empties it, and notifying the adapter before the
                // refetch clears the old rows from view at once.
                dataList.removeAll(dataList);
                adapter.notifyDataSetChanged();
                // The list stays hidden while update runs, and it remains hidden if update fails
                // or finds no network.
                vs.setVisibility(View.GONE);
                update();
            }
        }
        if (requestCode == REQ_EDIT_ADDRESS) {
            if (resultCode == RESULT_EDIT_ADDRESS) {
                dataList.removeAll(dataList);
                adapter.notifyDataSetChanged();
                vs.setVisibility(View.GONE);
                update();
            }
        }
    }

    /**
     * Closes the screen with result code 101 and puts selectedAddress under "data" when one is
     * set; the cast selects the Parcelable overload of putExtra.
     */
    public void returnResult() {
        Intent intent = new Intent();
        if (selectedAddress != null) {
            selectedAddress.get_id();
            intent.putExtra("data", (Parcelable) selectedAddress);
        }
        setResult(101, intent);
        finish();
    }
}
