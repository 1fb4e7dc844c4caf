/*
 * Shows a list of strings as grey tag-styled rows in a RecyclerView and reports the tapped row's
 * position to the listener.
 */
package nlwl.com.ui.recruit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ForjobRecruitDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Must be non-null, since each row click calls it without a check.
     */
    public OnItemClickListener listener;
    public List<String> items;

    public ForjobRecruitDetailsAdapter(List<String> items, Context context, OnItemClickListener listener) {
        this.items = items;
        RequestOptions options = new RequestOptions()
                .error(R.drawable.shoot_thum);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((DetailViewHolder)holder).textView.setText(items.get(position));
        ((DetailViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was bound.
                listener.getPostion(position);
            }
        });
        ((DetailViewHolder)holder).textView.setTextColor(Color.parseColor("#858585"));
        ((DetailViewHolder)holder).textView.setBackgroundResource(R.drawable.add_job_btn_two);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from item_forjob_recruit_details and holds a single TextView.
        View baseLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forjob_recruit_details, parent, false);
        return new DetailViewHolder(baseLayout);
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder{
        public TextView textView;
        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv);
        }
    }

    public interface OnItemClickListener{
        void getPostion(int position);
    }
}
