/*
 * Shows a paged goods list followed by a footer that drives load-more. When the list is null or
 * empty it shows a single empty-state row instead. Each goods row picks one of two layouts from
 * the item's market-protection flag, and tapping it opens the matching details activity with the
 * item id. The loadState integer links binding to the caller: 0 idle, 1 loading, 2 failed, 3 no
 * more. Binding the footer or the empty row while idle sets loading and calls onLoadMore.
 * resetLoadState, showLoadFailed and showNoMore set the state and redraw, so the next bind shows
 * the outcome. The footer and empty holders are kept in fields so binding and retry clicks can
 * update them directly.
 */
package nlwl.com.ui.shoppingmall.adapter;

import android.content.Context;
import android.content.Intent;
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

public class StoreDataLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for Glide requests and for starting the details activities.
     */
    public Context context;
    /**
     * May be null; the counting and typing methods treat null like an empty list.
     */
    public List<GoodsLIstModel.DataBean.ResultBean> items;
    /**
     * Called when an idle footer or empty row is bound, and on every retry tap.
     */
    public OnLoadMoreListener loadMoreListener;
    /**
     * Created at most once. Every footer request returns this instance, so the retry handler can
     * change its text through the field.
     */
    public LoadingViewHolder loadingHolder;
    /**
     * Created at most once. The empty-state branch of onBindViewHolder writes to this field rather
     * than to the holder passed in.
     */
    public EmptyStateViewHolder emptyHolder;

    /**
     * 0 idle, 1 loading, 2 failed, 3 no more data. Only the four setter methods below change it.
     */
    public int loadState = 0;
    /**
     * Built once and shared by every thumbnail load. It shows a default image on error and applies
     * CenterCropRoundCornerTransform with argument 8.
     */
    public RequestOptions glideOptions;

    public StoreDataLoadAdapter(List<GoodsLIstModel.DataBean.ResultBean> items, Context context,
                                 OnLoadMoreListener onLoadMoreListener) {
        this.items = items;
        this.context = context;
        this.loadMoreListener = onLoadMoreListener;
        glideOptions = new RequestOptions()
                .error(R.mipmap.default_image)
                .transform(new CenterCropRoundCornerTransform(8));
    }

    @Override
    public int getItemCount() {
        // An empty or null list still gives one row, the empty-state view.
        if (items == null || items.size() == 0) {
            return 1;
        }
        // One extra row for the footer. Ten items give 11 rows, and position 10 is the footer.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 3 covers the single row shown while the list is empty.
        if (items == null || items.size() == 0) {
            return 3;
        }
        // The position just past the last item is the footer, type 2.
        if (position == items.size()) {
            return 2;
        } else {
            // A marketProtection of 1 selects the protected layout (11). Any other value selects
            // the normal layout (12).
            if (items.get(position).getMarketProtection() == 1) {
                return 11;
            }
            else {
                return 12;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the current data, so it matches what onCreateViewHolder used
        // for this holder.
        if (getItemViewType(position) == 11) {
            GoodsLIstModel.DataBean.ResultBean item = items.get(position);
            ProtectGoodsViewHolder currentHolder = (ProtectGoodsViewHolder) holder;
            // The lambda captures the item bound now. The details screen receives its id under the
            // "id" extra.
            currentHolder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, GoodsProtectDetailsActivity.class);
                intent.putExtra("id", item.getId());
                context.startActivity(intent);
            });
            // Without a thumb, any pending Glide load is cleared first. This stops a recycled row
            // from later showing the previous item's image, and then the image is blanked.
            if (item.getThumb() != null) {
                Glide.with(context).asDrawable().load(item.getThumb()).apply(glideOptions).into(currentHolder.thumbView);
            } else {
                Glide.with(context).clear(currentHolder.thumbView);
                currentHolder.thumbView.setImageDrawable(null);
            }
            currentHolder.titleView.setText(item.getTitle() == null ? "" : item.getTitle());
            // Up to three spec slots are filled from the first three specs. A missing first slot
            // only clears its text. Missing second and third slots are also made INVISIBLE, which
            // keeps their space in the layout. With two specs, slots 1 and 2 show and slot 3 is
            // hidden.
            if (item.getSpecs() == null || item.getSpecs().size() < 1) {
                currentHolder.spec1NameView.setText("");
                currentHolder.spec1ValueView.setText("");
            } else {
                currentHolder.spec1NameView.setText(item.getSpecs().get(0).getName());
                currentHolder.spec1ValueView.setText(item.getSpecs().get(0).getValue());
            }
            if (item.getSpecs() == null || item.getSpecs().size() < 2) {
                currentHolder.spec2NameView.setText("");
                currentHolder.spec2ValueView.setText("");
                currentHolder.spec2Container.setVisibility(View.INVISIBLE);
            } else {
                currentHolder.spec2NameView.setText(item.getSpecs().get(1).getName());
                currentHolder.spec2ValueView.setText(item.getSpecs().get(1).getValue());
                currentHolder.spec2Container.setVisibility(View.VISIBLE);
            }
            if (item.getSpecs() == null || item.getSpecs().size() < 3) {
                currentHolder.spec3NameView.setText("");
                currentHolder.spec3ValueView.setText("");
                currentHolder.spec3Container.setVisibility(View.INVISIBLE);
            } else {
                currentHolder.spec3NameView.setText(item.getSpecs().get(2).getName());
                currentHolder.spec3ValueView.setText(item.getSpecs().get(2).getValue());
                currentHolder.spec3Container.setVisibility(View.VISIBLE);
            }
            currentHolder.priceView.setText(item.getPrice() == null ? "" : item.getPrice());
            // The transactions count is shown followed by the 人付款 suffix.
            currentHolder.salesView.setText(item.getTransactions() + "人付款");
            currentHolder.addressView.setText(item.getMarketProtectionAddress() == null ? "" :
                    item.getMarketProtectionAddress());
            // Only protection status 2 shows the real protection price. Status 2 with price 120
            // shows "¥120"; any other status shows "¥****".
            currentHolder.protectionStatusView.setText(item.getMarketProtectionStatus() == 2 ? "¥" + item.getMarketProtectionPrice() : "¥****");
        } else if (getItemViewType(position) == 12) {
            // Mirrors the protected branch but opens GoodsDetailsActivity and fills area, rating
            // and delivery instead of address and protection price.
            GoodsLIstModel.DataBean.ResultBean item = items.get(position);
            NormalGoodsViewHolder currentHolder = (NormalGoodsViewHolder) holder;
            currentHolder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                intent.putExtra("id", item.getId());
                context.startActivity(intent);
            });
            if (item.getThumb() != null) {
                Glide.with(context).asDrawable().load(item.getThumb()).apply(glideOptions).into(currentHolder.thumbView);
            } else {
                Glide.with(context).clear(currentHolder.thumbView);
                currentHolder.thumbView.setImageDrawable(null);
            }
            currentHolder.titleView.setText(item.getTitle() == null ? "" : item.getTitle());
            if (item.getSpecs() == null || item.getSpecs().size() < 1) {
                currentHolder.spec1NameView.setText("");
                currentHolder.spec1ValueView.setText("");
            } else {
                currentHolder.spec1NameView.setText(item.getSpecs().get(0).getName());
                currentHolder.spec1ValueView.setText(item.getSpecs().get(0).getValue());
            }
            if (item.getSpecs() == null || item.getSpecs().size() < 2) {
                currentHolder.spec2NameView.setText("");
                currentHolder.spec2ValueView.setText("");
                currentHolder.spec2Container.setVisibility(View.INVISIBLE);
            } else {
                currentHolder.spec2NameView.setText(item.getSpecs().get(1).getName());
                currentHolder.spec2ValueView.setText(item.getSpecs().get(1).getValue());
                currentHolder.spec2Container.setVisibility(View.VISIBLE);
            }
            if (item.getSpecs() == null || item.getSpecs().size() < 3) {
                currentHolder.spec3NameView.setText("");
                currentHolder.spec3ValueView.setText("");
                currentHolder.spec3Container.setVisibility(View.INVISIBLE);
            } else {
                currentHolder.spec3NameView.setText(item.getSpecs().get(2).getName());
                currentHolder.spec3ValueView.setText(item.getSpecs().get(2).getValue());
                currentHolder.spec3Container.setVisibility(View.VISIBLE);
            }
            currentHolder.priceView.setText(item.getPrice() == null ? "" : item.getPrice());
            currentHolder.salesView.setText(item.getTransactions() + "人付款");
            currentHolder.areaView.setText(item.getShippingArea() == null ? "" : item.getShippingArea());
            currentHolder.ratingView.setText(item.getRating() == null ? "" : item.getRating());
            // A delivery service value of 2 shows 到付; any other value shows 包邮.
            currentHolder.deliveryView.setText(item.getDeliveryService() == 2 ? "到付" : "包邮");
        } else if (getItemViewType(position) == 2) {
            // Marking the state as loading before calling the listener means later binds of this
            // footer, while the request is in flight, skip the call. A footer scrolled in and out
            // while in state 1 makes no second request.
            if (getLoadState() == 0) {
                showLoading();
                loadMoreListener.onLoadMore();
            }

            // This runs in the same bind right after the switch from idle, so the spinner appears
            // at once.
            if (loadState == 1) {
                LoadingViewHolder currentHolder = (LoadingViewHolder) holder;
                currentHolder.footerText.setText("加载中...");
                currentHolder.loadingIndicator.setVisibility(View.VISIBLE);
                // Clears any retry handler a reused footer kept from the failed state.
                currentHolder.itemView.setOnClickListener(null);
            }
            if (loadState == 2) {
                LoadingViewHolder currentHolder = (LoadingViewHolder) holder;
                currentHolder.loadingIndicator.setVisibility(View.GONE);
                currentHolder.footerText.setText("加载失败，点击加载");
                // A retry tap changes the text through the cached loadingHolder and requests
                // again. loadState stays 2 until one of the setters is called.
                currentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                        loadingHolder.footerText.setText("加载中...");
                        loadMoreListener.onLoadMore();
                   }
                });
            }
            // End of data: the indicator is hidden, the final text is shown and the footer is not
            // clickable.
            if (loadState == 3) {
                LoadingViewHolder currentHolder = (LoadingViewHolder) holder;
                currentHolder.loadingIndicator.setVisibility(View.GONE);
                currentHolder.footerText.setText("没有更多数据了");
                currentHolder.itemView.setOnClickListener(null);
            }
        } else {
            // On an empty list, binding this row starts the first load the same way the footer
            // does.
            if (getLoadState() == 0) {
                showLoading();
                loadMoreListener.onLoadMore();
            }

            // At most one of the three panels is visible for each state. The writes go to
            // emptyHolder, the same object onCreateViewHolder returned for this type.
            if (loadState == 1) {
                emptyHolder.loadingView.setVisibility(View.VISIBLE);
                emptyHolder.failedView.setVisibility(View.GONE);
                emptyHolder.emptyView.setVisibility(View.GONE);
            }
            if (loadState == 2) {
                emptyHolder.loadingView.setVisibility(View.GONE);
                emptyHolder.failedView.setVisibility(View.VISIBLE);
                emptyHolder.emptyView.setVisibility(View.GONE);

                // The retry tap switches the panels back to loading and calls the listener;
                // loadState is left as it is.
                emptyHolder.retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyHolder.loadingView.setVisibility(View.VISIBLE);
                        emptyHolder.failedView.setVisibility(View.GONE);
                        emptyHolder.emptyView.setVisibility(View.GONE);
                        loadMoreListener.onLoadMore();
                    }
                });
            }
            if (loadState == 3) {
                emptyHolder.loadingView.setVisibility(View.GONE);
                emptyHolder.failedView.setVisibility(View.GONE);
                emptyHolder.emptyView.setVisibility(View.VISIBLE);
                // The no-more state on an empty list shows the 暂无商品 message.
                emptyHolder.emptyText.setText("暂无商品");
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Goods rows get a new holder each time. The footer (2) and empty (any other type)
        // requests reuse a single cached holder.
        if (viewType == 11) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R
                    .layout.item_protect_goods, parent, false);
            return new ProtectGoodsViewHolder(view);
        } else if (viewType == 12) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R
                    .layout.item_normal_goods, parent, false);
            return new NormalGoodsViewHolder(view);
        }
        else if (viewType == 2) {
            if (loadingHolder == null) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_load,
                        parent, false);
                loadingHolder = new LoadingViewHolder(view);
            }
            return loadingHolder;
        } else {
            if (emptyHolder == null) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_layout,
                        parent, false);
                emptyHolder = new EmptyStateViewHolder(view);
            }
            return emptyHolder;
        }
    }

    public interface OnLoadMoreListener {
        /**
         * Called to ask for the next page. Its outcome is reported back through resetLoadState,
         * showLoadFailed or showNoMore.
         */
        void onLoadMore();
    }

    public int getLoadState() {
        return loadState;
    }

    public void showLoading() {
        // No notify here. It is called from inside onBindViewHolder, and the same bind goes on to
        // draw the loading view.
        loadState = 1;  // 加载中
    }

    public void resetLoadState() {
        // Back to idle. The next bind of the footer or empty row requests another page.
        loadState = 0;  // 重置状态
        notifyDataSetChanged();  // 通知适配器刷新UI
    }

    public void showLoadFailed() {
        // The redraw rebinds the footer or empty row with the retry option.
        loadState = 2;  // 加载失败
        notifyDataSetChanged();  // 通知适配器刷新UI
    }

    public void showNoMore() {
        // The redraw rebinds the footer with the end text, or the empty row with the empty panel.
        loadState = 3;  // 没有更多数据
        notifyDataSetChanged();
    }

    /**
     * The spec 2 and 3 containers are looked up as TextViews and only have their visibility
     * toggled.
     */
    public class NormalGoodsViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbView = null;
        public TextView titleView = null;
        public TextView spec1NameView = null;
        public TextView spec2NameView = null;
        public TextView spec3NameView = null;
        public TextView spec1ValueView = null;
        public TextView spec2ValueView = null;
        public TextView spec3ValueView = null;
        public TextView priceView = null;
        public TextView salesView = null;
        public TextView areaView = null;
        public TextView ratingView = null;
        public TextView deliveryView = null;
        public TextView spec2Container = null;
        public TextView spec3Container = null;

        public NormalGoodsViewHolder(View itemView) {
            super(itemView);

            thumbView = (ImageView) itemView.findViewById(R.id.iv_thumb);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            spec1NameView = (TextView) itemView.findViewById(R.id.tv_spec_name_1);
            spec2NameView = (TextView) itemView.findViewById(R.id.tv_spec_name_2);
            spec3NameView = (TextView) itemView.findViewById(R.id.tv_spec_name_3);
            spec1ValueView = (TextView) itemView.findViewById(R.id.tv_spec_1);
            spec2ValueView = (TextView) itemView.findViewById(R.id.tv_spec_2);
            spec3ValueView = (TextView) itemView.findViewById(R.id.tv_spec_3);
            deliveryView = (TextView) itemView.findViewById(R.id.tv_delivery_service);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            salesView = (TextView) itemView.findViewById(R.id.tv_sales);
            areaView = (TextView) itemView.findViewById(R.id.tv_address);
            ratingView = (TextView) itemView.findViewById(R.id.tv_rating);
            spec2Container = (TextView) itemView.findViewById(R.id.tv_spec_2_container);
            spec3Container = (TextView) itemView.findViewById(R.id.tv_spec_3_container);
        }
    }

    /**
     * Same views as the normal holder, but with the protection price and address in place of area,
     * rating and delivery.
     */
    public class ProtectGoodsViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbView = null;
        public TextView titleView = null;
        public TextView spec1NameView = null;
        public TextView spec2NameView = null;
        public TextView spec3NameView = null;
        public TextView spec1ValueView = null;
        public TextView spec2ValueView = null;
        public TextView spec3ValueView = null;
        public TextView protectionStatusView = null;
        public TextView priceView = null;
        public TextView salesView = null;
        public TextView addressView = null;
        public TextView spec2Container = null;
        public TextView spec3Container = null;

        public ProtectGoodsViewHolder(View itemView) {
            super(itemView);

            thumbView = (ImageView) itemView.findViewById(R.id.iv_thumb);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            spec1NameView = (TextView) itemView.findViewById(R.id.tv_spec_name_1);
            spec2NameView = (TextView) itemView.findViewById(R.id.tv_spec_name_2);
            spec3NameView = (TextView) itemView.findViewById(R.id.tv_spec_name_3);
            spec1ValueView = (TextView) itemView.findViewById(R.id.tv_spec_1);
            spec2ValueView = (TextView) itemView.findViewById(R.id.tv_spec_2);
            spec3ValueView = (TextView) itemView.findViewById(R.id.tv_spec_3);
            TextView deliveryView = (TextView) itemView.findViewById(R.id.tv_delivery_service);
            protectionStatusView = (TextView) itemView.findViewById(R.id.tv_protection_status);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            salesView = (TextView) itemView.findViewById(R.id.tv_sales);
            addressView = (TextView) itemView.findViewById(R.id.tv_address);
            spec2Container = (TextView) itemView.findViewById(R.id.tv_spec_2_container);
            spec3Container = (TextView) itemView.findViewById(R.id.tv_spec_3_container);
        }
    }

    /**
     * One instance serves as the footer; its text and indicator are set on every bind according to
     * loadState.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        public TextView footerText;
        public ZLoadingView loadingIndicator;

        public LoadingViewHolder(View itemView) {
            super(itemView);

            footerText = itemView.findViewById(R.id.tv_text);
            loadingIndicator = itemView.findViewById(R.id.loadView);
        }
    }

    /**
     * Holds the loading, failed and empty panels, of which binding shows one at a time according
     * to loadState.
     */
    public class EmptyStateViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout loadingView;
        public LinearLayout failedView;
        public LinearLayout emptyView;
        public TextView emptyText;
        public Button retryButton;

        public EmptyStateViewHolder(View itemView) {
            super(itemView);

            loadingView = itemView.findViewById(R.id.llLoading);
            failedView = itemView.findViewById(R.id.llLoadFailed);
            emptyView = itemView.findViewById(R.id.llEmpty);
            emptyText = itemView.findViewById(R.id.tv_empty);
            retryButton = itemView.findViewById(R.id.retry_button);
        }
    }
}
