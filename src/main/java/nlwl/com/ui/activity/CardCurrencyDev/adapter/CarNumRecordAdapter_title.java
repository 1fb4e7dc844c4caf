/*
 * Supplies a single summary row to a vlayout DelegateAdapter section. Once setData hands it a
 * DataDTO, the row shows that DTO's date string and total income, plus total expenditure for type
 * "1" only.
 */
package nlwl.com.ui.activity.CardCurrencyDev.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.just.agentweb.R;

import nlwl.com.ui.shoppingmall.model.reponse.AllCardRecordsResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.BaseRecyclerHolder;

import com.alibaba.android.vlayout.LayoutHelper;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class CarNumRecordAdapter_title extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    public LayoutHelper delegate;
    public LayoutInflater inflater;
    /**
     * Holds the summary DTO handed to setData; each later setData call replaces it and redraws the
     * row.
     */
    public AllCardRecordsResponse.DataDTO data;
    public String type;

    public CarNumRecordAdapter_title(Activity activity, LinearLayoutHelper delegate, String type) {
        this.type = type;
        this.delegate = delegate;
        inflater = LayoutInflater.from(activity);
    }

    public void setData(AllCardRecordsResponse.DataDTO data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.car_num_record_title_item, parent, false));
    }

    /**
     * 返回LayoutHelper，样式不同可设定不同的LayoutHelper
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return delegate;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        // getItemCount is 0 until setData supplies data, so data is set whenever this row binds.
        holder.getTextView(R.id.record_time).setText(data.getDataStr());
        // Fixed labels are prefixed to the totals, so a total income of 30 shows 获得:30.
        holder.getTextView(R.id.income).setText("获得:"+data.getTotalIncome());
        if (type.equals("1")){
            holder.getTextView(R.id.expenditure).setText("使用:"+data.getTotalExpenditure());
        }else {
            // Other types blank the field explicitly, so a recycled holder does not keep
            // expenditure text from an earlier bind.
            holder.getTextView(R.id.expenditure).setText("");
        }
    }

    @Override
    public int getItemCount() {
        // There is exactly one row once data is set, because this section holds only the summary.
        return data == null ? 0 : 1;
    }
}
