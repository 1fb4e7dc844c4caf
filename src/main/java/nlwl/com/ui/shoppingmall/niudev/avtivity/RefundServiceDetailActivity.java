/*
 * Shows one after-sales (refund) order. initData reads the after-sales number from the intent and
 * builds the section adapters. loadDetail then posts that number with the stored key and, on
 * success, fills the shared adapters list in a fixed order and hands it to delegateAdapter. The
 * status section calls back into this activity to cancel the application (onRefundAction) and to
 * run a countdown (startCountdown); every countdown goes through the single countDownTimer field.
 * A posted EventBus string closes the page, and onDestroy stops the timer, unregisters and reports
 * the after-sales number, the order number and the time since the last onStart.
 */
package nlwl.com.ui.shoppingmall.niudev.avtivity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.youth.banner.util.LogUtils;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import app.time.TimeUtils2;

import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.shoppingmall.model.OrderStatusResponse;
import nlwl.com.ui.shoppingmall.model.reponse.OrderRefundServiceDetailResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.OrderRefundDetailGoodstemAdapter;
import nlwl.com.ui.shoppingmall.niudev.adapter.OrderRefundDetailStatustemAdapter;
import nlwl.com.ui.shoppingmall.niudev.adapter.OrderRefundDetailtemAdapter;
import nlwl.com.ui.shoppingmall.niudev.adapter.OrderRefundPlatAdapter_buyer;
import nlwl.com.ui.shoppingmall.niudev.adapter.OrderRefundPlatAdapter_seller;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import listener.RefundListener;
import nlwl.com.ui.shoppingmall.niudev.listener.RefundSelectListener;
import listener.CountdownListener;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

/**
 * Description:退款售后详情
 */
public class RefundServiceDetailActivity extends NiuBaseActivity implements RefundListener, CountdownListener, RefundSelectListener {
    //退款商品数据
    public List<OrderRefundServiceDetailResponse.DataDTO.ItemsDTO> refundItems;
    /**
     * Set only from a successful detail response and null until then; onDestroy guards against
     * that, while updateTitle and onRefundAction dereference it and so rely on the detail having
     * loaded.
     */
    public OrderRefundServiceDetailResponse response;
    /**
     * Reset on every onStart, so the dwell time reported in onDestroy counts from the most recent
     * start, not from creation.
     */
    public long startTime = 0;
    /**
     * Holds the timer from the most recent startCountdown call; the next call and onDestroy cancel
     * it.
     */
    public CountDownTimer countDownTimer;
    public OrderRefundDetailStatustemAdapter statusAdapter;
    public OrderRefundPlatAdapter_buyer buyerPlatAdapter;
    public OrderRefundPlatAdapter_seller sellerPlatAdapter;
    public OrderRefundDetailtemAdapter itemAdapter;
    public OrderRefundDetailGoodstemAdapter goodsAdapter;
    public String aftersalesNo;
    public TextView titleView;


    @Override
    public void initData() {
        titleView = (TextView) findViewById(R.id.tv_title);
        refundItems = new ArrayList<>();
        if (getIntent() != null) {
            // Stays null when the extra is absent; it is appended to both the detail URL and the
            // cancel URL.
            aftersalesNo = getIntent().getStringExtra("aftersalesNo");
        }

        initRecycler(mRcHome);
        // The adapters must exist before loadDetail runs, because its callback adds them to the
        // shared list and fills them with data.
        addAdapters();
        loadDetail();

        // The guard prevents a second registration; onDestroy unregisters without checking.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_service_detail;
    }

    @Override
    public void intitView() {
        mRcHome = (RecyclerView) findViewById(R.id.recyclerview);
    }


