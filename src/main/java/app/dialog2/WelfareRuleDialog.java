/*
 * Shows a rules page in a WebView with a close icon. initViews enables JavaScript, loads one fixed
 * web address and makes the icon dismiss the dialog. getLayoutId supplies the layout that holds
 * both views.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import base.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

public final class WelfareRuleDialog extends BaseDialog {
    public WelfareRuleDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void initViews() {
        ImageView closeView = (ImageView) findViewById(nlwl.com.ui.R.id.iv_close);
        WebView webView = (WebView) findViewById(nlwl.com.ui.R.id.webView);
        // JavaScript is enabled before loadUrl, so scripts on the page run from the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.app-host.example/coin-rule-android.html");
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WelfareRuleDialog.handleCloseClick(WelfareRuleDialog.this, view);
            }
        });
    }

    public static final void handleCloseClick(WelfareRuleDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Closing only dismisses, and no result is reported.
        dialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return nlwl.com.ui.R.layout.dialog_welfare_rule;
    }
}
