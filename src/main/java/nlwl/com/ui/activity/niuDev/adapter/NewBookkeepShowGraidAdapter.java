/*
 * Shows bookkeeping categories as an accordion list. Each row has an icon loaded by Glide, a name,
 * a signed yuan amount and an arrow; an expanded row hosts a nested list of its bookkeepers
 * through NewBookkeepShowChildAdapter. Each category's show flag holds its expand state. A row
 * click collapses the other categories, flips this one, notifies the optional OnToggleListener and
 * redraws every row, and binding rebuilds the arrow and child list from the flags. The caller's
 * list is stored as given, so the flags change on the caller's objects.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import nlwl.com.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.shoppingmall.model.reponse.NewBookKeepListResponse;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.IP;

import za.BookkeepActionListener;

public class NewBookkeepShowGraidAdapter extends RecyclerView.Adapter<NewBookkeepShowGraidAdapter.GroupViewHolder> {

    public FragmentActivity activity;
    public List<NewBookKeepListResponse.DataDTO.ResultDTO.CategoryDTO> categories = new ArrayList<>();
    public BookkeepActionListener actionListener;
    public RequestOptions requestOptions;
    /**
     * May be null, in which case the toggle notification is skipped.
     */
    public OnToggleListener toggleListener;

    public NewBookkeepShowGraidAdapter(FragmentActivity activity,
                                       List<NewBookKeepListResponse.DataDTO.ResultDTO.CategoryDTO> categories,
                                       BookkeepActionListener actionListener, OnToggleListener onToggleListener) {
        this.activity = activity;
        this.toggleListener = onToggleListener;
        this.categories = categories;
        this.actionListener = actionListener;
        // Built once and shared by every icon load: a placeholder while loading plus
        // CenterCropRoundCornerTransform(0).
        requestOptions = new RequestOptions().placeholder(R.drawable.moren_img)
                .transform(new CenterCropRoundCornerTransform(0));
    }

    /**
     * Fired after each expand or collapse, just before the list is redrawn.
     */
    public interface OnToggleListener {
        void onToggle();
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        if (categories != null && !categories.isEmpty()) {
            NewBookKeepListResponse.DataDTO.ResultDTO.CategoryDTO category = categories.get(position);
            Glide.with(activity).load(IP.IP_IMAGE + category.getIcon()).apply(requestOptions).into(holder.iconView);
            holder.nameView.setText(category.getName());
            // The sign comes only from the name. A name containing 收入 gets a plus, so "工资收入" with
            // amount 500 shows +500元; every other name gets a minus.
            if(category.getName().contains("收入")){
                holder.amountView.setText("+" + category.getAmount() + "元");
            }else {
                holder.amountView.setText("-" + category.getAmount() + "元");
            }

            // With no bookkeepers the arrow is hidden but keeps its space in the layout.
            if(category.getBookkeepers()==null){
                holder.arrowView.setVisibility(View.INVISIBLE);
            }else {
                holder.arrowView.setVisibility(View.VISIBLE);
            }
            // 根据show字段更新箭头方向和子列表可见性
            if (category.isShow()) {
                holder.arrowView.setImageResource(R.mipmap.new_bookkeep_show_graid_012e);
                holder.childList.setVisibility(View.VISIBLE);
                holder.childList.setLayoutManager(new LinearLayoutManager(activity));
                // A new layout manager and child adapter are made on every bind of an expanded
                // row, because the holder may have shown another category before.
                holder.childList.setAdapter(new NewBookkeepShowChildAdapter(activity, category.getBookkeepers(),actionListener));
            } else {
                holder.childList.setVisibility(View.GONE);
                holder.arrowView.setImageResource(R.mipmap.new_bookkeep_show_graid_012a);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 全局控制：如果点击的不是当前项，折叠其他所有项
                    for (int i = 0; i < categories.size(); i++) {
                        // Matching is by name, so other categories with the same name keep their
                        // current state.
                        if (!categories.get(i).getName().equals(category.getName())) {
                            categories.get(i).setShow(false);
                        }
                    }

                    // 切换show状态并更新UI
                    if (category.isShow()) {
                        category.setShow(false);
                        holder.arrowView.setImageResource(R.mipmap.new_bookkeep_show_graid_012a);
                    } else {
                        category.setShow(true);
                        holder.arrowView.setImageResource(R.mipmap.new_bookkeep_show_graid_012e);
                    }


                    // These direct view changes are applied again by onBindViewHolder after
                    // notifyDataSetChanged. That rebind also redraws the rows collapsed by the
                    // loop above.
                    if (category.isShow()) {
                        holder.childList.setVisibility(View.VISIBLE);
                        holder.childList.setLayoutManager(new LinearLayoutManager(activity));
                        holder.childList.setAdapter(new NewBookkeepShowChildAdapter(activity, category.getBookkeepers(),actionListener));
                    } else {
                        holder.childList.setVisibility(View.GONE);
                    }


                    if (toggleListener != null) {
                        toggleListener.onToggle();
                    }
                    // A full redraw is needed because the loop may have collapsed rows whose
                    // holders were not touched here.
                    notifyDataSetChanged();
                }
            });


        }
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_bookkeep_show_graid, parent, false));
    }

    /**
     * Holds the views of item_new_bookkeep_show_graid; child_list is the nested RecyclerView for a
     * category's bookkeepers.
     */
    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView, arrowView;
        public TextView nameView, amountView;
        public RecyclerView childList;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name_a67);
            iconView = itemView.findViewById(R.id.icon_view);
            amountView = itemView.findViewById(R.id.tv_price);
            childList = itemView.findViewById(R.id.child_list);
            arrowView = itemView.findViewById(R.id.arrow_view_426);
        }
    }
}
