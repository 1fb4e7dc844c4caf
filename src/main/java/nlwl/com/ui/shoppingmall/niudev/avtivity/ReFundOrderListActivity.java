/*
 * Lets the user choose which items of an order to refund before going to the refund form. The
 * detail arrives as the serializable "data" extra, and its items are copied into refundItems,
 * which the adapter shows. The choice is held in each item's select flag and in the order's
 * all-select flag. The select-all row flips every flag at once, the adapter reports single changes
 * through onSelectChanged, and confirm passes the same detail object, flags included, to
 * RefundNoSendActivity. A "finish" string on the EventBus closes the page.
 */
package nlwl.com.ui.shoppingmall.niudev.avtivity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.shoppingmall.niudev.listener.RefundSelectListener;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.OrderDetailResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.OrderRefundNoSendItemAdapter;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.ToastUtils;

import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class ReFundOrderListActivity extends NiuBaseActivity implements RefundSelectListener {
    TextView selectAllView;
    OrderDetailResponse orderDetail;
    /**
     * addAll copies references, so these are the same item objects as in orderDetail's items list.
     * A flag set through either list is seen by both.
     */
    List<OrderDetailResponse.DataDTO.ItemsDTO> refundItems;
    OrderRefundNoSendItemAdapter refundAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_order_list;
    }

    protected void addAdapters() {
        refundAdapter = new OrderRefundNoSendItemAdapter(mActivity, new LinearLayoutHelper(), refundItems, this);
        adapters.add(refundAdapter);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        refundItems = new ArrayList<>();
        if (getIntent() != null) {
            orderDetail = (OrderDetailResponse) getIntent().getSerializableExtra("data");
            if(orderDetail!=null) {
                refundItems.addAll(orderDetail.getData().getItems());
            }
        }
        initRecycler(mRcHome);
        addAdapters();
    }

    @Override
    public void intitView() {
        mRcHome = findViewById(R.id.rc_affirm_order);
        findViewById(R.id.linearlyaout).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        selectAllView = findViewById(R.id.iv_circ);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.linearlyaout://选择框
                // The toggle follows the order-level all-select flag rather than counting selected
                // items.
                if (orderDetail.isAllSelect()) {
                    selectAllView.setBackground(getResources().getDrawable(R.mipmap.icon_no_choice));
                    selectAll(false);
                } else {
                    selectAllView.setBackground(getResources().getDrawable(R.mipmap.icon_choice));
                    selectAll(true);
                }

                break;
            case R.id.tv_confirm://下一步
                // Moving on needs at least one selected item. Otherwise a toast asks the user to
                // pick one.
                if (hasSelectedItem()) {
                    startActivity(new Intent(ReFundOrderListActivity.this, RefundNoSendActivity.class).putExtra("data", orderDetail));
                } else {
                    ToastUtils.showToastLong(this, "请选择需要退款商品！");
                }
                break;


        }
    }

    private boolean hasSelectedItem() {
        boolean isSelect = false;
        // Reads orderDetail's items, which are the same objects as refundItems, so flags set by
        // the adapter or by selectAll are seen here.
        for (int i = 0; i < orderDetail.getData().getItems().size(); i++) {
            if (orderDetail.getData().getItems().get(i).isSelect()) {
                isSelect = true;
                break;
            }
        }
        return isSelect;
    }

    private void selectAll(Boolean isSelect) {
        int size = refundItems.size();
        for (int i = 0; i < size; i++) {
            refundItems.get(i).setSelect(isSelect);

        }
        orderDetail.setAllSelect(isSelect);
      // Redraws every row so each checkbox matches its new flag.
      delegateAdapter.notifyDataSetChanged();

    }

    // called by the adapter when an item's selection changes
    @Override
    public void onSelectChanged() {
        // Scans the items in order. Each selected item sets the icon and flag to all-selected, and
        // the first unselected one switches them back and stops. For example, [selected,
        // unselected] ends as not all selected. With an empty list neither branch runs and the
        // icon stays as it was.
        for (int i = 0; i < refundItems.size(); i++) {
            if (!refundItems.get(i).isSelect()) {
                selectAllView.setBackground(getResources().getDrawable(R.mipmap.icon_no_choice));
                orderDetail.setAllSelect(false);
                break;
            }
            selectAllView.setBackground(getResources().getDrawable(R.mipmap.icon_choice));
            orderDetail.setAllSelect(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on each return to the page, so the guard keeps the subscription from being
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePage(String msg) {
        if (msg.equals("finish")) {
            finish();
        }
    }

}
