// Working replacement for Android-PickerView: a picker of up to three wheels, linked (each wheel lists the
// children of the one before) or independent; submit reports the chosen indexes.
package com.bigkoo.pickerview;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private List<T> nOptions2;
    private List<T> nOptions3;
    private boolean linked;
    private int select1;
    private int select2;
    private int select3;
    private WheelView wheel1;
    private WheelView wheel2;
    private WheelView wheel3;

    OptionsPickerView(Builder builder) {
        super(builder.context, builder.style);
        listener = builder.listener;
        select1 = builder.select1;
        select2 = builder.select2;
        select3 = builder.select3;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        linked = true;
    }

    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        this.options1 = options1;
        this.nOptions2 = options2;
        this.nOptions3 = options3;
        linked = false;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        select1 = option1;
        select2 = option2;
        select3 = option3;
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        wheel1 = wheel(row, options1, select1);
        boolean has2 = linked ? options2 != null : nOptions2 != null;
        boolean has3 = linked ? options3 != null : nOptions3 != null;
        wheel2 = has2 ? wheel(row, linked ? child(options2, select1) : nOptions2, select2) : null;
        wheel3 = has3 ? wheel(row, linked ? child(child(options3, select1), select2) : nOptions3, select3) : null;
        if (linked && wheel2 != null) {
            wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fill(wheel2, child(options2, newVal), 0);
                    if (wheel3 != null) {
                        fill(wheel3, child(child(options3, newVal), 0), 0);
                    }
                }
            });
            if (wheel3 != null) {
                wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        fill(wheel3, child(child(options3, wheel1.getCurrentItem()), newVal), 0);
                    }
                });
            }
        }
        showDialog(row, new OnSubmit() {
            @Override
            public void onSubmit(View v) {
                select1 = wheel1.getCurrentItem();
                select2 = wheel2 != null ? wheel2.getCurrentItem() : 0;
                select3 = wheel3 != null ? wheel3.getCurrentItem() : 0;
                if (listener != null) {
                    listener.onOptionsSelect(select1, select2, select3, v);
                }
            }
        });
    }

    private static <E> List<E> child(List<List<E>> lists, int index) {
        return lists != null && index >= 0 && index < lists.size() && lists.get(index) != null ? lists.get(index) : new ArrayList<E>();
    }

    private WheelView wheel(LinearLayout row, List<?> items, int select) {
        WheelView w = new WheelView(context);
        w.setTextColorCenter(style.textColorCenter);
        w.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, style.contentTextSize,
                context.getResources().getDisplayMetrics()));
        fill(w, items, select);
        row.addView(w, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return w;
    }

    private static void fill(WheelView w, List<?> items, int select) {
        w.setAdapter(new ArrayWheelAdapter<>(items != null ? items : new ArrayList<>()));
        w.setCurrentItem(select);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private final Style style = new Style();
        private int select1;
        private int select2;
        private int select3;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String text) {
            style.titleText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            style.submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            style.cancelText = text;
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

        public Builder setContentTextSize(int size) {
            style.contentTextSize = size;
            return this;
        }

        /** NumberPicker draws its own dividers. */
        public Builder setDividerColor(int color) {
            return this;
        }

        /** NumberPicker keeps its own row spacing. */
        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            select1 = option1;
            select2 = option2;
            select3 = option3;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
