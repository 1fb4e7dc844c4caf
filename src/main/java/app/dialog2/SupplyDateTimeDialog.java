/*
 * Lets the user pick a loading or unloading time from three linked lists (dates, periods and hour
 * options) and reports the choice as start, end and display strings. The period list mixes range
 * items of types 1-4 with single-hour items of type 0, and buildPeriodItems builds it from the
 * selected date's label. Choosing a date rebuilds the periods, and in the loading flow choosing a
 * period rebuilds the hour options; each click resets the lists below it and refreshes the result
 * line. State lives in the selected positions of the three lazily created adapters, plus the
 * fields set through the chained setters, which need to be set before initViews runs. onConfirm
 * turns the selected items into strings for OnDateTimeSelectedListener, then dismisses the dialog.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ruffian.library.widget.RTextView;

import kotlin.Lazy;
import kotlin.LazyKt;

import io.rong.locationKit.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import nlwl.com.ui.adapter.SupplyDateTimeAdapter;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;

import kotlin.jvm.internal.Ref.ObjectRef;

import base.BaseDialog;

public final class SupplyDateTimeDialog extends BaseDialog {

    /**
     * These are raw Lazy holders. The typed getters below cast their values, and Lazy.getValue
     * builds each adapter through its factory on first access and returns the same instance
     * afterwards.
     */
    public final Lazy dateAdapter = LazyKt.lazy(DateAdapterFactory.INSTANCE);
    /**
     * defaultTime and defaultEndTime are only used for preselection. TimeUtils.getCustomTime
     * extracts either their yyyy-MM-dd part or their HH:mm:ss part, and a null or empty value
     * skips the match that depends on it.
     */
    public String defaultEndTime;
    public String defaultTime;
    public SupplyDateTimeDialog.OnDateTimeSelectedListener listener;

    public final Lazy hourAdapter = LazyKt.lazy(HourAdapterFactory.INSTANCE);

    public final Lazy periodAdapter = LazyKt.lazy(PeriodAdapterFactory.INSTANCE);
    /**
     * Needed in the UN_LOAD_CARGO flow, where initViews and buildPeriodItems parse it with a
     * pattern that includes the time part. Its hour decides the first offered date and which
     * periods appear on the start day.
     */
    public String startTime;

    /**
     * Selects the loading or unloading flow. initViews, onDateSelected, onPeriodSelected,
     * updateResultText, onConfirm and buildPeriodItems all branch on it.
     */
    public SupplyDateTimeDialog.CargoType cargoType = SupplyDateTimeDialog.CargoType.LOAD_CARGO;

    public SupplyDateTimeDialog(android.content.Context context) {
        super(context);
    }

    /**
     * The first call to any of these three getters constructs that adapter. Later calls return the
     * same instance, so selections stored on it persist across clicks.
     */
    public final SupplyDateTimeAdapter getDateAdapter() {
        return (SupplyDateTimeAdapter) dateAdapter.getValue();
    }

    public final SupplyDateTimeAdapter getPeriodAdapter() {
        return (SupplyDateTimeAdapter) periodAdapter.getValue();
    }

    public final SupplyDateTimeAdapter getHourAdapter() {
        return (SupplyDateTimeAdapter) hourAdapter.getValue();
    }

    /**
     * The setters only store the value and return this for chaining. The lists pick up the value
     * when initViews or a later click handler reads the field.
     */
    public final SupplyDateTimeDialog setDefaultTime(java.lang.String time) {
        this.defaultTime = time;
        return this;
    }

    public final SupplyDateTimeDialog setStartTime(java.lang.String startTime) {
        this.startTime = startTime;
        return this;
    }

    public final SupplyDateTimeDialog setDefaultEndTime(java.lang.String endTime) {
        this.defaultEndTime = endTime;
        return this;
    }

    public final SupplyDateTimeDialog setCargoType(SupplyDateTimeDialog.CargoType type) {
        this.cargoType = type;
        return this;
    }

    public final SupplyDateTimeDialog setListener(SupplyDateTimeDialog.OnDateTimeSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @java.lang.Override()
    public int getLayoutId() {
        return nlwl.com.ui.R.layout.dialog_supply_date_time;
    }

    @java.lang.Override()
    public void initViews() {
        setCancelable(true);
        TextView tvTitle = (RTextView) findViewById(R.id.tv_title);
        TextView tvHint = (TextView) findViewById(R.id.tv_hint_08e);
        LinearLayout hourLayout = (LinearLayout) findViewById(R.id.hour_layout);
        RecyclerView rvDate = (RecyclerView) findViewById(R.id.rv_date);
        RecyclerView rvPeriod = (RecyclerView) findViewById(R.id.rv_period);
        RecyclerView rvHour = (RecyclerView) findViewById(R.id.rv_hour);
        TextView tvResult = (TextView) findViewById(R.id.tv_result);
        TextView tvConfirm = (RTextView) findViewById(R.id.confirm);
        // LOAD_CARGO shows the hour column and the hint. UN_LOAD_CARGO hides both, so unloading
        // picks only a date and a period.
        switch (cargoType) {
            case LOAD_CARGO:
                if (tvTitle != null) {
                    tvTitle.setText("\u9009\u62e9\u88c5\u8d27\u65f6\u95f4");
                }
                if (hourLayout != null) {
                    hourLayout.setVisibility(View.VISIBLE);
                }
                tvHint.setVisibility(View.VISIBLE);
                break;
            case UN_LOAD_CARGO:
                if (tvTitle != null) {
                    tvTitle.setText("\u9009\u62e9\u5378\u8d27\u65f6\u95f4");
                }
                if (hourLayout != null) {
                    hourLayout.setVisibility(View.GONE);
                }
                tvHint.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        rvDate.setAdapter(getDateAdapter());
        getDateAdapter().setItemBackgroundColor("#F5F5F5");
        // Held in an ObjectRef so the date click lambda can read the list later. It stays null
        // when parsing startTime fails, which skips the whole date block below.
        ObjectRef<List<String>> dates = new ObjectRef<>();
        if (cargoType == CargoType.LOAD_CARGO) {
            // Loading asks TimeUtils.getDates for 7 yyyy-MM-dd dates with no anchor. Unloading
            // anchors the 7 dates on startTime.
            dates.element = TimeUtils.getDates(7, "yyyy-MM-dd");
        } else {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                // This parse needs startTime to include a time, because its hour decides whether
                // the list starts a day later.
                Date date = format.parse(this.startTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // 23点以后从第二天开始
                if (calendar.get(Calendar.HOUR_OF_DAY) >= 23) {
                    // For example, a start at 23:30 reads HOUR_OF_DAY 23, so the seven dates begin
                    // one day after startTime. A start at 22:59 keeps the same day.
                    calendar.add(Calendar.DATE, 1);
                    date = calendar.getTime();
                }
                dates.element = TimeUtils.getDates(date, 7, "yyyy-MM-dd");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (dates.element != null) {
            // Each date row gets its label from formatDateLabel, which buildPeriodItems compares
            // against. Its value is the raw yyyy-MM-dd string that onConfirm prefixes to the
            // chosen times.
            List<TimeSlot> dateItems = new ArrayList<>();
            for (String date : dates.element) {
                TimeSlot slot = new TimeSlot();
                slot.setLabel(formatDateLabel(date));
                slot.setValue(date);
                slot.setType(0);
                dateItems.add(slot);
            }
            String defaultTime = this.defaultTime;
            // Preselects the date whose value equals the yyyy-MM-dd part of defaultTime. The loop
            // keeps the last match, and when nothing matches the selection falls back to position
            // 0.
            if (defaultTime != null && defaultTime.length() != 0) {
                int size = dateItems.size();
                int selected = 0;
                for (int i = 0; i < size; i++) {
                    if (Objects.equals(dateItems.get(i).getValue(), TimeUtils.getCustomTime(this.defaultTime, "yyyy-MM-dd"))) {
                        selected = i;
                    }
                }
                getDateAdapter().setSelectedPosition(selected >= dateItems.size() ? 0 : selected);
            }
            getDateAdapter().setList(dateItems);
            // The lambda captures the dates holder so onDateSelected can size its refresh range.
            getDateAdapter().setOnItemClickListener((adapter, view, position) -> onDateSelected(dates, adapter, view, position));
        }
        if (rvPeriod != null) {
            rvPeriod.setAdapter(getPeriodAdapter());
        }
        getPeriodAdapter().setItemBackgroundColor("#FAFAFA");
        // Period preselection needs the selected date's label, not its value, because
        // buildPeriodItems compares labels produced by formatDateLabel.
        if (getDateAdapter().getItemCount() > 0) {
            String dateLabel = getDateAdapter().getItem(getDateAdapter().getSelectedPosition()).getLabel();
            if (dateLabel != null && dateLabel.length() != 0) {
                List<TimeSlot> periods = buildPeriodItems(dateLabel);
                int size = periods.size();
                int selected = 0;
                for (int i = 0; i < size; i++) {
                    TimeSlot slot = periods.get(i);
                    String defaultTime = this.defaultTime;
                    String defaultEndTime = this.defaultEndTime;
                    String start = slot.getStart();
                    String end = slot.getEnd();
                    boolean matched;
                    // Range items have start and end but no value, and hour items have a value but
                    // no start or end. So range items can match only in this branch, and hour
                    // items only in the else branch.
                    if (defaultTime != null && defaultTime.length() != 0
                            && defaultEndTime != null && defaultEndTime.length() != 0
                            && start != null && start.length() != 0
                            && end != null && end.length() != 0) {
                        // 时间段需起止时间都一致
                        matched = Objects.equals(TimeUtils.getCustomTime(this.defaultTime, "HH:mm:ss"), start)
                                && Objects.equals(TimeUtils.getCustomTime(this.defaultEndTime, "HH:mm:ss"), end);
                    } else {
                        // This is a fallback for hour items, or for when defaultEndTime is empty.
                        // It compares the HH:mm:ss part of defaultTime with the slot value. For
                        // example, a defaultTime ending in 08:00:00 selects the hour item whose
                        // value is "08:00:00".
                        matched = defaultTime != null && defaultTime.length() != 0
                                && Objects.equals(TimeUtils.getCustomTime(this.defaultTime, "HH:mm:ss"), slot.getValue());
                    }
                    // The last matching slot wins. Without any match the period selection is 0.
                    if (matched) {
                        selected = i;
                    }
                }
                getPeriodAdapter().setSelectedPosition(selected >= periods.size() ? 0 : selected);
                getPeriodAdapter().setList(periods);
            }
        }
        getPeriodAdapter().setOnItemClickListener((adapter, view, position) -> onPeriodSelected(tvResult, adapter, view, position));
        if (rvHour != null) {
            rvHour.setAdapter(getHourAdapter());
        }
        getHourAdapter().setItemBackgroundColor("#00000000");
        // With afterIndex -1, an hour-type selection (type 0) yields all 25 hour items, and a
        // range type yields one catch-all entry. onPeriodSelected later passes the clicked item's
        // index instead. The list is built in both flows, though only loading shows its column.
        List<TimeSlot> hours = buildTimeOptions(getPeriodAdapter().getItem(getPeriodAdapter().getSelectedPosition()).getType(), -1);
        if (cargoType == CargoType.LOAD_CARGO) {
            String periodValue = getPeriodAdapter().getItem(getPeriodAdapter().getSelectedPosition()).getValue();
            if (periodValue != null && periodValue.length() != 0) {
                String defaultEndTime = this.defaultEndTime;
                // Only loading preselects an hour: the option whose value equals the HH:mm:ss part
                // of defaultEndTime, or position 0 when none matches.
                if (defaultEndTime != null && defaultEndTime.length() != 0) {
                    int size = hours.size();
                    int selected = 0;
                    for (int i = 0; i < size; i++) {
                        if (Objects.equals(hours.get(i).getValue(), TimeUtils.getCustomTime(this.defaultEndTime, "HH:mm:ss"))) {
                            selected = i;
                        }
                    }
                    getHourAdapter().setSelectedPosition(selected < hours.size() ? selected : 0);
                }
            }
        }
        getHourAdapter().setList(hours);
        getHourAdapter().setOnItemClickListener((adapter, view, position) -> onHourSelected(tvResult, adapter, view, position));
        // Called once, after all three selections are in place, so the result line reflects any
        // preselection.
        updateResultText(tvResult);
        if (tvConfirm != null) {
            tvConfirm.setOnClickListener(view -> onConfirm(view));
        }
    }

    /**
     * A date click resets the period selection to 0. In the loading flow it also rebuilds the
     * hours from the first period with afterIndex -1, so earlier period and hour choices are
     * discarded.
     */
    private final void onDateSelected(ObjectRef<java.util.List<java.lang.String>> dates, com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, android.view.View view, int position) {
        getDateAdapter().setSelectedPosition(position);
        // Rebinds every date row so both the previous and the new selection are redrawn.
        getDateAdapter().notifyItemRangeChanged(0, dates.element.size());
        String dateLabel = getDateAdapter().getItem(position).getLabel();
        // A null label throws NullPointerException here, before any period is built.
        Objects.requireNonNull(dateLabel);
        List<TimeSlot> periods = buildPeriodItems(dateLabel);
        getPeriodAdapter().setSelectedPosition(0);
        getPeriodAdapter().setList(periods);
        if (cargoType == CargoType.LOAD_CARGO) {
            // In the loading flow buildPeriodItems always adds at least the evening and all-day
            // ranges, so position 0 exists.
            TimeSlot first = getPeriodAdapter().getItem(0);
            getHourAdapter().setSelectedPosition(0);
            getHourAdapter().setList(buildTimeOptions(first.getType(), -1));
        }
        // tvResult is looked up again because this handler receives only the dates holder.
        updateResultText((TextView) findViewById(R.id.tv_result));
    }

    /**
     * For an hour item, its index limits the new hour options to later hours. For example,
     * clicking the 14:00 item offers 15:00 through the 24 entry, ten options. A range item keeps
     * index -1 and gets its single catch-all entry. The hour selection returns to 0 either way.
     */
    private final void onPeriodSelected(android.widget.TextView tvResult, com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, android.view.View view, int position) {
        getPeriodAdapter().setSelectedPosition(position);
        getPeriodAdapter().notifyItemRangeChanged(0, getPeriodAdapter().getItemCount());
        if (cargoType == CargoType.LOAD_CARGO) {
            TimeSlot period = getPeriodAdapter().getItem(position);
            getHourAdapter().setSelectedPosition(0);
            getHourAdapter().setList(buildTimeOptions(period.getType(), period.getIndex()));
        }
        updateResultText(tvResult);
    }

    private final void onHourSelected(android.widget.TextView tvResult, com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, android.view.View view, int position) {
        getHourAdapter().setSelectedPosition(position);
        getHourAdapter().notifyItemRangeChanged(0, getHourAdapter().getItemCount());
        updateResultText(tvResult);
    }

    /**
     * Builds the line from the date label and the period label. Only in loading with an hour-type
     * period (type 0) is the selected hour label added after a dash. When the hour list is empty
     * that part becomes an empty string. Each flow appends its own fixed suffix.
     */
    private final void updateResultText(android.widget.TextView tvResult) {
        String dateLabel = getDateAdapter().getItem(getDateAdapter().getSelectedPosition()).getLabel();
        TimeSlot period = getPeriodAdapter().getItem(getPeriodAdapter().getSelectedPosition());
        String periodLabel = period.getLabel();
        if (cargoType == CargoType.LOAD_CARGO) {
            String hourLabel = getHourAdapter().getItemCount() > 0
                    ? getHourAdapter().getItem(getHourAdapter().getSelectedPosition()).getLabel() : "";
            if (period.getType() != 0) {
                tvResult.setText(dateLabel + " " + periodLabel + "  \u88c5\u8d27");
            } else {
                tvResult.setText(dateLabel + " " + periodLabel + " - " + hourLabel + " \u88c5\u8d27");
            }
        } else {
            tvResult.setText(dateLabel + " " + periodLabel + "  \u5378\u8d27");
        }
    }

    /**
     * Turns the three selections into listener strings. A range period contributes its start and
     * end after the date value. For an hour-type period, start is its value, and end is the
     * selected hour's value in loading but null in unloading. For example, date value D with the
     * 18:00:00-23:59:59 range gives start "D 18:00:00" and end "D 23:59:59".
     */
    private final void onConfirm(android.view.View view) {
        if (cargoType == CargoType.LOAD_CARGO) {
            // Each selected position must lie inside its adapter's data. Otherwise a toast is
            // shown and the listener is not called.
            if (getPeriodAdapter().getSelectedPosition() < getPeriodAdapter().getData().size()
                    && getHourAdapter().getSelectedPosition() < getHourAdapter().getData().size()
                    && getDateAdapter().getSelectedPosition() < getDateAdapter().getData().size()) {
                TimeSlot period = getPeriodAdapter().getItem(getPeriodAdapter().getSelectedPosition());
                TimeSlot hour = getHourAdapter().getItem(getHourAdapter().getSelectedPosition());
                TimeSlot date = getDateAdapter().getItem(getDateAdapter().getSelectedPosition());
                String start;
                String end;
                String text;
                if (period.getType() != 0) {
                    start = date.getValue() + " " + period.getStart();
                    end = date.getValue() + " " + period.getEnd();
                    // The display text omits the suffix that updateResultText appends.
                    text = date.getLabel() + " " + period.getLabel();
                } else {
                    start = date.getValue() + " " + period.getValue();
                    end = date.getValue() + " " + hour.getValue();
                    text = date.getLabel() + " " + period.getLabel() + " - " + hour.getLabel();
                }
                OnDateTimeSelectedListener listener = this.listener;
                if (listener != null) {
                    listener.onSelected(start, end, text);
                }
            } else {
                ToastUtilsHelper.showShortCenter("\u8bf7\u9009\u62e9\u6b63\u786e\u7684\u65f6\u95f4");
            }
        } else if (getPeriodAdapter().getSelectedPosition() < getPeriodAdapter().getData().size()
                && getHourAdapter().getSelectedPosition() < getHourAdapter().getData().size()) {
            TimeSlot date = getDateAdapter().getItem(getDateAdapter().getSelectedPosition());
            TimeSlot period = getPeriodAdapter().getItem(getPeriodAdapter().getSelectedPosition());
            String start;
            String end;
            String text;
            if (period.getType() != 0) {
                start = date.getValue() + " " + period.getStart();
                end = date.getValue() + " " + period.getEnd();
                text = date.getLabel() + " " + period.getLabel();
            } else {
                start = date.getValue() + " " + period.getValue();
                end = null;
                text = date.getLabel() + " " + period.getLabel();
            }
            OnDateTimeSelectedListener listener = this.listener;
            if (listener != null) {
                listener.onSelected(start, end, text);
            }
        } else {
            ToastUtilsHelper.showShortCenter("\u8bf7\u9009\u62e9\u6b63\u786e\u7684\u65f6\u95f4");
        }
        // Runs after every branch, so the dialog also closes when the toast is shown.
        dismiss();
    }

    /**
     * Parses only the yyyy-MM-dd prefix, so a full startTime string also works. The result is
     * reformatted as MM-dd and replaced by one of three fixed labels when it equals the first,
     * second or third entry of TimeUtils.getDates(3, "MM-dd"). Any failure, including
     * ParseException, is rethrown unchecked through sneakyThrow.
     */
    private final java.lang.String formatDateLabel(java.lang.String date) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.CHINA);
            // SimpleDateFormat formats a Number as epoch milliseconds, so the boxed time gives the
            // same text as the Date itself.
            String monthDay = format.format(Long.valueOf(parsed.getTime()));
            List<?> dates = TimeUtils.getDates(3, "MM-dd");
            if (Objects.equals(monthDay, dates.get(0))) {
                return "\u4eca\u5929";
            }
            if (Objects.equals(monthDay, dates.get(1))) {
                return "\u660e\u5929";
            }
            return Objects.equals(monthDay, dates.get(2)) ? "\u540e\u5929" : monthDay;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Receives a date label, not a raw date. The full set (four ranges and hour items 0-23)
     * applies unless the label is the first fixed label of formatDateLabel, or, when unloading,
     * the label of startTime's own date. On those days the list is cut by the current hour when
     * loading and by startTime's hour when unloading. Parse failures are rethrown unchecked.
     */
    private final java.util.List<SupplyDateTimeDialog.TimeSlot> buildPeriodItems(java.lang.String dateStr) {
        try {
            List<TimeSlot> list = new ArrayList<>();
            boolean isStartDay;
            if (cargoType == CargoType.UN_LOAD_CARGO) {
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(this.startTime);
                SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.CHINA);
                format.format(Long.valueOf(date.getTime()));
                // Both sides are labels from formatDateLabel, so this equality decides whether
                // dateStr is startTime's date.
                isStartDay = Objects.equals(formatDateLabel(this.startTime), dateStr);
            } else {
                isStartDay = false;
            }
            // This literal is the label that formatDateLabel returns for the first entry of
            // getDates(3, ...).
            if (!Objects.equals(dateStr, "\u4eca\u5929") && !isStartDay) {
                TimeSlot morning = new TimeSlot();
                morning.setLabel("\u4e0a\u5348(06-12\u70b9)");
                morning.setStart("06:00:00");
                morning.setEnd("12:00:00");
                morning.setType(1);
                list.add(morning);
                TimeSlot afternoon = new TimeSlot();
                afternoon.setLabel("\u4e0b\u5348(12-18\u70b9)");
                afternoon.setStart("12:00:00");
                afternoon.setEnd("18:00:00");
                afternoon.setType(2);
                list.add(afternoon);
                TimeSlot evening = new TimeSlot();
                evening.setLabel("\u665a\u4e0a(18-24\u70b9)");
                evening.setStart("18:00:00");
                evening.setEnd("23:59:59");
                evening.setType(3);
                list.add(evening);
                TimeSlot allDay = new TimeSlot();
                allDay.setLabel("\u5168\u5929\u90fd\u53ef\u4ee5");
                allDay.setStart("00:00:00");
                allDay.setEnd("23:59:59");
                allDay.setType(4);
                list.add(allDay);
                for (int hour = 0; hour < 24; hour++) {
                    list.add(createHourItem(hour));
                }
            } else if (cargoType == CargoType.LOAD_CARGO) {
                // Loading on that first day keeps only the ranges and hours still ahead. For
                // example, at hour 15 the morning range is dropped, the afternoon, evening and
                // all-day ranges are kept, and hour items 16-23 follow.
                int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                if (currentHour <= 12) {
                    TimeSlot morning = new TimeSlot();
                    morning.setLabel("\u4e0a\u5348(06-12\u70b9)");
                    morning.setStart("06:00:00");
                    morning.setEnd("12:00:00");
                    morning.setType(1);
                    list.add(morning);
                }
                if (currentHour <= 18) {
                    TimeSlot afternoon = new TimeSlot();
                    afternoon.setLabel("\u4e0b\u5348(12-18\u70b9)");
                    afternoon.setStart("12:00:00");
                    afternoon.setEnd("18:00:00");
                    afternoon.setType(2);
                    list.add(afternoon);
                }
                TimeSlot evening = new TimeSlot();
                evening.setLabel("\u665a\u4e0a(18-24\u70b9)");
                evening.setStart("18:00:00");
                evening.setEnd("23:59:59");
                evening.setType(3);
                list.add(evening);
                TimeSlot allDay = new TimeSlot();
                allDay.setLabel("\u5168\u5929\u90fd\u53ef\u4ee5");
                allDay.setStart("00:00:00");
                allDay.setEnd("23:59:59");
                allDay.setType(4);
                list.add(allDay);
                for (int hour = 0; hour < 24; hour++) {
                    if (hour > currentHour) {
                        list.add(createHourItem(hour));
                    }
                }
            } else {
                // Unloading on those days filters by startTime's hour and never offers the all-day
                // range. For example, a start hour of 10 gives the afternoon and evening ranges
                // plus hour items 11-23.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                Date date = format.parse(this.startTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int startHour = calendar.get(Calendar.HOUR_OF_DAY);
                if (startHour <= 6) {
                    TimeSlot morning = new TimeSlot();
                    morning.setLabel("\u4e0a\u5348(06-12\u70b9)");
                    morning.setStart("06:00:00");
                    morning.setEnd("12:00:00");
                    morning.setType(1);
                    list.add(morning);
                }
                if (startHour <= 12) {
                    TimeSlot afternoon = new TimeSlot();
                    afternoon.setLabel("\u4e0b\u5348(12-18\u70b9)");
                    afternoon.setStart("12:00:00");
                    afternoon.setEnd("18:00:00");
                    afternoon.setType(2);
                    list.add(afternoon);
                }
                if (startHour <= 18) {
                    TimeSlot evening = new TimeSlot();
                    evening.setLabel("\u665a\u4e0a(18-24\u70b9)");
                    evening.setStart("18:00:00");
                    evening.setEnd("23:59:59");
                    evening.setType(3);
                    list.add(evening);
                }
                for (int hour = 0; hour < 24; hour++) {
                    if (hour > startHour) {
                        list.add(createHourItem(hour));
                    }
                }
            }
            return list;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Types 1-4 produce one catch-all entry of type 1 with no value. Any other type produces hour
     * items from afterIndex + 1 through 24. For example, afterIndex 20 yields 21, 22, 23 and the
     * 24 entry, and afterIndex -1 yields all 25.
     */
    private final java.util.List<SupplyDateTimeDialog.TimeSlot> buildTimeOptions(int type, int afterIndex) {
        List<TimeSlot> list = new ArrayList<>();
        if (type == 1) {
            TimeSlot slot = new TimeSlot();
            slot.setLabel("\u4e0a\u5348\u90fd\u53ef\u4ee5");
            slot.setType(1);
            list.add(slot);
        } else if (type == 2) {
            TimeSlot slot = new TimeSlot();
            slot.setLabel("\u4e0b\u5348\u90fd\u53ef\u4ee5");
            slot.setType(1);
            list.add(slot);
        } else if (type == 3) {
            TimeSlot slot = new TimeSlot();
            slot.setLabel("\u665a\u4e0a\u90fd\u53ef\u4ee5");
            slot.setType(1);
            list.add(slot);
        } else if (type == 4) {
            TimeSlot slot = new TimeSlot();
            slot.setLabel("\u5168\u5929\u90fd\u53ef\u4ee5");
            slot.setType(1);
            list.add(slot);
        } else {
            for (int hour = 0; hour < 25; hour++) {
                if (hour > afterIndex) {
                    list.add(createHourItem(hour));
                }
            }
        }
        return list;
    }

    /**
     * Maps an hour to a label, an HH:mm:ss value and type 0. The hour is stored as index so
     * onPeriodSelected can list only the later hours. Labels use four prefixes, for hours 0-6,
     * 7-12, 13-18 and 19-24. An hour outside 0-24 gets only its index.
     */
    private final SupplyDateTimeDialog.TimeSlot createHourItem(int hour) {
        TimeSlot slot = new TimeSlot();
        slot.setIndex(hour);
        switch (hour) {
            case 0:
                slot.setLabel("\u51cc\u666800:00");
                slot.setValue("00:00:00");
                slot.setType(0);
                break;
            case 1:
                slot.setLabel("\u51cc\u666801:00");
                slot.setValue("01:00:00");
                slot.setType(0);
                break;
            case 2:
                slot.setLabel("\u51cc\u666802:00");
                slot.setValue("02:00:00");
                slot.setType(0);
                break;
            case 3:
                slot.setLabel("\u51cc\u666803:00");
                slot.setValue("03:00:00");
                slot.setType(0);
                break;
            case 4:
                slot.setLabel("\u51cc\u666804:00");
                slot.setValue("04:00:00");
                slot.setType(0);
                break;
            case 5:
                slot.setLabel("\u51cc\u666805:00");
                slot.setValue("05:00:00");
                slot.setType(0);
                break;
            case 6:
                slot.setLabel("\u51cc\u666806:00");
                slot.setValue("06:00:00");
                slot.setType(0);
                break;
            case 7:
                slot.setLabel("\u4e0a\u534807:00");
                slot.setValue("07:00:00");
                slot.setType(0);
                break;
            case 8:
                slot.setLabel("\u4e0a\u534808:00");
                slot.setValue("08:00:00");
                slot.setType(0);
                break;
            case 9:
                slot.setLabel("\u4e0a\u534809:00");
                slot.setValue("09:00:00");
                slot.setType(0);
                break;
            case 10:
                slot.setLabel("\u4e0a\u534810:00");
                slot.setValue("10:00:00");
                slot.setType(0);
                break;
            case 11:
                slot.setLabel("\u4e0a\u534811:00");
                slot.setValue("11:00:00");
                slot.setType(0);
                break;
            case 12:
                slot.setLabel("\u4e0a\u534812:00");
                slot.setValue("12:00:00");
                slot.setType(0);
                break;
            case 13:
                slot.setLabel("\u4e0b\u534813:00");
                slot.setValue("13:00:00");
                slot.setType(0);
                break;
            case 14:
                slot.setLabel("\u4e0b\u534814:00");
                slot.setValue("14:00:00");
                slot.setType(0);
                break;
            case 15:
                slot.setLabel("\u4e0b\u534815:00");
                slot.setValue("15:00:00");
                slot.setType(0);
                break;
            case 16:
                slot.setLabel("\u4e0b\u534816:00");
                slot.setValue("16:00:00");
                slot.setType(0);
                break;
            case 17:
                slot.setLabel("\u4e0b\u534817:00");
                slot.setValue("17:00:00");
                slot.setType(0);
                break;
            case 18:
                slot.setLabel("\u4e0b\u534818:00");
                slot.setValue("18:00:00");
                slot.setType(0);
                break;
            case 19:
                slot.setLabel("\u665a\u4e0a19:00");
                slot.setValue("19:00:00");
                slot.setType(0);
                break;
            case 20:
                slot.setLabel("\u665a\u4e0a20:00");
                slot.setValue("20:00:00");
                slot.setType(0);
                break;
            case 21:
                slot.setLabel("\u665a\u4e0a21:00");
                slot.setValue("21:00:00");
                slot.setType(0);
                break;
            case 22:
                slot.setLabel("\u665a\u4e0a22:00");
                slot.setValue("22:00:00");
                slot.setType(0);
                break;
            case 23:
                slot.setLabel("\u665a\u4e0a23:00");
                slot.setValue("23:00:00");
                slot.setType(0);
                break;
            // Hour 24 is built only by buildTimeOptions, whose loop runs to 24. Its value 23:59:59
            // keeps the end time on the same date.
            case 24:
                slot.setLabel("\u665a\u4e0a24:00");
                slot.setValue("23:59:59");
                slot.setType(0);
                break;
            default:
                break;
        }
        return slot;
    }

    /**
     * The unchecked cast to T is erased, so the original Throwable, checked or not, leaves a
     * method without a throws clause. The RuntimeException return type only lets callers write
     * throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static enum CargoType {
        LOAD_CARGO,
        UN_LOAD_CARGO;
        
        CargoType() {
        }
    }
    
    /**
     * One row of any of the three lists. Date rows use label and value, range periods use start
     * and end, hour items use value and index, and catch-all options carry only a label and type.
     */
    public static final class TimeSlot {
        
        /**
         * 0具体某个时间,1-4指的是时间段(上午、下午、晚上、全天)
         */
        public int type;
        /**
         * -1 marks a slot without an hour. buildTimeOptions treats it as listing from hour 0.
         */
        public int index = -1;
        public java.lang.String label;
        public java.lang.String start;
        public java.lang.String end;
        public java.lang.String value;
        
        public TimeSlot() {
            super();
        }
        
        public final int getType() {
            return type;
        }
        
        public final void setType(int type) {
            this.type = type;
        }
        
        public final int getIndex() {
            return index;
        }
        
        public final void setIndex(int index) {
            this.index = index;
        }
        
        public final java.lang.String getLabel() {
            return label;
        }
        
        public final void setLabel(java.lang.String label) {
            this.label = label;
        }
        
        public final java.lang.String getStart() {
            return start;
        }
        
        public final void setStart(java.lang.String start) {
            this.start = start;
        }
        
        public final java.lang.String getEnd() {
            return end;
        }
        
        public final void setEnd(java.lang.String end) {
            this.end = end;
        }
        
        public final java.lang.String getValue() {
            return value;
        }
        
        public final void setValue(java.lang.String value) {
            this.value = value;
        }
    }
    
    public static abstract interface OnDateTimeSelectedListener {
        
        /**
         * start and end are a date value joined by a space to an HH:mm:ss time, and end is null
         * when unloading with an hour item. label is the display text without the result-line
         * suffix.
         */
        public abstract void onSelected(java.lang.String start, java.lang.String end, java.lang.String label);
    }
}
