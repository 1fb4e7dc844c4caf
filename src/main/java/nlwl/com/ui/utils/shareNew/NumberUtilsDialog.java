/*
 * Bottom-anchored calendar picker that returns the chosen date as text. initView moves the
 * CalendarView to the passed-in date when one is given. It then mirrors each selected day into the
 * taday label and keeps a zero-padded copy in useDate. The submit button passes useDate to
 * ReslutPort.ruslt and closes the dialog, while the other button only closes it.
 */
package nlwl.com.ui.utils.shareNew;

import nlwl.com.ui.R;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import nlwl.com.ui.utils.TimeUtils;

public class NumberUtilsDialog extends Dialog {

    public Activity mContext;


    public ReslutPort port;

    /**
     * The text returned on submit. It starts as the passed date, or today's date from TimeUtils
     * when none is given, and is replaced on every day change.
     */
    public String useDate = "";
    public String date = "";

    public TextView taday;
    public CalendarView calendarView;

    public NumberUtilsDialog(Activity Activity, ReslutPort port, String date) {
        super(Activity, R.style.BottomDialogStyle);
        this.date = date;
        mContext = Activity;
        this.port = port;
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initView() {

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomShowAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = -100;
        params.width = mContext.getResources().getDisplayMetrics().widthPixels;
        taday = findViewById(R.id.taday);
        calendarView = findViewById(R.id.calendar_view);

        if (!TextUtils.isEmpty(date)) {
            // The date must be in a form TimeUtils.getDateToTextLong accepts; an empty value
            // leaves the calendar on the current day.
            calendarView.setDate(TimeUtils.getDateToTextLong(date));
        }
        calendarView.setSelectedWeekBackgroundColor(mContext.getResources().getColor(R.color.add_update_three_recruit_driver_0066));
        calendarView.setUnfocusedMonthDateColor(mContext.getResources().getColor(R.color.add_update_three_recruit_driver_0066));
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView months are zero-based, so 1 is added. For example, month index 2
                // and day 7 of year y show y/3/7 in the label and store y/03/07 in useDate.
                String date = year + "/" + (month + 1) + "/" + dayOfMonth;
                taday.setText(date);
                // the returned date is zero-padded, the shown one is not
                String monString = "" + (month + 1);
                if (month + 1 < 10) {
                    monString = "0" + monString;
                }
                if (dayOfMonth < 10) {
                    useDate = year + "/" + monString + "/0" + dayOfMonth;
                } else {
                    useDate = year + "/" + monString + "/" + dayOfMonth;
                }
            }
        });
        // This runs after the listener is set and holds until the user picks a day; a preset date
        // is returned exactly as passed, without reformatting.
        if (TextUtils.isEmpty(date))
            useDate = TimeUtils.getTextToDateThere(System.currentTimeMillis() + "");
        else useDate = date;
        // The label shows the calendar's current date, which is the preset date when one was
        // given.
        taday.setText(TimeUtils.getTextToDateThere(calendarView.getDate() + ""));


        // This button closes the dialog without calling port.
        findViewById(R.id.view_35b).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != port)
                    port.ruslt(useDate);
                dismiss();
            }
        });

        // The height wraps the calendar content instead of using a fixed dp size, and
        // setAttributes applies the width, offsets and height together.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_number_utils);
        initView();
        setCanceledOnTouchOutside(true); //设置窗口外可点击
    }

    /**
     * ruslt is called only from the submit button and receives useDate.
     */
    public interface ReslutPort {
        void ruslt(String date);
    }
}
