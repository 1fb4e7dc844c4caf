/*
 * Turns a list of shop orders into cards for a vlayout DelegateAdapter. Each card shows the store
 * name, the amount, a shipping label, a nested vertical list of goods, and a status label with the
 * buttons that fit that status. setData replaces the shared orders list and addData appends to it;
 * onBindViewHolder, the click listeners and the nested GoodsAdapter all read that list by order
 * position. Taps on buttons and goods rows go through OrderButtonClickListener. It either asks the
 * OrderActionListener to act, sometimes after a confirm dialog, or opens an order detail screen
 * chosen by status. Actions that set an event name are then reported as click tracking events
 * carrying the order number and status.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import app.dialog4.ConfirmDialog;
import app.dialog4.ReceiptConfirmDialog;

import nlwl.com.ui.R;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.shoppingmall.StoreActivity;
import nlwl.com.ui.shoppingmall.model.reponse.AllOrderResponse;
import nlwl.com.ui.shoppingmall.niudev.avtivity.OrderDetailCloseActivity;
import nlwl.com.ui.shoppingmall.niudev.avtivity.OrderDetailWaitAppraiseActivity;
import nlwl.com.ui.shoppingmall.niudev.avtivity.OrderDetailWaitPalyActivity;
import nlwl.com.ui.shoppingmall.niudev.avtivity.OrderDetailWaitReceivedActivity;
import nlwl.com.ui.shoppingmall.niudev.avtivity.OrderDetailWaitSendActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;

import callback.ConfirmCallback;
import listener.OrderActionListener;

public class AllOrderItemAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {

    public Activity activity;
    public LayoutInflater inflater;
    public com.alibaba.android.vlayout.LayoutHelper layoutHelper;
    /**
     * Shared list of orders. The adapter never reassigns it, so setData and addData change it in
     * place and every listener built from it reads it by index.
     */
    public List<AllOrderResponse.ResultBean> orders = new ArrayList<>();
    public OrderActionListener listener;
    public AllOrderResponse response;

    /**
     * Built once in the constructor and reused for every goods thumbnail. It uses the same default
     * drawable as placeholder and on error, then applies CenterCropRoundCornerTransform with the
     * argument 5.
     */
    public RequestOptions requestOptions;

    /**
     * Takes a LinearLayoutHelper but stores it as the general LayoutHelper type. The inflater is
     * derived from the given activity, so views inflate with that activity's theme.
     */
    public AllOrderItemAdapter(Activity mContext, com.alibaba.android.vlayout.layout.LinearLayoutHelper layoutHelper, OrderActionListener mListener) {
        this.listener = mListener;
        this.activity = mContext;
        this.layoutHelper = layoutHelper;
        inflater = LayoutInflater.from(activity);

        requestOptions = new RequestOptions().placeholder(R.drawable.ic_image_bg_default).error(R.drawable.ic_image_bg_default).transform(new CenterCropRoundCornerTransform(5));
    }

    @Override
    public int getItemCount() {
        // An empty list yields 0, the same as size(), so the vlayout section draws no cards.
        return orders.isEmpty() ? 0 : orders.size();
    }

    /**
     * Replaces the list and keeps the whole response. The orders argument must not be null, since
     * addAll would throw. The store click reads its extras from the orders list by position.
     */
    public void setData(List<AllOrderResponse.ResultBean> orders, AllOrderResponse response) {
        // Clearing first means setData never keeps rows from an earlier load. The response is
        // replaced even when the new list is empty.
        if (!this.orders.isEmpty()) this.orders.clear();
        this.response = response;
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the parent's layout params apply while RecyclerView
        // attaches the view itself.
        BaseRecyclerHolder holder = new BaseRecyclerHolder(inflater.inflate(R.layout.layout_item_all_order, parent, false));
        return holder;
    }


    /**
     * Appends a further page of orders. A null list throws just as in setData, and
     * notifyDataSetChanged rebinds every card, not only the new ones.
     */
    public void addData(List<AllOrderResponse.ResultBean> orders) {
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        // Hands back the helper passed at construction, so the caller decides how this section is
        // laid out inside the outer vlayout view.
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, final int position) {
        // Guards the get(position) calls below when binding happens against an empty list.
        if (orders == null || orders.isEmpty()) return;
        holder.getTextView(R.id.tv_order_store_name).setText(orders.get(position).getStoreName());
        holder.getTextView(R.id.tv_pay_amount).setText(orders.get(position).getAmount());
        // Shipping fee: 1 = free shipping, 2 = paid on delivery, otherwise a fixed fee
        holder.getTextView(R.id.tv_order_price_detail).setText("\u8fd0\u8d39\uff1a" +
                (orders.get(position).getDeliveryService() == 1 ? "\u5305\u90ae" :
                        orders.get(position).getDeliveryService() == 2 ? "\u5230\u4ed8" : "\u56fa\u5b9a\u8fd0\u8d39"));

        // A fresh LinearLayoutManager and GoodsAdapter are created on each bind, so a recycled
        // card never keeps goods from the order it showed before. The order position is passed on
        // so that goods rows open the right order.
        RecyclerView recyclerView = holder.getRecyclerView(R.id.rv_order_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        GoodsAdapter adapter = new GoodsAdapter(activity, orders.get(position).getItems(), position);
        recyclerView.setAdapter(adapter);

        // The order's status code drives both the label and the button visibility.
        bindStatus(holder, orders.get(position).getStatus(), position);

        // Open the store page
        holder.getView(R.id.ll_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, StoreActivity.class).putExtra("storeId", orders.get(position).getStoreId())
                        .putExtra("storeName", orders.get(position).getStoreName())
                        .putExtra("storeLogo", orders.get(position).getStoreLogo()));
            }
        });

    }

    // Shows the status text and the action buttons that fit the order status
    public final void bindStatus(BaseRecyclerHolder holder, int onLine, int position) {
        TextView tvRefundApply = holder.getTextView(R.id.tv_all_refund_apply),
                tvCancelOrder = holder.getTextView(R.id.tv_all_cancel_order),
                tvPay = holder.getTextView(R.id.tv_all_pay),
                tvConfirmReceipt = holder.getTextView(R.id.tv_all_confirm_receipt),
                tvLogistics = holder.getTextView(R.id.tv_all_logistics),
                tvChangeAddress = holder.getTextView(R.id.tv_all_change_address),
                tvStatusDetail = holder.getTextView(R.id.tv_status_detail),
                tvDelete = holder.getTextView(R.id.tv_all_delete);
        // Each button gets its own listener, and that listener captures the order at bind time
        // because its constructor reads orders.get(pos) immediately.
        tvRefundApply.setOnClickListener(new OrderButtonClickListener(position));
        tvCancelOrder.setOnClickListener(new OrderButtonClickListener(position));
        tvPay.setOnClickListener(new OrderButtonClickListener(position));
        tvConfirmReceipt.setOnClickListener(new OrderButtonClickListener(position));
        tvLogistics.setOnClickListener(new OrderButtonClickListener(position));
        tvChangeAddress.setOnClickListener(new OrderButtonClickListener(position));
        tvStatusDetail.setOnClickListener(new OrderButtonClickListener(position));
        tvDelete.setOnClickListener(new OrderButtonClickListener(position));

        TextView tvStatus = holder.getTextView(R.id.tv_all_status);

        // Every case sets all eight buttons, so a recycled card never keeps buttons from an
        // earlier status. A code outside 1 to 7 leaves the label and buttons as they were. For
        // example, status 3 shows only confirm receipt and logistics.
        switch (onLine) {
            // Status 1 shows cancel, change address and pay.
            case 1:
                tvStatus.setText("\u5f85\u4ed8\u6b3e");
                tvCancelOrder.setVisibility(View.VISIBLE);
                tvChangeAddress.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
                tvConfirmReceipt.setVisibility(View.GONE);
                tvLogistics.setVisibility(View.GONE);
                tvRefundApply.setVisibility(View.GONE);
                tvStatusDetail.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                break;
            // Status 2 leaves only change address visible.
            case 2:
                tvStatus.setText("\u5df2\u4ed8\u6b3e");
                tvChangeAddress.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.GONE);
                tvConfirmReceipt.setVisibility(View.GONE);
                tvLogistics.setVisibility(View.GONE);
                tvRefundApply.setVisibility(View.GONE);
                tvStatusDetail.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                break;
            case 3:
                tvStatus.setText("\u5df2\u53d1\u8d27");
                tvCancelOrder.setVisibility(View.GONE);
                tvChangeAddress.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvConfirmReceipt.setVisibility(View.VISIBLE);
                tvLogistics.setVisibility(View.VISIBLE);
                tvRefundApply.setVisibility(View.GONE);
                tvStatusDetail.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                break;
            // Status 4 shows logistics and the status detail button.
            case 4:
                tvStatus.setText("\u4ea4\u6613\u6210\u529f");
                tvCancelOrder.setVisibility(View.GONE);
                tvChangeAddress.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvConfirmReceipt.setVisibility(View.GONE);
                tvLogistics.setVisibility(View.VISIBLE);
                tvRefundApply.setVisibility(View.GONE);
                tvStatusDetail.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
                break;
            // Statuses 5, 6 and 7 each show only delete and differ only in their label text.
            case 5:
                tvStatus.setText("\u5df2\u6210\u529f");
                tvCancelOrder.setVisibility(View.GONE);
                tvChangeAddress.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvConfirmReceipt.setVisibility(View.GONE);
                tvLogistics.setVisibility(View.GONE);
                tvRefundApply.setVisibility(View.GONE);
                tvStatusDetail.setVisibility(View.GONE);
                tvDelete.setVisibility(View.VISIBLE);
                break;
            case 6:
                tvStatus.setText("\u5df2\u53d6\u6d88");
                tvCancelOrder.setVisibility(View.GONE);
                tvChangeAddress.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvConfirmReceipt.setVisibility(View.GONE);
                tvLogistics.setVisibility(View.GONE);
                tvRefundApply.setVisibility(View.GONE);
                tvStatusDetail.setVisibility(View.GONE);
                tvDelete.setVisibility(View.VISIBLE);
                break;
            case 7:
                tvStatus.setText("\u5df2\u5173\u95ed");
                tvCancelOrder.setVisibility(View.GONE);
                tvChangeAddress.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvConfirmReceipt.setVisibility(View.GONE);
                tvLogistics.setVisibility(View.GONE);
                tvRefundApply.setVisibility(View.GONE);
                tvStatusDetail.setVisibility(View.GONE);
                tvDelete.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * A single listener class serves all buttons and goods rows, dispatching on the clicked view's
     * id. The order is fixed when the listener is built. The goods-row case matches ll_goods_item,
     * so it fires only when the row's root view carries that id.
     */
    public class OrderButtonClickListener implements View.OnClickListener {

        public AllOrderResponse.ResultBean order;
        public String eventName = "";

        public OrderButtonClickListener(int pos) {
            order = orders.get(pos);
        }

        @Override
        public void onClick(View v) {
            // Cleared on every tap so that a name set by an earlier tap is never reported again.
            eventName = "";
            switch (v.getId()) {
                // The tracking event is sent on the tap itself, whether or not the dialog is later
                // confirmed. Confirming calls cancelOrder with the order number.
                case R.id.tv_all_cancel_order:
                    eventName = "MyStoreOrder_CancelOrder_Click";
                    new ConfirmDialog(activity).showConfirmDialog(
                            new ConfirmCallback() {
                                @Override
                                public void confirm() {
                                    if (listener != null) listener.cancelOrder(order.getOrderNo());
                                }
                            }, "\u786e\u5b9a\u53d6\u6d88\u8ba2\u5355\uff01");
                    break;


                // Sets no event name, so deleting is not tracked. The listener is checked again
                // inside the callback, since the dialog confirms later.
                case R.id.tv_all_delete:
                    if (listener != null) {
                        new ConfirmDialog(activity).showConfirmDialog(
                                new ConfirmCallback() {
                                    @Override
                                    public void confirm() {
                                        if (listener != null) listener.deleteOrder(order.getOrderNo());
                                    }
                                }, "\u786e\u5b9a\u5220\u9664\u8ba2\u5355\u5417\uff1f");
                    }
                    break;

                // The event name is set only when a listener exists, so with no listener nothing
                // is opened or tracked.
                case R.id.tv_all_logistics:
                    if (listener != null) {
                        listener.openLogistics(order.getOrderNo());
                        eventName = "MyStoreOrder_Logistics_Click";
                    }
                    break;

                case R.id.tv_all_refund_apply:
                    break;

                // Passes the pay amount, the order number and the first goods item's title. The
                // order must hold at least one item, or get(0) throws.
                case R.id.tv_all_pay:
                    if (listener != null) {
                        listener.onPayRequested(order.getPayAmount(), order.getOrderNo(), order.getItems().get(0).getTitle());
                        eventName = "MyStoreOrder_Pay_Click";
                    }
                    break;

                case R.id.tv_all_change_address:
                    // Fires only when the order has an address whose id is not null. Otherwise the
                    // tap does nothing and reports no event.
                    if (listener != null && order != null && order.getAddess() != null && order.getAddess().get_id() != null) {
                        listener.onAddressChosen(order.getOrderNo(), order.getAddess());
                        eventName = "MyStoreOrder_ModifyAddress_Click";
                    }

                    break;

                case R.id.ll_goods_item:  // open the order details page for the current status
                    // Statuses 1, 2, 3 and 5 each open their own detail screen, and 6 and 7 share
                    // the closed-order screen. Any other code starts no screen, while the event
                    // name below is still set.
                    switch (order.getStatus()) {
                        case 1:
                            activity.startActivity(new Intent(activity, OrderDetailWaitPalyActivity.class).putExtra("orderNo", order.getOrderNo()));
                            break;
                        case 2:
                            activity.startActivity(new Intent(activity, OrderDetailWaitSendActivity.class).putExtra("orderNo", order.getOrderNo()));
                            break;
                        case 3:
                            activity.startActivity(new Intent(activity, OrderDetailWaitReceivedActivity.class).putExtra("orderNo", order.getOrderNo()));
                            break;
                        case 5:
                            activity.startActivity(new Intent(activity, OrderDetailWaitAppraiseActivity.class).putExtra("orderNo", order.getOrderNo()));
                            break;
                        case 6:
                        case 7:
                            // The type extra tells the shared screen which case it shows. For
                            // example, status 6 sends "cancle" and status 7 sends "close".
                            activity.startActivity(new Intent(activity, OrderDetailCloseActivity.class).putExtra("orderNo", order.getOrderNo()).putExtra("type", order.getStatus() == 6 ? "cancle" : "close"));
                            break;

                    }
                    eventName = "MyStoreOrder_OrderDetails_Click";
                    break;
                // Sets no event name, so this tap is not tracked.
                case R.id.tv_status_detail:
                    if (listener != null) listener.onStatusDetailClick();
                    break;

                // The event name is set before the listener check, so the tap is tracked even when
                // no dialog appears. The dialog shows the first item's thumbnail and the item
                // count. Confirming then calls confirmReceipt.
                case R.id.tv_all_confirm_receipt:
                    eventName = "MystoreOrder_ConfirmReceipt_Click";
                    if (listener != null) {
                        new ReceiptConfirmDialog(activity).show(order.getItems().get(0).getThumb(), order.getItems().size(), new ConfirmCallback() {
                            @Override
                            public void confirm() {
                                listener.confirmReceipt(order.getOrderNo());
                            }
                        });
                    }
                    break;
            }

            // Reports the event under category "Inter_Shop" with action "click". The payloads are
            // the order number and the status code turned into a string.
            if (!TextUtils.isEmpty(eventName)) {
                ArrayList<BuriedPoint.PayloadsBean> list = new ArrayList<>();
                list.add(new BuriedPoint.PayloadsBean("OrderID", order.getOrderNo()));
                list.add(new BuriedPoint.PayloadsBean("OrderState", "" + order.getStatus()));
                BuriedPointUtils.clickBuriedPointDetails(activity, "Inter_Shop", eventName, "click", list);
            }
        }
    }

    /**
     * An inner class, so it can reach the outer activity, the shared requestOptions and
     * OrderButtonClickListener. It renders one row per goods item of a single order.
     */
    public class GoodsAdapter extends BaseRecyclerAdapter<AllOrderResponse.ResultBean.ItemsBean> {


        public int orderPosition;

        public GoodsAdapter(Activity mContext, List<AllOrderResponse.ResultBean.ItemsBean> mDatas, int position) {
            super(mContext, mDatas);
            orderPosition = position;
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.layout_item_allorder_goods;
        }

        @Override
        public void bindItem(BaseRecyclerHolder holder, int position, AllOrderResponse.ResultBean.ItemsBean item) {
            // Glide loads the thumbnail with the shared placeholder, error image and rounded crop.
            Glide.with(activity).load(item.getThumb()).apply(requestOptions).into(holder.getImageView(R.id.iv_order_icon));
            holder.getTextView(R.id.tv_order_title).setText(item.getTitle());
            holder.getTextView(R.id.tv_order_price).setText(item.getPrice());
            // The quantity is prefixed with x, so a quantity of 3 reads "x3".
            holder.getTextView(R.id.tv_order_num).setText("x" + item.getQuantity());
            // Every row gets a listener for the enclosing order's position, so tapping any goods
            // row leads to that order's details.
            holder.getRootView().setOnClickListener(new OrderButtonClickListener(orderPosition));
            TextView tagView = holder.getTextView(R.id.tv_goods_tag);
            // Any positive tag shows the tag view. Tags 1 to 5 pick its text below, while a tag
            // above 5 stays visible with whatever text the layout or an earlier bind left.
            if (item.getTag() > 0) {
                tagView.setVisibility(View.VISIBLE);
            } else {
                tagView.setVisibility(View.GONE);
            }
            // After-sale state of the item
            if (item.getTag() == 1) {
                tagView.setText("\u9000\u6b3e\u4e2d");
            } else if (item.getTag() == 2) {
                tagView.setText("\u9000\u8d27\u4e2d");
            } else if (item.getTag() == 3) {
                tagView.setText("\u5df2\u9000\u6b3e");
            } else if (item.getTag() == 4) {
                tagView.setText("\u5df2\u9000\u8d27");
            } else if (item.getTag() == 5) {
                tagView.setText("\u552e\u540e\u62d2\u7edd");
            }
        }
    }
}
