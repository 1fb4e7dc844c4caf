/*
 * Shows selectable address tags as rows. Once there are eight or more tags, the list collapses to
 * the first seven behind an expand row. getItemCount and getItemViewType both depend on the tag
 * count and the expanded flag, and they must agree on where the toggle row sits.
 * onCreateViewHolder picks the layout by type, and onBindViewHolder either styles a tag or wires
 * the toggle. Tapping a tag flips its selected flag, tapping the toggle flips expanded, and both
 * call notifyDataSetChanged so the count and the types are recomputed.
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
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;

public class NewAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<NscTagModel> tags;
    /**
     * Starts collapsed; only the toggle row's click handlers change it.
     */
    public boolean expanded = false;

    public NewAddressAdapter(List<NscTagModel> tags, Context context,AddressCallback callback){
        this.tags = tags;
        RequestOptions options = new RequestOptions().placeholder(R.drawable.shoot_thum).transform(new CenterCropRoundCornerTransform(8));
    }

    @Override
    public int getItemCount() {
        // With 10 tags, collapsed gives 8 rows: tags 0–6 plus the toggle at 7. Expanded gives 11
        // rows: tags 0–9 plus the toggle at 10. With fewer than 8 tags there is no toggle.
        if (tags.size()<8){
            return tags.size();
        }else {
            if (!expanded){
                return 8;
            }else {
                return tags.size()+1;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 1;
        // size <= 7 is the same cut as size < 8 in getItemCount, so short lists contain only type
        // 1.
        if (tags.size()<=7){
            viewType=1;
        }else {
            if (!expanded){
                // When collapsed, the eighth row is the toggle, so tag 7 and later are not shown.
                if (position==7){
                    viewType=2;
                }
            }else {
                // When expanded, the toggle follows the last tag, at index tags.size().
                if (position==tags.size()){
                    viewType=2;
                }
            }
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 1) {
            ((AddressTagViewHolder)holder).nameText.setText(tags.get(position).getName());
            if (tags.get(position).isSelected()){
                ((AddressTagViewHolder)holder).nameText.setBackgroundResource(R.drawable.nsc_add_tag_true);
                ((AddressTagViewHolder)holder).nameText.setTextColor(Color.parseColor("#F08500"));
            }else {
                ((AddressTagViewHolder)holder).nameText.setBackgroundResource(R.drawable.nsc_add_tag_false);
                ((AddressTagViewHolder)holder).nameText.setTextColor(Color.parseColor("#444444"));
            }

            ((AddressTagViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips only this tag, so several tags can be selected at once.
                    // notifyDataSetChanged rebinds all rows so the background and text color
                    // follow the new flag.
                    tags.get(position).setSelected(!tags.get(position).isSelected());
                    notifyDataSetChanged();
                }
            });


        }
        if (getItemViewType(position) == 2) {
            // The arrow is set as the view's background. Each state installs a click handler that
            // switches to the other state, and notifyDataSetChanged makes the RecyclerView read
            // the new item count.
            if (expanded){
                ((ExpandViewHolder)holder).arrowImage.setBackgroundResource(R.drawable.nsc_shouqu);
                ((ExpandViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        expanded = false;
                        notifyDataSetChanged();
                    }
                });
            }else {
                ((ExpandViewHolder)holder).arrowImage.setBackgroundResource(R.drawable.nsc_zhankai);
                ((ExpandViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        expanded = true;
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Type 1 inflates the tag layout; any other type gets the expand/collapse layout.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_address_2, parent, false);
            return new AddressTagViewHolder(view);
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_address, parent, false);
        return new ExpandViewHolder(view);
    }

    public class AddressTagViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        public AddressTagViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv);

        }
    }

    public class ExpandViewHolder extends RecyclerView.ViewHolder {

        public ImageView arrowImage;
        public ExpandViewHolder(View itemView) {
            super(itemView);
            arrowImage = itemView.findViewById(R.id.arrow_image);

        }
    }

    public interface AddressCallback{



    }

}
