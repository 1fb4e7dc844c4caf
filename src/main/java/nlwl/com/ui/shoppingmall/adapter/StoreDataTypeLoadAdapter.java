/*
 * Feeds a RecyclerView with a store's goods list followed by one footer row, or with a single
 * placeholder row when the list is null or empty. Each goods row uses one of two holder layouts,
 * chosen by its market-protection flag, and tapping it opens the matching details activity with
 * the goods id. The int field state is shared by the footer and the placeholder. Binding either
 * one while state is 0 switches it to 1 and asks the listener for more data. The caller then
 * reports the outcome through showError, showEmpty or reset, each of which rebinds the rows. The
 * footer and placeholder holders are created once and reused.
 */
package nlwl.com.ui.shoppingmall.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.zyao89.view.zloading.ZLoadingView;

import com.bumptech.glide.request.RequestOptions;

import io.rong.sight.R;

import java.util.List;

import nlwl.com.ui.shoppingmall.GoodsDetailsActivity;
import nlwl.com.ui.shoppingmall.GoodsProtectDetailsActivity;
import nlwl.com.ui.shoppingmall.model.GoodsLIstModel;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;

public class StoreDataTypeLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, kept by reference, so changes the caller makes to it show up after a notify.
     * Null and empty are both handled as the no-goods case.
     */
    public List<GoodsLIstModel.DataBean.ResultBean>goods;
    public Context context;
    /**
     * Single cached instances built by onCreateViewHolder. The footer retry click writes through
     * loadingHolder, and the placeholder branch of onBindViewHolder uses emptyHolder instead of
     * its holder argument.
     */
    public StoreLoadingViewHolder loadingHolder;
    public StoreEmptyViewHolder emptyHolder;
    /**
     * Built once in the constructor and applied to every thumbnail load; it sets an error drawable
     * and a CenterCropRoundCornerTransform given 8.
     */
    public RequestOptions thumbOptions;

    /**
     * Load state read by the footer and placeholder. 0 starts a load on the next bind, 1 shows
     * loading, 2 shows a failure with a retry action, and 3 shows the no-more-data or no-goods
     * text.
     */
    public int state = 0;
    public StoreLoadMoreListener listener;

    public StoreDataTypeLoadAdapter(List<GoodsLIstModel.DataBean.ResultBean> goods, Context context, StoreLoadMoreListener listener) {
        this.goods = goods;
        this.context = context;
        this.listener = listener;
        thumbOptions = new RequestOptions().error(R.drawable.moren_radia).transform(new CenterCropRoundCornerTransform(8));
    }



    /**
     * Only sets state and does not notify. In this file it is called from onBindViewHolder, and
     * RecyclerView throws if notifyDataSetChanged runs while it is computing a layout.
     */
    public void showLoading() {
        state = 1;
    }

    /**
     * On rebind this shows "没有更多数据了" in the footer, or "暂无商品" in the placeholder when the list is
     * empty.
     */
    public void showEmpty() {
        state = 3;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // There is always at least one row. With 5 goods the count is 6 and the last row is the
        // footer; with none it is 1, the placeholder.
        if (goods==null  || goods.size()==0) {
            return 1; // 返回空视图
        }
        return goods.size() + 1; // 加1是为了显示加载视图
    }

    @Override
    public int getItemViewType(int position) {
        // Type codes are 3 for the placeholder, 2 for the footer, 11 for goods whose
        // getMarketProtection() is 1, and 12 for any other goods. With 5 goods, position 5 is type
        // 2 and positions 0 to 4 follow the flag.
        if (goods==null || goods.size()==0) {

            return 3;
        }
        if (position==goods.size()) {

            return 2;
        }
        if (goods.get(position).getMarketProtection()==1){
            return 11;
        } else {
            return 12;
        }
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 11) {
            // Tapping opens GoodsProtectDetailsActivity with the goods id under the extra key
            // "id". The listener is reassigned on every bind, so a recycled view never keeps
            // another item's id.
            GoodsLIstModel.DataBean.ResultBean goodsInfo = goods.get(position);
            StoreProtectGoodsViewHolder storeGoodsViewHolder = (StoreProtectGoodsViewHolder) holder;
            storeGoodsViewHolder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, GoodsProtectDetailsActivity.class);
                intent.putExtra("id",goodsInfo.getId());
                context.startActivity(intent);
            });
            //商品详情
            if (goodsInfo.getThumb() != null) {
                // A null thumb instead clears any pending Glide request and the old drawable, so a
                // recycled row does not show another item's image or have it loaded in later.
                com.bumptech.glide.RequestBuilder<Drawable> request = Glide.with(context).asDrawable();
                request.load(goodsInfo.getThumb());
                request.apply(thumbOptions).into(storeGoodsViewHolder.thumbnail);
            } else {
                Glide.with(context).clear(storeGoodsViewHolder.thumbnail);
                storeGoodsViewHolder.thumbnail.setImageDrawable(null);
            }
            storeGoodsViewHolder.title.setText(goodsInfo.getTitle() != null ? goodsInfo.getTitle() : "");
            storeGoodsViewHolder.price.setText(goodsInfo.getPrice() != null ? goodsInfo.getPrice():"");
            // The transaction count is joined to a fixed suffix; for example, 12 gives "12人付款".
            storeGoodsViewHolder.sales.setText(goodsInfo.getTransactions()+"人付款");
            storeGoodsViewHolder.address.setText(goodsInfo.getMarketProtectionAddress()!= null ? goodsInfo.getMarketProtectionAddress():"");
            // The protection price is shown, as "¥" followed by the price, only when
            // getMarketProtectionStatus() is 2. Any other status shows the masked "¥****".
            storeGoodsViewHolder.protectPrice.setText(goodsInfo.getMarketProtectionStatus()==2?"¥"+goodsInfo.getMarketProtectionPrice():"¥****");

        } else if (getItemViewType(position) == 12) {
            // Same binding as the type 11 branch, but the tap opens GoodsDetailsActivity, and the
            // row also shows shipping area, rating and a delivery label.
            GoodsLIstModel.DataBean.ResultBean goodsInfo = goods.get(position);
            StoreGoodsViewHolder holders = (StoreGoodsViewHolder) holder;
            holders.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                intent.putExtra("id",goodsInfo.getId());
                context.startActivity(intent);
            });
            //商品详情
            if (goodsInfo.getThumb() != null) {
                com.bumptech.glide.RequestBuilder<Drawable> request = Glide.with(context).asDrawable();
                request.load(goodsInfo.getThumb());
                request.apply(thumbOptions).into(holders.thumbnail);
            } else {
                Glide.with(context).clear(holders.thumbnail);
                holders.thumbnail.setImageDrawable(null);
            }
            holders.title.setText(goodsInfo.getTitle() != null ? goodsInfo.getTitle() : "");
            holders.price.setText(goodsInfo.getPrice() != null ? goodsInfo.getPrice():"");
            holders.sales.setText(goodsInfo.getTransactions()+"人付款");
            holders.shippingArea.setText(goodsInfo.getShippingArea() != null ? goodsInfo.getShippingArea():"");
            holders.rating.setText(goodsInfo.getRating() != null ? goodsInfo.getRating():"");
            // A delivery service of 2 shows "到付"; every other value, 0 included, shows "包邮".
            if (goodsInfo.getDeliveryService()==2) {
                holders.delivery.setText("到付");
            } else {
                holders.delivery.setText("包邮");
            }
        } else if (getItemViewType(position) == 2) {

            // Binding the footer while state is 0 is the load-more trigger. State becomes 1 before
            // the callback, so this same bind falls into the loading block, and later binds do not
            // request again until reset sets it back to 0.
            if (getState() == 0) {
                showLoading();
                listener.onLoadMore();
            }

            if (state == 1) {
                StoreLoadingViewHolder loadingViewHolder = (StoreLoadingViewHolder) holder;
                loadingViewHolder.loadingText.setText("加载中...");
                loadingViewHolder.loadingView.setVisibility(View.VISIBLE);
                // Clicks are cleared here and in state 3, so a tap on the footer only retries in
                // the failure state.
                loadingViewHolder.itemView.setOnClickListener(null);

            }

            if (state == 2) {
                StoreLoadingViewHolder loadingViewHolder = (StoreLoadingViewHolder) holder;
                loadingViewHolder.loadingView.setVisibility(View.GONE);
                loadingViewHolder.loadingText.setText("加载失败，点击加载");
                // Retry only restores the loading text and calls onLoadMore. State stays 2 until
                // the caller reports a result through showError, showEmpty or reset.
                loadingViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadingHolder.loadingText.setText("加载中...");
                        listener.onLoadMore();
                    }
                });
            }

            if (state == 3) {
                StoreLoadingViewHolder loadingViewHolder = (StoreLoadingViewHolder) holder;
                loadingViewHolder.loadingView.setVisibility(View.GONE);
                loadingViewHolder.loadingText.setText("没有更多数据了");
                loadingViewHolder.itemView.setOnClickListener(null);

            }

        } else {
            // Same trigger for an empty list, so the first load starts when the placeholder is
            // bound.
            if (getState() == 0) {
                showLoading();
                listener.onLoadMore();
            }
            if (state == 1) {
               // onCreateViewHolder returns this same emptyHolder instance for every placeholder
               // row, so it is the holder being bound here.
               StoreEmptyViewHolder loadingViewHolder = emptyHolder;
                loadingViewHolder.loadingLayout.setVisibility(View.VISIBLE);
                loadingViewHolder.errorLayout.setVisibility(View.GONE);
                loadingViewHolder.emptyLayout.setVisibility(View.GONE);

            }

            if (state== 2) {
                StoreEmptyViewHolder loadingViewHolder = emptyHolder;
                loadingViewHolder.loadingLayout.setVisibility(View.GONE);
                loadingViewHolder.errorLayout.setVisibility(View.VISIBLE);
                loadingViewHolder.emptyLayout.setVisibility(View.GONE);
                // Retry shows the loading layout directly without changing state, then asks the
                // listener to load again.
                loadingViewHolder.retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        emptyHolder.loadingLayout.setVisibility(View.VISIBLE);
                        emptyHolder.errorLayout.setVisibility(View.GONE);
                        emptyHolder.emptyLayout.setVisibility(View.GONE);
                        listener.onLoadMore();
                    }
                });
            }

            if (state== 3) {
                StoreEmptyViewHolder loadingViewHolder = emptyHolder;
                loadingViewHolder.loadingLayout.setVisibility(View.GONE);
                loadingViewHolder.errorLayout.setVisibility(View.GONE);
                loadingViewHolder.emptyLayout.setVisibility(View.VISIBLE);
                loadingViewHolder.emptyText.setText("暂无商品");

            }
        }

    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Layouts: 11 inflates item_store_data_type_load, 12 inflates item_store_data_type_load_2,
        // 2 inflates item_pn_dh_load_3, and any other type inflates item_pn_dh_load_2.
        if (viewType == 11) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_store_data_type_load, parent, false);
            return new StoreProtectGoodsViewHolder(view);
        } else if (viewType == 12) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_store_data_type_load_2, parent, false);
            return new StoreGoodsViewHolder(view);
        } else if (viewType == 2) {
            // Footer and placeholder holders are inflated only on the first request, and the same
            // object is returned on later calls, which the bind code relies on.
            if (loadingHolder==null){
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_pn_dh_load_3, parent, false);
                loadingHolder =  new StoreLoadingViewHolder(view);
            }
            return loadingHolder;
        } else {
            if (emptyHolder==null){
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_pn_dh_load_2, parent, false);
                emptyHolder =  new StoreEmptyViewHolder(view);
            }
            return emptyHolder;
        }
    }

    public int getState() {
        return state;
    }

    /**
     * Called from the footer or placeholder bind and from their retry clicks. The adapter leaves
     * state at 1 until showError, showEmpty or reset is called.
     */
    public interface StoreLoadMoreListener{
        void onLoadMore();
    }

