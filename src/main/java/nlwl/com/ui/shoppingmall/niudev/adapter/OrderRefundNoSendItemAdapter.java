/*
 * Shows an order's goods as selectable rows for a refund request, each with thumbnail, title,
 * price, quantity and a circle reflecting the item's select flag. Tapping a row's select area
 * flips that flag on the item object itself, rebinds the list and then tells the
 * RefundSelectListener, so the owner can read the current selection from the items. The
 * constructor copies the given items into its own list, but the item objects are shared, which is
 * how selection changes reach the caller.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.shoppingmall.niudev.listener.RefundSelectListener;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.OrderDetailResponse;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;

import com.alibaba.android.vlayout.LayoutHelper;

public class OrderRefundNoSendItemAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    public Activity activity;
    public LayoutHelper layoutHelper;
    public LayoutInflater inflater;
    public RefundSelectListener listener;
    public List<OrderDetailResponse.DataDTO.ItemsDTO> items = new ArrayList<>();

    public OrderRefundNoSendItemAdapter(Activity activity, com.alibaba.android.vlayout.layout.LinearLayoutHelper layoutHelper, List<OrderDetailResponse.DataDTO.ItemsDTO> items, RefundSelectListener listener) {
        this.activity = activity;
        this.layoutHelper = layoutHelper;
        inflater = LayoutInflater.from(activity);
        // addAll copies references, so setSelect on these entries changes the caller's item
        // objects too.
        this.items.addAll(items);
        this.requestOptions = new RequestOptions().placeholder(R.drawable.shape_empty).error(R.drawable.shape_empty).transform(new CenterCropRoundCornerTransform(5));
        this.listener = listener;
    }

    public RequestOptions requestOptions;

    @Override
    public int getItemCount() {
        // An empty list gives zero rows; otherwise one row per item.
        return items.isEmpty() ? 0 : items.size();
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_refund_no_send_goods_layout, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull BaseRecyclerHolder holder, int position) {
        if (items != null) {
            OrderDetailResponse.DataDTO.ItemsDTO item = items.get(position);
            Glide.with(activity).load(item.getThumb()).apply(requestOptions).into(holder.getImageView(R.id.image_bg));
            holder.getTextView(R.id.name_textview).setText(item.getTitle());
            holder.getTextView(R.id.price_textview).setText(item.getPrice());
            holder.getTextView(R.id.number_textview).setText("x" + item.getQuantity());
            // Redrawn on every bind so the circle follows the flag after notifyDataSetChanged.
            updateSelectionBackground(holder.getTextView(R.id.circle_background_textview), item);
            // A new listener per bind captures this row's position; rows rebound after a change
            // get fresh listeners.
            holder.getView(R.id.select_layout).setOnClickListener(new SelectListener(position));


        }
    }

    /**
     * Picks the filled or empty circle drawable from the item's select flag; it only reads that
     * state and never changes it.
     */
    public final void updateSelectionBackground(TextView circleBackgroundTextview, OrderDetailResponse.DataDTO.ItemsDTO item) {
        if (item.isSelect()) {
            circleBackgroundTextview.setBackground(activity.getResources().getDrawable(R.drawable.shape_selective_circle));
        } else
            circleBackgroundTextview.setBackground(activity.getResources().getDrawable(R.drawable.shape_no_selective_circle));
    }

    /**
     * Toggles the selection of the item at the given position and notifies the listener.
     */
    public class SelectListener implements View.OnClickListener {

        /**
         * Index into items, fixed when the row was bound.
         */
        public int position;

        public SelectListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            // Only the select_layout id reacts, matching the one view this listener is attached
            // to.
            switch (v.getId()) {
                case R.id.select_layout:
                    if (items.get(position).isSelect()) {
                        items.get(position).setSelect(false);
                    } else {
                        items.get(position).setSelect(true);
                    }
                    // The full refresh redraws every circle before the listener runs, so the UI
                    // already matches the flags when the owner reacts.
                    notifyDataSetChanged();
                    if (listener != null)
                        listener.onSelectChanged();
                    break;
            }
        }

    }
}
