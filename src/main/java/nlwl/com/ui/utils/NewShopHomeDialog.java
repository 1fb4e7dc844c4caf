/*
 * Shows a shop notice dialog whose visible sections and optional countdown are chosen by a type
 * code. The constructor stores the type, message, hint and close time; the button texts and
 * listeners come from the two setter methods. onCreate inflates the layout, and initView shows or
 * hides the container views for the type and may start a countdown in the hint. initData then
 * applies the button texts and initEvent wires the clicks. Every button tap reports to its
 * listener and then dismisses.
 */
package nlwl.com.ui.utils;

import nlwl.com.ui.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.time.TimeUtils2;

public class NewShopHomeDialog extends Dialog {
    public onNoOnclickListener noOnclickListener;
    public onYesOnclickListener yesOnclickListener;
    public TextView messageTv;//消息提示文本
    public TextView yes;//确定按钮
    public TextView no;//取消按钮
    public TextView tvHint;
    public TextView titleTv;//消息标题文本
    public TextView tvMsg;
    public ImageView iv;
    public LinearLayout llMake;
    public LinearLayout llOne;
    public LinearLayout llTwo;
    public LinearLayout llThere;

    public String titleStr;//从外界设置的title文本
    public String yesStr;//确定按钮文字
    public String noStr;//取消按钮被设置的文字
    public String messageStr;//消息提示文本
    public String hintMsg;//消息提示文本
    public CountDownTimer countDownTimer;
    public int type;
    public long closetime;

    /**
     * Button texts and listeners are not taken here; set them through setYesOnclickListener and
     * setNoOnclickListener before the first show, because initData reads the texts in onCreate.
     */
    public NewShopHomeDialog(Context context, int type, String messageStr, String hintMsg, long closetime) {
        super(context, R.style.CommonDialogStyle);
        this.messageStr = messageStr;
        this.type = type;
        this.hintMsg = hintMsg;
        this.closetime = closetime;
    }

    /**
     * 初始化界面的确定和取消监听器
     */
    private void initEvent() {
        //设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the dialog closes. A null listener still lets the
                // tap close the dialog.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
                dismiss();
            }
        });
        //设置取消按钮被点击后，向外界提供监听
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
                dismiss();
            }
        });
        // Tapping the close icon counts as a cancel: it calls the no listener and closes the
        // dialog.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
                dismiss();
            }
        });
    }

    /**
     * 初始化界面控件的显示数据
     */
    private void initData() {
        //如果设置按钮的文字
        if (!TextUtils.isEmpty(yesStr)) {
            yes.setText(yesStr);
        }
        // The cancel button appears only for non-empty text; otherwise it keeps the visibility
        // from the layout.
        if (!TextUtils.isEmpty(noStr)) {
            no.setVisibility(View.VISIBLE);
            no.setText(noStr);
        }
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        yes = findViewById(R.id.btn_y);
        no = findViewById(R.id.btn_cancel);
        iv = findViewById(R.id.iv_close);
        tvHint = findViewById(R.id.tv_hint);
        llMake = findViewById(R.id.ll_make);
        llOne = findViewById(R.id.ll_one);
        llTwo = findViewById(R.id.ll_two);
        llThere = findViewById(R.id.ll_there);
        tvMsg = findViewById(R.id.tv);
        // Type 0 hides the whole llMake block and writes no message, so tvMsg and tvHint keep
        // their layout text.
        if (type == 0) {
            llMake.setVisibility(View.GONE);
        } else if (type == 1) {
            // Types 1 to 3 each show llMake with exactly one of llOne, llTwo or llThere, hide the
            // hint, and write the message only if it is non-empty.
            llMake.setVisibility(View.VISIBLE);
            llOne.setVisibility(View.VISIBLE);
            llThere.setVisibility(View.GONE);
            llTwo.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(messageStr)) {
                tvMsg.setText(messageStr);
            }
        } else if (type == 2) {
            llMake.setVisibility(View.VISIBLE);
            llOne.setVisibility(View.GONE);
            llThere.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(messageStr)) {
                tvMsg.setText(messageStr);
            }
        } else if (type == 3) {
            llMake.setVisibility(View.VISIBLE);
            llOne.setVisibility(View.GONE);
            llThere.setVisibility(View.GONE);
            llTwo.setVisibility(View.VISIBLE);
            tvHint.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(messageStr)) {
                tvMsg.setText(messageStr);
            }
        } else if (type == 4) {
            // Types 4 and 5 start the countdown only when a message is present; with an empty
            // message neither the timer nor the text is set.
            llMake.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(messageStr)) {
                setClose();
                tvMsg.setText(messageStr);
            }
        } else if (type == 5) {
            llMake.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(messageStr)) {
                setClose();
                tvMsg.setText(messageStr);
            }
        } else if (type == 6) {
            // Types 6 and 7 write both tvMsg and tvHint, but only when the message is non-empty,
            // so a hint without a message is never shown.
            llMake.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(messageStr)) {
                tvMsg.setText(messageStr);
                tvHint.setText(hintMsg);
            }
        } else if (type == 7) {
            llMake.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(messageStr)) {
                tvMsg.setText(messageStr);
                tvHint.setText(hintMsg);
            }
        }
    }

    private void setClose() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Here closetime is used directly as milliseconds. For example, 60000 gives a 60 s
        // countdown that updates tvHint every second, and zero or less starts nothing.
        if (closetime > 0) {
            countDownTimer = new CountDownTimer(closetime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvHint.setText("店铺将在" + TimeUtils2.formatDuration(millisUntilFinished) + "后被关闭");
                }

                @Override
                public void onFinish() {

                    // The dialog closes when the countdown ends, and the timer is then cancelled.
                    dismiss();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }
            }.start();
        }
    }


    /**
     * initView reads messageStr in onCreate, so this only affects the text if called before the
     * first show.
     */
    public void setMessage(String message) {
        this.messageStr = message;
    }

    public void setTitle(String title) {
        this.titleStr = title;
    }

    //---------------------------------------------------确定按钮和取消被点击的接口---------------------------------
    public void setYesOnclickListener(String text, onYesOnclickListener onYesOnclickListener) {
        // A null text keeps the earlier text, but the listener is still replaced, even with null.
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
     * A null text keeps any earlier noStr while the listener is still replaced. Call it before
     * show, since initData reads noStr in onCreate.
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
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_shop_home);
        setCanceledOnTouchOutside(false);
        initView();
        //初始化界面数据
        initData();
        //初始化界面控件的事件
        initEvent();
    }
}
