/*
 * Lists the goods of a refund request in a vlayout section, one row per item with thumbnail, title
 * and quantity. setItems replaces the contents of the adapter's own list and refreshes, while the
 * LinearLayoutHelper given to the constructor places the rows. The store info row is visible only
 * on the first item, so it shows once at the top of the section.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.OrderRefundServiceDetailResponse;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;

import com.alibaba.android.vlayout.LayoutHelper;

public class OrderRefundDetailtemAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    public Activity activity;
    public LayoutHelper layoutHelper;
    public LayoutInflater inflater;
    /**
     * Owned list: setItems copies the given elements in, so later changes to the caller's list are
     * not seen without another call.
     */
    public List<OrderRefundServiceDetailResponse.DataDTO.ItemsDTO> items = new ArrayList<>();

    public OrderRefundDetailtemAdapter(Activity activity, com.alibaba.android.vlayout.layout.LinearLayoutHelper layoutHelper) {
        this.activity = activity;
        this.layoutHelper = layoutHelper;
        inflater = LayoutInflater.from(activity);
        this.requestOptions = new RequestOptions().placeholder(R.drawable.shape_empty).error(R.drawable.shape_empty).transform(new CenterCropRoundCornerTransform(5));
    }

    public void setItems(List<OrderRefundServiceDetailResponse.DataDTO.ItemsDTO> items) {
        // Clearing before addAll makes each call a replacement rather than an append.
        if (!this.items.isEmpty()) {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public RequestOptions requestOptions;

    @Override
    public int getItemCount() {
        // Equals items.size() in both branches; an empty list gives zero rows.
        return items.isEmpty() ? 0 : items.size();
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_refund_goods_layout, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull BaseRecyclerHolder holder, int position) {
        if (items != null && items.size() > 0) {
            OrderRefundServiceDetailResponse.DataDTO.ItemsDTO item = items.get(position);
            // Thumbnail loads use the shared options: empty shape placeholder and center crop with
            // radius 5.
            Glide.with(activity).load(item.getThumb()).apply(requestOptions).into(holder.getImageView(R.id.image_bg));
            holder.getTextView(R.id.name_textview).setText(item.getTitle());
            // Quantity gets an "x" prefix, so 3 is shown as "x3".
            holder.getTextView(R.id.number_textview).setText("x" + item.getQuantity());

            // Only the first item shows the store info row
            if (position == 0) {
                holder.getView(R.id.store_info_layout).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.store_info_layout).setVisibility(View.GONE);
            }


        }


    }
}
