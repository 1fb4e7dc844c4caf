/*
 * Shows a list of orders in two row layouts: orders with status 1 get the pending layout, with a
 * pay button and an expiry countdown, and all others get a plain layout with a status label.
 * getItemViewType and onBindViewHolder apply the same status test, so the holder that
 * onCreateViewHolder builds for a row matches the cast made when binding it. Rows come from the
 * adapter's own list, which setOrders replaces and addOrders extends, each followed by a full
 * redraw. Each pending row keeps its CountDownTimer in the countdown TextView's tag, so a rebind
 * cancels the old timer before starting another, and a finished countdown calls the reload
 * listener.
 */
package nlwl.com.ui.adapter;

import nlwl.com.ui.R;
import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import app.time.TimeUtils2;

import nlwl.com.ui.activity.order.OrderCallPhoneDetailActivity;
import nlwl.com.ui.activity.order.OrderDetailsActivity;
import nlwl.com.ui.model.OrderRvModel;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.IP;

import listener.OrderPayListener;
import listener.OrderReloadListener;

public class OrderRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are view type values and differ from the order status codes: status 1 maps to
     * PENDING_ORDER (2), and every other status maps to CONSTANT_ORDER (1).
     */
    private static final int CONSTANT_ORDER = 1;
    private static final int PENDING_ORDER = 2;
    /**
     * The adapter owns this list: setOrders and addOrders copy elements into it rather than
     * keeping the caller's list.
     */
    public List<OrderRvModel.DataBean.ResultBean> orders;
    /**
     * Called when a pending row's countdown reaches zero; may be null.
     */
    public OrderReloadListener expireListener;
    /**
     * Receives pay taps for pending orders whose goods type is not 6; may be null.
     */
    public OrderPayListener actionListener;
    public Activity activity;
    /**
     * Built once in the constructor and applied to every thumbnail load: a rounded-corner crop
     * with 5, and the same default drawable while loading and on error.
     */
    public RequestOptions glideOptions;

    public OrderRvAdapter(Activity activity, OrderReloadListener expireListener, OrderPayListener listener) {
        this.expireListener = expireListener;
        this.actionListener = listener;
        this.orders = new ArrayList<>();
        glideOptions = new RequestOptions()
                .transform(new CenterCropRoundCornerTransform(5))
                .placeholder(R.drawable.moren_img)
                .error(R.drawable.moren_img);
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
       // Must use the same test as onBindViewHolder, which casts the holder to PendingOrderHolder
       // exactly when status is 1.
       if(orders.get(position).getStatus()==1){
           return PENDING_ORDER;
       }else{
           return CONSTANT_ORDER;
       }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so it names a slot and not an order; after setOrders the same
        // id can belong to a different order.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Final so that the click listeners below act on the order bound at this moment.
        final OrderRvModel.DataBean.ResultBean order = orders.get(position);
        if(order.getStatus()==1){
            PendingOrderHolder pendingHolder = (PendingOrderHolder) holder;
            pendingHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goods type 6 opens the call-phone detail screen and every other type opens
                    // the general detail screen; each gets only the order number as the orderNo
                    // extra.
                    if(order.getGoodsType()==6){
                        activity.startActivity(new Intent(activity,OrderCallPhoneDetailActivity.class).putExtra("orderNo",order.getOrderNo()));
                    }else {
                        activity.startActivity(new Intent(activity, OrderDetailsActivity.class).putExtra("orderNo", order.getOrderNo()));
                    }
                }
            });
            // Text is cleared rather than left alone when a field is empty, because a recycled
            // holder would otherwise still show the previous order's text.
            if (TextUtils.isEmpty(order.getGoodsTypeName())){
                pendingHolder.typeText.setText("");
            }else{
                pendingHolder.typeText.setText(order.getGoodsTypeName());

            }
            // The thumbnail path is appended to IP.IP_IMAGE to form the full address; with an
            // empty path nothing is loaded.
            if(!TextUtils.isEmpty(order.getGoodsThumb())) {
                Glide.with(activity).load(IP.IP_IMAGE + order.getGoodsThumb()).apply(glideOptions).into(pendingHolder.thumbImage);
            }
            if (TextUtils.isEmpty(order.getAmount())){
                pendingHolder.amountText.setText("");
            }else{
                // The amount is shown after a yen/yuan sign and a space, e.g. "25.00" becomes "¥
                // 25.00".
                pendingHolder.amountText.setText("\u00A5 " +order.getAmount());

            }
            if(TextUtils.isEmpty(order.getOrderTip())){
                pendingHolder.tipText.setText("");

            }else{
                pendingHolder.tipText.setText(order.getOrderTip());
            }
            if(TextUtils.isEmpty(order.getGoodsCategoryName())){
                pendingHolder.categoryText.setText("");
            }else{
                pendingHolder.categoryText.setText(order.getGoodsCategoryName());
            }
            if(TextUtils.isEmpty(order.getOrderDesc())){
                pendingHolder.descText.setText("");
            }else{
                pendingHolder.descText.setText(order.getOrderDesc());
            }

           // A positive expiry shows the countdown row and starts a timer. Otherwise the row is
           // hidden, and startCountdown(0) still runs so that any timer left on this recycled
           // TextView is cancelled.
           if(order.getExpireTimeSecond()>0){
               pendingHolder.countdownLayout.setVisibility(View.VISIBLE);
               startCountdown(order.getExpireTimeSecond(),pendingHolder.countdownText);
           }else {
               pendingHolder.countdownLayout.setVisibility(View.GONE);
               startCountdown(0,pendingHolder.countdownText);
           }
           pendingHolder.actionButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // For goods type 6 the button opens the call-phone detail screen instead of
                   // paying; other types pass the order to the pay listener if one is set.
                   if(order.getGoodsType()==6){
                       activity.startActivity(new Intent(activity,OrderCallPhoneDetailActivity.class).putExtra("orderNo",order.getOrderNo()));
                   }else {
                       if (actionListener != null) {
                           actionListener.onPay(order);
                       }
                   }
               }
           });


        }else{
            // Non-pending rows have no countdown or button, and they show statusName where pending
            // rows show the tip and description.
            OrderHolder orderHolder = (OrderHolder) holder;
            orderHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(order.getGoodsType()==6){
                        activity.startActivity(new Intent(activity,OrderCallPhoneDetailActivity.class).putExtra("orderNo",order.getOrderNo()));
                    }else {
                        activity.startActivity(new Intent(activity,OrderDetailsActivity.class).putExtra("orderNo", order.getOrderNo()));
                    }
                }
            });
            if (TextUtils.isEmpty(order.getGoodsTypeName())){
                orderHolder.typeText.setText("");
            }else{
                orderHolder.typeText.setText(order.getGoodsTypeName());
            }
            if(!TextUtils.isEmpty(order.getGoodsThumb())) {
                Glide.with(activity).load(IP.IP_IMAGE + order.getGoodsThumb()).apply(glideOptions).into(orderHolder.thumbImage);
            }
            if (TextUtils.isEmpty(order.getAmount())){
                orderHolder.amountText.setText("");
            }else{
                orderHolder.amountText.setText("\u00A5 " + order.getAmount());
            }
            if (TextUtils.isEmpty(order.getStatusName())){
                orderHolder.statusText.setText("");
            }else{
                orderHolder.statusText.setText(order.getStatusName());
            }
            if(TextUtils.isEmpty(order.getGoodsCategoryName())){
                orderHolder.categoryText.setText("");
            }else {
                orderHolder.categoryText.setText(order.getGoodsCategoryName());
            }
            // The amount fills both amountText and priceText, with the same currency prefix.
            if(TextUtils.isEmpty(order.getAmount())){
                orderHolder.priceText.setText("");
            }else{
                orderHolder.priceText.setText("\u00A5 "+ order.getAmount());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Only CONSTANT_ORDER gets the plain layout; any other type, which in practice is
        // PENDING_ORDER, gets the pending layout.
        if(viewType==CONSTANT_ORDER) {
            View itemLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_rv, viewGroup, false);
            return new OrderHolder(itemLayout);
        }
        View itemLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_rv_2, viewGroup, false);
        return new PendingOrderHolder(itemLayout);
    }

    public class OrderHolder extends RecyclerView.ViewHolder{
        public TextView typeText,amountText,statusText,categoryText,priceText;
        public ImageView thumbImage;
        public OrderHolder(View v) {
            super(v);
            typeText = v.findViewById(R.id.tv_type);
            amountText = v.findViewById(R.id.tv_price);
            statusText = v.findViewById(R.id.tv_state);
            categoryText = v.findViewById(R.id.category_text_b80);
            priceText = v.findViewById(R.id.price_text_b7b);
            thumbImage = v.findViewById(R.id.tv_title);
        }
    }

    /**
     * Holds the views of a pending row from item_order_rv_2, including the countdown row and the
     * pay button.
     */
    public class PendingOrderHolder extends RecyclerView.ViewHolder{
        public TextView typeText,amountText,descText,tipText,countdownText,categoryText;
        public LinearLayout countdownLayout;
        public ImageView thumbImage;
        public Button actionButton;
        public PendingOrderHolder(View v) {
            super(v);
            typeText = v.findViewById(R.id.tv_type);
            countdownLayout = v.findViewById(R.id.countdown_layout);
            amountText = v.findViewById(R.id.tv_price);
            descText = v.findViewById(R.id.tv_explain);
            tipText = v.findViewById(R.id.tv_state);
            countdownText = v.findViewById(R.id.countdown_text);
            categoryText = v.findViewById(R.id.category_text);
            thumbImage = v.findViewById(R.id.tv_title);
            actionButton = v.findViewById(R.id.btn_pay);
        }
    }
    /**
     * Replaces all rows with the given orders and redraws the list; a null argument throws from
     * addAll after any old rows have been cleared.
     */
    public void setOrders(List<OrderRvModel.DataBean.ResultBean> orders){
        if(!this.orders.isEmpty()){
            this.orders.clear();
        }
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    /**
     * Appends orders after the current ones, as for a further page, and redraws the whole list.
     */
    public void addOrders(List<OrderRvModel.DataBean.ResultBean> orders){
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }
    /**
     * Each TextView carries at most one running timer, kept in its tag: the previous timer is
     * cancelled first, and a new one is started only for a positive expiry.
     */
    public final void startCountdown(long expireTimeSecond, final TextView textView){
        CountDownTimer timer = null;
        if(textView.getTag() instanceof CountDownTimer){
            ((CountDownTimer) textView.getTag()).cancel();
        }
         if(expireTimeSecond>0){
            // Converts seconds to milliseconds with a one-second tick, e.g. 90 gives 90000 ms
            // counted down in one-second steps.
            long millis = expireTimeSecond*1000;
            textView.setTag(new CountDownTimer(millis,1000){

                @Override
                public void onTick(long millisUntilFinished) {
                    // Stops the timer once the activity is finishing, so it stops updating views
                    // of a closing screen.
                    if (activity.isFinishing()) {
                        cancel();
                        return;
                    }
                    textView.setText(""+ TimeUtils2.formatDuration(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the reload listener is told, if one is set.
                    if (expireListener != null) {
                        expireListener.onReload();
                    }
                    if(timer!=null){
                        timer.cancel();
                    }

                }
            }.start());
        }
    }

}
