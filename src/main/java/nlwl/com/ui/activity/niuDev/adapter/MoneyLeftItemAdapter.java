/*
 * Lists MoneyMol names as text rows, coloring each by its select flag. There is no constructor, so
 * items and context must be assigned by the caller; context is needed for color lookups when
 * binding.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import nlwl.com.ui.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nlwl.com.ui.shoppingmall.model.reponse.MoneyMol;

public class MoneyLeftItemAdapter extends RecyclerView.Adapter<MoneyLeftItemAdapter.MoneyViewHolder> {
    public List<MoneyMol> items ;
    public Context context;

    @Override
    public void onBindViewHolder(@NonNull MoneyViewHolder holder, int position) {
        // The empty check guards the lookup, but items.get(position) still relies on position
        // being within the current list size.
        if(items!=null && !items.isEmpty()){
            MoneyMol m=items.get(position);
            holder.nameText.setText(m.getName());
            // Both branches set a color so a recycled row does not keep the previous row's
            // selected color.
            if(m.isSelect()){
                holder.nameText.setTextColor(context.getResources().getColor(R.color.add_update_three_recruit_driver_0066));
            }else{
                holder.nameText.setTextColor(context.getResources().getColor(R.color.appraise_list_004f));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items==null ? 0 : items.size();
    }

    @NonNull
    @Override
    public MoneyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View  itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_money_left_item, parent, false);
        return new MoneyViewHolder(itemView);
    }
    public static class MoneyViewHolder extends RecyclerView.ViewHolder{
        public TextView nameText;
        public MoneyViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText=itemView.findViewById(R.id.tv_name);
        }
    }
}
