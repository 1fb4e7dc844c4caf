/*
 * Outer cart list in which each row shows one store's name and a nested list of that store's cart
 * lines. The nested list is driven by a CartTwoAdapter built over the store's own carts list. When
 * there are no stores, a single placeholder row is shown instead. The selection listener is handed
 * down to every nested adapter, so selection and price changes made in any store's list reach the
 * same callback.
 */
package nlwl.com.ui.shoppingmall.adapter;

import nlwl.com.ui.R;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.List;

import listener.CartSelectListener;

import nlwl.com.ui.shoppingmall.StoreActivity;
import nlwl.com.ui.shoppingmall.model.CartListModel;

public class CartOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the lone placeholder row, used when the store list is null or empty; TYPE_ITEM
     * marks a store row.
     */
    public static int TYPE_EMPTY = 0;
    public static int TYPE_ITEM = 1;

    public FragmentActivity activity;
    public List<CartListModel.DataBean> stores;
    public CartSelectListener selectListener;

    public CartOneAdapter(FragmentActivity activity, List<CartListModel.DataBean> stores,CartSelectListener selectListener) {
        this.stores = stores;
        this.activity = activity;
        this.selectListener = selectListener;
    }

    public class StoreViewHolder extends RecyclerView.ViewHolder {

        public TextView storeNameView = null;
        public RecyclerView goodsList = null;

        public StoreViewHolder(View itemView) {
            super(itemView);

            LinearLayout root = (LinearLayout) itemView.findViewById(R.id.root);
            storeNameView = (TextView) itemView.findViewById(R.id.tv_shop_name);
            goodsList = (RecyclerView) itemView.findViewById(R.id.goods_list);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Reports one row for a null or empty list so the placeholder can be shown; for example, 0
        // stores give 1 row and 3 stores give 3.
        if(stores==null || stores.size()==0){
            return 1;
        }else{
            return stores.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, so every position shares one type at
        // any moment.
        if(stores==null || stores.size()==0){
            return TYPE_EMPTY;
        }else{
            return TYPE_ITEM;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The placeholder holder fails this check and gets no binding, which also keeps stores.get
        // from being called on an empty list.
        if(viewHolder instanceof  StoreViewHolder){
            final CartListModel.DataBean  store = stores.get(position);
            StoreViewHolder storeViewHolder = (StoreViewHolder) viewHolder;
            storeViewHolder.storeNameView.setText(store.getStoreName()!=null?store.getStoreName():"");
            storeViewHolder.storeNameView.setOnClickListener(v -> activity.startActivity(new Intent(activity, StoreActivity.class).putExtra("storeId", store.getStoreId()).putExtra("storeLogo", store.getStoreLogo()).putExtra("storeName", store.getStoreName())));

            // A new layout manager and nested adapter are built on every bind, so a recycled row
            // shows the newly bound store's carts rather than the previous store's.
            storeViewHolder.goodsList.setLayoutManager(new LinearLayoutManager(activity));
            // 禁用动画效果
            RecyclerView.ItemAnimator itemAnimator = storeViewHolder.goodsList.getItemAnimator();
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            // The nested adapter keeps a reference to the store's own carts list, so the quantity
            // and selection edits it makes change the same model objects this adapter holds.
            CartTwoAdapter goodsAdapter = new CartTwoAdapter(activity, store.getCarts(),selectListener);
            storeViewHolder.goodsList.setAdapter(goodsAdapter);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        if(viewType==TYPE_EMPTY){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cart_one, viewGroup, false);
            return new EmptyViewHolder(view);
        }else{
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cart_one_2, viewGroup, false);
            return new StoreViewHolder(view);
        }
    }
}
