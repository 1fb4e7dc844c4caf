/*
 * Bottom-anchored dialog with two non-cyclic wheels that both list the same salary choices: a
 * negotiable-salary entry followed by amounts from 5000 to 15000 in steps of 1000. onCreate sets
 * the layout and then calls initView. initView builds the list through setLeft before wiring the
 * two wheel adapters, so the list exists before either wheel reads it. The window spans the screen
 * width and is 235dp tall, plus the navigation bar height when that bar is showing.
 */
package nlwl.com.ui.utils.shareNew;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.lib.WheelView;

import adapter.RequestBuilderHelper;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.activity.niuDev.adapter.MoneyLeftItemAdapter;
import nlwl.com.ui.shoppingmall.model.reponse.MoneyMol;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.VirtualKeyUtils;

public class MoneySelectDialog extends Dialog implements View.OnClickListener {

    public android.app.Activity mContext;

    public List<String> data;
    public WheelView left, right;

    public int firstView = 0;

    public LinearLayoutManager linearLayoutManager;
    public MoneyLeftItemAdapter leftItemAdapter;

    public List<MoneyMol> leftData;

    /**
     * Keeps the host activity in mContext, which supplies the resources, colours and screen
     * metrics used when the window is laid out.
     */
    public MoneySelectDialog(android.app.Activity Activity) {
        super(Activity, 2132017994);
        mContext = Activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    private void initView() {
        left = (WheelView) findViewById(R.id.left);
        right = (WheelView) findViewById(R.id.right);
        // setLeft must run first because it assigns data, and both adapters below wrap that same
        // list, so the two wheels show identical entries in the same order.
        setLeft();
        left.setAdapter(new RequestBuilderHelper<String>(data));
        left.setCyclic(false);

        right.setAdapter(new RequestBuilderHelper<String>(data));
        right.setCyclic(false);

        // Only the right wheel gets a centre text colour and the WRAP divider; the left wheel
        // keeps the WheelView defaults.
        right.setTextColorCenter(mContext.getResources().getColor(2131099750));
        right.setDividerType(WheelView.DividerType.WRAP);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(2132017990);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = -100;
        params.width = mContext.getResources().getDisplayMetrics().widthPixels;
        // A visible navigation bar adds its height, so the 235dp panel sits above the bar instead
        // of under it.
        if (VirtualKeyUtils.isNavigationBarShow(mContext)) {
            params.height = DensityUtil.dip2px(mContext, 235.0f) + VirtualKeyUtils.getNavigationBarHeight(mContext);
        } else {
            params.height = DensityUtil.dip2px(mContext, 235.0f);
        }
        window.setAttributes(params);
    }

    // fills the salary choices shown by both wheels
    private void setLeft() {
        leftData = new ArrayList<>();

        // The list is rebuilt on each call and holds twelve entries: index 0 is the negotiable
        // option and indexes 1 to 11 are the amounts 5000 to 15000.
        data = new ArrayList();
        data.add("薪资面议");
        data.add("5000");
        data.add("6000");
        data.add("7000");
        data.add("8000");
        data.add("9000");
        data.add("10000");
        data.add("11000");
        data.add("12000");
        data.add("13000");
        data.add("14000");
        data.add("15000");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131559450);
        // initView looks the wheels up by id, so the content view must be set before it runs.
        initView();
        setCanceledOnTouchOutside(true); //设置窗口外可点击
    }

    public interface OnShareDialogResultListener {
        void onComplete();

        void onError();

        void onCancel();
    }
}
