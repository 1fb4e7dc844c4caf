/*
 * Shows a bottom dialog with a three-column grid of category names taken from productResponse. The
 * user can reorder the names by long-press drag, and the result is reported through
 * ClassChangeCallback. A name picked in the grid arrives through onCategorySelected and is
 * reported with the tag "old". A name typed into the add-name prompt is reported with the tag
 * "new". Either path then dismisses the dialog. The drag handler swaps entries in items and
 * notifies the adapter that was built from that same list.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import callback.NameInputCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tc.CategoryPickListener;
import listener.ClassChangeCallback;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.BookkeepProductRdsponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.AddClassItemAdapter;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;

/**
 * Bottom dialog for picking an existing category name or adding a new one. It passes itself to the
 * adapter as the CategoryPickListener, so picks come back through onCategorySelected.
 */
public class ClassDialog implements CategoryPickListener {
    public Dialog dialog;
    public LinearLayout addCategoryButton;
    public Activity activity;
    public ClassChangeCallback callback;
    public RecyclerView recyclerView;
    public AddClassItemAdapter adapter;
    public BookkeepProductRdsponse productResponse;
    /**
     * Holds the currently marked name. The constructor replaces this default with its name
     * argument, and a grid pick replaces it again.
     */
    public String selectedName = "";

    /**
     * Only stores its arguments; no views or lists are built until showDialog.
     */
    public ClassDialog(Activity activity, String type, BookkeepProductRdsponse productResponse, ClassChangeCallback callback, String name) {
        this.activity = activity;
        this.callback = callback;
        this.productResponse = productResponse;
        this.selectedName = name;
        this.type = type;
    }

    public static Dialog getDialog(ClassDialog classDialog) {
        return classDialog.dialog;
    }

    /**
     * getDialog, getItems and getAdapter return null until showDialog has run, because those
     * fields are only assigned there.
     */
    public static List getItems(ClassDialog classDialog) {
        return classDialog.items;
    }

    public static AddClassItemAdapter getAdapter(ClassDialog classDialog) {
        return classDialog.adapter;
    }

    public static Activity getActivity(ClassDialog classDialog) {
        return classDialog.activity;
    }

    public static ClassChangeCallback getCallback(ClassDialog classDialog) {
        return classDialog.callback;
    }

    public List<String> items;
    /**
     * Passed to the adapter unchanged.
     */
    public String type;
    public void showDialog() {
        dialog = new Dialog(activity, R.style.my_dialog_share);
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_add_class, null);
        // Tapping this view closes the dialog, but only if it is currently showing.
        root.findViewById(R.id.view_fdc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getDialog(ClassDialog.this).isShowing()){
                    getDialog(ClassDialog.this).dismiss();
                }
            }
        });
        recyclerView = (RecyclerView) root.findViewById(R.id.rvData);
        // Lays the names out in three columns, which is why dragging is allowed sideways as well
        // as up and down.
        GridLayoutManager layoutManage = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(layoutManage);
        addCategoryButton = (LinearLayout) root.findViewById(R.id.ll_add);

        items = new ArrayList<>();
        // A null response leaves the grid empty. A non-null response must return a non-null list
        // from getData, because isEmpty is called on it directly.
        if (productResponse != null && !productResponse.getData().isEmpty()) {
            items.addAll(productResponse.getData());
        }


        // Allows dragging in every direction so an item can move anywhere in the grid. Swipe flags
        // are zero, so onSwiped never has work to do.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // 设置拖拽方向
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.START;
                int swipeFlags = 0; // 禁用滑动
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // 交换拖拽过程中 item 的位置
                Collections.swap(items, viewHolder.getAdapterPosition(), target.getAdapterPosition());
                // Returning true tells ItemTouchHelper that the move was applied. A long drag
                // therefore arrives as a series of pairwise swaps; for example, moving an item
                // from 0 to 2 swaps positions 0 and 1, then 1 and 2.
                adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // 禁用滑动
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // 始终启用拖拽
                return true;
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);


        // Passing this as the CategoryPickListener routes grid picks back to onCategorySelected.
        // The type and the initial selectedName are handed on as given.
        adapter = new AddClassItemAdapter(activity, items, this, type, selectedName);
        recyclerView.setAdapter(adapter);

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        dialog.setContentView(root);
        // Unlike the vehicle-type dialog, touching outside does not close this one; only the close
        // view, a pick or a new name does.
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle_share);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -100;
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        lp.width = display.widthPixels;
        // Same sizing rule as the vehicle-type dialog, but with a 385dp base. For example, at
        // density 2 with no navigation bar, the window is 770px tall.
        if(VirtualKeyUtils.isNavigationBarShow(activity)){
            lp.height = VirtualKeyUtils.getNavigationBarHeight(activity)+ DensityUtil.dip2px(activity,385);
        }else {
            lp.height = DensityUtil.dip2px(activity,385);
        }
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        dialog.show();

        // 设置添加按钮的点击事件
        addCategoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs one tracking event for the add tap and a second one only after a name is
                // entered.
                UmengTrackUtils.BookkeepingAddCategaryClick(activity, "记收入", "货物名称");
                DialogHintUtils.showAddClassName(activity, new NameInputCallback() {

                    @Override
                    public void addName(String name) {
                        // A null callback is tolerated, and the dialog still closes.
                        if (callback != null) {
                            callback.onClassChanged(name, "new");
                        }
                        // Closes the picker after reporting the typed name with the tag "new", so
                        // the receiver can tell it apart from an existing pick.
                        getDialog(ClassDialog.this).dismiss();
                        UmengTrackUtils.BookkeepingAddCategarySubClick(activity, "记收入", "货物名称");
                    }
                });
            }
        });
    }

    /**
     * 添加到类别
     *
     * @param selectedName
     */
    @Override
    public void onCategorySelected(String selectedName) {
        // Stores the pick, reports it with the tag "old", and dismisses the dialog. Because dialog
        // is only assigned in showDialog, this relies on showDialog having run first.
        this.selectedName = selectedName;
        if (callback != null) {
            callback.onClassChanged(selectedName, "old");
        }
        dialog.dismiss();
        UmengTrackUtils.BookkeepingCategarytypeClick(activity);
    }
}
