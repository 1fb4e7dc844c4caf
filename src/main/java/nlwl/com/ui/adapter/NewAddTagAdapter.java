/*
 * Lists tags as rows, each with a name and a check icon styled by the tag's selected flag. The
 * adapter only reads isSelected. A tap just reports the row position to TagClickListener, so the
 * listener's owner has to change the flag and notify the adapter before the row's look changes.
 */
package nlwl.com.ui.adapter;

import nlwl.com.ui.R;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import nlwl.com.ui.model.NscTagModel;

public class NewAddTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<NscTagModel> tags;
    public TagClickListener listener;

    /**
     * Keeps the caller's list by reference; the context argument is not stored.
     */
    public NewAddTagAdapter(List<NscTagModel> tags, Context context,TagClickListener clickListener){
        this.tags = tags;
        RequestOptions options = new RequestOptions().error(R.drawable.shoot_thum);
        listener = clickListener;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((TagViewHolder)holder).nameText.setText(tags.get(position).getName());
        // The position captured here is the one this row was bound with; it is not looked up again
        // at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              listener.getPostion(position);
            }
        });
        // Both branches set the text color and the icon: #F08500 with nsc_yuan_true when selected,
        // and #444444 with nsc_yuan_false otherwise. Setting both each time means a recycled row
        // never keeps another tag's state.
        if (tags.get(position).isSelected()){
            ((TagViewHolder)holder).nameText.setTextColor(Color.parseColor("#F08500"));
            ((TagViewHolder)holder).checkIcon.setImageResource(R.drawable.nsc_yuan_true);
        }else {
            ((TagViewHolder)holder).nameText.setTextColor(Color.parseColor("#444444"));
            ((TagViewHolder)holder).checkIcon.setImageResource(R.drawable.nsc_yuan_false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_add_tag, parent, false);
        return new TagViewHolder(view);
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView checkIcon;

        public TagViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv);
            checkIcon = itemView.findViewById(R.id.check_icon);

        }
    }

    //点击接口
    public interface TagClickListener{
        void getPostion(int position);
    }


}
