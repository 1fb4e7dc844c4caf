/*
 * Builds and shows a share dialog from a layout, fills its text when content is given, and
 * forwards the share button's click to a caller-supplied callback. Touching outside does not close
 * it. The click handler only calls share(), so the returned Dialog is how the caller closes it.
 */
package nlwl.com.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import io.rong.sight.R;

public class DialogShopShareUtils {

    public interface ShareInterface {
        void share();
    }

    public static Dialog showAlert(Context mActivity, String content, final ShareInterface shareInterface) {
        View schoolView = View.inflate(mActivity, R.layout.item_dialog_shop_share, null);
        Button btnShare = (Button) schoolView.findViewById(R.id.btn_share);
        TextView tvContent = (TextView) schoolView.findViewById(R.id.tv_content);
        final Dialog dialog = new Dialog(mActivity, R.style.CommonDialogStyle);
        // A null or empty content leaves the layout's own text in place.
        if (!TextUtils.isEmpty(content)) tvContent.setText(content);
        dialog.setContentView(schoolView);
        dialog.setCanceledOnTouchOutside(false);//点击区域外不关闭弹窗
        dialog.show();
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareInterface.share();

            }
        });
        return dialog;
    }

}
