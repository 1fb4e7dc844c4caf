/*
 * Shows one card per store on the order payment screen. Each card holds the store name, which
 * opens that store's page when tapped, a nested list of the store's items, a delivery-mode label
 * and an editable remark. Remark edits are written straight back into the matching store object in
 * the shared stores list, so whoever owns that list can read every remark later.
 */
package nlwl.com.ui.shoppingmall.adapter;

import nlwl.com.ui.R;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nlwl.com.ui.shoppingmall.StoreActivity;
import nlwl.com.ui.shoppingmall.model.OrderListModel;

public class OrderPayOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<OrderListModel.DataBean.StoresBean> stores;

    public OrderPayOneAdapter(Context context, List<OrderListModel.DataBean.StoresBean> stores) {
        this.stores = stores;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (stores == null || stores.size() == 0) {
            return 0;
        }
        return stores.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        StoreViewHolder storeViewHolder = (StoreViewHolder) holder;

        // A null store name shows as empty text.
        storeViewHolder.storeNameView.setText(stores.get(position).getStoreName() != null ?
                stores.get(position).getStoreName() : "");
        // The extras carry the id, logo and name of the store at the position captured when the
        // row was bound.
        storeViewHolder.storeNameView.setOnClickListener(
                view -> context.startActivity(new Intent(context, StoreActivity.class)
                        .putExtra("storeId", stores.get(position).getStoreId())
                        .putExtra("storeLogo", stores.get(position).getStoreLogo())
                        .putExtra("storeName", stores.get(position).getStoreName())));

        storeViewHolder.itemList.setLayoutManager(new LinearLayoutManager(context));
        // Each bind makes a new layout manager and a new child adapter over that store's items.
        storeViewHolder.itemList.setAdapter(new OrderPayTwoAdapter(context, stores.get(position).getItems()));

        // 配送设置
        if (stores.get(position).getDeliveryService() == 1) {
            storeViewHolder.deliveryView.setText("包邮");
        } else if (stores.get(position).getDeliveryService() == 2) {
            storeViewHolder.deliveryView.setText("到付");
        } else if (stores.get(position).getDeliveryService() == 3) {
            storeViewHolder.deliveryView.setText("固定运费");
        } else {
            storeViewHolder.deliveryView.setText("");
        }

        // 订单备注
        if (storeViewHolder.remarkWatcher != null) {
            storeViewHolder.remarkView.removeTextChangedListener(storeViewHolder.remarkWatcher);
        }
        storeViewHolder.remarkView.setText(stores.get(position).getRemark() != null ?
                stores.get(position).getRemark() : "");
        TextWatcher remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String sString = s.toString();

                // Empty input is stored as "", so the remark is never left holding stale text
                // after the field is cleared.
                if (!TextUtils.isEmpty(sString)) {
                    stores.get(position).setRemark(sString);
                } else {
                    stores.get(position).setRemark("");
                }

            }
        };
        storeViewHolder.remarkView.addTextChangedListener(remarkWatcher);
        // Kept on the holder so the next bind can detach it.
        storeViewHolder.remarkWatcher = remarkWatcher;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_pay_one, parent, false);
        return new StoreViewHolder(view);
    }

    public class StoreViewHolder extends RecyclerView.ViewHolder {
        public TextView storeNameView = null;
        public TextView deliveryView = null;
        public EditText remarkView = null;
        public RecyclerView itemList = null;
        /**
         * Holds the watcher attached by the last bind, or null before the first bind.
         */
        public TextWatcher remarkWatcher = null;

        public StoreViewHolder(View view) {
            super(view);
            storeNameView = (TextView) view.findViewById(R.id.tv_shop_name);
            deliveryView = (TextView) view.findViewById(R.id.delivery_view);
            remarkView = (EditText) view.findViewById(R.id.remark_view);
            itemList = (RecyclerView) view.findViewById(R.id.goods_list);
        }
    }
}
