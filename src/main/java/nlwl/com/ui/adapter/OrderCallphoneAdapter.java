/*
 * Lists an order's call records, one row per record, showing the phone number, the date and the
 * count with a 次 suffix. It also declares the position listener interface that the callphone,
 * second-car consult and optimization adapters use for tap callbacks.
 */
package nlwl.com.ui.adapter;

import nlwl.com.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nlwl.com.ui.model.OrderDetailModel;

public class OrderCallphoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<OrderDetailModel.DataBean.CallInfoBean> callInfoList;

    public OrderCallphoneAdapter(List<OrderDetailModel.DataBean.CallInfoBean> callInfoList) {
        this.callInfoList = callInfoList;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type lets every holder be reused for any record.
        return 1;
    }

    @Override
    public int getItemCount() {
        return callInfoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderDetailModel.DataBean.CallInfoBean goodsInfoBean = callInfoList.get(position);
        // A null record returns before any view is set.
        if (goodsInfoBean == null) {
            return;
        }
        OrderCallphoneAdapter.OrderCallphoneViewHolder orderCallphoneViewHolder = (OrderCallphoneAdapter.OrderCallphoneViewHolder) holder;
        // The count is concatenated into text, so a count of 3 shows as 3次.
        orderCallphoneViewHolder.countText.setText(goodsInfoBean.getCount()+"次");
        orderCallphoneViewHolder.dateText.setText(goodsInfoBean.getDate());
        orderCallphoneViewHolder.mobileText.setText(goodsInfoBean.getMobile());
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_callphone, viewGroup, false);
        return new OrderCallphoneAdapter.OrderCallphoneViewHolder(inflate);
    }

    public class OrderCallphoneViewHolder extends RecyclerView.ViewHolder {
        public TextView mobileText,countText,dateText;

        public OrderCallphoneViewHolder(View itemView) {
            super(itemView);
            mobileText = (TextView) itemView.findViewById(R.id.tv_phone);
            countText = (TextView) itemView.findViewById(R.id.tv_number);
            dateText = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
    public interface OrderCallphonePositionListener{
        /**
         * Every adapter shown here that calls this passes 0 as main and the tapped row's position
         * as position.
         */
        public void getPostion(int main,int position);
    }
}
