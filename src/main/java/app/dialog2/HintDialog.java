package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import format.PhoneFormatter;

import nlwl.com.ui.R;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.UmengTrackUtils;

/**
 * Shows a centred hint with yes, no and close buttons, whose body depends on an integer type.
 * Types 0 and 5 count down a payment deadline, 1 shows a fixed close time, 2 counts down a shop
 * closure and then acts as if yes were pressed, and 3 and 4 show only the message. onCreate
 * inflates the layout, binds views and starts any timer, fills in labels, then wires clicks. The
 * later steps need this order because they use the views found first. At most one timer is kept in
 * countdownTimer, and dismissing the dialog stops it.
 */
public class HintDialog extends Dialog {
    public Context context;
    public String message, titleString;
    public CountDownTimer countdownTimer;
    public TextView noButton, yesButton, statusText, titleText, messageText, countdownText, detailText;
    /**
     * Chooses the variant in initViews; a value outside 0 to 5 leaves the layout's own texts and
     * visibilities unchanged.
     */
    public int type = 0;
    /**
     * Countdown length. Types 0 and 5 read it as seconds, type 2 may convert it to milliseconds in
     * place, and type 1 passes it as text to TimeUtils.
     */
    public long seconds;
    public String yesLabel, noLabel;
    public ImageView closeButton;
    public OnYesClickListener yesListener;
    public OnNoClickListener noListener;

    public interface OnYesClickListener {
        void onYesClick();
    }

    public interface OnNoClickListener {
        void onNoClick();
    }

    /**
     * Only stores the arguments; the views do not exist until onCreate.
     */
    public HintDialog(
            Context context,
            int type, String title, String message, String messageTitle,
            long seconds, String yes, String no, OnYesClickListener yesListener, OnNoClickListener noListener
    ) {
        super(context, R.style.NobackDialog);
        this.context = context;
        this.message = message;
        this.type = type;
        this.seconds = seconds;
        this.titleString = title;
        this.yesLabel = yes;
        this.noLabel = no;
        this.noListener = noListener;
        this.yesListener = yesListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint_new_center_two);
        // Touches outside the dialog are ignored; the buttons, back and the timers still close it.
        setCanceledOnTouchOutside(false);
        // initViews must run first, because assignText and assignClick use the view fields it
        // sets.
        initViews();
        assignText();
        assignClick();
    }

    @Override
    public void dismiss() {
        // However the dialog closes (yes, no, close, back), a running countdown stops with it.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.dismiss();
    }

    public final void assignText() {

        // An empty or null label keeps whatever text the layout gives the button.
        if (!TextUtils.isEmpty(yesLabel)) {
            yesButton.setText(yesLabel);
        }

        // The no button is made visible only when a label is given; without one, its layout
        // visibility stays.
        if (!TextUtils.isEmpty(noLabel)) {
            noButton.setVisibility(View.VISIBLE);
            noButton.setText(noLabel);
        }
        if (!TextUtils.isEmpty(titleString)) {
            titleText.setText(titleString);
        }

    }

    public final void assignClick() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismissing, so it sees the dialog still showing and any
                // timer still running.
                if (HintDialog.this.yesListener != null) {
                    HintDialog.this.yesListener.onYesClick();
                }
                dismiss();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HintDialog.this.noListener != null) {
                    HintDialog.this.noListener.onNoClick();
                }
                dismiss();
            }
        });
        // Close only records a tracking event and dismisses; neither listener is called.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmengTrackUtils.CommBtn_type_Event(context, "关闭", "PayPhoneBillsExitPopupBtnClick");
                dismiss();
            }
        });
    }

    public final void initViews() {
        titleText = findViewById(io.rong.locationKit.R.id.tv_title);
        countdownText = findViewById(R.id.tv_countdown);
        closeButton = findViewById(R.id.iv_close);
        yesButton = findViewById(R.id.tv_yes);
        noButton = findViewById(R.id.tv_no);
        statusText = findViewById(R.id.status_text);
        messageText = findViewById(R.id.tv_message);
        detailText = findViewById(R.id.tv_detail);

        // Types 0 and 5 show the remaining time in countdownText, formatted on each one-second
        // tick. The value is multiplied here, so 90 gives a 90000 ms timer.
        if (type == 0) {
            statusText.setVisibility(View.INVISIBLE);
            messageText.setText("请在");
            countdownTimer = new CountDownTimer(seconds * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    countdownText.setText(PhoneFormatter.formatCountdown(l) + "");
                }

                @Override
                public void onFinish() {
                    dismiss();
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }
                }
            }.start();
            detailText.setText("\u3000\u3000\u3000\u3000\u3000\u3000\u3000内完成支付。支付中断，是否继续支付？");
        } else if (type == 5) {
            statusText.setVisibility(View.GONE);
            messageText.setText("您的订单在");
            countdownTimer = new CountDownTimer(seconds * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    countdownText.setText(PhoneFormatter.formatCountdown(l) + "");
                }

                @Override
                public void onFinish() {
                    dismiss();
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }
                }
            }.start();
            detailText.setText("\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000内未支付将被关闭，请尽快完成支付。您可在未支付的订单列表中，找到该订单继续完成支付。");
        } else if (type == 1) {
            statusText.setVisibility(View.VISIBLE);
            // Type 1 shows a fixed close time, computed once from seconds passed as a string, with
            // no ticking.
            statusText.setText("店铺将在" + TimeUtils.getDateToShoot(seconds + "") + "后被关闭");
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(message);
            countdownText.setVisibility(View.GONE);
            detailText.setVisibility(View.GONE);
        } else if (type == 2) {
            statusText.setVisibility(View.VISIBLE);
            // Type 2 writes its live countdown into statusText, not into countdownText, which is
            // hidden below.
            startCloseCountdown();

            messageText.setVisibility(View.VISIBLE);
            messageText.setText(message);
            countdownText.setVisibility(View.GONE);
            detailText.setVisibility(View.GONE);
        } else if (type == 4 || type == 3) {
            // Types 3 and 4 show only the message, with no timer.
            statusText.setVisibility(View.INVISIBLE);
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(message);
            countdownText.setVisibility(View.GONE);
            detailText.setVisibility(View.GONE);
        }
    }


    public final void startCloseCountdown() {
        // Any running timer is replaced first, so a second call restarts the countdown rather than
        // adding another one.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        // small values are taken as seconds and converted to milliseconds
        if (seconds < 100000) {
            // For example, 90 becomes 90000 ms, while 120000 stays as it is and is read as two
            // minutes. The field itself is overwritten.
            seconds = seconds * 1000;
        }
        // A zero or negative value starts no timer and leaves statusText as the layout sets it.
        if (seconds > 0) {
            countdownTimer = new CountDownTimer(seconds, 1000) {
                @Override
                public void onTick(long l) {
                    statusText.setText("店铺将在" + PhoneFormatter.formatCountdown(l) + "后被关闭");
                }

                @Override
                public void onFinish() {
                    dismiss();
                    // Only for type 2 does expiry count as confirming, and here the yes listener
                    // fires after the dialog is dismissed, the reverse of the yes button's order.
                    if (type == 2 && yesListener != null) {
                        yesListener.onYesClick();
                    }
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }
                }

            }.start();
        }
    }
}
