/*
 * Shows a grid of bookkeeping categories with an icon, a name and a selected or unselected
 * background. Rows are only ever added through appendItems. Tapping a row reports that category to
 * the SelectionListener, then sets the select flag on each row by matching names and redraws, so
 * the background follows the flag held in the data objects.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import listener.SelectionListener;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.BookkeepResponse;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.IP;

public class BookKeepItemAdapter_in extends RecyclerView.Adapter<BookKeepItemAdapter_in.BookKeepInHolder> {
    public SelectionListener listener;
    public List<BookkeepResponse.DataDTO.ChildrenDTO> items = new ArrayList<>();
    public FragmentActivity activity;
    /**
     * Built once in the constructor and reused for every icon load. It sets the default_error
     * placeholder and a corner transform of 0.
     */
    public RequestOptions requestOptions;

    public BookKeepItemAdapter_in(FragmentActivity activity, SelectionListener listener){
        this.listener = listener;
        this.activity = activity;
        this.requestOptions = new RequestOptions().placeholder(R.mipmap.default_error)
                .transform(new CenterCropRoundCornerTransform(0));
    }
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Adds the new rows to the end without clearing the old ones, so calling it twice with the
     * same data shows every row twice.
     */
    public void appendItems(List<BookkeepResponse.DataDTO.ChildrenDTO> items){
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BookKeepInHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookKeepInHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_keep_in, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookKeepInHolder holder, int position) {
        if(items != null && !items.isEmpty()){
            BookkeepResponse.DataDTO.ChildrenDTO child = items.get(position);
            BookKeepInHolder.getNameText(holder).setText(child.getName());
            // A tap does nothing unless a listener is set. Otherwise the listener is called first,
            // then the select flags are updated.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onCategorySelected(child);
                        for (int i=0;i<items.size();i++){
                            // Selection is matched by name, not by position, so every row with the
                            // same name as the tapped one becomes selected and all others are
                            // cleared.
                            if(child.getName().equals(items.get(i).getName())){
                                items.get(i).setSelect(true);
                            }else{
                                items.get(i).setSelect(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                }
            });
            // The icon URL is IP.IP_IMAGE followed by the child's iconUrl.
            Glide.with(activity).load(IP.IP_IMAGE + child.getIconUrl())
                    .apply(requestOptions).into(BookKeepInHolder.getIconView(holder));
            // The background is set on every bind in both branches, so recycled holders never keep
            // a previous row's selection look.
            if(child.isSelect()){
                BookKeepInHolder.getContainer(holder).setBackgroundResource(R.mipmap.service_category_bg);
            }else{
                BookKeepInHolder.getContainer(holder).setBackgroundResource(R.mipmap.service_category_normal_bg);
            }
        }
    }

    public static class BookKeepInHolder extends RecyclerView.ViewHolder{
        public TextView nameText;
        public ImageView iconView;
        public LinearLayout container;
        public BookKeepInHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.date_text);
            iconView = itemView.findViewById(R.id.icon_view);
            container = itemView.findViewById(R.id.grid_item_container);
        }

        public static TextView getNameText(BookKeepInHolder holder){ return holder.nameText; }
        public static ImageView getIconView(BookKeepInHolder holder){ return holder.iconView; }
        public static LinearLayout getContainer(BookKeepInHolder holder){ return holder.container; }
    }

}
