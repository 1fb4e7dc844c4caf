// Working replacement for Android-PickerView: a date picker on Android's DatePicker; submit reports the chosen date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final Type type;
    private Calendar date;

    TimePickerView(Builder builder) {
        super(builder.context, builder.style);
        listener = builder.listener;
        startDate = builder.startDate;
        endDate = builder.endDate;
        date = builder.date;
        type = builder.type;
    }

    public void show() {
        final DatePicker picker = new DatePicker(context);
        picker.setCalendarViewShown(false);
        picker.setSpinnersShown(true);
        if (startDate != null) {
            picker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            picker.setMaxDate(endDate.getTimeInMillis());
        }
        Calendar c = date != null ? date : Calendar.getInstance();
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        final boolean monthOnly = type == Type.YEAR_MONTH;
        if (monthOnly) {
            // DatePicker's own day wheel is hidden; the first of the month is reported.
            View day = picker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
            if (day != null) {
                day.setVisibility(View.GONE);
            }
        }
        showDialog(picker, new OnSubmit() {
            @Override
            public void onSubmit(View v) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(picker.getYear(), picker.getMonth(), monthOnly ? 1 : picker.getDayOfMonth());
                date = picked;
                if (listener != null) {
                    listener.onTimeSelect(picked.getTime(), v);
                }
            }
        });
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private final Style style = new Style();
        private Calendar startDate;
        private Calendar endDate;
        private Calendar date;
        private Type type = Type.YEAR_MONTH_DAY;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /** DatePicker labels its own wheels. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder setTitleText(String text) {
            style.titleText = text;
            return this;
        }

        public Builder setTitleColor(int color) {
            style.titleColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            style.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            style.cancelColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            style.titleBgColor = color;
            return this;
        }

        public Builder setBgColor(int color) {
            style.bgColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            style.textColorCenter = color;
            return this;
        }

        public Builder setContentSize(int size) {
            style.contentTextSize = size;
            return this;
        }

        /** DatePicker draws its own dividers. */
        public Builder setDividerColor(int color) {
            return this;
        }

        /** DatePicker keeps its own row spacing. */
        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
