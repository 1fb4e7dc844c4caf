/*
 * Builds a two-row popup from a Builder's fields, marks the row matching the current choice and
 * reports taps. The constructor copies the two option texts and the selection once, but it keeps a
 * reference to the builder. So the listener and anchor are read again at tap, dismiss and show
 * time. A tap first reports onSelect and then calls dismiss, which fires the dismiss hook, so a
 * listener always sees onSelect before onDismiss.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Drop-down under a list header offering two filter options; the picked option's index (0 or 1)
 * and text go to the listener, which is also told when the drop-down closes.
 */
public class FilterPopup extends PopupWindow {

    public interface OnSelectListener {
        void onSelect(int selectedIndex, String value);

        void onDismiss();
    }

    public final Builder builder;

    public FilterPopup(final Builder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = builder.context;
        // Padding of 14 dp in pixels, truncated by the cast: at density 3.0 it is 42 px, at 1.5 it
        // is 21 px.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // Row i shows options[i], so the index passed to onSelect is 0 for the first option and 1
        // for the second.
        final String[] options = {builder.firstOption, builder.secondOption};
        for (int i = 0; i < options.length; i++) {
            final int index = i;
            TextView option = new TextView(context);
            option.setText(options[i]);
            option.setGravity(Gravity.CENTER_VERTICAL);
            option.setPadding(pad, pad, pad, pad);
            // The option matching the current value is marked; with no value yet, the given index is.
            boolean selected = builder.selectedValue != null && !builder.selectedValue.isEmpty()
                    ? builder.selectedValue.equals(options[i]) : index == builder.selectedIndex;
            // Marked rows take the first colour and the others the second. Example: selectedValue
            // "B" with options "A" and "B" marks row 1 even when selectedIndex is 0. With
            // selectedValue null or empty and the default selectedIndex of -1, no row is marked.
            option.setTextColor(selected ? 0xFF0CA6F3 : 0xFF333333);
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is looked up on each tap, so one set on the builder after build
                    // still gets the call; with none, the tap only closes the popup.
                    if (builder.listener != null) {
                        builder.listener.onSelect(index, options[index]);
                    }
                    dismiss();
                }
            });
            content.addView(option, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(content);
        // Spans the width of the anchor's window and is as tall as the two rows.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // On older platform versions PopupWindow only closes on outside touches when it has a
        // background; a transparent one keeps the look of the white rows. Focusable lets the back
        // key close it too.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        // Runs on every way of closing: a row tap, an outside tap or the back key.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (builder.listener != null) {
                    builder.listener.onDismiss();
                }
            }
        });
    }

    /** Opens the drop-down under the anchor. */
    public void show() {
        // Without an anchor the popup is never shown.
        if (builder.anchor != null) {
            showAsDropDown(builder.anchor);
        }
    }

    public static class Builder {
        public final Context context;
        public String firstOption;
        public String secondOption;
        /** 1 is single choice, the only mode the screens use. */
        public int selectMode = 1;
        /**
         * -1 matches no row, and the index is only consulted when selectedValue is null or empty.
         */
        public int selectedIndex = -1;
        public String selectedValue;
        public View anchor;
        public OnSelectListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setFirstOption(String firstOption) {
            this.firstOption = firstOption;
            return this;
        }

        public Builder setSecondOption(String secondOption) {
            this.secondOption = secondOption;
            return this;
        }

        public Builder setSelectMode(int selectMode) {
            this.selectMode = selectMode;
            return this;
        }

        public Builder setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            return this;
        }

        public Builder setSelectedValue(String selectedValue) {
            this.selectedValue = selectedValue;
            return this;
        }

        public Builder setAnchor(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder setOnSelectListener(OnSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public FilterPopup build() {
            return new FilterPopup(this);
        }
    }
}
