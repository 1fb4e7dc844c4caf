/*
 * Shows the items of one store inside the payment screen's store card: a rounded thumbnail, title,
 * price and an "x"-prefixed quantity. One Glide option set is built in the constructor and reused
 * for every thumbnail load in the list.
 */
package nlwl.com.ui.shoppingmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.R;

import java.util.List;

import nlwl.com.ui.shoppingmall.model.OrderListModel;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;

public class OrderPayTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public RequestOptions requestOptions;
    public List<OrderListModel.DataBean.StoresBean.ItemsBean> items;

    public OrderPayTwoAdapter(Context context, List<OrderListModel.DataBean.StoresBean.ItemsBean> items) {
        this.items = items;
        this.context = context;
        // Failed loads show the moren_radia drawable, and successful ones are center-cropped with
        // rounded corners of radius 8.
        this.requestOptions = new RequestOptions()
                .error(R.drawable.moren_radia)
                .transform(new CenterCropRoundCornerTransform(8));
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows; an empty list also returns 0 through size().
        if(items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        OrderListModel.DataBean.StoresBean.ItemsBean itemsBean = items.get(position);

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // With no thumbnail URL nothing is loaded, so this bind leaves the ImageView as it
            // was.
            if (itemsBean.getThumb() != null) {
                Glide.with(context).asDrawable().load(itemsBean.getThumb()).apply(requestOptions).into(itemViewHolder.thumbView);
            }

            itemViewHolder.titleView.setText(itemsBean.getTitle() != null ? itemsBean.getTitle() : "");
            // A null title or price shows as empty text.
            itemViewHolder.priceView.setText(itemsBean.getPrice() != null ? itemsBean.getPrice() : "");
            // For example, quantity 3 shows as "x3".
            itemViewHolder.quantityView.setText("x" + itemsBean.getQuantity());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_pay_two, parent, false);
        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView = null;
        public TextView quantityView = null;
        public TextView priceView = null;
        public ImageView thumbView = null;

        public ItemViewHolder(View view) {
            super(view);

            titleView = (TextView) view.findViewById(R.id.tv_title);
            quantityView = (TextView) view.findViewById(R.id.tv_number);
            priceView = (TextView) view.findViewById(R.id.tv_price);
            thumbView = (ImageView) view.findViewById(R.id.iv_good);
        }
    }
}
