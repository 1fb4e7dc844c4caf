/*
 * Tints the system bars, runs a scrolling line of fixed text, and opens a dialog pinned to the
 * bottom when the pay button is tapped. onCreate binds the views, adjusts the bars by API level,
 * starts the marquee and gives the button its own anonymous listener. showPayDialog builds a new
 * Dialog on each call and stores it in the dialog field, which the close icon's listener reads
 * when tapped.
 */
package nlwl.com.ui.old;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gongwen.marqueen.SimpleMarqueeView;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.VirtualKeyUtils;

import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMF;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class PatTestActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.rl_01)
    public RelativeLayout rl01;
    @BindView(R.id.vv)
    public View vv;
    @BindView(R.id.sv)
    public ScrollView sv;
    @BindView(R.id.simpleMarqueeView)
    public SimpleMarqueeView simpleMarqueeView;
    @BindView(R.id.btn_pay)
    public Button btnPay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pat_test);
        ButterKnife.bind(this);
        // 设置沉浸式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat the status bar is made translucent and the tint manager paints both
            // status and navigation bars black.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager sh = new SystemBarTintManager(this);
            sh.setStatusBarTintEnabled(true);
            sh.setNavigationBarTintEnabled(true);
            sh.setStatusBarTintResource(R.color.black);
            sh.setNavigationBarTintResource(R.color.black);
            // From Lollipop the translucent flags are removed again and the layout is drawn under
            // a transparent status bar instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // Five identical lines feed the marquee.
        List<String> messages = new ArrayList<>();
        messages.add("哈哈哈");
        messages.add("哈哈哈");
        messages.add("哈哈哈");
        messages.add("哈哈哈");
        messages.add("哈哈哈");
        MarqueeFactory tm = new SimpleMF<>(mActivity);
        // Data is set on the factory before it is handed to the view, and startFlipping then
        // cycles through the lines.
        tm.setData(messages);
        simpleMarqueeView.setMarqueeFactory(tm);
        simpleMarqueeView.startFlipping();
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPayDialog();
            }
        });
    }

    public Dialog dialog;

    public final void showPayDialog() {
        // Each call replaces the previous dialog reference, so the close listener always dismisses
        // the most recently created dialog.
        dialog = null;
        dialog = new Dialog(mActivity, R.style.CustomDialog2);
        LinearLayout root;
        root = (LinearLayout) LayoutInflater.from(mActivity).inflate(
                R.layout.layout_pop_seletor_address, null);
        root.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {//取消弹出框
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog

        // 自定义Dialog位置和大小
        Window dialogWindow = dialog.getWindow();
        // Anchored to the bottom with a slide animation style; x and y below are pixel offsets
        // from that anchor.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.anim_popup_dir);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -100; // 新位置Y坐标
        // Full screen width in pixels.
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        // Height is 320dp, plus the navigation bar height when that bar is shown; at density 3
        // with a 144px bar that is 960 + 144 = 1104px.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            int height = VirtualKeyUtils.getNavigationBarHeight(mActivity);
            lp.height = DensityUtil.dip2px(mActivity, 320) + height; // 高度
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 320); // 高度
        }
        // 将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();// 显示对话框
    }

    /**
     * Empty; the pay button uses its own anonymous listener and the binding class registers
     * nothing for this activity.
     */
    @Override
    public void onClick(View view) {

    }
}
