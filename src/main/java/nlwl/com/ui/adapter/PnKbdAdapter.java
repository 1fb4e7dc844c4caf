/*
 * Shows a coin balance header followed by one row per log entry. Position 0 is always the balance
 * header (view type 1). Log entries are shifted down by one, so position n shows logs.get(n-1).
 * With a null or empty list only the header is shown.
 */
package nlwl.com.ui.adapter;

import nlwl.com.ui.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nlwl.com.ui.model.PullNewKbModel;

public class PnKbdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<PullNewKbModel.DataBean.LogsBean> logs;
    /**
     * Given once in the constructor and shown in the header after "合计：".
     */
    public int balance=0;
    public PnKbdAdapter(List<PullNewKbModel.DataBean.LogsBean> logs, int balance, Context context){
        this.logs=logs;
        this.balance=balance;
    }

    @Override
    public int getItemCount() {
        // One header plus the logs, so 3 logs give 4 rows; a null or empty list gives only the
        // header.
        if(logs==null||logs.size()==0)
            return 1;
        return logs.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if(logs==null||logs.size()==0)
            return 1;
        if (position == 0){
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position)==1){
            BalanceViewHolder balanceViewHolder=(BalanceViewHolder)holder;
            balanceViewHolder.titleView.setText("我的卡币");
            balanceViewHolder.balanceView.setText("合计："+balance);
        }else{
            // Subtracting 1 skips the header row, so position 1 shows the first log.
            PullNewKbModel.DataBean.LogsBean logItem=logs.get(position-1);
            LogItemViewHolder itemViewHolder=(LogItemViewHolder)holder;
            itemViewHolder.remarkView.setText(logItem.getSourceRemark());
            itemViewHolder.kbView.setText(logItem.getKb());
            // An empty nickname sets "" so a recycled row does not keep another entry's name.
            if(!TextUtils.isEmpty(logItem.getInviteNickName())){
                itemViewHolder.nickNameView.setText(logItem.getInviteNickName());
            }else{
                itemViewHolder.nickNameView.setText("");
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates the header layout and any other type inflates the log row layout; both
        // holders read their text views from ids tv_type and tv_number.
        if(viewType==1){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pn_kbd,parent,false);
            return new BalanceViewHolder(view);
        }else{
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pn_kbd_2,parent,false);
            return new LogItemViewHolder(view);
        }
    }

    public class LogItemViewHolder extends RecyclerView.ViewHolder {
        public TextView remarkView,nickNameView,kbView;
        public LogItemViewHolder(View itemView) {
            super(itemView);
            remarkView=itemView.findViewById(R.id.tv_type);
            nickNameView=itemView.findViewById(R.id.tv_name);
            kbView=itemView.findViewById(R.id.tv_number);
        }
    }

    public class BalanceViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView,balanceView;
        public BalanceViewHolder(View itemView) {
            super(itemView);
            titleView=itemView.findViewById(R.id.tv_type);
            balanceView=itemView.findViewById(R.id.tv_number);
        }
    }

}
