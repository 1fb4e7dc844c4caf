/*
 * Shows a dialog that hosts an AgentWeb page for slider verification and turns the page's JSON
 * reply into a WebVerifyModel. A JsBridge registered under the name "android" receives that JSON.
 * A ret of 0 is passed to the caller, and any reply closes the dialog. However the dialog is
 * dismissed, whether by the reply or by a cancel, dismissing it destroys the web view's lifecycle.
 */
package nlwl.com.ui.utils;

import nlwl.com.ui.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;

import nlwl.com.ui.model.WebVerifyModel;

import callback.JsBridge;
import callback.JsResultCallback;

public class DialogWebViewUtils {

    public interface WebInterface {
        void setResult(WebVerifyModel resultModel);
    }

    public static void showAlert(Activity mActivity, final WebInterface webInterface) {
        View schoolView = View.inflate(mActivity, R.layout.item_dialog_web_view, null);
        LinearLayout ll2 = (LinearLayout) schoolView.findViewById(R.id.ll_web);

        final AgentWeb mAgentWeb;
        WebChromeClient mWebChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };
        mAgentWeb = AgentWeb.with(mActivity)
                .setAgentWebParent(ll2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(mWebChromeClient)
                .createAgentWeb()
                .ready()
                .go("https://verify.example/SliderVerification.html");
        // The page's web settings turn off saved passwords and all file access, including file-URL
        // reads and universal access from file URLs.
        mAgentWeb.getAgentWebSettings().getWebSettings().setSavePassword(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccess(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccessFromFileURLs(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowUniversalAccessFromFileURLs(false);

        // The dialog is created before the bridge callback is built because that callback captures
        // it in order to dismiss it.
        final Dialog dialog = new Dialog(mActivity, R.style.CommonDialogStyle);
        mAgentWeb.getJsInterfaceHolder()
                .addJavaObject("android", new JsBridge(mAgentWeb, mActivity, new JsResultCallback() {
                    @Override
                    public void getString(String json) {
                        WebVerifyModel resultModel = new Gson().fromJson(json, WebVerifyModel.class);
                        // Only a ret of 0 reaches the caller, and a null webInterface is skipped.
                        // Any other result just closes the dialog.
                        if (null != webInterface && resultModel.getRet() == 0) {
                            webInterface.setResult(resultModel);
                        }
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }));
        dialog.setContentView(schoolView);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Because this is tied to onDismiss, every path that closes the dialog tears down
                // the web view, including a back-press cancel allowed by setCancelable(true).
                mAgentWeb.getWebLifeCycle().onDestroy();
            }
        });
        dialog.show();
    }

}
