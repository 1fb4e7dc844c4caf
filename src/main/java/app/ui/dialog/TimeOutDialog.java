/*
 * Centered confirm/cancel dialog that inflates its layout in onCreate, sizes itself to the screen
 * width minus 40dp, and reports button taps to an optional OnTimeOutActionListener.
 */
package app.ui.dialog;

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

import com.baidu.idl.face.platform.utils.DensityUtils;

import nlwl.com.ui.R;

public class TimeOutDialog extends Dialog implements View.OnClickListener {

    public Context context;

    public TimeOutDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
        this.context = context;
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_time_out, null);
        // Inflated without a parent, so the width and height come from the window attributes set
        // below.
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width math: screen pixels to dp, minus 40dp, then back to pixels. A 1080px screen at
        // density 3 is 360dp, which gives 320dp or 960px and leaves about 20dp on each side once
        // centered.
        int width = DensityUtils.getDisplayWidth(getContext());
        int dpWidth = DensityUtils.px2dip(getContext(), width);
        dpWidth = dpWidth - 40;
        int px = DensityUtils.dip2px(getContext(), dpWidth);
        layoutParams.width = px;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_cancel.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Neither button dismisses the dialog here, so closing it is left to the listener; taps
        // made before a listener is set are ignored.
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.btn_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built in onCreate, so the listener can be set before or after show.
        initView();
    }

    /**
     * Optional; while it is null, button taps do nothing.
     */
    public OnTimeOutActionListener listener;

    public void setDialogListener(OnTimeOutActionListener listener) {
        this.listener = listener;
    }

    public interface OnTimeOutActionListener {
        void onCancel();
        void onConfirm();
    }
}
