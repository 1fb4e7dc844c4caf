/*
 * The constructor builds a header row with date and amount, and a four-column grid of KEYS whose
 * buttons all call onKey. input holds the raw expression text and is shared by onKey, total and
 * setAmountAndDate. date holds the chosen day and is set by setAmountAndDate and the date picker.
 * On the finish key, total evaluates input and replaces it with the result before port is told.
 */
package nlwl.com.ui.activity.niuDev.weight;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bookkeeping keypad: digits, ".", "+" and "-" build the amount, the date key picks the entry's
 * day, and "完成" adds up the amount and hands date ("yyyy/MM/dd") and amount to the listener.
 */
public class MyJSQView extends LinearLayout {

    public interface OnKeyboardListener {
        void onFinish(String date, String amount);
    }

    /**
     * Laid out row by row in four columns: 7 8 9 date, 4 5 6 +, 1 2 3 -, then dot, 0, delete and
     * finish.
     */
    public static final String[] KEYS = {"7", "8", "9", "日期", "4", "5", "6", "+", "1", "2", "3", "-", ".", "0", "删除", "完成"};

    public TextView tvDate;
    public TextView tvAmount;
    /**
     * While null, finishing only updates the display.
     */
    public OnKeyboardListener port;
    /**
     * Used as the dialog context when set; otherwise getContext() is used.
     */
    public Activity a;
    public String date;
    /**
     * Raw text as typed, e.g. "12.5+3-"; it may start or end with an operator.
     */
    public StringBuilder input = new StringBuilder();

    public MyJSQView(Context context) {
        this(context, null);
    }

    public MyJSQView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout top = new LinearLayout(context);
        tvDate = new TextView(context);
        tvAmount = new TextView(context);
        tvAmount.setGravity(Gravity.END);
        tvAmount.setTextSize(22);
        tvAmount.setTextColor(Color.BLACK);
        top.addView(tvDate, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        top.addView(tvAmount, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        for (final String key : KEYS) {
            TextView button = new TextView(context);
            button.setText(key);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, 24, 0, 24);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKey(key);
                }
            });
            // The undefined row lets buttons flow in order; width 0 with column weight 1 gives the
            // four columns equal width.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            grid.addView(button, params);
        }
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starts with an empty input, shown as 0.00, and today's date.
        setAmountAndDate(this, "", "");
    }

    public void setPort(OnKeyboardListener port) {
        this.port = port;
    }

    public void setA(Activity a) {
        this.a = a;
    }

    /** Shows amount and date; an empty date means today. */
    public void setAmountAndDate(MyJSQView view, String amount, String date) {
        // Works on the view passed in, not necessarily this one; a null amount leaves input empty.
        view.input.setLength(0);
        if (amount != null) {
            view.input.append(amount);
        }
        view.date = (date == null || date.length() == 0)
                ? new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date()) : date;
        view.tvDate.setText(view.date);
        view.tvAmount.setText(view.input.length() == 0 ? "0.00" : view.input.toString());
    }

    public void onKey(String key) {
        switch (key) {
            case "日期":
                pickDate();
                return;
            case "删除":
                if (input.length() > 0) {
                    input.deleteCharAt(input.length() - 1);
                }
                break;
            case "完成":
                String amount = total();
                input.setLength(0);
                input.append(amount);
                tvAmount.setText(amount);
                if (port != null) {
                    port.onFinish(date, amount);
                }
                return;
            default:
                // A dot is refused when the current term, the text after the last + or -, already
                // has one: "1.5+2" takes a dot, "1.5+2.3" does not.
                if (key.equals(".") && input.indexOf(".", Math.max(input.lastIndexOf("+"), input.lastIndexOf("-")) + 1) >= 0) {
                    break;
                }
                input.append(key);
        }
        tvAmount.setText(input.length() == 0 ? "0.00" : input.toString());
    }

    /** Adds up the terms of the input, e.g. "12.5+3-1" gives "14.50". */
    public String total() {
        BigDecimal sum = BigDecimal.ZERO;
        // Each minus becomes "+-", so splitting on + gives signed terms: "12.5+3-1" yields "12.5",
        // "3" and "-1".
        String expression = input.toString().replace("-", "+-");
        for (String term : expression.split("\\+")) {
            // Empty, sign-only and dot-only terms, left by operators typed in a row or at the
            // ends, count as zero instead of reaching the BigDecimal parser.
            if (term.length() == 0 || term.equals("-") || term.equals(".") || term.equals("-.")) {
                continue;
            }
            sum = sum.add(new BigDecimal(term));
        }
        // Rounds half up to two places, e.g. 1.005 gives 1.01 and 2 gives 2.00.
        return sum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public void pickDate() {
        Context context = a != null ? a : getContext();
        Calendar calendar = Calendar.getInstance();
        try {
            // If date cannot be parsed, the dialog opens on today.
            calendar.setTime(new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).parse(date));
        } catch (Exception ignored) {
        }
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker picker, int year, int month, int day) {
                // The picker's month counts from 0, hence the +1; the fields are zero-padded to
                // match the yyyy/MM/dd format parsed above.
                date = String.format(Locale.CHINA, "%04d/%02d/%02d", year, month + 1, day);
                tvDate.setText(date);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
