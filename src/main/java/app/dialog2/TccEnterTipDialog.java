/*
 * Tip dialog that records a view event through UmengTrackUtils when its views are built. Each of
 * its two buttons records a click event with its own label. The close icon then just dismisses.
 * The go button dismisses and then starts a ShareUtilsNew share aimed at Wechat.NAME with a
 * mini-program page path, passing TccShareCallback to receive the result.
 */
package app.dialog2;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.sharesdk.wechat.friends.Wechat;

import com.ruffian.library.widget.RTextView;
import com.taobao.weex.R;

import nlwl.com.ui.utils.ShareUtilsNew;
import nlwl.com.ui.utils.UmengTrackUtils;

import base.BaseDialog;

public class TccEnterTipDialog extends BaseDialog  {

    public TccEnterTipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return nlwl.com.ui.R.layout.dialog_tcc_enter_tip;
    }

    @Override
    public void initView() {

        UmengTrackUtils.UserComprehensiveMerchantParkEntryPopupView(getContext());
        TextView textView = (RTextView) findViewById(nlwl.com.ui.R.id.btnGo);
        ImageView imageView = (ImageView) findViewById(R.id.cancel);
        // Each button logs its click before calling dismiss, so the event is recorded even though
        // the dialog closes right after.
        imageView.setOnClickListener(v -> {
            UmengTrackUtils.UserComprehensiveMerchantParkEntryPopupClick(getContext(), "\u5173\u95ed");
            dismiss();
        });
        textView.setOnClickListener(
                v -> {
                    UmengTrackUtils.UserComprehensiveMerchantParkEntryPopupClick(getContext(),"\u53bb\u54a8\u8be2");
                    dismiss();
                    // The same page path is passed twice and empty strings fill three text
                    // arguments. The share starts after dismiss, using the dialog's context.
                    ShareUtilsNew.showDetailsShareNew(getContext(), false,
                            Wechat.NAME,
                            "",
                            "",
                            "",
                            "pages/index/index?joinQRcodeUrl=" + "https://oss.files.example/alert-0000000000.jpg",
                            3,
                            "pages/index/index?joinQRcodeUrl=" + "https://oss.files.example/alert-0000000000.jpg",
                            new TccShareCallback(this),
                            "OPEN_WXMINIPROGRAM");
                }
        );
    }

    @Override
    public boolean isCancelable() {
        return false;
    }




}
