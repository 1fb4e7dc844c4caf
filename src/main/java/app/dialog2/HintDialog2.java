/*
 * Holds a title, an optional message and two click listeners, and writes them into a fixed layout
 * when the dialog is created. Callers set text and listeners through setTitleAndYesListener and
 * setMessageAndNoListener before show, because onCreate reads the fields only once. In onCreate,
 * bindViews looks up the views, refreshViews fills them, and bindClickListeners wires them. Clicks
 * on the title view go to the yes listener, and clicks on the message view or the close icon go to
 * the no listener.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nlwl.com.ui.R;

public class HintDialog2 extends Dialog {
    /**
     * Both stay null until a setter passes a non-null value, and a later null argument keeps the
     * earlier text.
     */
    public String title, message;
    public TextView titleView;
    public TextView messageView;
    public ImageView closeView;
    public interface OnYesClickListener {
        void onYesClick();
    }

    public interface OnNoClickListener {
        void onNoClick();
    }

    public OnYesClickListener yesListener;
    public OnNoClickListener noListener;


    public final void bindViews() {
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);
        closeView = (ImageView) findViewById(R.id.cancel_icon);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint_new);
        // Touches outside the dialog don't close it, so the close icon, through the no listener,
        // is the way out.
        setCanceledOnTouchOutside(false);
        bindViews();
        refreshViews();
        bindClickListeners();

    }

    public void setTitle(String title) {
    }

    public void setMessageAndNoListener(String message, HintDialog2.OnNoClickListener listener) {
        if (null != message) {
            this.message = message;
        }
        // The listener is replaced even when message is null, so passing a null listener here
        // clears the earlier one.
        noListener = listener;
    }

    public final void bindClickListeners() {
        titleView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (yesListener != null) {
                    yesListener.onYesClick();
                }
            }
        });
        messageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (noListener != null) {
                    noListener.onNoClick();
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (noListener != null) {
                    noListener.onNoClick();
                }
            }
        });
    }

    public HintDialog2(Context context) {
        super(context, R.style.NobackDialog);
    }

    public void setTitleAndYesListener(String title, HintDialog2.OnYesClickListener listener) {
        if (null != title) {
            this.title = title;
        }
        yesListener = listener;
    }

    /**
     * This must run after bindViews, because it dereferences the views. A null message hides the
     * message view, so the layout shows only the title. A null title leaves the layout's own text
     * in place.
     */
    public final void refreshViews() {
        if (null != title) {
            titleView.setText(title);
        }

        if (null != message) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }
}
