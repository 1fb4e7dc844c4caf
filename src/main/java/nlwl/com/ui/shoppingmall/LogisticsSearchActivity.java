/*
 * Shows the shipping trace for an order or an after-sales case, whichever number arrives in the
 * launching intent. onCreate binds the views and reads both extras, then calls getData. getData
 * posts one request per non-empty number to the logistics search endpoints. Each successful
 * response stores its data in logisticsData, fills rvOrder with a LogisticsAdapter and calls
 * setData to fill the header views. onClick handles back navigation and copying the tracking
 * number; the copy only works once logisticsData has been loaded.
 */
package nlwl.com.ui.shoppingmall;

import nlwl.com.ui.R;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.shoppingmall.adapter.LogisticsAdapter;
import nlwl.com.ui.shoppingmall.model.LogisticsMsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * The generated binding registers this activity as the click listener for the back button and the
 * copy row.
 */
public class LogisticsSearchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_gs)
    public TextView tvGs;
    @BindView(R.id.tv_dh)
    public TextView tvDh;
    @BindView(R.id.tv_copy)
    public TextView tvCopy;
    @BindView(R.id.ll_copy)
    public LinearLayout llCopy;
    @BindView(R.id.tv_top)
    public TextView tvTop;
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.tv_bottom)
    public TextView tvBottom;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.rv_order)
    public RecyclerView rvOrder;
    @BindView(R.id.ns)
    public NestedScrollView ns;

    /**
     * This empty string is replaced in onCreate by getStringExtra, which returns null when the
     * extra is missing. Every check on it therefore goes through TextUtils.isEmpty, which treats
     * null and "" alike.
     */
    public String orderNo = "";
    public String aftersalesNo = "";
    /**
     * Stays null until a response succeeds. onClick and setData both check for null, so the screen
     * ignores copy taps until data has arrived.
     */
    public LogisticsMsgModel.DataBean logisticsData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_search);
        ButterKnife.bind(this);

        orderNo = getIntent().getStringExtra("orderNo");
        aftersalesNo = getIntent().getStringExtra("aftersalesNo");

        // With neither number present, no request is sent and logisticsData stays null.
        if (TextUtils.isEmpty(orderNo) && TextUtils.isEmpty(aftersalesNo)) {
            return;
        }

        getData();
    }

    /**
     * If both numbers are set, two requests run at once. Whichever response succeeds last
     * overwrites logisticsData and replaces the adapter.
     */
    public void getData() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // With no stored key, the screen exits through DataError.exitApp and no request is sent.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        if (!TextUtils.isEmpty(orderNo)) {
            OkHttpResUtils
                    .post()
                    .url(IP.SHOP_LOGISTICS_SEARCH)
                    .addParams2("key", key)
                    .addParams2("orderNo", orderNo)
                    .build()
                    .execute(new ResultResCallBack<LogisticsMsgModel>() {
                @Override
                public void onResponse(LogisticsMsgModel response, int id) {
                    // A response is shown only when code is 0 and both data and its trace list are
                    // present. Any other result falls through to the message checks below.
                    if (response.getCode() == 0 && response.getData() != null && response.getData().getTraces() != null) {
                        logisticsData = response.getData();
                        // The layout manager is set here on every successful response, because
                        // rvOrder is not configured before data arrives.
                        rvOrder.setLayoutManager(new LinearLayoutManager(mActivity));
                        // The trace list and the state string go to the adapter. setData reads the
                        // same state to style tvBottom.
                        LogisticsAdapter logisticsAdapter = new LogisticsAdapter(mActivity, response.getData().getTraces(), response.getData().getState());
                        rvOrder.setAdapter(logisticsAdapter);
                        setData();
                    } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else if (response.getCode() == 1 && !TextUtils.isEmpty(response.getMsg())) {
                        ToastUtils.showToastLong(mActivity, response.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    // Transport failures show a short toast saying the network connection failed.
                    // logisticsData is left as it was.
                    ToastUtils.showToastShort(mActivity, "网络连接失败");
                }
            });

        }
        if (!TextUtils.isEmpty(aftersalesNo)) {
            OkHttpResUtils
                    .post()
                    .url(IP.SHOP_LOGISTICS_SEARCH2)
                    .addParams2("key", key)
                    .addParams2("aftersalesNo", aftersalesNo)
                    .build()
                    .execute(new ResultResCallBack<LogisticsMsgModel>() {
                @Override
                public void onResponse(LogisticsMsgModel response, int id) {
                    // Same handling as the order branch, but the request goes to the after-sales
                    // endpoint keyed by aftersalesNo.
                    if (response.getCode() == 0 && response.getData() != null && response.getData().getTraces() != null) {
                        logisticsData = response.getData();
                        rvOrder.setLayoutManager(new LinearLayoutManager(mActivity));
                        LogisticsAdapter logisticsAdapter = new LogisticsAdapter(mActivity, response.getData().getTraces(), response.getData().getState());
                        rvOrder.setAdapter(logisticsAdapter);
                        setData();
                    } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else if (response.getCode() == 1 && !TextUtils.isEmpty(response.getMsg())) {
                        ToastUtils.showToastLong(mActivity, response.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    ToastUtils.showToastShort(mActivity, "网络连接失败");
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Back is checked before the data guard so that it works even when nothing has loaded.
        if (v.getId() == R.id.ib_back) {//返回
            finish();
            return;
        }
        if (logisticsData == null) {
            return;
        }
        // Copies the tracking number shown in tvDh.
        if (v.getId() == R.id.ll_copy) {//复制
            copyToClipboard(logisticsData.getLogisticCode());
        }
    }

    /**
     * This reveals the scroll view and fills the carrier, tracking number and delivery address
     * from logisticsData. It does nothing while logisticsData is null.
     */
    public final void setData() {
        if (logisticsData != null) {
            ns.setVisibility(View.VISIBLE);
            tvGs.setText(logisticsData.getShipperName());
            tvDh.setText(logisticsData.getLogisticCode());
            tvAddress.setText("【收货地址】" + logisticsData.getDeliveryAddress());
            // State "0" hides tvBottom but keeps its space, since INVISIBLE still takes up layout.
            // States "3" and "4" use line_vertical, and any other state, such as "2", uses
            // line_vertical_ccc.
            if (logisticsData.getState().equals("0")) {
                tvBottom.setVisibility(View.INVISIBLE);
            } else if (logisticsData.getState().equals("3") || logisticsData.getState().equals("4")) {
                tvBottom.setBackgroundResource(R.drawable.line_vertical);
            } else {
                tvBottom.setBackgroundResource(R.drawable.line_vertical_ccc);
            }
        }
    }

    /**
     * Puts the value on the system clipboard as plain text with no label, replacing the previous
     * clip, then confirms with a long toast saying the copy succeeded.
     */
    public final void copyToClipboard(String value) {
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, value);
        clipboard.setPrimaryClip(clip);
        ToastUtils.showToastLong(mActivity, "复制成功");
    }
}
