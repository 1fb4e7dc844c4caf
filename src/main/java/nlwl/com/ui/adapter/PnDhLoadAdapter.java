/*
 * Lists exchange records and adds a trailing footer row that drives paging, or shows a single
 * placeholder row when there are no records. The int state field is the shared switch. When the
 * footer or placeholder is bound while state is 0, the state moves to 1 and the LoadMoreListener
 * is called. The caller then reports the outcome through showLoadFailed, showNoMore or showEmpty,
 * and each of these rebinds the list. The footer and placeholder holders are created once and
 * cached in fields, so retry clicks and later binds reach the same views. Record rows build an
 * address line, show optional delivery and logistics text, and copy the tracking code on tap.
 */
package nlwl.com.ui.adapter;

import nlwl.com.ui.R;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zyao89.view.zloading.ZLoadingView;

import java.util.List;

import nlwl.com.ui.model.PullNewDhLogModel;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;

public class PnDhLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<PullNewDhLogModel.DataBean.ResultBean> items;
    public Context context;
    // 上拉加载更多监听器
    public interface LoadMoreListener {
        void onLoadMore();
    }

    public static final int TYPE_ITEM=1;
    public static final int TYPE_FOOTER=2;
    public static final int TYPE_EMPTY=3;
    /**
     * Only showLoading, showNoMore, showLoadFailed, showEmpty and resetState write this field; a
     * bind of the footer or placeholder while it is 0 starts a load.
     */
    public int state=0; //0为初始状态，1为加载中，2为加载失败，3为没有更多数据，4为空页面显示

    public LoadMoreListener loadMoreListener;
    /**
     * Set by onCreateViewHolder so only one footer holder exists; the retry click in the failed
     * state writes its text through this field.
     */
    public FooterViewHolder footerHolder;
    public EmptyViewHolder emptyHolder;

    public PnDhLoadAdapter(List<PullNewDhLogModel.DataBean.ResultBean> items, Context context, LoadMoreListener loadMoreListener){
        this.items=items;
        this.context=context;
        this.loadMoreListener=loadMoreListener;
    }
    @Override
    public int getItemCount() {
        // There is always at least one row: the placeholder when the list is null or empty,
        // otherwise the records plus the footer, so 5 records give 6 rows.
        if(items==null||items.size()==0)
            return 1;
        return items.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // With no records every position is the placeholder; otherwise only the index equal to the
        // record count, which is the last row, is the footer.
        if(items==null||items.size()==0)
            return TYPE_EMPTY;
        if (position == items.size()){
            // This is where we'll add footer.
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM){
            // The address parts are joined with no separators, skipping empty ones, and the result
            // is shown after the "收货地址：" prefix.
            StringBuilder addressBuilder=new StringBuilder();
            if(!TextUtils.isEmpty(items.get(position).getProvinceName())){
                addressBuilder.append(items.get(position).getProvinceName());
            }
            if(!TextUtils.isEmpty(items.get(position).getCityName())){
                addressBuilder.append(items.get(position).getCityName());
            }
            if(!TextUtils.isEmpty(items.get(position).getCountyName())){
                addressBuilder.append(items.get(position).getCountyName());
            }
            if(!TextUtils.isEmpty(items.get(position).getAddress())){
                addressBuilder.append(items.get(position).getAddress());
            }

            LogisticsViewHolder itemViewHolder=(LogisticsViewHolder)holder;
            itemViewHolder.addressView.setText("收货地址："+addressBuilder.toString());
            itemViewHolder.statusView.setText(items.get(position).getStatusRemark());

            // INVISIBLE rather than GONE keeps the view's space in the row layout when there is no
            // delivery remark.
            if(TextUtils.isEmpty(items.get(position).getDeliveryStatusRemark())){
                itemViewHolder.deliveryStatusView.setText("");
                itemViewHolder.deliveryStatusView.setVisibility(View.INVISIBLE);
            }else{
                itemViewHolder.deliveryStatusView.setVisibility(View.VISIBLE);
                itemViewHolder.deliveryStatusView.setText(items.get(position).getDeliveryStatusRemark());
            }

            itemViewHolder.giftBagView.setText(items.get(position).getGiftBagName());
            itemViewHolder.productView.setText(items.get(position).getProductTitle());
            itemViewHolder.kbView.setText("消耗兑换券："+items.get(position).getKb()+"张");

            // createdTime is turned into a string before TimeUtils.getDateToShoot formats it.
            itemViewHolder.dateView.setText("兑换日期："+ TimeUtils.getDateToShoot(""+items.get(position).getCreatedTime()));

            if(TextUtils.isEmpty(items.get(position).getLogisticsName())){
                itemViewHolder.logisticsNameView.setVisibility(View.INVISIBLE);
                itemViewHolder.logisticsCodeView.setVisibility(View.INVISIBLE);
            }else{
                itemViewHolder.logisticsNameView.setVisibility(View.VISIBLE);
                itemViewHolder.logisticsCodeView.setVisibility(View.VISIBLE);
                // The name view shows the carrier and code together, so a name "X" with code "123"
                // shows "X：123"; tapping the separate code view copies only the code.
                itemViewHolder.logisticsNameView.setText(items.get(position).getLogisticsName()+"："+items.get(position).getLogisticsCode());
                itemViewHolder.logisticsCodeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        copyToClipboard(items.get(position).getLogisticsCode());
                    }
                });
            }
        } else if (getItemViewType(position) == TYPE_FOOTER){
            if(getState()==0){
                // Moving to state 1 before calling onLoadMore means a later rebind during the same
                // load does not start a second request.
                showLoading();
                loadMoreListener.onLoadMore();
            }

            // These are separate ifs, not else-ifs, so the change from 0 to 1 above is drawn in
            // this same bind.
            if(state==1){
                FooterViewHolder footerHolder=(FooterViewHolder)holder;
                footerHolder.footerText.setText("加载中...");
                footerHolder.progressView.setVisibility(View.VISIBLE);
                footerHolder.itemView.setOnClickListener(null);
            }

            if(state==2){
                FooterViewHolder footerHolder=(FooterViewHolder)holder;
                footerHolder.progressView.setVisibility(View.GONE);
                // On failure the whole footer becomes a retry target. The click updates the cached
                // footer's text and calls onLoadMore directly, and state stays 2 until the caller
                // reports the next outcome.
                footerHolder.footerText.setText("加载失败，点击加载");
               // touch footer to reload
                footerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PnDhLoadAdapter.this.footerHolder.footerText.setText("加载中...");
                        loadMoreListener.onLoadMore();
                    }
                });
            }
            if(state==3){
                FooterViewHolder footerHolder=(FooterViewHolder)holder;
                // With no more data the progress view is hidden and the footer's listener is
                // cleared, so taps do nothing.
                footerHolder.progressView.setVisibility(View.GONE);
                footerHolder.footerText.setText("没有更多数据了");
                footerHolder.itemView.setOnClickListener(null);
            }
        }else if (getItemViewType(position) == TYPE_EMPTY){
            // when there are no posts, it shows the empty view
            if(getState()==0){
                // The placeholder uses the same first-bind trigger as the footer, so an empty list
                // starts the first load when it is shown.
                showLoading();
                loadMoreListener.onLoadMore();
            }

            if(state==1){
                // In each state exactly one of the loading, failed and empty layouts is visible.
                // The code uses the cached emptyHolder field, which onCreateViewHolder returns as
                // this same holder.
                emptyHolder.loadingLayout.setVisibility(View.VISIBLE);
                emptyHolder.failedLayout.setVisibility(View.GONE);
                emptyHolder.emptyLayout.setVisibility(View.GONE);
            }

            if(state==2){
                emptyHolder.loadingLayout.setVisibility(View.GONE);
                emptyHolder.failedLayout.setVisibility(View.VISIBLE);
                emptyHolder.emptyLayout.setVisibility(View.GONE);
                // touch retry button to reload
                emptyHolder.retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry shows the loading layout at once without changing state, then asks
                        // the listener to load again.
                        emptyHolder.loadingLayout.setVisibility(View.VISIBLE);
                        emptyHolder.failedLayout.setVisibility(View.GONE);
                        emptyHolder.emptyLayout.setVisibility(View.GONE);
                        loadMoreListener.onLoadMore();
                    }
                });
            }
            if(state==4){
                // State 4, set by showEmpty, shows the empty layout in place of the loading and
                // failed layouts.
                emptyHolder.loadingLayout.setVisibility(View.GONE);
                emptyHolder.failedLayout.setVisibility(View.GONE);
                emptyHolder.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Record rows get a new holder each time, but the footer and placeholder are inflated only
        // once and the same holder is returned on every call.
        if(viewType==TYPE_ITEM){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pn_dh_load,parent,false);
            return new LogisticsViewHolder(view);
        }else if(viewType==TYPE_FOOTER) {
            if(footerHolder == null) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pn_dh_load_3, parent, false);
                footerHolder = new FooterViewHolder(view);
            }
            return footerHolder;
        }else{
            if(emptyHolder == null) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pn_dh_load_2, parent, false);
                emptyHolder = new EmptyViewHolder(view);
            }
            return emptyHolder;
        }
    }

    public class LogisticsViewHolder extends RecyclerView.ViewHolder {
        public TextView giftBagView,productView,statusView,deliveryStatusView,kbView, dateView,logisticsNameView, addressView, logisticsCodeView;
        public LogisticsViewHolder(View itemView) {
            super(itemView);
            giftBagView=itemView.findViewById(R.id.gift_bag_view);
            statusView=itemView.findViewById(R.id.status_view_a28);
            deliveryStatusView=itemView.findViewById(R.id.delivery_status_view);
            productView=itemView.findViewById(R.id.product_view);
            kbView=itemView.findViewById(R.id.kb_view);
            dateView=itemView.findViewById(R.id.date_view);
            logisticsNameView=itemView.findViewById(R.id.logistics_name_view);
            addressView=itemView.findViewById(R.id.address_view);
            logisticsCodeView=itemView.findViewById(R.id.logistics_code_view);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder{
        public TextView footerText;
        public ZLoadingView progressView;

        public FooterViewHolder(View footerView){
            super(footerView);
            footerText=(TextView)footerView.findViewById(R.id.tv);
            progressView=(ZLoadingView)footerView.findViewById(R.id.progress_view);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public Button retryButton;
        public LinearLayout loadingLayout, failedLayout, emptyLayout;

        public EmptyViewHolder(View view){
            super(view);
            loadingLayout=view.findViewById(R.id.ll_loading);
            failedLayout=view.findViewById(R.id.failed_layout);
            emptyLayout=view.findViewById(R.id.empty_layout_53b);
            retryButton=view.findViewById(R.id.retry_button);
        }
    }

    /**
     * Unlike the other state setters it does not notify the adapter; when called inside
     * onBindViewHolder, the state checks that follow draw the loading look.
     */
    public void showLoading(){
        state=1;
    }
    /**
     * Each outcome setter also calls notifyDataSetChanged, so the footer or placeholder is rebound
     * with the new state.
     */
    public void showNoMore(){
        state=3;
        notifyDataSetChanged();
    }
    public void showLoadFailed(){
        state=2;
        notifyDataSetChanged();
    }

    public void showEmpty(){
        state=4;
        notifyDataSetChanged();
    }

    public int getState(){
        return state;
    }

    public final void copyToClipboard(String code) {
        // Puts the code on the system clipboard as plain text with a null label, then confirms
        // with a toast.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, code);
        clipboard.setPrimaryClip(clip);
        ToastUtils.showToastLong(context,"复制成功");
    }

    public void resetState(){
        // Going back to state 0 and rebinding makes the next footer or placeholder bind call
        // onLoadMore again.
        state=0;
        notifyDataSetChanged();
    }
}
