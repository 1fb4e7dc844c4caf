/*
 * Shows a bottom dialog of tag chips in a grid and reports which chips are checked. Builder
 * collects the activity, items, prior selection, mode and listeners, and the constructor copies
 * them, rejecting a multi-select maxSelect below 2. show builds a new dialog on each call: it puts
 * the items into an AddTagAdapter, marks the entries that match selectedItems by id, and on each
 * click flips TagItem.checked in place under single- or multi-select rules. The checked flags on
 * the TagItem objects are the only selection state. Confirm passes the adapter's checked items to
 * ConfirmListener, cancel calls onCancel, and both dismiss the dialog.
 */
package nlwl.com.ui.recruit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ListUtils;
import androidx.core.util.Preconditions;

import app.log.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bigkoo.pickerview.model.IPickerViewData;

import io.rong.imkit.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.VirtualKeyUtils;

public class AddTagDialog {
    /**
     * Dialog height in dp; 0 means the default of 320 dp, and the navigation bar height is added
     * when the bar is showing.
     */
    public int height = 0;
    /**
     * Chip width in dp; 0 keeps the layout's own width, otherwise show converts it to px for the
     * adapter.
     */
    public int itemWidth = 0;
    /**
     * A WeakReference does not keep the activity reachable; show calls get() on it several times
     * and needs it to still be present.
     */
    public WeakReference<Activity> activityRef;
    public List<TagItem> items;
    public String title;
    public String tips;
    /**
     * Optional, like itemClickListener; each use checks for null first.
     */
    public ConfirmListener confirmListener;
    public ItemClickListener itemClickListener;
    /**
     * 单选or多选
     */
    public boolean multiSelect;
    /**
     * 最多多选
     */
    public int maxSelect;
    /**
     * 显示列数
     */
    public int spanCount;
    /**
     * Used only to seed checked flags by id; when null, the items keep their own flags.
     */
    public List<TagItem> selectedItems;

    public AddTagDialog(Builder builder) {
        activityRef = Preconditions.checkNotNull(builder.activity, "activity can not be null");
        title = builder.title;
        tips = builder.tips;
        items = builder.items;
        height = builder.height;
        itemWidth = builder.itemWidth;
        selectedItems = builder.selectedItems;
        multiSelect = builder.multiSelect;
        if (multiSelect) {
            // Multi mode needs maxSelect of at least 2, and the Builder default is 99; in single
            // mode maxSelect stays 0 and is read nowhere.
            Preconditions.checkArgument(builder.maxSelect >= 2, "multi mode maxSelect must more than 2");
            maxSelect = builder.maxSelect;
        }
        spanCount = builder.spanCount;
        confirmListener = builder.confirmListener;
        itemClickListener = builder.itemClickListener;
    }


