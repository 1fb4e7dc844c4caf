/*
 * Builds and shows a two-button message dialog on an activity held only through a WeakReference.
 * The Builder collects title, message and click listeners, and build copies them into a
 * MessageDialog2, resolving any nonzero string resource ids through the activity. show inflates
 * the layout, hides the title or message view when its text is empty, and shows a dialog that the
 * back key and outside taps cannot close. Each button dismisses the dialog before calling its
 * listener.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import nlwl.com.ui.R;

import java.lang.ref.WeakReference;

public class MessageDialog2 {

    /**
     * show checks this reference and returns early once the activity is gone.
     */
    private WeakReference<Activity> activity;
    private String leftText;
    private String rightText;
    private String title;
    private String message;
    private LeftClickListener leftListener;
    private RightClickListener rightListener;

    public static class Builder {
        protected WeakReference<Activity> activity;
        private String leftText;
        /**
         * A nonzero resource id replaces the matching String field when build runs; 0 means no
         * resource.
         */
        @StringRes
        private int leftTextRes = 0;
        private String rightText;
        @StringRes
        private int rightTextRes = 0;
        private String title;
        @StringRes
        private int titleRes = 0;
        private String message;
        @StringRes
        private int messageRes = 0;
        private LeftClickListener leftListener;
        private RightClickListener rightListener;

        public Builder(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }
        /**
         * getActivity returns null for a fragment that is not attached, and show then returns
         * without doing anything.
         */
        public Builder(Fragment fragment){
            this.activity=new WeakReference<>(fragment.getActivity());
        }


        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        public Builder setLeftListener(LeftClickListener leftListener) {
            this.leftListener = leftListener;
            return this;
        }


        public Builder setRightListener(RightClickListener rightListener) {
            this.rightListener = rightListener;
            return this;
        }


        public MessageDialog2 build() {
            return new MessageDialog2(this);
        }

    }

    /**
     * Resource ids are resolved here, so the activity is read at build time, not at show time.
     */
    private MessageDialog2(MessageDialog2.Builder builder) {
        this.activity = builder.activity;
        this.leftText = builder.leftText;
        if (builder.leftTextRes != 0) {
            this.leftText = activity.get().getString(builder.leftTextRes);
        }
        this.rightText = builder.rightText;
        if (builder.rightTextRes != 0) {
            this.rightText = activity.get().getString(builder.rightTextRes);
        }
        this.title = builder.title;
        if (builder.titleRes != 0) {
            this.title = activity.get().getString(builder.titleRes);
        }
        this.message = builder.message;
        if (builder.messageRes != 0) {
            this.message = activity.get().getString(builder.messageRes);
        }
        this.leftListener = builder.leftListener;
        this.rightListener = builder.rightListener;
    }

    public void show() {
        Activity act = activity == null ? null : activity.get();
        if (act == null) return;
        View inflate =View.inflate(act, R.layout.item_message_dialog2,null);
        TextView tv_title = inflate.findViewById(io.rong.imkit.R.id.tv_title);
        TextView tv_message = inflate.findViewById(R.id.tv_message);
        TextView btn_left = inflate.findViewById(R.id.btn_left);
        TextView btn_right = inflate.findViewById(R.id.btn_right);

        Dialog dialog = new Dialog(act, R.style.CommonDialogStyle);
        // An empty or null title or message hides its view instead of leaving a blank line.
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_title.setText(title);
        tv_message.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        tv_message.setText(message);

        // Empty button text keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(leftText)) {
            btn_left.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            btn_right.setText(rightText);
        }
        dialog.setContentView(inflate);
        // Only the two buttons can close the dialog.
        dialog.setCancelable(false);
        dialog.show();
        // The dialog is already dismissed when the listener runs; a null listener just closes it.
        btn_left.setOnClickListener(view -> {
            dialog.dismiss();
            if (leftListener != null) {
                leftListener.onClick(view);
            }
        });
        btn_right.setOnClickListener(view -> {
            dialog.dismiss();
            if (rightListener != null) {
                rightListener.onClick(view);
            }
        });
    }

    /**
     * Receives the clicked left button view.
     */
    public interface LeftClickListener {
        void onClick(View v);
    }

    /**
     * Receives the clicked right button view.
     */
    public interface RightClickListener {
        void onClick(View v);
    }

}
