/*
 * Builds and shows a two-button notice on an Activity that is held only weakly. Builder collects
 * texts, string resource ids and listeners. build copies them into a PermissionDialog and resolves
 * resource ids against the Activity at that moment. show inflates the layout, fills it and
 * displays it, or does nothing if the Activity is gone by then. Each button dismisses the dialog
 * first and then calls its listener, if one is set.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import nlwl.com.ui.R;

public class PermissionDialog {

    /**
     * The weak reference means a kept PermissionDialog doesn't hold the Activity in memory, so
     * each use calls get() and checks for null.
     */
    public WeakReference<Activity> activityRef;
    public String firstText;
    public String secondText;
    public String titleText;
    public String messageText;
    public OnFirstClickListener firstListener;
    public OnSecondClickListener secondListener;

    public interface OnFirstClickListener {
        void onClick(View v);
    }

    public interface OnSecondClickListener {
        void onClick(View v);
    }

    // A non-zero string resource overrides the matching plain text.
    public PermissionDialog(Builder builder) {
        activityRef = builder.activityRef;
        // Read once here, and the null checks below fall back to the plain strings when it is
        // gone.
        Activity activity = activityRef.get();
        firstText = builder.firstText;
        // Resolving a resource id calls get() right away, so a resource id is only resolved when
        // the Activity is still reachable when build() runs.
        if (builder.firstTextRes != 0 && activity != null) {
            firstText = activity.getString(builder.firstTextRes);
        }
        secondText = builder.secondText;
        if (builder.secondTextRes != 0 && activity != null) {
            secondText = activity.getString(builder.secondTextRes);
        }
        titleText = builder.titleText;
        if (builder.titleTextRes != 0 && activity != null) {
            titleText = activity.getString(builder.titleTextRes);
        }
        messageText = builder.messageText;
        if (builder.messageTextRes != 0 && activity != null) {
            messageText = activity.getString(builder.messageTextRes);
        }

        firstListener = builder.firstListener;
        secondListener = builder.secondListener;
    }

    public void show() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // The content is inflated with no parent, and setContentView below attaches it to the
        // dialog.
        View content = View.inflate(activity, R.layout.dialog_permission, null);
        TextView title_text = (TextView) content.findViewById(io.rong.locationKit.R.id.tv_title);
        TextView message_text = content.findViewById(R.id.dialog_message);
        TextView first = (TextView) content.findViewById(R.id.first_text);
        TextView second = (TextView) content.findViewById(R.id.second_text);
        final Dialog dialog = new Dialog(activity, R.style.NobackDialog);
        // An empty or null title or message hides its view instead of showing a blank line.
        title_text.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        title_text.setText(titleText);
        message_text.setVisibility(TextUtils.isEmpty(messageText) ? View.GONE : View.VISIBLE);
        message_text.setText(messageText);
        // Button texts replace the layout's own labels only when non-empty, so a null firstText
        // keeps the default label.
        if (!TextUtils.isEmpty(firstText)) {
            first.setText(firstText);
        }
        if (!TextUtils.isEmpty(secondText)) {
            second.setText(secondText);
        }
        dialog.setContentView(content);
        // Back presses don't close the dialog, so only the two buttons close it.
        dialog.setCancelable(false);
        dialog.show();
        // Each lambda captures the local dialog, so clicks in one shown copy dismiss only that
        // copy.
        first.setOnClickListener(v -> {
            dialog.dismiss();
            if (null != firstListener) {
                firstListener.onClick(v);
            }
        });
        second.setOnClickListener(v -> {
            dialog.dismiss();
            if (null != secondListener) {
                secondListener.onClick(v);
            }
        });
    }

    /**
     * Its fields are public, including the resource ids and both button texts, which have no
     * setters and can be assigned directly. Each setter returns this for chaining.
     */
    public static class Builder {

        public WeakReference<Activity> activityRef;
        public String firstText;
        public String secondText;
        public String titleText;
        public String messageText;
        public OnFirstClickListener firstListener;
        public OnSecondClickListener secondListener;

        /**
         * 0 means no resource. Any non-zero id takes the place of the matching plain text when the
         * PermissionDialog constructor runs.
         */
        @StringRes
        public int firstTextRes = 0;
        @StringRes
        public int secondTextRes = 0;
        @StringRes
        public int titleTextRes = 0;
        @StringRes
        public int messageTextRes = 0;


        public Builder(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * getActivity() returns null when the fragment is not attached, and then show does
         * nothing.
         */
        public Builder(Fragment fragment) {
            this.activityRef = new WeakReference<>(fragment.getActivity());
        }


        public Builder setMessageText(String messageText) {
            this.messageText = messageText;
            return this;
        }


        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }


        public Builder setFirstListener(OnFirstClickListener firstListener) {
            this.firstListener = firstListener;
            return this;
        }


        public Builder setSecondListener(OnSecondClickListener secondListener) {
            this.secondListener = secondListener;
            return this;
        }


        /**
         * Resource ids are turned into strings here, not when show runs.
         */
        public PermissionDialog build() {
            return new PermissionDialog(this);
        }
    }
}