    public void show() {
        Logger.logError("AddTagDialog#show" + selectedItems);
        // With no items, nothing is shown and no listener fires.
        if (ListUtils.isEmpty(items)) {
            return;
        }
        // A new list that holds the same TagItem objects, so toggling a chip changes the caller's
        // items; if the same items are passed again, earlier choices carry over unless
        // selectedItems overrides them.
        ArrayList<TagItem> list = new ArrayList<>(items);
        final Dialog dialog = new Dialog(activityRef.get(), R.style.BottomDialogStyle);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(activityRef.get()).inflate(R.layout.item_add_tag, null);
        TextView tvTitle = layout.findViewById(R.id.tv_title);
        TextView tvTips = layout.findViewById(R.id.tv_tips);
        Button btnCancel = layout.findViewById(R.id.btn_cancel);
        Button btnConfirm = layout.findViewById(R.id.btn_confirm);
        // An empty title leaves the layout's default text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        Logger.logError("AddTagDialog#show#Tips:" + tips);
        if (!TextUtils.isEmpty(tips)) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(tips);
        } else {
            tvTips.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = layout.findViewById(R.id.rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activityRef.get(), spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        AddTagAdapter adapter = new AddTagAdapter(list);
        // Matching uses TextUtils.equals on ids and copies the selected entry's checked flag
        // rather than forcing it to true.
        adapter.setCheckedItems(selectedItems);
        if (itemWidth != 0) {
            adapter.setItemWidth(DensityUtil.dp2px(activityRef.get(), itemWidth));
        }
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            TagItem item = (TagItem) baseQuickAdapter.getItem(position);
            if (item != null) {
                if (multiSelect) {
                    // Example: with maxSelect 3 and three chips checked, tapping an unchecked chip
                    // shows the limit toast and returns before itemClickListener, while tapping a
                    // checked chip still unchecks it.
                    if (adapter.getCheckedItems().size() >= maxSelect && !item.isChecked()) {
                        ToastUtilsHelper.showShortCenter("最多选择" + maxSelect + "个");
                        return;
                    }
                    item.setChecked(!item.isChecked());
                    baseQuickAdapter.notifyItemChanged(position);
                } else {
                    // Single mode: tapping the checked chip clears it and leaves nothing selected;
                    // tapping another chip first clears every checked one, so at most one stays
                    // checked, and then refreshes all rows.
                    if (item.isChecked()) {
                        item.setChecked(false);
                        baseQuickAdapter.notifyItemChanged(position);
                    } else {
                        for (TagItem checkedItem : adapter.getCheckedItems()) {
                            checkedItem.setChecked(false);
                        }
                        item.setChecked(true);
                        baseQuickAdapter.notifyDataSetChanged();
                    }
                }
            }
            // Runs after the toggle for every click not stopped by the limit, including one whose
            // item is null.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(adapter, position);
            }
        });
        recyclerView.setAdapter(adapter);

        btnCancel.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onCancel();
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                // getCheckedItems scans the adapter data when tapped, so the result follows list
                // order, not tap order.
                confirmListener.onConfirm(adapter.getCheckedItems());
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(layout);
        // Touching outside dismisses the dialog without calling onCancel.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.TagDialogAnimation);
        WindowManager.LayoutParams lp;
        lp = window.getAttributes();
        lp.x = 0;
        // With bottom gravity, y is an offset from the bottom edge, here -100 px.
        final int cMakeBottom = -100;
        lp.y = cMakeBottom;
        // Full screen width in pixels.
        lp.width = activityRef.get().getResources().getDisplayMetrics().widthPixels;
        if (VirtualKeyUtils.isNavigationBarShow(activityRef.get())) {
            // Example: with height 0 and a visible navigation bar, the window is 320 dp converted
            // to px plus the bar height.
            lp.height = DensityUtil.dip2px(activityRef.get(), height == 0 ? 320 : height) + VirtualKeyUtils.getNavigationBarHeight(activityRef.get());
        } else {
            lp.height = DensityUtil.dip2px(activityRef.get(), height == 0 ? 320 : height);
        }
        window.setAttributes(lp);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        dialog.show();
    }

    /**
     * Defaults are multi-select with at most 99 chips, three columns, and the default height and
     * item width; only the activity is required.
     */
    public static class Builder {
        public WeakReference<Activity> activity;
        public int height = 0;
        public int itemWidth = 0;
        public String title;
        public String tips;
        public List<TagItem> items;
        public List<TagItem> selectedItems;
        public boolean multiSelect = true;
        public int maxSelect = 99;
        public int spanCount = 3;
        public ConfirmListener confirmListener;
        public ItemClickListener itemClickListener;

        /**
         * The activity is wrapped once here, and the dialog keeps this same reference.
         */
        public Builder(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }


        public Builder setTips(String tips) {
            this.tips = tips;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setItemWidth(int itemWidth) {
            this.itemWidth = itemWidth;
            return this;
        }

        public Builder setItems(List<TagItem> items) {
            this.items = items;
            return this;
        }

        /**
         * Entries are matched to items by id, and their checked flags are copied over.
         */
        public Builder setSelectedItems(List<TagItem> selectedItems) {
            this.selectedItems = selectedItems;
            return this;
        }

        public Builder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }


        /**
         * Turning multi-select off skips the maxSelect check; leaving it on needs maxSelect of at
         * least 2 when build runs.
         */
        public Builder setMultiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }


        public Builder setConfirmListener(ConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }


        /**
         * Throws from the constructor if multi-select is on and maxSelect is below 2.
         */
        public AddTagDialog build() {
            return new AddTagDialog(this);
        }
    }

    /**
     * onConfirm receives the checked TagItem objects themselves, which are also entries of the
     * items list.
     */
    public interface ConfirmListener {
        void onConfirm(List<TagItem> selectedItems);

        void onCancel();
    }

    /**
     * position is the adapter position of the tapped chip.
     */
    public interface ItemClickListener {
        void onItemClick(AddTagAdapter adapter, int position);
    }


    /**
     * One chip, where checked is the selection state the dialog reads and writes directly;
     * getPickerViewText returns name so the same objects can feed a picker.
     */
    public static class TagItem implements IPickerViewData {
        public String name;
        public String id;
        public boolean checked;

        public TagItem() {

        }

        public TagItem(String name, String id, boolean checked) {
            this.name = name;
            this.id = id;
            this.checked = checked;
        }

        public String getId() {
            return id;
        }


        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * Used when show logs selectedItems.
         */
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Entry{");
            sb.append("name='").append(name).append('\'');
            sb.append(", id='").append(id).append('\'');
            sb.append(", checked=").append(checked);
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Binds TagItem rows and works out the selection from the rows' checked flags, keeping no
     * selection of its own.
     */
    public static class AddTagAdapter extends BaseQuickAdapter<TagItem, BaseViewHolder> {
        public int itemWidth = 0;

        public AddTagAdapter(List<TagItem> data) {
            super(R.layout.item_add_tag_2, data);
        }

        @Override
        public void convert(BaseViewHolder helper, TagItem item) {
            // itemWidth is in px here, already converted by show; 0 keeps the layout width.
            if (itemWidth != 0) {
                ViewGroup.LayoutParams layoutParams = helper.getView(R.id.tv_name).getLayoutParams();
                layoutParams.width = itemWidth;
            }
            helper.setText(R.id.tv_name, item.getName());
            // Each bind sets both background and text colour, so a recycled row never keeps
            // another chip's look.
            if (item.isChecked()) {
                helper.setBackgroundResource(R.id.tv_name, R.drawable.bg_solid_1af08500_stroke_f08500__r_2).setTextColorRes(R.id.tv_name, R.color.add_tag_01f8);
            } else {
                helper.setBackgroundResource(R.id.tv_name, R.drawable.bg_solid_ffffff_stroke_e5e5e5_r_2).setTextColorRes(R.id.tv_name, R.color.add_tag_01fa);
            }
        }

        /**
         * Builds a new list by scanning all rows on each call; it returns an empty list, not null,
         * when nothing is checked.
         */
        public List<TagItem> getCheckedItems() {
            List<TagItem> checkedItems = new ArrayList<>();
            for (TagItem item : getData()) {
                if (item.isChecked()) {
                    checkedItems.add(item);
                }
            }
            return checkedItems;
        }

        /**
         * Null leaves the flags unchanged. With duplicate ids, the last matching entry wins, and
         * entries with no matching id are ignored.
         */
        public void setCheckedItems(List<TagItem> checkedItems) {
            if (checkedItems == null) {
                return;
            }
            for (int i = 0; i < getItemCount(); i++) {
                TagItem item = getItem(i);
                for (TagItem checkedItem : checkedItems) {
                    if (TextUtils.equals(item.getId(), checkedItem.getId())) {
                        item.setChecked(checkedItem.isChecked());
                        notifyItemChanged(i);
                    }
                }
            }
        }

        /**
         * Takes pixels, not dp.
         */
        public void setItemWidth(int itemWidth) {
            this.itemWidth = itemWidth;
        }
    }


}
