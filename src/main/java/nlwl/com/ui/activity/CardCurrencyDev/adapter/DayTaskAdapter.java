/*
 * Shows a list of daily tasks, each with a title, its experience and coin rewards, and an action
 * button whose look and click behaviour follow the task's buttonStatus. Callers fill the list with
 * setTasks, or with setTopTasks to show at most the first five; both replace the current contents
 * and refresh every row. Button clicks go to the TaskActionListener given at construction: status
 * "3" calls onDoTask and status "1" calls onReceiveReward.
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

public class DayTaskAdapter extends RecyclerView.Adapter<DayTaskAdapter.DayTaskViewHolder> {
    /**
     * The adapter's own list, which setTasks and setTopTasks clear before refilling; the list
     * objects passed in are copied from, not stored.
     */
    public List<GetTaskResponse.DataDTO> tasks = new ArrayList<>();

    public TaskActionListener listener;

    public Activity activity;
    public DayTaskAdapter(Activity activity,TaskActionListener listener) {
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Keeps only the first five entries, so eight tasks give indices 0 to 4; the argument must be
     * non-null since its size is read.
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

    @NonNull
    @Override
    public DayTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayTaskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.day_task_item,parent,false));
    }

    /**
     * Replaces the rows with every task passed in, without the five-item cap of setTopTasks; the
     * argument must be non-null.
     */
    public void setTasks(List<GetTaskResponse.DataDTO> dataDTOS){
        if (!this.tasks.isEmpty()) this.tasks.clear();
        this.tasks.addAll(dataDTOS);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DayTaskViewHolder holder, int position) {
        if (tasks!=null&&!tasks.isEmpty()){
            GetTaskResponse.DataDTO task = tasks.get(position);
            String s = "";
            // Only tasks allowed more than once a day get a progress suffix; for example,
            // buttonCount 2 and dailyLimit 3 give Name(2/3).
            if (task.getDailyLimit()>1){
                s = "("+task.getButtonCount()+"/"+task.getDailyLimit()+")";
            }
            DayTaskViewHolder.getTitleView(holder).setText(task.getName()+s);
            DayTaskViewHolder.getExpView(holder).setText("经验值+"+ task.getExpReward());
            DayTaskViewHolder.getCoinView(holder).setText("卡币+"+task.getCoinReward());
            // Status "1" gives a 领取 button, "3" a 做任务 button, and "4" and "2" grey buttons for
            // 明日再来 and 已完成. Any other value leaves the button styled as it was last bound.
            if (task.getButtonStatus().equals("1")){
                DayTaskViewHolder.getButtonView(holder).setBackgroundResource(R.drawable.btn_all_bg_white);
                DayTaskViewHolder.getButtonView(holder).setText("领取");
                DayTaskViewHolder.getButtonView(holder).setTextColor(activity.getResources().getColor(R.color.dfbccc6));
            }else if (task.getButtonStatus().equals("3")){
                DayTaskViewHolder.getButtonView(holder).setBackgroundResource(R.drawable.btn_all_bg_red);
                DayTaskViewHolder.getButtonView(holder).setText("做任务");
                DayTaskViewHolder.getButtonView(holder).setTextColor(activity.getResources().getColor(R.color.white));
            }else if (task.getButtonStatus().equals("4")){
                DayTaskViewHolder.getButtonView(holder).setBackgroundResource(R.drawable.btn_all_bg_grey);
                DayTaskViewHolder.getButtonView(holder).setText("明日再来");
                DayTaskViewHolder.getButtonView(holder).setTextColor(activity.getResources().getColor(R.color.df99999));
            }else if (task.getButtonStatus().equals("2")){
                DayTaskViewHolder.getButtonView(holder).setBackgroundResource(R.drawable.btn_all_bg_grey);
                DayTaskViewHolder.getButtonView(holder).setText("已完成");
                DayTaskViewHolder.getButtonView(holder).setTextColor(activity.getResources().getColor(R.color.df99999));
            }
            // A new listener is set on every bind so a recycled button acts on the task now shown.
            // It reads buttonStatus at click time, and only statuses "3" and "1" call the
            // listener, which must be non-null.
            DayTaskViewHolder.getButtonView(holder).setOnClickListener(new View.OnClickListener() {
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

    @Override
    public int getItemCount() {
        return this.tasks==null?0:this.tasks.size();
    }

    public static class DayTaskViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView expView;
        public TextView coinView;
        public TextView buttonView;
        /**
         * Looks up each child view once at creation so binding does not repeat findViewById; the
         * title lives in the record_desc view.
         */
        public DayTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.record_desc);
            expView = itemView.findViewById(R.id.exp_view);
            coinView = itemView.findViewById(R.id.coin_view);
            buttonView = itemView.findViewById(R.id.button_view);
        }

        /**
         * These static accessors return the cached views, and onBindViewHolder reads every field
         * through them.
         */
        public static TextView getTitleView(DayTaskViewHolder holder){
            return holder.titleView;
        }
        public static TextView getExpView(DayTaskViewHolder holder){
            return holder.expView;
        }
        public static TextView getCoinView(DayTaskViewHolder holder){
            return holder.coinView;
        }
        public static TextView getButtonView(DayTaskViewHolder holder){
            return holder.buttonView;
        }
    }
}
