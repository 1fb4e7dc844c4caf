/*
 * Shows search results in two row layouts, chosen per item by its market-protection flag.
 * Protected goods open GoodsProtectDetailsActivity, and all other goods open GoodsDetailsActivity.
 * getItemViewType picks type 1 or 2, onCreateViewHolder inflates the matching layout into
 * ProtectedGoodsHolder or NormalGoodsHolder, and onBindViewHolder branches on the holder class to
 * fill it. Both branches reset every field they touch, writing empty text and hiding unused spec
 * slots, so a recycled view keeps nothing from its previous item. Only taps on protected goods
 * record a click event.
 */
package nlwl.com.ui.shoppingmall.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.R;

import java.util.List;

import com.bumptech.glide.RequestBuilder;

import nlwl.com.ui.shoppingmall.GoodsDetailsActivity;
import nlwl.com.ui.shoppingmall.GoodsProtectDetailsActivity;
import nlwl.com.ui.shoppingmall.model.GoodsLIstModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;

public class GoodsSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference. getItemCount maps both null and empty to zero rows. The other methods
     * assume a non-null list with an entry at each position they are given.
     */
    public List<GoodsLIstModel.DataBean.ResultBean> results = null;
    /**
     * Shared by every thumbnail load. It shows moren_radia when a load fails and applies a rounded
     * center crop with corner value 8.
     */
    public RequestOptions requestOptions = null;
    /**
     * Serves as the Glide request owner and as the context for starting detail activities.
     */
    public FragmentActivity activity;

    public GoodsSearchAdapter(List<GoodsLIstModel.DataBean.ResultBean> results, FragmentActivity activity, ClickCallback clickCallback) {
        this.results = results;
        this.activity = activity;
        requestOptions = new RequestOptions()
                .error(R.drawable.moren_radia)
                .transform(new CenterCropRoundCornerTransform(8));
    }

    @Override
    public int getItemCount() {
        if (results == null||results.size()==0) {
            return 0;
        }
        return results.size();
    }

    @Override
    public int getItemViewType(int position) {
        // marketProtection 1 gives type 1, the protected layout. Any other value, such as 0, gives
        // type 2, the normal layout.
        if (results.get(position).getMarketProtection()==1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the item id, so an id changes whenever items shift in the
        // list.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each click lambda captures this result object rather than the position, so a tap opens
        // the item that was bound to the row. The item id is also kept on the row view as its tag.
        GoodsLIstModel.DataBean.ResultBean result = results.get(position);
        if (holder instanceof ProtectedGoodsHolder) {
            ProtectedGoodsHolder protectedGoodsHolder = (ProtectedGoodsHolder) holder;
            protectedGoodsHolder.itemView.setTag(result.getId());
            protectedGoodsHolder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(activity, GoodsProtectDetailsActivity.class);
                intent.putExtra("id", result.getId());
                activity.startActivity(intent);
                // Logs a Store_Product_Click event with the item id as PID, after the activity is
                // started.
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Shop", "Store_Product_Click", "click", "PID", result.getId());
            });

            // A null thumb clears the image an earlier row left in the view.
            if (result.getThumb() != null) {
                RequestBuilder<Drawable> getsGlideRequest = Glide.with(activity).asDrawable();
                getsGlideRequest.load(result.getThumb());
                getsGlideRequest.apply(requestOptions).into(protectedGoodsHolder.image);
            } else {
                Glide.with(activity).clear(protectedGoodsHolder.image);
                protectedGoodsHolder.image.setImageDrawable(null);
            }

            // A null text field is written as an empty string, so the row does not keep the
            // earlier item's text.
            protectedGoodsHolder.title.setText(result.getTitle()!=null?result.getTitle():"");


            // Up to three specs are shown, filled in list order. Slot 1 stays in place with blank
            // text when there are no specs. Slots 2 and 3 turn INVISIBLE rather than GONE, so the
            // row keeps its height. For example, two specs fill slots 1 and 2 and hide slot 3,
            // while a null specs list blanks all three. Any spec past the third is not shown.
            if (result.getSpecs() != null && result.getSpecs().size() >= 1) {
                protectedGoodsHolder.spec1Name.setText(result.getSpecs().get(0).getName());
                protectedGoodsHolder.spec1Value.setText(result.getSpecs().get(0).getValue());
            } else {
                protectedGoodsHolder.spec1Name.setText("");
                protectedGoodsHolder.spec1Value.setText("");
            }
            if (result.getSpecs() != null && result.getSpecs().size() >= 2) {
                protectedGoodsHolder.spec2Name.setText(result.getSpecs().get(1).getName());
                protectedGoodsHolder.spec2Value.setText(result.getSpecs().get(1).getValue());
                protectedGoodsHolder.spec2Layout.setVisibility(View.VISIBLE);
            } else {
                protectedGoodsHolder.spec2Name.setText("");
                protectedGoodsHolder.spec2Value.setText("");
                protectedGoodsHolder.spec2Layout.setVisibility(View.INVISIBLE);
            }
            if (result.getSpecs() != null && result.getSpecs().size() >= 3) {
                protectedGoodsHolder.spec3Name.setText(result.getSpecs().get(2).getName());
                protectedGoodsHolder.spec3Value.setText(result.getSpecs().get(2).getValue());
                protectedGoodsHolder.spec3Layout.setVisibility(View.VISIBLE);
            } else {
                protectedGoodsHolder.spec3Name.setText("");
                protectedGoodsHolder.spec3Value.setText("");
                protectedGoodsHolder.spec3Layout.setVisibility(View.INVISIBLE);
            }
            protectedGoodsHolder.price.setText(result.getPrice()!=null?result.getPrice():"");
            // The transaction count is concatenated as-is, followed by a fixed suffix.
            protectedGoodsHolder.sales.setText(result.getTransactions() + "人付款");
            protectedGoodsHolder.address.setText(result.getMarketProtectionAddress()!=null?result.getMarketProtectionAddress():"");
            // The real protected price is shown only when the status is 2. Any other status shows
            // the masked ¥****.
            protectedGoodsHolder.status.setText(result.getMarketProtectionStatus() == 2 ? "¥" + result.getMarketProtectionPrice() : "¥****");
        } else {
            NormalGoodsHolder normalGoodsHolder = (NormalGoodsHolder) holder;
            normalGoodsHolder.itemView.setTag(result.getId());
            // Normal goods open GoodsDetailsActivity with the same id extra, but no click event is
            // recorded.
            normalGoodsHolder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(activity, GoodsDetailsActivity.class);
                intent.putExtra("id", result.getId());
                activity.startActivity(intent);
            });
            if (result.getThumb() != null) {
                RequestBuilder<Drawable> getsGlideRequest = Glide.with(activity).asDrawable();
                getsGlideRequest.load(result.getThumb());
                getsGlideRequest.apply(requestOptions).into(normalGoodsHolder.image);
            } else {
                Glide.with(activity).clear(normalGoodsHolder.image);
                normalGoodsHolder.image.setImageDrawable(null);
            }

            normalGoodsHolder.title.setText(result.getTitle()!=null?result.getTitle():"");


            // Follows the same three-slot spec rule as the protected branch.
            if (result.getSpecs() != null && result.getSpecs().size() >= 1) {
                normalGoodsHolder.spec1Name.setText(result.getSpecs().get(0).getName());
                normalGoodsHolder.spec1Value.setText(result.getSpecs().get(0).getValue());
            } else {
                normalGoodsHolder.spec1Name.setText("");
                normalGoodsHolder.spec1Value.setText("");
            }
            if (result.getSpecs() != null && result.getSpecs().size() >= 2) {
                normalGoodsHolder.spec2Name.setText(result.getSpecs().get(1).getName());
                normalGoodsHolder.spec2Value.setText(result.getSpecs().get(1).getValue());
                normalGoodsHolder.spec2Layout.setVisibility(View.VISIBLE);
            } else {
                normalGoodsHolder.spec2Name.setText("");
                normalGoodsHolder.spec2Value.setText("");
                normalGoodsHolder.spec2Layout.setVisibility(View.INVISIBLE);
            }
            if (result.getSpecs() != null && result.getSpecs().size() >= 3) {
                normalGoodsHolder.spec3Name.setText(result.getSpecs().get(2).getName());
                normalGoodsHolder.spec3Value.setText(result.getSpecs().get(2).getValue());
                normalGoodsHolder.spec3Layout.setVisibility(View.VISIBLE);
            } else {
                normalGoodsHolder.spec3Name.setText("");
                normalGoodsHolder.spec3Value.setText("");
                normalGoodsHolder.spec3Layout.setVisibility(View.INVISIBLE);
            }
            normalGoodsHolder.price.setText(result.getPrice()!=null?result.getPrice():"");
            normalGoodsHolder.sales.setText(result.getTransactions() + "人付款");
            normalGoodsHolder.shippingArea.setText(result.getShippingArea()!=null?result.getShippingArea():"");
            normalGoodsHolder.rating.setText(result.getRating()!=null?result.getRating():"");
            // deliveryService 2 shows 到付. Any other value, including 0, shows 包邮.
            normalGoodsHolder.deliveryText.setText(result.getDeliveryService() == 2 ? "到付" : "包邮");

        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates item_goods_search, and any other type inflates item_goods_search_2.
        if (viewType == 1) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_search, parent, false);
            ProtectedGoodsHolder  protectedGoodsHolder = new ProtectedGoodsHolder(convertView);
            return protectedGoodsHolder;
        } else {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_search_2, parent, false);
            NormalGoodsHolder  normalGoodsHolder = new NormalGoodsHolder(convertView);
            return normalGoodsHolder;
        }

    }


    /**
     * Caches the views of the protected layout. In place of delivery, shipping area and rating, it
     * has an address field and a status field for the price.
     */
    public class ProtectedGoodsHolder extends RecyclerView.ViewHolder {
        public ImageView image = null;
        public TextView title = null;
        public TextView spec1Name = null;
        public TextView spec1Value = null;
        /**
         * onBindViewHolder toggles the spec2 and spec3 layout views between VISIBLE and INVISIBLE.
         */
        public TextView spec2Layout = null;
        public TextView spec2Name = null;
        public TextView spec2Value = null;
        public TextView spec3Layout = null;
        public TextView spec3Name = null;
        public TextView spec3Value = null;
        public TextView status = null;
        public TextView price = null;
        public TextView sales = null;
        public TextView address = null;

        public ProtectedGoodsHolder(View convertView) {
            super(convertView);
            image = convertView.findViewById(R.id.icon);
            title = convertView.findViewById(R.id.tv_title);
            spec1Name = convertView.findViewById(R.id.spec1_name);
            spec2Name = convertView.findViewById(R.id.spec2_name);
            spec3Name = convertView.findViewById(R.id.spec3_name);
            spec1Value = convertView.findViewById(R.id.spec1_value);
            spec2Value = convertView.findViewById(R.id.spec2_value);
            spec3Value = convertView.findViewById(R.id.spec3_value);
            TextView deliveryText = convertView.findViewById(R.id.delivery_text);
            // status refers to tv_jinhuo_price and receives either the real protected price or its
            // mask.
            status = convertView.findViewById(R.id.tv_jinhuo_price);
            price = convertView.findViewById(R.id.tv_price);
            sales = convertView.findViewById(R.id.sales);
            address = convertView.findViewById(R.id.tv_address);
            spec2Layout = convertView.findViewById(R.id.spec2_layout);
            spec3Layout = convertView.findViewById(R.id.spec3_layout);


        }

    }

    /**
     * Caches the views of the normal layout. shippingArea reads the same tv_address id that the
     * protected layout uses for its address.
     */
    public class NormalGoodsHolder extends RecyclerView.ViewHolder {

        public ImageView image = null;
        public TextView title = null;
        public TextView spec1Name = null;
        public TextView spec1Value = null;
        public TextView spec2Layout = null;
        public TextView spec2Name = null;
        public TextView spec2Value = null;
        public TextView spec3Layout = null;
        public TextView spec3Name = null;
        public TextView spec3Value = null;
        public TextView deliveryText = null;
        public TextView price = null;
        public TextView sales = null;
        public TextView shippingArea = null;
        public TextView rating = null;


        public NormalGoodsHolder(View convertView) {
            super(convertView);

            image = convertView.findViewById(R.id.icon);
            title = convertView.findViewById(R.id.tv_title);
            spec1Name = convertView.findViewById(R.id.spec1_name);
            spec2Name = convertView.findViewById(R.id.spec2_name);
            spec3Name = convertView.findViewById(R.id.spec3_name);
            spec1Value = convertView.findViewById(R.id.spec1_value);
            spec2Value = convertView.findViewById(R.id.spec2_value);
            spec3Value = convertView.findViewById(R.id.spec3_value);
            deliveryText = convertView.findViewById(R.id.delivery_text);
            price = convertView.findViewById(R.id.tv_price);
            sales = convertView.findViewById(R.id.sales);
            shippingArea = convertView.findViewById(R.id.tv_address);
            rating = convertView.findViewById(R.id.rating);
            spec2Layout = convertView.findViewById(R.id.spec2_layout);
            spec3Layout = convertView.findViewById(R.id.spec3_layout);
        }
    }

    /**
     * Declares no methods.
     */
    public interface ClickCallback {

    }
}