    public final void addAdapters() {
        // The activity itself is passed as its RefundListener, permissionHelper and
        // RefundSelectListener, so the status section's actions come back to this class.
        statusAdapter = new OrderRefundDetailStatustemAdapter(mActivity, new SingleLayoutHelper(), this, this, this);
        // The buyer and seller platform-review sections are always created, but loadDetail only
        // adds each one when it finds the matching proof.
        buyerPlatAdapter = new OrderRefundPlatAdapter_buyer(mActivity, new SingleLayoutHelper());
        sellerPlatAdapter = new OrderRefundPlatAdapter_seller(mActivity, new SingleLayoutHelper());
        itemAdapter = new OrderRefundDetailtemAdapter(mActivity, new LinearLayoutHelper());
        goodsAdapter = new OrderRefundDetailGoodstemAdapter(mActivity, new SingleLayoutHelper());

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to this page's views after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
        // the detail may not have loaded yet
        String orderNo = response != null && response.getData() != null ? response.getData().getOrderNo() : "";
        // Both values are sent with the enter-details click event. The page-view event then gets
        // the milliseconds since startTime; for example, a start at 1,000 and a destroy at 61,000
        // reports 60,000.
        ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
        payloadsBeans.add(new BuriedPoint.PayloadsBean("AMOrderID", aftersalesNo));
        payloadsBeans.add(new BuriedPoint.PayloadsBean("OID", orderNo));

        BuriedPointUtils.clickBuriedPointDetails(RefundServiceDetailActivity.this, "Inter_Shop", "MyAfterMarket_EnterDetails_Click", "click", payloadsBeans);
        String page = "Inter_Shop";
        String event = "AMOrderDetailsPage_View";
        String type = "view";
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity, page, event, type, System.currentTimeMillis() - startTime);
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePage(String aa) {
        // Every other string posted on the bus is ignored here.
        if (aa.equals("wlsx")) {
            finish();
        }
    }

    //退款退货数据
    public final void loadDetail() {
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // Without a stored key no request is sent, and DataError.exitApp runs instead.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        showLoading();
        OkHttpResUtils.post().url(IP.SHOP_LSIT_PAGE_REFUND_APPLY_DETAIL + aftersalesNo)
                .addParams("key", key)
                .build().execute(new ResultResCallBack<OrderRefundServiceDetailResponse>() {
            @Override
            public void onResponse(OrderRefundServiceDetailResponse aa, int id) {
                closeLoading();
                // A non-zero code only shows the server message; no sections are added, so the
                // list stays empty.
                if (aa.getCode() == 0) {
                    response = aa;
                    // Nothing is shown when items is null, even with a zero code.
                    if (response != null && response.getData() != null && response.getData().getItems() != null) {
                        refundItems.addAll(response.getData().getItems());
                        adapters.add(statusAdapter);
                        // The buyer section needs process of at least 8, a platformCheckVO and a
                        // non-empty applyProof; for example, process 7 never shows it.
                        if (response.getData().getProcess() >= 8 && response.getData().getPlatformCheckVO() != null) {
                            if (!TextUtils.isEmpty(response.getData().getPlatformCheckVO().getApplyProof())) {
                                adapters.add(buyerPlatAdapter);
                                buyerPlatAdapter.setResponse(response);
                            }
                        }
                        // The seller section adds the condition that the check status is not 2.
                        // For example, process 9 with status 2 and both proofs gives only the
                        // status, buyer, items and goods sections.
                        if (response.getData().getProcess() >= 8 && response.getData().getPlatformCheckVO() != null
                                && response.getData().getPlatformCheckVO().getStatus() != 2) {
                            if (!TextUtils.isEmpty(response.getData().getPlatformCheckVO().getShopsProof())) {
                                adapters.add(sellerPlatAdapter);
                                sellerPlatAdapter.setResponse(response);
                            }
                        }
                        // The items and goods sections always come after the optional platform
                        // sections, so the order is status, buyer, seller, items, goods.
                        adapters.add(itemAdapter);
                        adapters.add(goodsAdapter);
                        statusAdapter.setDetail(aa);
                        itemAdapter.setItems(refundItems);
                        goodsAdapter.setResponse(aa);
                        // The adapters are handed over only after each has its data, so the
                        // refresh draws them already filled.
                        delegateAdapter.setAdapters(adapters);
                        delegateAdapter.notifyDataSetChanged();
                        updateTitle(response);

                    }
                } else {
                    ToastUtils.showToastShort(RefundServiceDetailActivity.this, aa.getMsg());

                }
            }

            @Override
            public void onError(Call call, Exception ex, int id) {
                // On failure only the loader closes; no sections are added and no message is
                // shown.
                ex.printStackTrace();
                closeLoading();
            }
        });
    }

