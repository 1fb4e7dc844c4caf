/*
 * Shows after-sales refund records as cards inside a vlayout DelegateAdapter, each with store
 * name, refund amount, status label and a nested vertical list of that record's goods. setResults
 * replaces the records and appendResults adds to them; both redraw every card. Each card binds a
 * fresh OrderItemAdapter over its items. Both levels send detail clicks to
 * RefundDetailClickListener, which opens RefundServiceDetailActivity for the record. The shared
 * position field carries a status code from bindItem to showAfterSalesStatus, so those two calls
 * must stay in that order.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.StoreActivity;
import nlwl.com.ui.shoppingmall.model.reponse.AllOrderRefundServiceListResponse;
import nlwl.com.ui.shoppingmall.niudev.avtivity.RefundServiceDetailActivity;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;

import money.MoneyUtils;

public class AllOrderRefundServiceListItemAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    public Activity activity;
    public LayoutInflater inflater;

    /**
     * Backing list for all cards. It is never reassigned, only cleared and refilled in place, so
     * indexes held by listeners point into this same list.
     */
    public List<AllOrderRefundServiceListResponse.DataDTO.ResultDTO> resultList = new ArrayList<>();
    public com.alibaba.android.vlayout.LayoutHelper loader;
    public RequestOptions options;
    /**
     * Despite its name, this holds the status code of the most recently bound record, not an
     * adapter index. onBindViewHolder and OrderItemAdapter.bindItem overwrite it before each use.
     */
    public int position;

    public AllOrderRefundServiceListItemAdapter(Activity activity, com.alibaba.android.vlayout.layout.LinearLayoutHelper loader) {
        this.activity = activity;
        this.loader = loader;
        this.inflater = LayoutInflater.from(activity);

        // Shared Glide options for goods thumbnails: default_error shows while loading and on
        // failure, and images are center-cropped with rounded corners of 5.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.default_error)
                .error(R.drawable.default_error);
        this.options = requestOptions.transform(new CenterCropRoundCornerTransform(5));
    }


    @Override
    public int getItemCount() {
        return resultList.isEmpty() ? 0 : resultList.size();
    }

    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        return loader;
    }

    @NonNull
    @Override

    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_allorder_refundservice_list, parent, false));
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        if (resultList != null && !resultList.isEmpty()) {
            holder.getTextView(R.id.tv_store_name).setText(resultList.get(position).getStoreName());
            holder.getTextView(R.id.tv_store_name).setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The store click reads resultList at the bound index when tapped, so it opens
                    // whichever record sits at that index at click time.
                    activity.startActivity(new Intent(activity, StoreActivity.class)
                            .putExtra("storeId", resultList.get(position).getStoreId())
                            .putExtra("storeName", resultList.get(position).getStoreName())
                            .putExtra("storeLogo", resultList.get(position).getStoreLogo()));
                }
            });
            double totalAmount = resultList.get(position).getRefundAmount();
            holder.getTextView(R.id.tv_totalAmount).setText("" + MoneyUtils.divide(totalAmount, 100.0));

            BaseRecyclerAdapter<AllOrderRefundServiceListResponse.DataDTO.ResultDTO.ItemsDTO> baseRecyclerAdapter;
            RecyclerView recyclerView = holder.getRecyclerView(R.id.recycler_view);
            // Every bind gives the nested list a new layout manager and a new OrderItemAdapter, so
            // a recycled card never keeps the goods of its previous record.
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            baseRecyclerAdapter = new OrderItemAdapter(activity, resultList.get(position).getItems(),position);
            recyclerView.setAdapter(baseRecyclerAdapter);

            // The status is stored in the shared field and also passed directly to setStatusText.
            // The nested goods rows set the field again during their own binding.
            this.position = resultList.get(position).getStatus();
            setStatusText(holder, this.position,position);
            holder.getTextView(R.id.tv_hint).setOnClickListener(new RefundDetailClickListener(position));
        }
    }

    /**
     * Maps status codes 0 to 5 to fixed labels in tv_refundStatus; any other code leaves the text
     * the recycled view last held. It also wires tv_hint to the detail listener for the given
     * index.
     */
    public final void setStatusText(BaseRecyclerHolder holder, int status, int position) {
        holder.getTextView(R.id.tv_hint).setOnClickListener(new RefundDetailClickListener(position));
        TextView textView = holder.getTextView(R.id.tv_refundStatus);
        switch (status) {
            case 0:
                textView.setText("售后关闭");
                break;
            case 1:
                textView.setText("待审核");
                break;
            case 2:
                textView.setText("待客户退货");
                break;
            case 3:
                textView.setText("待确认收货");
                break;
            case 4:
                textView.setText("退货完成");
                break;
            case 5:
                textView.setText("售后完成");
                break;
        }
    }

    /**
     * Reads the shared position field, not itemsDTO, so the caller must set that field to the
     * record's status just before calling. Codes 1 to 5 match setStatusText's labels; code 0 uses
     * its own label; other codes leave the text unchanged.
     */
    public final void showAfterSalesStatus(BaseRecyclerHolder holder, AllOrderRefundServiceListResponse.DataDTO.ResultDTO.ItemsDTO itemsDTO) {
        TextView textView = holder.getTextView(R.id.tv);
        if (position == 5) {
            textView.setText("售后完成");
        } else if (position == 4) {
            textView.setText("退货完成");
        } else if (position == 3) {
            textView.setText("待确认收货");
        } else if (position == 2) {
            textView.setText("待客户退货");
        } else if (position == 1) {
            textView.setText("待审核");
        } else if (position == 0) {
            textView.setText("撤销退款");
        }
    }

    /**
     * Adds a further page after the existing records and redraws everything. result must not be
     * null, since addAll rejects null.
     */
    public void appendResults(List<AllOrderRefundServiceListResponse.DataDTO.ResultDTO> result) {
        this.resultList.addAll(result);
        notifyDataSetChanged();
    }

    /**
     * Replaces all records with result, keeping the same list object, and redraws. result must not
     * be null.
     */
    public void setResults(List<AllOrderRefundServiceListResponse.DataDTO.ResultDTO> result) {
        if (!resultList.isEmpty())
            resultList.clear();
        this.resultList.addAll(result);
        notifyDataSetChanged();
    }

    /**
     * Binds the goods of one record. Its position field is the outer record's index, while
     * bindItem's position parameter is the goods row index.
     */
    public class OrderItemAdapter extends BaseRecyclerAdapter<AllOrderRefundServiceListResponse.DataDTO.ResultDTO.ItemsDTO> {
        public int position;

        public OrderItemAdapter(Activity activity, List<AllOrderRefundServiceListResponse.DataDTO.ResultDTO.ItemsDTO> items, int position) {
            super(activity, items);
            this.position = position;
        }

        @Override
        public void bindItem(BaseRecyclerHolder holder, int position, AllOrderRefundServiceListResponse.DataDTO.ResultDTO.ItemsDTO itemsDTO) {

            Glide.with(activity).load(itemsDTO.getThumb()).apply(options).into(holder.getImageView(R.id.iv_store_logo));
            holder.getTextView(R.id.tv_store_goods_title).setText(itemsDTO.getTitle());
            holder.getTextView(R.id.tv_goods_price).setText(itemsDTO.getPrice());
            // Quantity is shown with an x prefix, so 2 shows as x2.
            holder.getTextView(R.id.tv_goods_quantity).setText("x" + itemsDTO.getQuantity());
            holder.getRootView().setOnClickListener(new RefundDetailClickListener(this.position));
            // Writes this record's status into the outer field right before showAfterSalesStatus
            // reads it. Without this line, the row would get the status of whichever record was
            // bound last.
            AllOrderRefundServiceListItemAdapter.this.position = resultList.get(this.position).getStatus();
            showAfterSalesStatus(holder, itemsDTO);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_refundservice_goods;
        }
    }

    public class RefundDetailClickListener implements View.OnClickListener {
        public AllOrderRefundServiceListResponse.DataDTO.ResultDTO result;

        public RefundDetailClickListener(int position) {
            // The record is fetched once, when the listener is built, so later changes to
            // resultList do not change which record it opens. position must be a valid index at
            // that moment.
            this.result = resultList.get(position);
        }

        @Override
        public void onClick(View v) {
            // Only tv_hint and view_545 open the refund detail. Clicks from
            // any other view id are ignored.
            switch (v.getId()) {
                case R.id.view_545:
                case R.id.tv_hint:
                    activity.startActivity(new Intent(activity, RefundServiceDetailActivity.class)
                            .putExtra("aftersalesNo", result.getAftersalesNo()));
                    break;
                default:

            }
        }
    }
}
