/*
 * Shows order type tags as a single-choice list: tapping a tag marks it selected and clears every
 * other tag, redraws all rows, then reports the tapped position to the listener. The selection
 * lives in the OrderTypeModel objects of the list passed to the constructor, which is kept and
 * changed in place, so the caller sees the new flags. Each bind colors a tag from its selected
 * flag.
 */
package nlwl.com.ui.adapter;

import nlwl.com.ui.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nlwl.com.ui.model.OrderTypeModel;

public class OrderSingleTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<OrderTypeModel> tags;
    public Context context;
    public TagSelectListener listener;

    public OrderSingleTagAdapter(List<OrderTypeModel> tags, Context context, TagSelectListener listener) {
        // Kept by reference; clicks change the selected flags on these same objects.
        this.tags = tags;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TagHolder tagHolder = (TagHolder) holder;
        tagHolder.nameText.setText(tags.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly one tag ends up selected, e.g. with three tags a tap on position 1
                // leaves false, true, false.
                for(int i = 0;i<tags.size();i++){
                    if(position==i){
                        tags.get(i).setSelecter(true);
                    }else{
                        tags.get(i).setSelecter(false);
                    }
                }
                // Redraws every row so the previously selected tag loses its highlight, and does
                // so before the listener is told.
                notifyDataSetChanged();
                if(listener!=null){
                    listener.getPostion(position);
                }
            }
        });
        // Both the text color and the background are set in each branch, so a recycled row never
        // keeps the other state's look.
        if (tags.get(position).isSelecter()){
            tagHolder.nameText.setTextColor(ContextCompat.getColor(context,R.color.add_tag_01f8));
            tagHolder.nameText.setBackgroundResource(R.drawable.bg_solid_f08500_stroke_f08500_r_2);
        }else{
            tagHolder.nameText.setTextColor(ContextCompat.getColor(context,R.color.add_tag_01fa));
            tagHolder.nameText.setBackgroundResource(R.drawable.bg_solid_ffffff_stroke_e5e5e5_r_2);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_single_tag, viewGroup, false);
        return new TagHolder(itemLayout);
    }
    public class TagHolder extends RecyclerView.ViewHolder{
        public TextView nameText;
        public TagHolder(View v){
            super(v);
            nameText =  v.findViewById(R.id.tv);
        }
    }

    /**
     * Receives the position of the tapped tag after the selection flags have been updated.
     */
    public interface TagSelectListener{
        void getPostion(int position);
    }
}
