/*
 * Shows a list of ScreenModel filter options as selectable chips. When there are more options than
 * collapsedCount, it shows only collapsedCount rows and puts an expand footer in the last slot
 * until the user expands. The constructor sets the starting expanded flag. getItemCount and
 * getItemViewType both read that flag, so the row count and the footer slot always agree. A tap on
 * an option flips select flags on the shared model list, redraws every row and reports the
 * position to the listener. A tap on the footer expands the list and reports -1.
 */
package nlwl.com.ui.shoppingmall.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.sight.R;

import java.util.List;

import nlwl.com.ui.shoppingmall.model.ScreenModel;

public class ScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list. Each model's select flag holds the selection, so the caller sees changes
     * without a copy.
     */
    public List<ScreenModel> items;
    /**
     * When false, getItemCount returns collapsedCount and the last of those rows is the footer.
     */
    public boolean expanded = false;
    /**
     * When true, selecting one option clears all the others.
     */
    public boolean singleChoice = false;

    public OnItemSelectListener listener;
    /**
     * The constructor always overwrites this default.
     */
    public int collapsedCount = 6;

    public ScreenAdapter(List<ScreenModel> items, FragmentActivity listener, int collapsedCount,
                         boolean singleChoice, OnItemSelectListener onItemSelectListener) {
        this.items = items;
        this.collapsedCount = collapsedCount;
        this.singleChoice = singleChoice;
        this.listener = onItemSelectListener;
        // The list collapses only when it is longer than the slot count. With collapsedCount 6,
        // six items start expanded with no footer. Seven items show five options plus the footer
        // in the sixth slot. A null list counts as expanded.
        if (items != null) {
            if (items.size() > collapsedCount) {
                expanded = false;
            } else {
                expanded = true;
            }
        } else {
            expanded = true;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows whatever the expanded flag says.
        if (items == null || items.size() == 0) {
            return 0;
        }
        if (expanded) {
            return items.size();
        } else {
            // The constructor collapses only when the list is longer than this, so every collapsed
            // position maps to an existing item.
            return collapsedCount;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2, the footer, exists only at the last collapsed slot. With collapsedCount 6 that
        // is position 5. Every other position, and every position once expanded, is type 1.
        if (expanded == false && position == collapsedCount - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This is read for both view types. In the footer slot the item is in range but not used.
        ScreenModel mainCategoryBean = items.get(position);
        if (getItemViewType(position) == 1) {
            ContentViewHolder currentHolder = (ContentViewHolder) holder;
            currentHolder.contentText.setText(mainCategoryBean.getContent());

            if (mainCategoryBean.isSelect()) {
                currentHolder.backgroundView.setBackgroundResource(R.drawable.bg_color_4f72ff_4);
            } else {
                currentHolder.backgroundView.setBackgroundResource(R.drawable.bg_color_fafafa_4);
            }

            // The click handler captures the position from bind time. notifyDataSetChanged rebinds
            // every row, so the captured positions are refreshed after each click.
            currentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In single-choice mode only the tapped item flips and all others are cleared.
                    // Tapping the one selected item therefore leaves nothing selected.
                    if(singleChoice){
                        for (int i=0;i<items.size();i++){
                            if(position == i){
                                items.get(i).setSelect(!items.get(i).isSelect());
                            } else {
                                items.get(i).setSelect(false);
                            }
                        }
                    } else {
                        items.get(position).setSelect(!items.get(position).isSelect());
                    }
                    // A full redraw is needed because in single-choice mode rows other than the
                    // tapped one may change colour.
                    notifyDataSetChanged();
                    // Deselecting is not reported; the listener hears only about an item that ends
                    // up selected.
                    if(items.get(position).isSelect()){
                        listener.onItemSelected(position);
                    }
                }
            });
        } else {
            FooterViewHolder currentHolder = (FooterViewHolder) holder;
            currentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The guard ignores repeat taps. Once expanded, getItemViewType stops
                    // producing the footer.
                    if (!expanded) {
                        expandAll();
                        if (listener != null) {
                            listener.onItemSelected(-1);
                        }
                    }
                }
            });

        }
    }

    // 展开所有项
    public final void expandAll() {
        // getItemCount now returns the full size and the footer type disappears on the redraw.
        expanded = true;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates an option row; any other type inflates the footer.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen, parent, false);
            return new ContentViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.foot_screen, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids move when the list changes.
        return position;
    }

    // 收起状态下点击展开全部的底部ViewHolder
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        /**
         * The footer has no child views; its click handler is attached in onBindViewHolder.
         */
        public FooterViewHolder(View itemView) {
            super(itemView);

        }
    }

    // 筛选项ViewHolder
    public class ContentViewHolder extends RecyclerView.ViewHolder {

        public TextView contentText;
        public LinearLayout backgroundView;

        public ContentViewHolder(View itemView) {
            super(itemView);

            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            backgroundView = (LinearLayout) itemView.findViewById(R.id.ll_background);
        }
    }

    /**
     * The receiver gets an index into the adapter's list, or -1 after the footer expands it.
     */
    public interface OnItemSelectListener {
        /**
         * @param selectedIndices 选中项的索引，展开全部时为 -1
         */
        void onItemSelected(int selectedIndices);
    }
}
