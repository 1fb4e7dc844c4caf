/*
 * Shows selectable text labels and limits how many may be selected at once. Each tap first reports
 * the position to the listener and then toggles the entry's flag. A selected label is cleared; an
 * unselected one is set only if fewer than two are already selected, and otherwise a toast is
 * shown and nothing changes. Every change triggers notifyDataSetChanged. onBindViewHolder then
 * paints selected labels orange on the selected background and the others grey on the plain one.
 */
package nlwl.com.ui.adapter;

import nlwl.com.ui.R;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nlwl.com.ui.model.OptimizationLabelModel;
import nlwl.com.ui.utils.ToastUtils;

public class OptimizationMultipleLabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called on every tap, including refused ones, before any flag changes.
     */
    public OptimizationMultipleLabelPositionListener listener;
    public List<OptimizationLabelModel> labelList;
    /**
     * Kept only so the refusal toast can be shown.
     */
    public Context context;
    public OptimizationMultipleLabelAdapter(List<OptimizationLabelModel> labelList, Context context,OptimizationMultipleLabelPositionListener listener) {
        this.labelList = labelList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return labelList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        OptimizationMultipleLabelViewHolder optimizationMultipleLabelViewHolder = (OptimizationMultipleLabelViewHolder) holder;
        optimizationMultipleLabelViewHolder.labelText.setText(labelList.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    // Because this runs before the toggle, the listener reads the label's state as
                    // it was before the tap.
                    listener.getPostion(position);
                }
                if(labelList.get(position).isSelecter()){
                    labelList.get(position).setSelecter(false);
                    notifyDataSetChanged();
                }else {
                    // at most two labels may be selected at once
                    int selectedCount=0;
                    // The count is recomputed on each tap from the flags themselves, so it stays
                    // correct if the owner changes them directly.
                    for(int i=0;i<labelList.size();i++){
                        if(labelList.get(i).isSelecter()){
                            selectedCount++;
                        }
                    }
                    // For example, with labels 0 and 2 selected, tapping 4 counts 2 and shows the
                    // toast. Tapping 2 first clears it, after which tapping 4 counts 1 and selects
                    // it.
                    if (selectedCount<2){
                        labelList.get(position).setSelecter(true);
                        notifyDataSetChanged();
                    }else if(selectedCount>=2){
                        ToastUtils.showToastLong(context,"只能选择两个标签");
                    }
                }
            }
        });
        // Both the color and the background are set in each branch, so recycled holders do not
        // keep another label's look.
        if (labelList.get(position).isSelecter()){
            optimizationMultipleLabelViewHolder.labelText.setTextColor(Color.parseColor("#F95704"));
            optimizationMultipleLabelViewHolder.labelText.setBackgroundResource(R.drawable.order_sm_bg_selected);
        }else {
            optimizationMultipleLabelViewHolder.labelText.setTextColor(Color.parseColor("#444444"));
            optimizationMultipleLabelViewHolder.labelText.setBackgroundResource(R.drawable.order_sm_bg);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_optimization_multiple_label, viewGroup, false);
        return new OptimizationMultipleLabelViewHolder(inflate);
    }

    public class OptimizationMultipleLabelViewHolder extends RecyclerView.ViewHolder {
        public TextView labelText;
        public OptimizationMultipleLabelViewHolder(View itemView) {
            super(itemView);
            labelText = itemView.findViewById(R.id.tv);
        }
    }
    public interface OptimizationMultipleLabelPositionListener{
        public void getPostion(int position);
    }
}
