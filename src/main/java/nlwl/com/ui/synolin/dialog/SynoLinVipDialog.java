/*
 * A frameless dialog urging the user to buy a VIP membership. newInstance packs the message and
 * page name into the arguments Bundle, and the getters read them back. bindViews shows the
 * message, then wires two buttons that each log a TruckVipGuided event tagged with the page. The
 * close icon logs and dismisses. The buy button dismisses, logs, then notifies the optional
 * listener. The click handlers call getMessage().contains, so they rely on the message argument
 * being present.
 */
package nlwl.com.ui.synolin.dialog;

import nlwl.com.ui.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import nlwl.com.ui.utils.UmengTrackUtils;

public class SynoLinVipDialog extends DialogFragment {
    public OnBuyClickListener buyClickListener;

    /**
     * The only shown way to set the arguments. Both values are stored as given, including null.
     */
    public static SynoLinVipDialog newInstance(String msg, String page) {
        Bundle bundle = new Bundle();
        bundle.putString("_KEY_TO_QUERY_MSG_", msg);
        bundle.putString("page", page);
        SynoLinVipDialog vipDialog = new SynoLinVipDialog();
        vipDialog.setArguments(bundle);
        return vipDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_syno_lin_vip, container);
        this.bindViews(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME, unlike the share dialog's STYLE_NO_TITLE, also drops the window frame,
        // so the layout draws its own background.
        this.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ShareDialogFragmentStyle);
    }

    public final void bindViews(View view) {
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        ImageView imageView = view.findViewById(R.id.iv_close);
        Button btnBuy = view.findViewById(R.id.btn_confirm);
        // A null or empty message leaves the layout's default text in place.
        if (!TextUtils.isEmpty(this.getMessage())) {
            tvMsg.setText(this.getMessage());
        }
        imageView.setOnClickListener(v -> {
            if (getMessage().contains("普通用户收藏车辆不能超过3辆")) {
                UmengTrackUtils.TruckVipGuided(getContext(), getPage(), "关闭");
            } else {
                UmengTrackUtils.TruckVipGuided(getContext(), getPage(), "关闭");
            }
            dismiss();
        });
        btnBuy.setOnClickListener(v -> {
            // The dialog is dismissed before the tracking call and the listener run. A listener
            // that reopens this dialog therefore does so after it has closed.
            dismiss();
            if (getMessage().contains("普通用户收藏车辆不能超过3辆")) {
                UmengTrackUtils.TruckVipGuided(getContext(), getPage(), "开通会员");
            } else {
                UmengTrackUtils.TruckVipGuided(getContext(), getPage(), "开通会员");
            }
            // Without a listener, buy only dismisses and logs.
            if (null != buyClickListener) {
                buyClickListener.onBuyClick();
            }
        });
    }

    public void setOnBuyClickListener(OnBuyClickListener buyClickListener) {
        this.buyClickListener = buyClickListener;
    }

    public final String getMessage() {
        return null == getArguments() ? "" : getArguments().getString("_KEY_TO_QUERY_MSG_");
    }

    /**
     * Returns "" when there are no arguments, and null when the arguments lack "page"; that value
     * is passed to the tracking calls unchanged.
     */
    public final String getPage() {
        return null == getArguments() ? "" : getArguments().getString("page");
    }

    public interface OnBuyClickListener {
        void onBuyClick();
    }
}
