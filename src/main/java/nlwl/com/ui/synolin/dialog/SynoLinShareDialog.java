/*
 * A no-title share dialog driven entirely by its arguments Bundle. onCreate sets the style, and
 * onCreateView inflates the layout and calls bindViews. bindViews reads the message and first flag
 * through getMessage and isFirst. The share button forwards to the optional listener, and the
 * close icon dismisses the dialog. The listener is read at click time, so it may be set any time
 * before the user taps.
 */
package nlwl.com.ui.synolin.dialog;

import nlwl.com.ui.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class SynoLinShareDialog extends DialogFragment {
    public OnShareClickListener shareClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_syno_lin_share, container);
        this.bindViews(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ShareDialogFragmentStyle);
    }

    public final void bindViews(View view) {
        ImageView imageView = view.findViewById(R.id.iv_close);
        ImageView iconView = view.findViewById(R.id.icon_view_3b1);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        TextView btnBuy = view.findViewById(R.id.btn_share_c2b);
        // With no arguments, or no "_KEY_TO_QUERY_FIRST_" entry, isFirst() is false and the icon
        // is removed from layout with GONE.
        iconView.setVisibility(this.isFirst() ? View.VISIBLE : View.GONE);
        // Empty or null text keeps whatever text the layout already defines. Bundle.getString
        // returns null for a missing key, and TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(this.getMessage())) {
            tvMsg.setText(this.getMessage());
        }
        btnBuy.setOnClickListener(v -> {
            // With no listener set, the share button does nothing and the dialog stays open.
            if (null != shareClickListener) {
                shareClickListener.onShareClick();
            }
        });
        imageView.setOnClickListener(v -> dismiss());
    }

    public void setOnShareClickListener(OnShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    public final String getMessage() {
        // Returns "" only when there are no arguments at all; a Bundle without the message key
        // yields null.
        return null == getArguments() ? "" : getArguments().getString("_KEY_TO_QUERY_MSG_");
    }

    public final boolean isFirst() {
        return null != getArguments() && getArguments().getBoolean("_KEY_TO_QUERY_FIRST_");
    }


    public interface OnShareClickListener {
        void onShareClick();
    }
}
