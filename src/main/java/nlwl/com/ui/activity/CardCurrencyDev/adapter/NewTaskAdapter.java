/*
 * Shows tasks in the new_person_list_item layout with the same reward and status-button binding as
 * DayTaskAdapter. Clicks on status "3" go to onDoTask and clicks on status "1" go to
 * onReceiveReward on the TaskActionListener. Rows whose linkType is 1 also depend on the "typeMsg"
 * value read through SharedPreferencesUtils and may be blanked. setTasks replaces all rows, while
 * setTopTasks keeps at most the first five.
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

import ha.TaskActionListener;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.shoppingmall.model.reponse.GetTaskResponse;
import nlwl.com.ui.utils.SharedPreferencesUtils;

public class NewTaskAdapter extends RecyclerView.Adapter<NewTaskAdapter.NewTaskViewHolder> {

    /**
     * Owned by the adapter and refilled by setTasks or setTopTasks, each of which clears it first.
     */
    public List<GetTaskResponse.DataDTO> tasks = new ArrayList<>();

    public TaskActionListener listener;

    public Activity activity;

    public NewTaskAdapter(Activity activity,TaskActionListener listener) {
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Caps the rows at five, so seven tasks keep indices 0 to 4; the list passed in must be
     * non-null.
     */
    public void setTopTasks(List<GetTaskResponse.DataDTO> dataDTOS){
        if (!this.tasks.isEmpty()) this.tasks.clear();
        if (dataDTOS.size()>5){
            this.tasks.addAll(dataDTOS.subList(0,5));
        }else {
            this.tasks.addAll(dataDTOS);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.tasks==null?0:this.tasks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NewTaskViewHolder holder, int position) {
        if (tasks!=null&&!tasks.isEmpty()){
            GetTaskResponse.DataDTO task = tasks.get(position);
            // For link type 1, a stored "typeMsg" with any other value clears the row's text and
            // click listener and returns.
            if (task.getLinkType()==1){
                // A null typeMsg, like the value "司机", lets the task bind normally. Blanking also
                // drops the click listener, so a recycled button does not act on an earlier task.
                if (SharedPreferencesUtils.getInstances(activity).getString("typeMsg")!=null&&!SharedPreferencesUtils.getInstances(activity).getString("typeMsg").equals("司机")){
                    NewTaskViewHolder.getTitleView(holder).setText("");
                    NewTaskViewHolder.getExpView(holder).setText("");
                    NewTaskViewHolder.getCoinView(holder).setText("");
                    NewTaskViewHolder.getButtonView(holder).setText("");
                    NewTaskViewHolder.getButtonView(holder).setOnClickListener(null);
                    return;
                }
            }
            String s = "";
            if (task.getDailyLimit()>1){
                s = "("+task.getButtonCount()+"/"+task.getDailyLimit()+")";
            }
            NewTaskViewHolder.getTitleView(holder).setText(task.getName()+s);
            NewTaskViewHolder.getTitleView(holder).setText(task.getName());
            // Rewards are shown with fixed labels, so expReward 20 gives 经验值+20 and coinReward 5
            // gives 卡币+5.
            NewTaskViewHolder.getExpView(holder).setText("经验值+"+ task.getExpReward());
            NewTaskViewHolder.getCoinView(holder).setText("卡币+"+task.getCoinReward());
            // Uses the same status mapping as the daily list, with "1", "3", "4" and "2" each
            // setting their own background, text and colour. Any other value keeps the previous
            // styling.
            if (task.getButtonStatus().equals("1")){
                NewTaskViewHolder.getButtonView(holder).setBackgroundResource(R.drawable.btn_all_bg_white);
                NewTaskViewHolder.getButtonView(holder).setText("领取");
                NewTaskViewHolder.getButtonView(holder).setTextColor(activity.getResources().getColor(R.color.dfbccc6));
            }else if (task.getButtonStatus().equals("3")){
                NewTaskViewHolder.getButtonView(holder).setBackgroundResource(R.drawable.btn_all_bg_red);
                NewTaskViewHolder.getButtonView(holder).setText("做任务");
                NewTaskViewHolder.getButtonView(holder).setTextColor(activity.getResources().getColor(R.color.white));
            }else if (task.getButtonStatus().equals("4")){
                NewTaskViewHolder.getButtonView(holder).setBackgroundResource(R.drawable.btn_all_bg_grey);
                NewTaskViewHolder.getButtonView(holder).setText("明日再来");
                NewTaskViewHolder.getButtonView(holder).setTextColor(activity.getResources().getColor(R.color.df99999));
            }else if (task.getButtonStatus().equals("2")){
                NewTaskViewHolder.getButtonView(holder).setBackgroundResource(R.drawable.btn_all_bg_grey);
                NewTaskViewHolder.getButtonView(holder).setText("已完成");
                NewTaskViewHolder.getButtonView(holder).setTextColor(activity.getResources().getColor(R.color.df99999));
            }
            // Set on each normal bind. The status is re-read at click time, and only "3" and "1"
            // reach the listener, which must be non-null.
            NewTaskViewHolder.getButtonView(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (task.getButtonStatus().equals("3")){
                        listener.onDoTask(task);
                    }else if (task.getButtonStatus().equals("1")){
                        listener.onReceiveReward(task);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public NewTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewTaskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_person_list_item,parent,false));
    }

    /**
     * Replaces the rows with every task given, without the five-row cap of setTopTasks.
     */
    public void setTasks(List<GetTaskResponse.DataDTO> dataDTOS){
        if (!this.tasks.isEmpty()) this.tasks.clear();
        this.tasks.addAll(dataDTOS);
        notifyDataSetChanged();
    }

    public static class NewTaskViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView expView;
        public TextView coinView;
        public TextView buttonView;
        /**
         * Finds the title (record_desc), experience, coin and button views once per holder, and
         * the static getters return them during binding.
         */
        public NewTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.record_desc);
            expView = itemView.findViewById(R.id.exp_view);
            coinView = itemView.findViewById(R.id.coin_view);
            buttonView = itemView.findViewById(R.id.button_view);
        }

        public static TextView getTitleView(NewTaskViewHolder holder){
            return holder.titleView;
        }
        public static TextView getExpView(NewTaskViewHolder holder){
            return holder.expView;
        }
        public static TextView getCoinView(NewTaskViewHolder holder){
            return holder.coinView;
        }
        public static TextView getButtonView(NewTaskViewHolder holder){
            return holder.buttonView;
        }
    }
}
