/*
 * Shows a hint dialog with a message, a confirm button, an optional cancel button and a close
 * icon. Texts and listeners are stored through setters before showing, and onCreate applies them
 * after finding the views. Unlike the sibling dialogs, no click handler dismisses the dialog: each
 * tap only calls the matching listener. Outside touches are also ignored, so the caller's
 * listeners decide when it closes.
 */
package nlwl.com.ui.utils;

import nlwl.com.ui.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class NiuDialog extends Dialog {
    public onNoOnclickListener noOnclickListener;
    public onYesOnclickListener yesOnclickListener;
    public TextView messageTv;//消息提示文本
    public TextView yes;//确定按钮
    public TextView no;//取消按钮
    public TextView titleTv;//消息标题文本
    public ImageView iv;

    public String titleStr;//从外界设置的title文本
    public String yesStr;//确定按钮文字
    public String noStr;//取消按钮被设置的文字
    public String messageStr;//消息提示文本
    public NiuDialog(Context context) {
        super(context, R.style.CommonDialogStyle);

    }

    /**
     * 初始化界面的确定和取消监听器
     */
    private void initEvent() {
        //设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            // This handler does not dismiss, so the dialog stays open unless the yes listener
            // closes it.
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        //设置取消按钮被点击后，向外界提供监听
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
        // The close icon also only calls the no listener and leaves closing to it.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    /**
     * 初始化界面控件的显示数据
     */
    private void initData() {
        // A null message keeps the layout's text in messageTv; an empty string blanks it.
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
        //如果设置按钮的文字
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        // The cancel button is visible only when a non-null text was supplied; otherwise it is
        // hidden.
        if (noStr != null) {
            no.setVisibility(View.VISIBLE);
            no.setText(noStr);
        } else {
            no.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        yes = findViewById(R.id.btn_y);
        no = findViewById(R.id.btn_cancel);
        iv = findViewById(R.id.iv_close);
        // The message is shown in the view with id tv_type.
        messageTv = findViewById(R.id.tv_type);
    }


    /**
     * The message is applied only in onCreate, so set it before the dialog is first shown.
     */
    public void setMessage(String message) {
        this.messageStr = message;
    }

    public void setTitle(String title) {
        this.titleStr = title;
    }

    //---------------------------------------------------确定按钮和取消被点击的接口---------------------------------
    public void setYesOnclickListener(String text, onYesOnclickListener onYesOnclickListener) {
        // A null text keeps the earlier text. Call before show, because initData reads yesStr in
        // onCreate.
        if (text != null) {
            yesStr = text;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    //---------------------------------------------------取消按钮点击监听接口开始------------------------------------
    public interface onNoOnclickListener {
        public void onNoClick();
    }

    /**
     * A null text keeps the earlier noStr, and the listener is replaced regardless of the text.
     */
    public void setNoOnclickListener(String text, onNoOnclickListener onNoOnclickListener) {
        if (text != null) {
            noStr = text;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    //--------------------------------------------------取消按钮点击监听接口结束-------------------------------------

    //--------------------------------------------------确定按钮点击监听接口开始-------------------------------------
    public interface onYesOnclickListener {
        public void onYesClick();
    }
    //--------------------------------------------------确定按钮点击监听接口结束-------------------------------------

    /**
     * 复写Dialog中的onCreate实现自己的dialog
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the views must exist before initData writes to them and before
        // initEvent attaches the listeners.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint);
        setCanceledOnTouchOutside(false);
        initView();
        //初始化界面数据
        initData();
        //初始化界面控件的事件
        initEvent();
    }
}
