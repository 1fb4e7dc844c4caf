/*
 * Shows a check-in and reward popup whose number, icon, hint text and row visibility depend on a
 * title string. Callers store values with setData before the dialog is shown. onCreate then
 * inflates the layout, binds the views in initView, fills them in initData and wires the close
 * icon in initEvent. initData runs only from onCreate. It branches on four title values and leaves
 * the views as laid out for any other title.
 */
package nlwl.com.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.R;

public class CarHintDialog extends Dialog {

    public Context context;
    public CarHintDialog.onNoOnclickListener noOnclickListener;//内部类接口成员变量
    public CarHintDialog.onYesOnclickListener yesOnclickListener;//内部类接口成员变量

    public ImageView ivClose;

    public TextView title;
    public TextView contuinDay;
    public TextView jyz;
    public TextView carNum;
    public TextView signAgainDay;

    /**
     * String fields start as "" so initData's equals calls never hit null; setData only replaces
     * them with non-empty values.
     */
    public String titleStr = "";
    public String contuniDayStr = "";
    public String jyzStr = "";
    public String carNumStr = "";
    public String signAgainDayStr = "";

    public String signType = "0";
    public ImageView iv;
    public TextView tv_contuni_hint;
    public LinearLayout ll_again_hint;

    public TextView tv_day;

    public String yesStr;
    public String noStr;

    public CarHintDialog(Context context) {
        // Applies the CommonDialogStyle theme; context is kept so initData can resolve colors.
        super(context, R.style.CommonDialogStyle);
        this.context = context;
    }

    private void initData() {
        if (title != null) {
            title.setText(titleStr);
        }

        if (contuinDay != null) {

            // For "未解锁" the stored count is mapped to the shown number: "3" shows 3, "7" shows 4,
            // and "14", "21" and "28" each show 7; any other value leaves the text as laid out.
            if (titleStr.equals("未解锁")) {
                if (contuniDayStr.equals("3")) {
                    contuinDay.setText("3");
                } else if (contuniDayStr.equals("7")) {
                    contuinDay.setText("4");
                } else if (contuniDayStr.equals("14")) {
                    contuinDay.setText("7");
                } else if (contuniDayStr.equals("21")) {
                    contuinDay.setText("7");
                } else if (contuniDayStr.equals("28")) {
                    contuinDay.setText("7");
                }
                tv_day.setText("天奖励");
                contuinDay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                contuinDay.setTextColor(context.getResources().getColor(R.color.appraise_list_004f));
            } else if (titleStr.equals("已领取") || titleStr.equals("领取成功")) {
                if (contuniDayStr.equals("3")) {
                    contuinDay.setText("3");
                } else if (contuniDayStr.equals("7")) {
                    contuinDay.setText("4");
                } else if (contuniDayStr.equals("14")) {
                    contuinDay.setText("7");
                } else if (contuniDayStr.equals("21")) {
                    contuinDay.setText("7");
                } else if (contuniDayStr.equals("28")) {
                    contuinDay.setText("7");
                }
                tv_day.setText("天奖励");
                contuinDay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                contuinDay.setTextColor(context.getResources().getColor(R.color.appraise_list_004f));
            } else if (titleStr.equals("签到成功")) {
                contuinDay.setText(contuniDayStr);
                contuinDay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                tv_day.setText(" 天");
                contuinDay.setTypeface(null, Typeface.BOLD);
                contuinDay.setTextColor(context.getResources().getColor(R.color.appraise_item_005f));
            }

        }
        if (jyz != null) {
            jyz.setText(jyzStr);
        }
        if (carNum != null) {
            carNum.setText(carNumStr);
        }
        if (signAgainDay != null) {
            signAgainDay.setText(signAgainDayStr);
        }
        // A second pass sets the icon, the hint text and which rows are visible; it writes to iv,
        // tv_contuni_hint and ll_again_hint directly, so initView must have found them.
        if (titleStr.equals("签到成功")) {
            iv.setImageResource(R.mipmap.car_hint_0198);
            signAgainDay.setVisibility(View.VISIBLE);
            tv_contuni_hint.setText("已连续签到 ");
            // The extra row is shown unless the value is exactly "0", so with the default "" it is
            // shown too; this branch never hides it.
            if (!signAgainDayStr.equals("0")) {
                ll_again_hint.setVisibility(View.VISIBLE);
            }
        } else if (titleStr.equals("未解锁")) {
            signAgainDay.setVisibility(View.GONE);
            iv.setImageResource(R.mipmap.car_hint_0197);
            tv_contuni_hint.setText("连续签到");
            ll_again_hint.setVisibility(View.GONE);
        } else if (titleStr.equals("领取成功") || titleStr.equals("已领取")) {
            iv.setImageResource(R.mipmap.car_hint_0195);
            signAgainDay.setVisibility(View.GONE);
            tv_contuni_hint.setText("连续签到");
            ll_again_hint.setVisibility(View.GONE);
        }

    }

    //给关闭按钮设置执行方法
    private void initEvent() {
        // The close icon only dismisses; no listener is notified.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView() {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        title = (TextView) findViewById(R.id.tv_title);
        contuinDay = (TextView) findViewById(R.id.contuin_day);
        jyz = (TextView) findViewById(R.id.jyz);
        carNum = (TextView) findViewById(R.id.car_num);
        signAgainDay = (TextView) findViewById(R.id.sign_again_day);

        iv = (ImageView) findViewById(R.id.iv_3f7);
        tv_contuni_hint = (TextView) findViewById(R.id.tv_contuni_hint);
        ll_again_hint = (LinearLayout) findViewById(R.id.iv_shop7_495);

        tv_day = (TextView) findViewById(R.id.tv_day);
    }

    //通过onCreate()方法加载布局
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_car_hint);
        //点击外部可取消
        setCanceledOnTouchOutside(true);

        // Order matters: views must be bound before initData writes to them and before initEvent
        // attaches the click handler.
        initView();
        initData();
        initEvent();
    }

    /**
     * Null or empty arguments are skipped and the field keeps its earlier value, so
     * setData("签到成功", "5", null, null, null) changes only the title and the count.
     */
    public void setData(String titleStr, String conStr, String jyzStr, String carNumStr, String signAgainStr) {
        if (!TextUtils.isEmpty(titleStr)) {
            this.titleStr = titleStr;
        }
        if (!TextUtils.isEmpty(conStr)) {
            this.contuniDayStr = conStr;
        }
        if (!TextUtils.isEmpty(jyzStr)) {
            this.jyzStr = jyzStr;
        }
        if (!TextUtils.isEmpty(carNumStr)) {
            this.carNumStr = carNumStr;
        }
        if (!TextUtils.isEmpty(signAgainStr)) {
            this.signAgainDayStr = signAgainStr;
        }
    }

    //点击取消按钮布局监听的内部接口
    public interface onNoOnclickListener {
        void onNoClick();
    }

    /**
     * A null label leaves noStr unchanged, but the listener is always replaced, even with null.
     */
    public void setNoOnclickListener(String string, CarHintDialog.onNoOnclickListener onNoOnclickListener) {
        if (string != null) {
            noStr = string;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    //点击确定按钮布局监听的内部接口
    public interface onYesOnclickListener {
        void onYesClick();
    }

    /**
     * Same rule as setNoOnclickListener: a null label keeps yesStr, and the listener is always
     * replaced.
     */
    public void setYesOnclickListener(String string, CarHintDialog.onYesOnclickListener onYesOnclickListener) {
        if (string != null) {
            yesStr = string;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }
}
