/*
 * Screen where the user picks return with refund, or refund only, for the order passed as "data".
 * intitView reads the order and an int "type" index, and initData uses those fields to list either
 * all items (index -1, mode "more") or the one indexed item (mode "one"). Both buttons open
 * RefundSendedActivity with the same order and a type string. This screen closes itself when
 * RefundSendedActivity posts "finish" on EventBus after a successful submit.
 */
package nlwl.com.ui.shoppingmall.niudev.avtivity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.shoppingmall.model.reponse.OrderDetailResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.RefundSendedSelectItemAdapter;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择售后类型
 */
public class RefundSendedSelectActivity extends NiuBaseActivity {
    //展示的商品
    public List<OrderDetailResponse.DataDTO.ItemsDTO> selectedItems;
    //状态
    public String mode;
    //商品列表
    public RecyclerView itemRecyclerView;
    //售后商品数据
    public OrderDetailResponse orderDetail;
    //选中商品下标，-1为全部
    public int selectedIndex;

    @Override
    public void initData() {
        selectedItems = new ArrayList<>();
        if (orderDetail != null && orderDetail.getData() != null && orderDetail.getData().getItems() != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            itemRecyclerView.setLayoutManager(layoutManager);
            // Index -1 shows every item of the order, whatever its selection flags.
            if (selectedIndex == -1) {
                mode = "more";
                selectedItems.addAll(orderDetail.getData().getItems());
            } else {
                // An index past the end of the list falls back to the first item; for example,
                // index 5 with three items shows item 0.
                if (orderDetail.getData().getItems().size() > selectedIndex)
                    selectedItems.add(orderDetail.getData().getItems().get(selectedIndex));
                else
                    selectedItems.add(orderDetail.getData().getItems().get(0));
                mode = "one";
            }
            RefundSendedSelectItemAdapter itemAdapter = new RefundSendedSelectItemAdapter(this, selectedItems, mode);
            itemRecyclerView.setAdapter(itemAdapter);
        }
    }

    @Override
    public void intitView() {
        findViewById(R.id.refund_back).setOnClickListener(this);
        findViewById(R.id.only_refund).setOnClickListener(this);
        itemRecyclerView = findViewById(R.id.item_recycler_view);
        if (getIntent() != null) {
            orderDetail = (OrderDetailResponse) getIntent().getSerializableExtra("data");
            // A missing "type" extra defaults to 0, meaning the first item, not all items.
            selectedIndex = getIntent().getIntExtra("type", 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_sended_select;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.refund_back://退货退款
                startActivity(new Intent(RefundSendedSelectActivity.this, RefundSendedActivity.class).putExtra("data", orderDetail).putExtra("type", "back_goods_price"));
                break;
            case R.id.only_refund://仅退款
                startActivity(new Intent(RefundSendedSelectActivity.this, RefundSendedActivity.class).putExtra("data", orderDetail).putExtra("type", "back_price"));
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check stops repeated resumes from registering this screen twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Called on the main thread for any String posted on the default EventBus; only "finish"
     * closes the screen, and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePage(String txt) {
        if(txt.equals("finish")){
            finish();
        }
    }
}
