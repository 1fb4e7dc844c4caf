/*
 * Dialog for entering one inner cargo dimension (length, width or height) in metres, set up with
 * chained setters before it is shown. initViews reads sizeType, size and defaultText to pick the
 * image, labels, hint and input rules. It also shows the current size as the only option in a
 * lazily created list. Tapping that option copies its number into the field. Confirm passes the
 * field text to the SizeCallback and dismisses, while the hint button dismisses and reports a
 * cancel.
 */
package app.dialog2;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ruffian.library.widget.RTextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.CommonSelectAdapter;
import nlwl.com.ui.model.CommonSelectBean;
import nlwl.com.ui.utils.ToastUtilsHelper;

import base.BaseDialog;

public final class CarSizeDialog extends BaseDialog {

    /**
     * Gets the entered text on confirm and a cancel notice from the hint button; when null, both
     * buttons only dismiss.
     */
    public SizeCallback callback;

    public String defaultText;
    /**
     * Picks which branch of initViews sets up the field; stays LENGTH unless setSizeType is
     * called.
     */
    public SizeType sizeType = SizeType.LENGTH;

    /**
     * Current maximum in metres as text, shown in the option list; for LENGTH it is also parsed by
     * BigDecimal and Float.parseFloat, so it must then be a plain decimal number.
     */
    public String size;

    /**
     * Built on the first getAdapter call through SelectAdapterFactory, so initViews and
     * onItemClick work on the same adapter.
     */
    public final Lazy adapter$delegate;

    public static final void onCloseClick(CarSizeDialog carSizeDialog, View view) {
        carSizeDialog.dismiss();
    }

