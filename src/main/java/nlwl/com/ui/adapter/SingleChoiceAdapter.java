/*
 * Renders SingleChoice items as a checkbox icon and a name, hiding the divider under the last row.
 * With singleChoice true, tapping a checked row unchecks it, and tapping an unchecked row checks
 * every item with the same name and unchecks the rest. With it false, each tap toggles just that
 * row.
 */
package nlwl.com.ui.adapter;

import android.widget.ImageView;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Objects;

import nlwl.com.ui.model.SingleChoice;

/**
 * 单选adapter
 */
public final class SingleChoiceAdapter extends BaseQuickAdapter<SingleChoice, BaseViewHolder> {

    /**
     * Read at click time, so changing it affects later taps without rebinding.
     */
    public boolean singleChoice=true;

    public SingleChoiceAdapter() {
        super(R.layout.item_single_choice);
    }

    @Override
    public void convert(BaseViewHolder helper, SingleChoice item) {
        ((ImageView) helper.getView(R.id.icon)).setImageResource(item.isChoice() ? R.drawable.checkbox_true : R.drawable.checkbox_false);
        helper.setText( R.id.tv_name, item.getName());
        // The divider line1 is hidden only for the final row.
        helper.setGone(R.id.line1, helper.getLayoutPosition() == getData().size() - 1);
        helper.itemView.setOnClickListener((view)->{
            if(singleChoice){
                if (item.isChoice()) {
                    item.setChoice(!item.isChoice());
                    // Only this row changed, so refreshing that one item is enough.
                    notifyItemChanged(helper.getLayoutPosition());
                } else {
                    // 只选中名称相同的一项
                    for (SingleChoice choice : getData()) {
                        choice.setChoice(Objects.equals(choice.getName(), item.getName()));
                    }

                    // Any other row may have lost its check, so all rows are redrawn.
                    notifyDataSetChanged();
                }
            }else{
                item.setChoice(!item.isChoice());
                notifyItemChanged(helper.getLayoutPosition());

            }
        });
    }
}