    /**
     * Reads the response field rather than its parameter; both are the same object when called
     * from loadDetail. For example, type 1 with process 9 gives the return-and-refund title, while
     * type 1 with process 10, or any other type, gives the plain refund title.
     */
    public final void updateTitle(OrderRefundServiceDetailResponse response) {
        //类型为1且进度小于10时标题为“退款退货详情”，否则为“退款详情”
        if (this.response.getData().getType() == 1 && this.response.getData().getProcess() < 10) {
            titleView.setText("退款退货详情");
        } else {
            titleView.setText("退款详情");
        }
    }

    //撤销售后申请（RefundListener 回调，参数为售后单号）
    @Override
    public void onRefundAction(String payId) {

        // The cancel click is tracked before the key check, so it is sent even when the request is
        // then skipped.
        ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
        payloadsBeans.add(new BuriedPoint.PayloadsBean("AMOrderID", aftersalesNo));
        payloadsBeans.add(new BuriedPoint.PayloadsBean("OID", response.getData().getOrderNo()));

        BuriedPointUtils.clickBuriedPointDetails(RefundServiceDetailActivity.this, "Inter_Shop", "AMOrderDetails_CancelOrder_Click", "click", payloadsBeans);
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // The application being cancelled is the one named by the aftersalesNo field.
        String Url = IP.SHOP_LSIT_CANCLE_REFUND_APPLY + aftersalesNo;


        showLoading();

        OkHttpResUtils.post().url(Url)
                .addParams("key", key)
                .build().execute(new ResultResCallBack<OrderStatusResponse>() {
            @Override
            public void onResponse(OrderStatusResponse aa, int id) {
                closeLoading();
                // The page closes only when the code is 0 and data is true; a zero code with false
                // data just closes the loader and stays on the page.
                if (aa.getCode() == 0) {
                    if (aa.isData()) {
                        ToastUtils.showToastShort(mActivity, "撤销成功");
                        RefundServiceDetailActivity.this.finish();
                    }
                } else {
                    // This exact message sends the user through DataError.exitApp; any other error
                    // message appears as a toast.
                    if (aa != null && aa.getMsg() != null && aa.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        ToastUtils.showToastShort(mActivity, aa.getMsg());
                    }
                }
                // Runs after every server reply, but not in onError.
                finishRefresh();
            }

            @Override
            public void onError(Call call, Exception ex, int id) {
                ex.printStackTrace();
                LogUtils.e(ex.getMessage());
                closeLoading();
            }
        });
    }

    @Override
    public void startCountdown(final long time, final TextView jishi, final String beginText, final String endText, final View morenView) {
        // Cancelling the previous timer first means only one countdown writes to the views at a
        // time.
        if (countDownTimer != null) countDownTimer.cancel();
        // A 1 ms interval asks for ticks as often as the timer can deliver them. Each tick
        // rebuilds the text as beginText, then the formatted remaining time, then endText; for
        // example, a time of 7,200,000 starts at two hours left.
        countDownTimer = new CountDownTimer(time, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                jishi.setText(beginText + TimeUtils2.formatDurationNoSeconds(millisUntilFinished) + endText);
            }

            @Override
            public void onFinish() {
                // On expiry only morenView is hidden; the text from the last tick stays in jishi.
                if (morenView != null) {
                    morenView.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    /**
     * Selection changes from the status section are accepted and ignored here.
     */
    @Override
    public void onSelectChanged() {

    }
}
