/*
 * Shows a payment or shop-closing prompt whose layout and countdown depend on the type code passed
 * to the constructor. The constructor only stores text, timing and listeners. onCreate then runs
 * initView, which finds the widgets and picks the branch for the type. initData fills the title
 * and button texts, and initEvent wires the clicks. At most one CountDownTimer is kept in
 * countDownTimer, and the dismiss override cancels it, so no tick outlives the dialog.
 */
package nlwl.com.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.rong.imkit.R;

import app.time.TimeUtils2;

public class NewMemberCenterDialogTwoButton extends Dialog {
    public onNoOnclickListener noOnclickListener;
    public onYesOnclickListener yesOnclickListener;
    public TextView yes;//确定按钮
    public TextView no;//取消按钮
    public TextView tvHint;
    public TextView titleTv;//消息标题文本
    public TextView tvMsg;
    public TextView tvOne;
    public TextView tvtwo;
    public TextView tvthere;
    public ImageView iv;
    public String titleStr;//从外界设置的title文本
    public String yesStr;//确定按钮文字
    public String noStr;//取消按钮被设置的文字
    public String messageStr;//消息提示文本
    public String hintMsg;//消息提示文本
    /**
     * Created by initView for types 0 and 5, or by setClose for type 2, and left null for the
     * other types; dismiss cancels it whenever it is non-null.
     */
    public CountDownTimer countDownTimer;
    /**
     * Picks the branch in initView: 0 and 5 count down in the middle text, 1 shows a fixed closing
     * time, 2 counts down in the hint and auto-confirms, 3 and 4 show only the message, and any
     * other value leaves the layout as inflated.
     */
    public int type;
    /**
     * Its unit depends on the type: seconds for types 0 and 5 (multiplied by 1000), seconds or
     * milliseconds for type 2 (see setClose), and a value passed as text to
     * TimeUtils.getDateToShoot for type 1.
     */
    public long closetime;

    /**
     * Only stores values, because the widgets do not exist until setContentView runs in onCreate.
     */
    public NewMemberCenterDialogTwoButton(Context context, int type,
                                          String titleStr, String messageStr, String hintMsg, long closetime,
                                          String yesStr, String noStr, onYesOnclickListener yesOnclickListener,
                                          onNoOnclickListener noOnclickListener) {
        super(context, R.style.CommonDialogStyle);
        this.messageStr = messageStr;
        this.type = type;
        this.hintMsg = hintMsg;
        this.closetime = closetime;
        this.titleStr = titleStr;
        this.yesStr = yesStr;
        this.noStr = noStr;
        this.noOnclickListener = noOnclickListener;
        this.yesOnclickListener = yesOnclickListener;
    }

