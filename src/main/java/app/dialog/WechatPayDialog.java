/*
 * Shows a bottom dialog with the amount to pay and starts a WeChat payment from server-prepared
 * order data when the user confirms. showPayDialog writes the amount into the title and the
 * confirm button and wires confirm to payWithWechat. payWithWechat registers the app id, copies
 * each field of WeixinPalyBean into a PayReq and sends it if the WeChat app is installed;
 * otherwise it shows a toast. The dialog closes in both cases.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.WeixinPalyBean;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;

public class WechatPayDialog {
    public Activity activity;

    public Dialog dialog;

    public WechatPayDialog(Activity ac) {
        activity = ac;
    }

    /**
     * money is shown exactly as given, so any formatting must be done by the caller; e.g. "12.50"
     * shows as "确认付款 ¥ 12.50".
     */
    public void showPayDialog(String money, WeixinPalyBean weixinPalyBean) {
        dialog = new Dialog(activity, R.style.my_dialog_share);
        ConstraintLayout root = (ConstraintLayout) LayoutInflater.from(activity)
                .inflate(R.layout.layout_order_pay, null);

        TextView titleTextView = root.findViewById(R.id.tv_price);
        Button btnConfirm = root.findViewById(R.id.btn_confirm);
        titleTextView.setText(money);
        btnConfirm.setText("确认付款 ¥ " + money);
        root.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });

        // The lambda holds the bean, so a second confirm tap before dismissal would send the same
        // request again.
        btnConfirm.setOnClickListener(view -> payWithWechat(weixinPalyBean));

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //获取屏幕大小
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle_share);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -100;
        lp.width = activity.getResources().getDisplayMetrics().widthPixels;
        // 300 dp of content plus the navigation bar height when the bar is visible, at full screen
        // width.
        if (VirtualKeyUtils.isNavigationBarShow(activity)) {
            lp.height = VirtualKeyUtils.getNavigationBarHeight(activity) + DensityUtil.dip2px(activity, 300);

        } else {
            lp.height = DensityUtil.dip2px(activity, 300);
        }

        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        dialog.show();

    }
    /**
     * Public and usable without showPayDialog, which is why the dismiss at the end checks dialog
     * for null.
     */
    public final void payWithWechat(WeixinPalyBean weixinPalyBean) {
        /**wxpay*/
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, weixinPalyBean.getAppid());

        // Registration uses the same app id as the request, so the appid in the bean must match
        // the one the WeChat client expects for this app.
        iwxapi.registerApp(weixinPalyBean.getAppid());
        // isWXAppInstalled decides the path: with no WeChat app no request is built, only the
        // toast is shown.
        if (iwxapi.isWXAppInstalled()) {
            PayReq payReq = new PayReq();
            payReq.appId = weixinPalyBean.getAppid();//appid
            payReq.partnerId = weixinPalyBean.getPartnerid();//商户号
            payReq.prepayId = weixinPalyBean.getPrepayid();//预付款id
            // The package value is copied as given, like the nonce, time stamp and sign, all of
            // which the server signed together.
            payReq.packageValue = weixinPalyBean.getPackageX();
            payReq.nonceStr = weixinPalyBean.getNoncestr();//随机数
            payReq.timeStamp = weixinPalyBean.getTimestamp();//时间戳
            payReq.sign = weixinPalyBean.getSign();//微信签名
            // sendReq hands the request to the WeChat app; the payment result is not handled in
            // this method.
            iwxapi.sendReq(payReq);//执行支付
        } else {
            ToastUtils.showToastShort(activity, "检测到您未安装微信客户端或者版本较低");
        }

        // The dialog closes after the request is sent or the toast is shown, so a failed launch
        // still ends this dialog.
        if (dialog != null) dialog.dismiss();
    }

}
