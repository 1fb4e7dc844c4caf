/*
 * Shows a bottom dialog with a grid of tags and returns the edited list through HintInterface when
 * confirm is tapped. Both show methods rebuild the caller's tags into a new list and size the
 * window the same way. They differ only in the adapter, AddTagAdapter or AddOneTagAdapter. The
 * open dialog is kept in the static mCameraDialog, which the button handlers dismiss and the
 * dismiss listener clears.
 */
package nlwl.com.ui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.model.TagModel;
import nlwl.com.ui.recruit.adapter.AddOneTagAdapter;
import nlwl.com.ui.recruit.adapter.AddTagAdapter;

public class DialogAddTagUtils {


    /**
     * Receives the working copy of the tags only on confirm; cancel and outside-touch dismissal
     * never call it.
     */
    public interface HintInterface {

        public void setData(List<TagModel> data);

    }

    /**
     * Holds the most recently created dialog and is set back to null by that dialog's dismiss
     * listener.
     */
    public static Dialog mCameraDialog;

    public static void showAddTag(Activity context, String title, List<TagModel> data, int spanCount, HintInterface hintInterface) {
        // Null or empty data returns without creating a dialog, so hintInterface is never called.
        if (data == null || data.size() == 0) {
            return;
        }
        List<TagModel> mSelectData = new ArrayList<>();
        // Each tag is rebuilt from its name, id and checked flag. The list given to the adapter
        // and later to hintInterface therefore holds new objects, not the caller's.
        for (int i = 0; i < data.size(); i++) {
            TagModel model = new TagModel(data.get(i).getName(),data.get(i).get_id(),data.get(i).getChecked());
            mSelectData.add(model);
        }
        // Any span count other than 3 becomes 4; for example, 2 or 5 both give a four-column grid,
        // and the adapter receives the same value.
        if (spanCount!=3){
            spanCount = 4;
        }
        mCameraDialog = new Dialog(context, R.style.BottomDialogStyle);
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.item_dialog_add_tag, null);
        if (!TextUtils.isEmpty(title)) {
            TextView textView = root.findViewById(R.id.tv_title);
            textView.setText(title);
        }
        //取消按钮
        root.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses, and the copied list is dropped.
                if (mCameraDialog != null && mCameraDialog.isShowing()) {
                    mCameraDialog.dismiss();
                }
            }
        });
        //确定按钮
        root.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hintInterface != null) {
                    // The whole copied list is delivered, even when nothing was changed.
                    hintInterface.setData(mSelectData);
                }
                if (mCameraDialog != null && mCameraDialog.isShowing()) {
                    mCameraDialog.dismiss();
                }
            }
        });

         RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        AddTagAdapter adapter = new AddTagAdapter(mSelectData, context, spanCount);
        recyclerView.setAdapter(adapter);

        mCameraDialog.setContentView(root);
        mCameraDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.TagDialogAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -100;
        // The window spans the full screen width in pixels.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        boolean isNavigationShow = VirtualKeyUtils.isNavigationBarShow(context);
        // The height is 244dp converted to pixels, plus the navigation bar height when that bar is
        // shown.
        if (isNavigationShow) {
            lp.height = DensityUtil.dip2px(context, 244) + VirtualKeyUtils.getNavigationBarHeight(context);
        } else {
            lp.height = DensityUtil.dip2px(context, 244);
        }
        dialogWindow.setAttributes(lp);
        // Clearing the static field on dismiss makes the null checks in the button handlers see no
        // dialog afterwards.
        mCameraDialog.setOnDismissListener(dialog -> mCameraDialog = null);
        mCameraDialog.show();
    }


    /**
     * @param context
     * @param title
     * @param data  传进来的标签列表
     * @param spanCount 每行展示多少列  只有 3或者4列 其他都是4
     * @param hintInterface 返回的数据
     */
    public static void showAddOneTag(Activity context, String title, List<TagModel> data, int spanCount, HintInterface hintInterface) {
        if (data == null || data.size() == 0) {
            return;
        }
        List<TagModel> mSelectData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            TagModel model = new TagModel(data.get(i).getName(),data.get(i).get_id(),data.get(i).getChecked());
            mSelectData.add(model);
        }
        if (spanCount!=3){
            spanCount = 4;
        }
        mCameraDialog = new Dialog(context, R.style.BottomDialogStyle);
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.item_dialog_add_tag, null);
        if (!TextUtils.isEmpty(title)) {
            TextView textView = root.findViewById(R.id.tv_title);
            textView.setText(title);
        }
        //取消按钮
        root.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCameraDialog != null && mCameraDialog.isShowing()) {
                    mCameraDialog.dismiss();
                }
            }
        });
        //确定按钮
        root.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hintInterface != null) {
                    hintInterface.setData(mSelectData);
                }
                if (mCameraDialog != null && mCameraDialog.isShowing()) {
                    mCameraDialog.dismiss();
                }
            }
        });

        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        // This adapter is the only difference from showAddTag; copying, span rule and window
        // sizing are identical.
        AddOneTagAdapter adapter = new AddOneTagAdapter(mSelectData, context, spanCount);
        recyclerView.setAdapter(adapter);

        mCameraDialog.setContentView(root);
        mCameraDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.TagDialogAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -100;
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        boolean isNavigationShow = VirtualKeyUtils.isNavigationBarShow(context);
        if (isNavigationShow) {
            lp.height = DensityUtil.dip2px(context, 244) + VirtualKeyUtils.getNavigationBarHeight(context);
        } else {
            lp.height = DensityUtil.dip2px(context, 244);
        }
        dialogWindow.setAttributes(lp);
        mCameraDialog.setOnDismissListener(dialog -> mCameraDialog = null);
        mCameraDialog.show();
    }
 
}
