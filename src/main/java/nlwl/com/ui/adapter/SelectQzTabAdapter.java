/*
 * Builds every tag row in code instead of inflating a layout, then restyles it at each bind from
 * the item's isCheck and name. twoColumns only changes how many lines a label may take. Setting it
 * rebinds every row so that the change shows at once. A fresh background drawable is made per
 * bind, so rows never share drawable state.
 */
package nlwl.com.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import nlwl.com.ui.model.SelectQzTabModel;

/**
 * The tag grid of the help-request type popup: one bordered label per tag, orange while checked.
 * In two-column mode a label may wrap onto two lines.
 */
public class SelectQzTabAdapter extends BaseQuickAdapter<SelectQzTabModel.DataDTO.ChildrenDTO, BaseViewHolder> {
    public boolean twoColumns;

    public SelectQzTabAdapter() {
        // Layout id 0 is never inflated, because onCreateDefViewHolder below creates the row view
        // itself.
        super(0);
    }

    public void setTwoColumns(boolean twoColumns) {
        this.twoColumns = twoColumns;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        // Sizes are given in dp and converted with density; at density 3, the 5dp margin becomes
        // 15px and the 32dp minimum height becomes 96px.
        float density = parent.getResources().getDisplayMetrics().density;
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = (int) (5 * density);
        lp.setMargins(margin, margin, margin, margin);
        label.setLayoutParams(lp);
        label.setGravity(Gravity.CENTER);
        label.setMinHeight((int) (32 * density));
        label.setPadding(margin, margin, margin, margin);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Together with setMaxLines in convert, text beyond one line (or two in two-column mode)
        // ends in an ellipsis.
        label.setEllipsize(TextUtils.TruncateAt.END);
        return createBaseViewHolder(label);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SelectQzTabModel.DataDTO.ChildrenDTO item) {
        TextView label = (TextView) holder.itemView;
        // Set at every bind, because a recycled label may come from the other mode.
        label.setMaxLines(twoColumns ? 2 : 1);
        label.setText(item.name);
        // A new drawable per bind, because changing a shared one would restyle other rows too.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(4 * label.getResources().getDisplayMetrics().density);
        if (item.isCheck) {
            // The colour is ARGB with alpha 0x1A, about ten percent, so the fill is a faint tint;
            // the stroke width 2 is in pixels, not dp.
            background.setColor(Color.parseColor("#1AF08500"));
            background.setStroke(2, Color.parseColor("#FF951A"));
            label.setTextColor(Color.parseColor("#FF951A"));
        } else {
            background.setColor(Color.WHITE);
            background.setStroke(2, Color.parseColor("#E5E5E5"));
            label.setTextColor(Color.parseColor("#333333"));
        }
        label.setBackground(background);
    }
}