    /**
     * 初始化界面的确定和取消监听器
     */
    private void initEvent() {
        //设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it still sees the dialog's fields. dismiss
                // then also stops any countdown.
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
        // The close icon acts like the cancel button and reports through the same no listener.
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
        // A null or empty title keeps the text from the layout.
        if (!TextUtils.isEmpty(titleStr)) {
            titleTv.setText(titleStr);
        }
        //如果设置按钮的文字
        if (!TextUtils.isEmpty(yesStr)) {
            yes.setText(yesStr);
        }
        // The cancel button is made visible only for non-empty text; otherwise it keeps the
        // visibility set in the layout.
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
        tvHint = findViewById(R.id.tv_hint_9f7);
        titleTv = findViewById(R.id.tv_title);
        tvOne = findViewById(R.id.tv_name_b74);
        tvtwo = findViewById(R.id.two);
        tvthere = findViewById(R.id.there);
        if (type == 0) {
            // INVISIBLE keeps the hint's space in the layout, unlike the GONE used for type 5.
            tvHint.setVisibility(View.INVISIBLE);
            tvOne.setText("请在");
            // Example: closetime 30 gives a 30000 ms timer with 1000 ms steps, so each tick
            // rewrites tvtwo with the remaining time formatted by TimeUtils2, and after 30 s the
            // dialog closes.
            countDownTimer = new CountDownTimer(closetime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The value millisUntilFinished is the remaining time in milliseconds.
                    tvtwo.setText(TimeUtils2.formatDuration(millisUntilFinished) + "");
                }

                @Override
                public void onFinish() {
                    // Closing on finish cancels the timer through the dismiss override; the
                    // explicit cancel that follows repeats that.
                    dismiss();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }
            }.start();
            tvthere.setText("\u3000\u3000\u3000\u3000\u3000\u3000\u3000内完成支付。支付中断，是否继续支付？");
        } else if (type == 5) {
            tvHint.setVisibility(View.GONE);
            tvOne.setText("您的订单在");
            countDownTimer = new CountDownTimer(closetime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvtwo.setText(TimeUtils2.formatDuration(millisUntilFinished) + "");
                }

                @Override
                public void onFinish() {
                    dismiss();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }
            }.start();
            tvthere.setText("\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000内未支付将被关闭，请尽快完成支付。您可在未支付的订单列表中，找到该订单继续完成支付。");
        } else if (type == 1) {
            tvHint.setVisibility(View.VISIBLE);
            // No timer is started for type 1, so this hint stays fixed for as long as the dialog
            // is open.
            String time = TimeUtils.getDateToShoot(closetime + "");
            tvHint.setText("店铺将在" + time + "后被关闭");
            tvOne.setVisibility(View.VISIBLE);
            tvOne.setText(messageStr);
            tvtwo.setVisibility(View.GONE);
            tvthere.setVisibility(View.GONE);
        } else if (type == 2) {
            tvHint.setVisibility(View.VISIBLE);
            // Only type 2 starts the hint countdown; its ticks replace the hint text with the live
            // remaining time.
            setClose();
            tvOne.setVisibility(View.VISIBLE);
            tvOne.setText(messageStr);
            tvtwo.setVisibility(View.GONE);
            tvthere.setVisibility(View.GONE);
        } else if (type == 4 || type == 3) {
            // Types 3 and 4 share one layout: just the message line, with the hint still taking up
            // space.
            tvHint.setVisibility(View.INVISIBLE);
            tvOne.setVisibility(View.VISIBLE);
            tvOne.setText(messageStr);
            tvtwo.setVisibility(View.GONE);
            tvthere.setVisibility(View.GONE);
        }
    }

    private void setClose() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // small values are taken as seconds
        if (closetime < 100000) {
            closetime = closetime * 1000;
        }
        // A closetime of zero or less starts no timer, so the hint keeps its layout text and
        // nothing fires on its own.
        if (closetime > 0) {
            countDownTimer = new CountDownTimer(closetime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvHint.setText("店铺将在" + TimeUtils2.formatDuration(millisUntilFinished) + "后被关闭");
                }

                @Override
                public void onFinish() {
                    dismiss();
                    // When a type 2 countdown runs out, the dialog closes and then the yes
                    // listener fires as if the user had confirmed.
                    if (type == 2) {
                        if (yesOnclickListener != null) {
                            yesOnclickListener.onYesClick();
                        }
                    }
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }
            }.start();
        }
    }


    @Override
    public void dismiss() {
        // However the dialog closes (yes, no, close, back), a running countdown stops with it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.dismiss();
    }

    /**
     * initView reads messageStr and initData reads titleStr only inside onCreate, so these setters
     * change the shown text only when called before the dialog is first shown.
     */
    public void setMessage(String message) {
        this.messageStr = message;
    }

    public void setTitle(String title) {
        this.titleStr = title;
    }

    //---------------------------------------------------取消按钮点击监听接口开始------------------------------------
    public interface onNoOnclickListener {
        public void onNoClick();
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
        // setContentView must run before initView's findViewById calls, and initView must run
        // before initData and initEvent, which use the widgets it stores.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_new_member_center_dialog_two_button);
        setCanceledOnTouchOutside(false);
        initView();
        //初始化界面数据
        initData();
        //初始化界面控件的事件
        initEvent();
    }
}
