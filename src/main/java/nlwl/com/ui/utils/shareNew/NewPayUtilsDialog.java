/*
 * Bottom sheet for choosing one of two payment methods and confirming payment. The constructor
 * stores the price text and a listener; onCreate inflates the layout, and initView wires the four
 * clickable rows, shows the price and sizes the window. Tapping a method row swaps the two check
 * icons and records that method's code in palyType. Because palyType starts as "wx", confirming
 * without choosing passes "wx". The confirm row hands the current code to
 * OnShareDialogResultListener.gopay and closes the dialog, while the agreement row opens
 * PrivacyAgreementTwoActivity and also closes it.
 */
package nlwl.com.ui.utils.shareNew;

import nlwl.com.ui.R;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import nlwl.com.ui.activity.PrivacyAgreementTwoActivity;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.ShareUtilsNew;
import nlwl.com.ui.utils.VirtualKeyUtils;

public class NewPayUtilsDialog extends Dialog implements View.OnClickListener {

    public OnShareDialogResultListener port;
    public android.app.Activity mContext;

    public int mFriendShareType;

    public String mPlatform = "";
    public String mTitle = "";
    public String mContent = "";
    public String mImgurl = "";
    public String mUrl = "";
    public String mAppletLink = "";

    /**
     * Holds "wx" or "zfb"; only the two method rows change it, and only the pay row reads it.
     */
    public String palyType = "wx";
    public String palyPrice;
    public TextView tv_price;
    public ImageView iv_wx, iv_zfb;

    public ShareUtilsNew.ShowResult mShowResult;

    /**
     * palyPrice is shown exactly as given, and a null or empty value leaves the layout's own text
     * in tv_price. port may be null, in which case the pay row only dismisses.
     */
    public NewPayUtilsDialog(String palyPrice, android.app.Activity Activity, OnShareDialogResultListener port) {
        super(Activity, R.style.BottomDialogStyle);
        this.palyPrice = palyPrice;
        mContext = Activity;
        this.port = port;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_zfb:
                // Alipay chosen
                iv_zfb.setImageResource(R.drawable.zd_gouxuan);
                iv_wx.setImageResource(R.drawable.icon_pn_address_false);
                palyType = "zfb";
                break;
            case R.id.ll_wx:
                // WeChat Pay chosen
                iv_zfb.setImageResource(R.drawable.icon_pn_address_false);
                iv_wx.setImageResource(R.drawable.zd_gouxuan);
                palyType = "wx";
                break;
            case R.id.ll_goPlay:
                // pay button: hand the chosen method to the listener
                if (null != port)
                    port.gopay(palyType);
                // Dismisses whether or not a listener was supplied.
                dismiss();
                break;
            case R.id.ll_xy:
                mContext.startActivity(new Intent(mContext, PrivacyAgreementTwoActivity.class));
                dismiss();
                break;
            default:
                break;
        }
    }

    private void initView() {
        findViewById(R.id.ll_zfb).setOnClickListener(this);
        findViewById(R.id.ll_wx).setOnClickListener(this);
        findViewById(R.id.ll_goPlay).setOnClickListener(this);
        findViewById(R.id.ll_xy).setOnClickListener(this);
        // onClick depends on these icon fields, which are safe to use there because the rows get
        // this listener in the same method that assigns them.
        iv_wx = findViewById(R.id.iv_wx);
        iv_zfb = findViewById(R.id.iv_zfb);
        tv_price = findViewById(R.id.tv_price);

        if (!TextUtils.isEmpty(palyPrice))
            tv_price.setText(palyPrice);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomShowAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = -100;
        params.width = mContext.getResources().getDisplayMetrics().widthPixels;
        // A visible navigation bar adds its height to the 185dp panel so the content stays above
        // the bar.
        if (VirtualKeyUtils.isNavigationBarShow(mContext)) {
            params.height = DensityUtil.dip2px(mContext, 185.0f) + VirtualKeyUtils.getNavigationBarHeight(mContext);
        } else {
            params.height = DensityUtil.dip2px(mContext, 185.0f);
        }
        window.setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_pay_utils);
        initView();
        setCanceledOnTouchOutside(true); //设置窗口外可点击
    }

    /**
     * The caller implements this; gopay receives the payment code that was selected when the pay
     * row was tapped.
     */
    public interface OnShareDialogResultListener {
        void gopay(String type);
    }
}
