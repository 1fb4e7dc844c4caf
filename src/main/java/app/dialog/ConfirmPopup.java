/*
 * Shows a full-screen, dimmed confirmation popup over an activity with the caller's text. Tapping
 * the confirm row or the close icon first dismisses the popup and then calls the matching
 * ConfirmListener method. The activity is held only through a weak reference, so the popup does
 * not keep it alive.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import nlwl.com.ui.R;

/**
 * 通用确认弹窗
 */
public class ConfirmPopup {

    /**
     * Set once in the constructor; showConfirm reads the activity from it each time it builds a
     * popup.
     */
    public WeakReference<Activity> activityRef;

    public ConfirmPopup(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * 显示确认弹窗
     * @param content 弹窗内容
     * @param listener 确认与关闭回调
     */
    public void showConfirm(String content, ConfirmListener listener) {
        if (activityRef == null) return;

        View view = View.inflate(activityRef.get(), R.layout.popup_job_publish_success, null);
        TextView contentTv = view.findViewById(R.id.tv_content);
        LinearLayout confirmLl = view.findViewById(R.id.ll_confirm);
        ImageView closeIv = view.findViewById(R.id.iv_close);

        contentTv.setText(content);

        // The freshly inflated view has not been measured yet, so this initial size is replaced
        // right away by MATCH_PARENT in both directions.
        PopupWindow popupWindow = new PopupWindow(view, view.getMeasuredWidth(), view.getMeasuredHeight());
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x44444444));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.PopupAnimTransparent);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.showAsDropDown(view);

        // The popup is dismissed before the callback runs; listener is only used when a button is
        // tapped, so it must be non-null by then.
        confirmLl.setOnClickListener(v -> {
            popupWindow.dismiss();
            listener.onConfirm();
        });
        closeIv.setOnClickListener(v -> {
            popupWindow.dismiss();
            listener.onClose();
        });
    }

    public interface ConfirmListener {
        void onConfirm();
        void onClose();
    }
}
