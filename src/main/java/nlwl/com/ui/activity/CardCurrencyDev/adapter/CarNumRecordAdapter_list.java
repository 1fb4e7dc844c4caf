/*
 * Supplies the rows of a record list to a vlayout DelegateAdapter section, laid out by the
 * LinearLayoutHelper passed in. Callers add batches of records with appendRecords, and each bound
 * row shows the record's name, a signed amount and its formatted update time. The type string
 * chosen at construction decides which amount is shown: "1" shows coin rewards, and anything else
 * shows experience rewards.
 */
package nlwl.com.ui.activity.CardCurrencyDev.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.just.agentweb.R;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.shoppingmall.model.reponse.AllCardRecordsResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.BaseRecyclerHolder;
import nlwl.com.ui.utils.TimeUtils;

import com.alibaba.android.vlayout.LayoutHelper;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class CarNumRecordAdapter_list extends DelegateAdapter.Adapter<BaseRecyclerHolder> {

    public Activity activity;
    public LayoutHelper delegate;

    public LayoutInflater inflater;
    /**
     * Grows only through appendRecords, since nothing in the class clears it, so earlier batches
     * stay above later ones.
     */
    public List<AllCardRecordsResponse.DataDTO.ListDTO> records = new ArrayList<>();
    public String type;

    public CarNumRecordAdapter_list(Activity activity, LinearLayoutHelper delegate, String type) {
        this.activity = activity;
        this.type = type;
        this.delegate = delegate;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Adds the batch after the existing records and refreshes every row; the argument must be
     * non-null because addAll reads it.
     */
    public void appendRecords(List<AllCardRecordsResponse.DataDTO.ListDTO> records) {
        this.records.addAll(records);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records.isEmpty() ? 0 : records.size();
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.all_card_num_record_item, parent, false));
    }

    /**
     * 返回LayoutHelper，样式不同可设定不同的LayoutHelper
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the same helper instance given to the constructor, which the DelegateAdapter
        // uses to place this section.
        return delegate;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        AllCardRecordsResponse.DataDTO.ListDTO record = records.get(position);
        if (record!=null){
            holder.getTextView(R.id.record_desc).setText(record.getName());
            // Both rewardOperation and type must be non-null, since equals is called on them.
            // "add" gives a plus sign in dfbccc6 and any other value a minus sign in df74d64; for
            // example, "add" with coinReward 5 and type "1" shows +5.
            if(record.getRewardOperation().equals("add")){
                if (type.equals("1")){
                    holder.getTextView(R.id.record_num).setText("+"+record.getCoinReward());
                }else {
                    holder.getTextView(R.id.record_num).setText("+"+record.getExpReward());
                }
                holder.getTextView(R.id.record_num).setTextColor(activity.getResources().getColor(R.color.dfbccc6));
            }else {
                if (type.equals("1")){
                    holder.getTextView(R.id.record_num).setText("-"+record.getCoinReward());
                }else {
                    holder.getTextView(R.id.record_num).setText("-"+record.getExpReward());
                }
                holder.getTextView(R.id.record_num).setTextColor(activity.getResources().getColor(R.color.df74d64));
            }
            // updatedTime is turned into a string by concatenation before
            // TimeUtils.getDateToTextFour formats it.
            holder.getTextView(R.id.record_time).setText(TimeUtils.getDateToTextFour(record.getUpdatedTime()+""));
        }
    }
}
