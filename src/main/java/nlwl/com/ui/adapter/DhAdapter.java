/*
 * Lists gift bags as rows and lets the user pick exactly one. Each row shows the bag's name with
 * its kb value and the titles of its spu entries. A tap rewrites the select flag on every item of
 * the shared model list, has all rows rebound so the highlight moves, then reports the tapped
 * position to the PositionListener. Selection lives only in the model objects, so the code owning
 * the list reads the same flags.
 */
package nlwl.com.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.R;

import java.util.List;

import nlwl.com.ui.model.PullNewDhModel;

public class DhAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so the select flags set by taps are visible to the caller that supplied
     * the list.
     */
    public List<PullNewDhModel.DataBean.GiftBagListBean> items;
    public PositionListener listener;

    public interface PositionListener{
        void getPostion(int postion);
    }

    public DhAdapter(List<PullNewDhModel.DataBean.GiftBagListBean> items, Context context, PositionListener listener) {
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

        // A new listener is set on every bind, replacing the one left by the previous item on a
        // recycled view; it captures the position passed to this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // single selection: only the clicked gift bag stays selected
                for (int i = 0;i<items.size();i++){
                    if (position==i){
                        items.get(i).setSelect(true);
                    }else items.get(i).setSelect(false);
                }
                // Every row must be rebound, not just the tapped one, so the previously selected
                // row loses its highlight.
                DhAdapter.this.notifyDataSetChanged();

                if (listener!=null)listener.getPostion(position);

            }
        });
        // The cast holds because onCreateViewHolder only returns GiftBagViewHolder.
        GiftBagViewHolder giftBagViewHolder = (GiftBagViewHolder) holder;
        // Uses full-width parentheses: name "A" and kb "5" become "A（5）".
        giftBagViewHolder.titleView.setText(items.get(position).getName()+"（"+items.get(position).getKb()+"）");
        StringBuilder sb = new StringBuilder();
        // Joins spu titles with "、" and no trailing separator: titles x, y, z give "x、y、z"; an
        // empty spu list leaves the text empty.
        for (int i = 0;i<items.get(position).getSpuList().size();i++){
            if (i==items.get(position).getSpuList().size()-1)sb.append(items.get(position).getSpuList().get(i).getTitle());
            else sb.append(items.get(position).getSpuList().get(i).getTitle()+"、");
        }
        giftBagViewHolder.contentView.setText(sb.toString());
        // Both branches set color and background so a recycled view never keeps the previous
        // item's look.
        if(items.get(position).isSelect()){
            giftBagViewHolder.contentView.setTextColor(Color.parseColor("#E49F35"));
         giftBagViewHolder.contentView.setBackgroundResource(R.drawable.pull_new_dh_bg_true);
        }else {
            giftBagViewHolder.contentView.setTextColor(Color.parseColor("#444444"));
            giftBagViewHolder.contentView.setBackgroundResource(R.drawable.pull_new_dh_bg_false);
        }
            // hide the divider under the last item
            if (position==items.size()-1)giftBagViewHolder.divider.setVisibility(View.INVISIBLE);
            else giftBagViewHolder.divider.setVisibility(View.VISIBLE);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dh,parent,false);

        return new GiftBagViewHolder(view);
    }

    public class GiftBagViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public TextView contentView;
        public TextView divider;
        public GiftBagViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            contentView = (TextView) itemView.findViewById(io.rong.sight.R.id.tv_content);
            divider = (TextView) itemView.findViewById(R.id.divider);

        }
    }
}
