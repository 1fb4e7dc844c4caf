/*
 * Shows a centered confirm/cancel dialog whose content is built in onCreate, so the layout is
 * inflated when the dialog is first created, not in the constructor. initView sizes the window to
 * the screen width less a 20-unit margin on each side, with wrap-content height, and wires both
 * buttons to onClick. onClick forwards confirm to onDialogRetry and cancel to onDialogClose on
 * whatever listener setDialogListener stored. Neither button dismisses the dialog itself.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import nlwl.com.ui.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    public ConfirmListener listener;
    public Context mcontext;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.ConfirmDialogStyle);
        this.mcontext = context;
    }


    public final void initView() {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_confirm, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        //定义显示位置
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);
        //定义尺寸
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        int screenWidth = com.baidu.idl.face.platform.utils.DensityUtils.getDisplayWidth(getContext());
        int padding = 20;
        // The width is the screen width converted by px2dip, minus padding * 2 = 40, then
        // converted back by dip2px. If those helpers scale by a density of 3, a 1080px screen
        // gives 360, then 320, then 960px.
        int dialogWidth = com.baidu.idl.face.platform.utils.DensityUtils.px2dip(getContext(), screenWidth) - padding * 2;
        layoutParams.width = com.baidu.idl.face.platform.utils.DensityUtils.dip2px(getContext(), dialogWidth);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        //点击事件
        Button btn_confirm = view.findViewById(R.id.btn_confirm);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so it may be set before or after show. Clicks made
        // while it is null are ignored.
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (listener != null) {
                    listener.onDialogRetry();
                }
                break;

            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onDialogClose();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must follow super.onCreate. Calling it again would inflate a fresh layout and
        // replace the current content.
        initView();
    }

    public interface ConfirmListener {
        // Confirm retries, cancel closes (FaceLivenessExpBaiduActivity implements both).
        void onDialogRetry();

        void onDialogClose();
    }

    public void setDialogListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
