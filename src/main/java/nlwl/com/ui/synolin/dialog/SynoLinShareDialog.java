package nlwl.com.ui.synolin.dialog;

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

/**
 * Share prompt. It reads its message from "_KEY_TO_QUERY_MSG_" and its icon flag from
 * "_KEY_TO_QUERY_FIRST_" in the arguments. There is no factory here, so callers must put those
 * keys themselves.
 */
public class SynoLinShareDialog extends DialogFragment {
    public OnShareClickListener shareClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131558945, container);
        this.bindViews(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, 2132017405);
    }

    public final void bindViews(View view) {
        ImageView imageView = view.findViewById(2131362654);
        ImageView iconView = view.findViewById(2131362737);
        TextView tvMsg = view.findViewById(2131364678);
        TextView btnBuy = view.findViewById(2131364907);
        // The icon shows only when the first flag is true. With missing arguments or a missing key
        // it stays hidden.
        iconView.setVisibility(this.isFirst() ? View.VISIBLE : View.GONE);
        // A missing or empty message keeps the text from the layout.
        if (!TextUtils.isEmpty(this.getMessage())) {
            tvMsg.setText(this.getMessage());
        }
        btnBuy.setOnClickListener(v -> {
            // The share button does not dismiss the dialog. The listener is optional and decides
            // what follows.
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
        // Returns "" without arguments. When arguments exist but lack the key, getString returns
        // null.
        return null == getArguments() ? "" : getArguments().getString("_KEY_TO_QUERY_MSG_");
    }

    public final boolean isFirst() {
        return null != getArguments() && getArguments().getBoolean("_KEY_TO_QUERY_FIRST_");
    }


    public interface OnShareClickListener {
        void onShareClick();
    }
}
