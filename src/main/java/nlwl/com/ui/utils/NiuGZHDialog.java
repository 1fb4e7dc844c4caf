/*
 * Shows a two-line message with one action button and a close icon. setMessage supplies the two
 * lines and setYesOnclickListener supplies the button text and its listener, both before the
 * dialog is shown. onCreate then inflates the layout, finds the views, copies the stored strings
 * into them and wires the clicks. A tap on the action button calls the yes listener and then
 * dismisses the dialog, while the close icon only dismisses it.
 */
package nlwl.com.ui.utils;

import nlwl.com.ui.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class NiuGZHDialog extends Dialog {
    public onNoOnclickListener noOnclickListener;
    public onYesOnclickListener yesOnclickListener;
    public TextView messageTv;//消息提示文本
    public TextView go;//确定按钮
    public TextView titleTv;//消息标题文本
    public TextView one;
    public TextView two;
    public ImageView iv;

    public String oneStr;
    public String twoStr;
    public String therestr;

    public NiuGZHDialog(Context context) {
        super(context, R.style.CommonDialogStyle);

    }

    /**
     * 初始化界面的确定和取消监听器
     */
    private void initEvent() {
        //设置确定按钮被点击后，向外界提供监听
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The yes listener runs first, then the dialog closes, so the listener still sees
                // it open.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
                dismiss();
            }
        });
        // The close icon closes the dialog without calling any listener.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 初始化界面控件的显示数据
     */
    private void initData() {
        // Each line is written only when its string is non-null, so a missing line keeps the
        // layout's text.
        if (oneStr != null) {
            one.setText(oneStr);
        }
        if (twoStr != null) {
            two.setText(twoStr);
        }
        // therestr is written even when it was never set, so the action button's text always comes
        // from this field rather than from the layout.
        if (go != null) {
            go.setText(therestr);
        }
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        // The view ids are specific to the inflated layout; if one is missing from it, the lookup
        // returns null and the later setText calls fail.
        one = findViewById(R.id.tv_name_b74);
        two = findViewById(R.id.two);
        go = findViewById(R.id.go);
        iv = findViewById(R.id.iv_close);
    }


    /**
     * The first string goes to the upper line and the second to the lower line, and both are read
     * only in onCreate, so call this before show.
     */
    public void setMessage(String message, String message2) {
        this.oneStr = message;
        this.twoStr = message2;
    }

    //---------------------------------------------------确定按钮和取消被点击的接口---------------------------------
    public void setYesOnclickListener(String text, onYesOnclickListener onYesOnclickListener) {
        // A null text leaves therestr unchanged, but the listener is still replaced.
        if (text != null) {
            therestr = text;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    //---------------------------------------------------取消按钮点击监听接口开始------------------------------------
    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public void setNoOnclickListener(onNoOnclickListener onNoOnclickListener) {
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
        // The content view must be set before initView looks up the views, and initView must run
        // before initData and initEvent, which use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_niu_gzh);
        setCanceledOnTouchOutside(false);
        initView();
        //初始化界面数据
        initData();
        //初始化界面控件的事件
        initEvent();
    }
}