    @Override // base.BaseDialog
    public void initViews() {
        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(view -> onCloseClick(this, view));
        ImageView iv_size = (ImageView) findViewById(R.id.iv_size);
        TextView tv_title = (TextView) findViewById(io.rong.locationKit.R.id.tv_title);
        TextView tv_max_load = (TextView) findViewById(R.id.tv_max_load);
        final TextView hintButton = (RTextView) findViewById(R.id.btn_hint);
        View findViewById = findViewById(R.id.et_text);
        final EditText et_text = (EditText) findViewById;
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler);
        TextView updateButton = (RTextView) findViewById(R.id.btn_update);
        recycler.setAdapter(getAdapter());
        getAdapter().setOnItemClickListener(
                (adapter, view, position) -> onItemClick(this, et_text, adapter, view, position));
        // The field is prefilled only when a non-empty default was set, with the cursor placed
        // after it.
        CharSequence charSequence = this.defaultText;
        boolean isNullOrEmpty = charSequence == null || charSequence.length() == 0;
        if (!isNullOrEmpty) {
            if (et_text != null) {
                et_text.setText(this.defaultText);
            }
            et_text.setSelection(et_text.getText().length());
        }
        SizeType type = this.sizeType;
        if (type == SizeType.LENGTH) {
            iv_size.setImageResource(R.mipmap.img_length_ex);
            tv_title.setText("内长");
            tv_max_load.setText("最长可装");
            hintButton.setVisibility(View.VISIBLE);
            if (hintButton != null) {
                StringBuilder sb = new StringBuilder();
                sb.append("不得高于");
                sb.append(this.size);
                sb.append("米载货长度，点此修改");
                hintButton.setText(sb.toString());
            }
            // The lower bound is size minus half a metre, formatted to one decimal with US symbols
            // so it always uses a dot; for example "9.6" gives "9.1" and the hint "9.1-9.6米可填".
            BigDecimal bigDecimal = new BigDecimal(this.size).subtract(new BigDecimal("0.5"));
            String format = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(bigDecimal);
            if (et_text != null) {
                et_text.setHint(format + '-' + this.size + "米可填");
            }
            // While typing, only the upper bound is enforced; LengthTextWatcher checks the lower
            // bound after each edit. Enforcing the minimum here would reject a first keystroke
            // such as "9" when the minimum is 9.1.
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new MaxInputFilter(Float.parseFloat(format), Float.parseFloat(this.size));
            et_text.setFilters(filters);
            if (et_text != null) {
                et_text.addTextChangedListener(new LengthTextWatcher(format, et_text));
            }
            // Every branch fills the list with one option: the current size with the metre suffix,
            // with status set to 1.
            ArrayList options = new ArrayList();
            CommonSelectBean option = new CommonSelectBean();
            option.status = 1;
            option.content = this.size + "米";
            options.add(option);
            getAdapter().setList(options);
        } else if (type == SizeType.WIDTH) {
            iv_size.setImageResource(R.mipmap.img_width_ex);
            tv_title.setText("内宽");
            tv_max_load.setText("最宽可装");
            if (et_text != null) {
                et_text.setHint("1-3米可填");
            }
            // Width and height accept 1 to 3 metres in at most three characters; for example "2.5"
            // passes, but "2.55" and "3.5" are rejected.
            et_text.setFilters(new InputFilter[]{new RangeInputFilter(1.0f, 3.0f)});
            hintButton.setVisibility(View.GONE);
            ArrayList options = new ArrayList();
            CommonSelectBean option = new CommonSelectBean();
            option.status = 1;
            option.content = this.size + "米";
            options.add(option);
            getAdapter().setList(options);
        } else if (type == SizeType.HEIGHT) {
            iv_size.setImageResource(R.mipmap.img_higth_ex);
            tv_title.setText("内高");
            tv_max_load.setText("最高可装");
            if (et_text != null) {
                et_text.setHint("1-3米可填");
            }
            et_text.setFilters(new InputFilter[]{new RangeInputFilter(1.0f, 3.0f)});
            hintButton.setVisibility(View.GONE);
            ArrayList options = new ArrayList();
            CommonSelectBean option = new CommonSelectBean();
            option.status = 1;
            option.content = this.size + "米";
            options.add(option);
            getAdapter().setList(options);
        }
        // The hint button acts as cancel: it dismisses and then calls onCancel. For width and
        // height it is hidden.
        if (hintButton != null) {
            hintButton.setOnClickListener(view -> onCancelClick(this, view));
        }
        if (updateButton != null) {
            updateButton.setOnClickListener(view -> onConfirmClick(et_text, this, view));
        }
    }

    public final CommonSelectAdapter getAdapter() {
        return (CommonSelectAdapter) this.adapter$delegate.getValue();
    }

    /**
     * Copies the tapped option into the field with every "米" removed, so "9.6米" becomes "9.6".
     */
    public static final void onItemClick(CarSizeDialog carSizeDialog, EditText editText, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        CommonSelectBean commonSelectBean = carSizeDialog.getAdapter().getItem(position);
        editText.setText(StringsKt.replace(commonSelectBean.content, "米", "", false));
    }

    /**
     * A lone dot is rejected with a toast and leaves the dialog open; any other text, including an
     * empty one, goes to the callback unchanged.
     */
    public static final void onConfirmClick(EditText editText, CarSizeDialog carSizeDialog, View view) {
        String sizeText = String.valueOf(editText == null ? null : editText.getText());
        if (".".equals(sizeText)) {
            ToastUtilsHelper.showShortCenter("请输入正确的数值");
            return;
        }
        SizeCallback sizeCallback = carSizeDialog.callback;
        if (sizeCallback != null) {
            sizeCallback.onConfirm(sizeText);
        }
        carSizeDialog.dismiss();
    }

    public static final void onCancelClick(CarSizeDialog carSizeDialog, View view) {
        carSizeDialog.dismiss();
        SizeCallback sizeCallback = carSizeDialog.callback;
        if (sizeCallback != null) {
            sizeCallback.onCancel();
        }
    }

    public final CarSizeDialog setSize(String size) {
        this.size = size;
        return this;
    }

    /**
     * Rebuilds the text as it would read after the edit, then returns "" to reject the change or
     * null to accept it.
     */
    public static final class RangeInputFilter implements InputFilter {
        public final float max;
        public final float min;

        public RangeInputFilter(float min, float max) {
            this.min = min;
            this.max = max;
        }

        @Override // android.text.InputFilter
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String destText = dest.toString();
            int emptyInput = 0;
            String substring = destText.substring(0, dstart);
            // Candidate text is the kept prefix, the inserted characters and the kept suffix; for
            // example, dest "2." with "5" typed at the end gives "2.5".
            String input = substring + source.subSequence(start, end) + destText.substring(dend);
            try {
                if (input.length() <= 0) {
                    emptyInput = 1;
                }
                // An empty result, such as after deleting everything, is accepted. Otherwise the
                // value must lie within [min, max] and the text may be at most three characters.
                if (emptyInput != 0 || !(Float.parseFloat(input) > this.max || Float.parseFloat(input) < this.min || input.length() > 3)) {
                    return null;
                }
                return "";
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Uses the same candidate-text approach as RangeInputFilter but checks only the upper bound,
     * with no length limit; with max 9.6, "9.6" passes and "9.7" is rejected.
     */
    public static final class MaxInputFilter implements InputFilter {
        public final float max;

        public MaxInputFilter(float min, float max) {
            this.max = max;
        }

        @Override // android.text.InputFilter
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String destText = dest.toString();
            int emptyInput = 0;
            String substring = destText.substring(0, dstart);
            String input = substring + source.subSequence(start, end) + destText.substring(dend);
            try {
                if (input.length() <= 0) {
                    emptyInput = 1;
                }
                if (emptyInput != 0 || !(Float.parseFloat(input) > this.max)) {
                    return null;
                }
                return "";
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    @Override // base.BaseDialog
    public int getLayoutId() {
        return R.layout.dialog_supply_set_car_size;
    }

    /**
     * Which inner dimension the dialog edits; in initViews it selects the image, labels and input
     * rules.
     */
    public enum SizeType {
        LENGTH,
        WIDTH,
        HEIGHT
    }

    public final CarSizeDialog setSizeType(SizeType sizeType2) {
        this.sizeType = sizeType2;
        return this;
    }

    public final CarSizeDialog setDefaultText(String defaultText) {
        this.defaultText = defaultText;
        return this;
    }

    public final CarSizeDialog setCallback(SizeCallback sizeCallback) {
        this.callback = sizeCallback;
        return this;
    }

    public final CarSizeDialog setDismissible(boolean dismissible) {
        return this;
    }

    public CarSizeDialog(Context context) {
        super(context);
        this.adapter$delegate = LazyKt.lazy(SelectAdapterFactory.INSTANCE);
    }

    /**
     * onConfirm gets the raw field text without the metre suffix; onCancel comes only from the
     * hint button, not from the close icon.
     */
    public interface SizeCallback {
        void onCancel();

        void onConfirm(String size);
    }
}
