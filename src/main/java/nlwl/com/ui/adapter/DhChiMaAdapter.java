/*
 * Shows spec values as text-only chips with the same at-most-one selection as the tile list:
 * tapping the selected chip clears it, and tapping another selects it alone. Flags live on the
 * shared model objects. Each tap rebinds all chips and passes the position to the listener, for
 * both selecting and clearing.
 */
package nlwl.com.ui.adapter;

import nlwl.com.ui.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nlwl.com.ui.model.PullNewDhModel;

public class DhChiMaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller, who sees the select flags changed by taps.
     */
    public List<PullNewDhModel.DataBean.GiftBagListBean.SpuListBean.SpecGroupsBean.GroupValuesBean> items;
    public ChiMaPositionListener listener;

    public interface ChiMaPositionListener{
        void getPostion(int postion);
    }

    public DhChiMaAdapter(List<PullNewDhModel.DataBean.GiftBagListBean.SpuListBean.SpecGroupsBean.GroupValuesBean> items, Context context, ChiMaPositionListener listener) {
        super();
        this.items=items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null?0:items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Set again on every bind, capturing the position of the item currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clicking a selected item deselects it, otherwise it becomes the only selected one
                if (items.get(position).isSelect()){
                    items.get(position).setSelect(false);
                }else {
                    for (int i = 0;i<items.size();i++){
                        if (position ==i){
                            items.get(i).setSelect(true);
                        }else items.get(i).setSelect(false);
                    }
                }
                // Rebinds every chip so a chip cleared by the loop above also loses its highlight.
                DhChiMaAdapter.this.notifyDataSetChanged();

                // The receiver must check isSelect at this position, since the tap may have
                // cleared it.
                if (listener!=null)listener.getPostion(position);
            }
        });
        ChiMaViewHolder chiMaViewHolder = (ChiMaViewHolder) holder;
        chiMaViewHolder.titleView.setText(items.get(position).getTitle());
        // The background goes on the title view itself, and both branches set it so recycled chips
        // reset.
        if (items.get(position).isSelect()){
            chiMaViewHolder.titleView.setBackgroundResource(R.drawable.pull_new_dh_bg_true);
        }else    chiMaViewHolder.titleView.setBackgroundResource(R.drawable.pull_new_dh_bg_false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dh_chi_ma,parent,false);

        return new ChiMaViewHolder(view);
    }

    public class ChiMaViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;

        public ChiMaViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv);
        }
    }
}
