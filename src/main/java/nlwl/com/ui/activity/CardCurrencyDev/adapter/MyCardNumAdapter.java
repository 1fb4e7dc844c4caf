/*
 * Lists coin records, each row showing the record's name, a signed coin amount coloured by
 * direction, and its formatted update time. setItems replaces the whole list and refreshes it, and
 * rows are bound from the adapter's own copy.
 */
package nlwl.com.ui.activity.CardCurrencyDev.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.just.agentweb.R;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.shoppingmall.model.reponse.CardNumResponse;
import nlwl.com.ui.utils.TimeUtils;

public class MyCardNumAdapter extends RecyclerView.Adapter<MyCardNumAdapter.CardNumViewHolder> {
    public Activity activity;
    /**
     * Filled only by setItems, which clears it first; the caller's list is copied into it, not
     * kept.
     */
    public List<CardNumResponse.DataDTO.ListDTO> items = new ArrayList<>();

    public MyCardNumAdapter(Activity activity){
        this.activity = activity;
    }

    /**
     * The argument must be non-null, and an empty list leaves zero rows.
     */
    public void setItems(List<CardNumResponse.DataDTO.ListDTO> items){
        if (!this.items.isEmpty()) this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return  this.items==null?0: this.items.size();
    }

    @NonNull
    @Override
    public CardNumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardNumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_num_record_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardNumViewHolder holder, int position) {
        if (items!=null&&!items.isEmpty()){
            CardNumResponse.DataDTO.ListDTO dataDTO = items.get(position);
            CardNumViewHolder.getNameView(holder).setText(dataDTO.getName());
            // rewardOperation must be non-null, since equals is called on it. "add" shows a plus
            // sign in dfbccc6 and any other value a minus sign in df74d64; for example, "add" with
            // coinReward 10 shows +10.
            if (dataDTO.getRewardOperation().equals("add")){
                CardNumViewHolder.getRewardView(holder).setText("+"+dataDTO.getCoinReward());
                CardNumViewHolder.getRewardView(holder).setTextColor(activity.getResources().getColor(R.color.dfbccc6));
            }else {
                CardNumViewHolder.getRewardView(holder).setText("-"+dataDTO.getCoinReward());
                CardNumViewHolder.getRewardView(holder).setTextColor(activity.getResources().getColor(R.color.df74d64));
            }
            // updatedTime is concatenated into a string before TimeUtils.getDateToTextFour formats
            // it for the time view.
            CardNumViewHolder.getTimeView(holder).setText(TimeUtils.getDateToTextFour(dataDTO.getUpdatedTime()+""));
        }
    }

    public static class CardNumViewHolder extends RecyclerView.ViewHolder {
        public  TextView nameView;
        public  TextView timeView;
        public  TextView rewardView;
        /**
         * Finds the name, time and amount views once per holder; the static getters below hand
         * them to onBindViewHolder.
         */
        public CardNumViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.record_desc);
            timeView = itemView.findViewById(R.id.record_time);
            rewardView = itemView.findViewById(R.id.record_num);
        }

        public static TextView getNameView(CardNumViewHolder holder){
            return holder.nameView;
        }
        public static TextView getRewardView(CardNumViewHolder holder){
            return holder.rewardView;
        }
        public static TextView getTimeView(CardNumViewHolder holder){
            return holder.timeView;
        }
    }
}