//	商品正常自销	12	-

    public class StoreGoodsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views for type 12 rows; the title id is looked up through io.rong.imkit.R, while the
         * others come from the imported R.
         */
        public TextView delivery;
        public TextView sales;//销量
        public TextView price, title, shippingArea,rating;//价格,位置
        public ImageView thumbnail;
        public StoreGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.icon);
            delivery = itemView.findViewById(R.id.delivery_text);
            title = itemView.findViewById(io.rong.imkit.R.id.tv_title);
            price = itemView.findViewById(R.id.tv_price);
            sales = itemView.findViewById(R.id.sales);
            shippingArea = itemView.findViewById(R.id.tv_address);
            rating = itemView.findViewById(R.id.rating);
        }
    }

    //	安心购商品	11	-
    public class StoreProtectGoodsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views for type 11 rows; address shows getMarketProtectionAddress(), and protectPrice
         * shows the possibly masked protection price.
         */
        public TextView sales;//销量
        public TextView price, title, address,protectPrice;//价格,位置
        public ImageView thumbnail;

        public StoreProtectGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.icon);
            TextView delivery = itemView.findViewById(R.id.delivery_text);
            protectPrice = itemView.findViewById(R.id.tv_jinhuo_price);
            title = itemView.findViewById(io.rong.imkit.R.id.tv_title);
            price = itemView.findViewById(R.id.tv_price);
            sales = itemView.findViewById(R.id.sales);
            address = itemView.findViewById(R.id.tv_address);
        }
    }

    /**
     * Sets state back to 0 and rebinds, so the next bind of the footer or placeholder calls
     * onLoadMore again.
     */
    public void reset() {
        state = 0;
        notifyDataSetChanged();
    }

    /**
     * On rebind this shows the failure text and a retry click in the footer, or the error layout
     * and its retry button in the placeholder.
     */
    public void showError() {
        state = 2;
        notifyDataSetChanged();
    }

    /**
     * Footer row views; loadingView is the spinner, hidden in states 2 and 3.
     */
    public class StoreLoadingViewHolder extends RecyclerView.ViewHolder {
        public TextView loadingText;
        public ZLoadingView loadingView;
        public StoreLoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            loadingText = itemView.findViewById(R.id.tv);
            loadingView = itemView.findViewById(R.id.progress_view);
        }
    }
    /**
     * Placeholder views; each of states 1, 2 and 3 makes exactly one of the three layouts visible.
     */
    public class StoreEmptyViewHolder extends RecyclerView.ViewHolder {
       public LinearLayout loadingLayout;
       public LinearLayout errorLayout;
        public LinearLayout emptyLayout;
       public Button retryButton;
       public TextView emptyText;
        public StoreEmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            loadingLayout = itemView.findViewById(R.id.ll_loading);
            errorLayout = itemView.findViewById(R.id.failed_layout);
            emptyLayout = itemView.findViewById(R.id.empty_layout_53b);
            retryButton = itemView.findViewById(R.id.retry_button);
            emptyText = itemView.findViewById(R.id.tv_empty);
        }
    }

}
