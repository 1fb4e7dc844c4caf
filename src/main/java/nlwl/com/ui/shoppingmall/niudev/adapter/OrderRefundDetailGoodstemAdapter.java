/*
 * Fills a single refund summary block inside a vlayout DelegateAdapter list: after-sales number,
 * creation time, refund amount, apply reason and goods total. The owner hands in a
 * SingleLayoutHelper for placement and later calls setResponse, which stores the response and
 * triggers a rebind. Until then the bind leaves the block's text views untouched.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alibaba.android.vlayout.DelegateAdapter;

import com.bumptech.glide.request.RequestOptions;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.OrderRefundServiceDetailResponse;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;

import money.MoneyUtils;

import com.alibaba.android.vlayout.LayoutHelper;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

public class OrderRefundDetailGoodstemAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {

    public LayoutHelper layoutHelper;
    public LayoutInflater inflater;
    public OrderRefundServiceDetailResponse response;

    public OrderRefundDetailGoodstemAdapter(Activity activity, SingleLayoutHelper fiveStarLayoutHelper) {
        layoutHelper = fiveStarLayoutHelper;
        inflater = LayoutInflater.from(activity);
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.shape_empty).error(R.drawable.shape_empty).transform(new CenterCropRoundCornerTransform(5));

    }

    /**
     * Replacing the response and notifying makes the single row redraw with the new data.
     */
    public void setResponse(OrderRefundServiceDetailResponse response) {
        this.response = response;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Always one row, whether or not a response has been set.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * RequiresApi N marks this bind, like calculateTotalPrice, as meant only for API 24 or newer.
     */
    @androidx.annotation.RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull BaseRecyclerHolder holder, int position) {
        // Guards both the response and its data, since the single row may be bound before
        // setResponse runs.
        if (null != response && response.getData() != null) {
            holder.getTextView(R.id.aftersales_no_textview).setText(response.getData().getAftersalesNo());
            holder.getTextView(R.id.create_time_textview).setText(response.getData().getCreateTimeStr());
            double totalprice = response.getData().getRefundAmount();
            // Refund amount is shown divided by 100
            holder.getTextView(R.id.refund_amount_textview).setText("￥" + MoneyUtils.divide(totalprice, 100.0));
            holder.getTextView(R.id.reason).setText(response.getData().getApplyReason());
            // Unlike the refund amount, this total is shown as computed, without dividing by 100.
            holder.getTextView(R.id.prices_sums_textview).setText("￥" + calculateTotalPrice(response));
        }
    }

    /**
     * Sums price * quantity over the items of the stored response; the loop bound comes from the given one.
     */
    @androidx.annotation.RequiresApi(api = Build.VERSION_CODES.N)
    public final Double calculateTotalPrice(OrderRefundServiceDetailResponse time) {
        // Example: prices 12.5 and 3 with quantities 2 and 1 give 12.5×2 + 3×1 = 28.0, with each
        // product and running sum computed through MoneyUtils.
        double sum = 0.0;
        for (int i = 0; i < time.getData().getItems().size(); i++) {
            double itemTotal = MoneyUtils.multiply(Double.valueOf(response.getData().getItems().get(i).getPrice()), (double) response.getData().getItems().get(i).getQuantity());
            sum = MoneyUtils.add(sum, itemTotal);
        }
        return sum;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_refund_goods_info, parent, false));
    }
}
