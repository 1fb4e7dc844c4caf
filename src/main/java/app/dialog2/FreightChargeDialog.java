/*
 * Builds a freight-charge dialog in which the user selects one of two options in a list, types a
 * total price and picks a pay mode of 1, 2 or 3 with three toggle buttons. setFreightInfo,
 * setWeightEnabled and setVolumeEnabled supply prior state. initView reads that state to preselect
 * the option, the pay mode and the price, and it sends the restore through the same click and text
 * handlers a user would trigger. Each price edit or mode change calls updateWarning, which in mode
 * 1 shows a warning when the price is below a floor derived from the stored volume. Confirm writes
 * the choices into a FreightParams, creating one if none was set, then passes it to the listener
 * and dismisses.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ruffian.library.widget.RTextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.Iterator;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.CommonSelectAdapter;
import nlwl.com.ui.model.CommonSelectBean;
import nlwl.com.ui.utils.ToastUtilsHelper;

import base.BaseDialog;

public final class FreightChargeDialog extends BaseDialog {

   
    /**
     * Created from CommonSelectAdapterFactory.INSTANCE on the first getAdapter call and reused
     * afterwards, so the list built in initView and every click handler work on the same adapter
     * and its data.
     */
    public final Lazy adapterDelegate = LazyKt.lazy(CommonSelectAdapterFactory.INSTANCE);
    /**
     * Assigned in initView and null until then, which is why updateWarning and onConfirmClick
     * check both views for null before using them.
     */
    public TextView warningText;
    public EditText priceInput;
    public OnFreightConfirmListener listener;
    /**
     * Optional input from setFreightInfo. onConfirmClick creates a new instance if this is still
     * null, so the listener always receives a non-null object.
     */
    public FreightParams freightParams;
    /**
     * These flags gate the weight and volume buttons. When a flag is false, tapping its button
     * only shows a toast. They are read at click time, and that includes the performClick restore
     * in initView.
     */
    public boolean weightEnabled;
    public boolean volumeEnabled;
    /**
     * Holds the current pay mode: 1, 2 or 3 for the price, weight and volume buttons. It starts at
     * 1, so price mode is active until another button succeeds, and onConfirmClick copies it into
     * FreightParams.
     */
    public int payMode = 1;

    public interface OnFreightConfirmListener {
        void onConfirm(FreightParams params);
    }

    public FreightChargeDialog(Context context) {
        super(context);
    }

    /**
     * The cast is needed because adapterDelegate is declared as a raw Lazy.
     */
    public final CommonSelectAdapter getAdapter() {
        return (CommonSelectAdapter) this.adapterDelegate.getValue();
    }

    @Override
    public void initView() {
        ImageView cancelButton = (ImageView) findViewById(io.rong.imkit.R.id.btn_cancel);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvList);
        this.priceInput = (EditText) findViewById(R.id.etFreight);
        RTextView priceModeButton = (RTextView) findViewById(R.id.tvPriceMode);
        RTextView weightModeButton = (RTextView) findViewById(R.id.tvWeightMode);
        RTextView volumeModeButton = (RTextView) findViewById(R.id.tvVolumeMode);
        this.warningText = (TextView) findViewById(R.id.tvWarning);
        TextView confirmButton = (RTextView) findViewById(R.id.btnConfirm);
        LinearLayout priceModeRow = (LinearLayout) findViewById(R.id.llPriceMode);
        recyclerView.setAdapter(getAdapter());
        ArrayList options = new ArrayList();
        CommonSelectBean fixedPriceOption = new CommonSelectBean();
        // The first option starts selected with status 1. onConfirmClick later reads item 0's
        // status to decide freightType, so this option must stay first in the list.
        fixedPriceOption.content = "\u4e00\u53e3\u4ef7";
        fixedPriceOption.status = 1;
        CommonSelectBean negotiableOption = new CommonSelectBean();
        negotiableOption.content = "\u7535\u8bae";
        FreightParams freightParams = this.freightParams;
        // A stored freightType of 0 moves the selection to the second option and hides the
        // pay-mode row. This matches what onItemClick does when that option is tapped.
        if (freightParams != null && freightParams.getFreightType() == 0) {
            fixedPriceOption.status = 0;
            negotiableOption.status = 1;
            priceModeRow.setVisibility(View.INVISIBLE);
        }
        options.add(fixedPriceOption);
        options.add(negotiableOption);
        getAdapter().setList(options);
        // Listeners are attached before the restore steps below, so that performClick and setText
        // run through the same handlers as a real tap or keystroke.
        getAdapter().setOnItemClickListener((adapter, view, position) -> onItemClick(FreightChargeDialog.this, priceModeRow, adapter, view, position));
        cancelButton.setOnClickListener(view -> onCancelClick(FreightChargeDialog.this, view));
        EditText editText = this.priceInput;
        if (editText != null) {
            // Every edit reruns updateWarning through onAmountChanged, so the warning follows the
            // price as it is typed.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    FreightChargeDialog.onAmountChanged(FreightChargeDialog.this);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        }
        priceModeButton.setOnClickListener(view -> selectPriceMode(FreightChargeDialog.this, priceModeButton, weightModeButton, volumeModeButton, view));
        weightModeButton.setOnClickListener(view -> selectWeightMode(FreightChargeDialog.this, weightModeButton, priceModeButton, volumeModeButton, view));
        // The volume button follows the same pattern as selectWeightMode. It is gated by
        // volumeEnabled, sets payMode to 3, highlights only itself and reruns updateWarning.
        volumeModeButton.setOnClickListener(view -> {
            if (!FreightChargeDialog.this.volumeEnabled) {
                ToastUtilsHelper.showLongCenter("\u60a8\u672a\u8bbe\u7f6e\u8d27\u7269\u4f53\u79ef");
                return;
            }
            FreightChargeDialog.this.payMode = 3;
            volumeModeButton.getHelper().setTextColorNormal(Color.parseColor("#FF951A"));
            volumeModeButton.getHelper().setBackgroundColorNormal(Color.parseColor("#FFF4E6"));
            volumeModeButton.getHelper().setBorderColorNormal(Color.parseColor("#FFF4E6"));
            priceModeButton.getHelper().setTextColorNormal(Color.parseColor("#333333"));
            priceModeButton.getHelper().setBackgroundColorNormal(Color.parseColor("#FAFAFA"));
            priceModeButton.getHelper().setBorderColorNormal(Color.parseColor("#FAFAFA"));
            weightModeButton.getHelper().setTextColorNormal(Color.parseColor("#333333"));
            weightModeButton.getHelper().setBackgroundColorNormal(Color.parseColor("#FAFAFA"));
            weightModeButton.getHelper().setBorderColorNormal(Color.parseColor("#FAFAFA"));
            updateWarning();
        });
        // A saved pay mode is restored by simulating a tap, so the enable checks still apply. For
        // example, with payMode 2 stored and weightEnabled false, a toast appears and payMode
        // stays 1. A stored 1 needs no click because 1 is already the default.
        Integer payMode = this.freightParams == null ? null : Integer.valueOf(this.freightParams.getPayMode());
        if (payMode != null && payMode.intValue() == 2) {
            weightModeButton.performClick();
        } else if (payMode != null && payMode.intValue() == 3) {
            volumeModeButton.performClick();
        }
        // Restoring a non-empty saved price fires afterTextChanged, which runs updateWarning
        // against the pay mode restored just above.
        String totalPrice = this.freightParams == null ? null : this.freightParams.getTotalPrice();
        if (!(totalPrice == null || totalPrice.length() == 0) && editText != null) {
            editText.setText(this.freightParams != null ? this.freightParams.getTotalPrice() : null);
        }
        confirmButton.setOnClickListener(view -> onConfirmClick(FreightChargeDialog.this, view));

    }

    /**
     * Shows the low-price warning only when the price field is non-empty and payMode is 1. In any
     * other state it hides the warning, or returns early if the warning view is not bound yet.
     */
    public final void updateWarning() {
        EditText editText = this.priceInput;
        Editable text;
        String priceText = (editText == null || (text = editText.getText()) == null) ? null : text.toString();
        if ((priceText == null || priceText.length() == 0) || this.payMode != 1) {
            TextView warning = this.warningText;
            if (warning == null) {
                return;
            }
            warning.setVisibility(View.INVISIBLE);
            return;
        }
        // Requires the field to hold a whole number in int range, because Integer.parseInt throws
        // NumberFormatException on anything else.
        int price = Integer.parseInt(String.valueOf(editText == null ? null : editText.getText()));
        FreightParams freightParams = this.freightParams;
        // With a price typed in mode 1, freightParams and its volume must both be set, or
        // checkNotNull throws a NullPointerException.
        Intrinsics.checkNotNull(freightParams);
        String volume = freightParams.getVolume();
        Intrinsics.checkNotNull(volume);
        // Minimum price: 1.8 for every full thousand of the stored amount
        double minPrice = Long.parseLong(volume) / 1000 * 1.8d;
        TextView warning = this.warningText;
        // The long division by 1000 truncates before the multiply. For example, volume "2500"
        // gives 2500 / 1000 = 2, times 1.8 = 3.6, so a price of 3 shows the warning and 4 hides
        // it. Volume "999" gives a floor of 0. A price equal to the floor does not trigger the
        // warning.
        if (price < minPrice) {
            if (warning != null) {
                warning.setVisibility(View.VISIBLE);
            }
            if (warning == null) {
                return;
            }
            // The message is the entered price placed between two fixed strings, with a line break
            // after the first string.
            warning.setText(Intrinsics.stringPlus(Intrinsics.stringPlus("\u603b\u8fd0\u8d39" + price + "\u5143\uff0c\u60a8\u7684\u51fa\u4ef7\u8fc7\u4f4e\uff0c\u627e\u8f66\u56f0\u96be\u3002 ", "\n"), "\u5c06\u4e0d\u5411\u53f8\u673a\u5c55\u793a\u4ef7\u683c\uff0c\u8bf7\u63d0\u9ad8\u4ef7\u683c\u6216\u8f6c\u7535\u8bae\u6a21\u5f0f"));
            return;
        }
        if (warning != null) {
            warning.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Makes the tapped option the only selected one. It then shows the pay-mode row unless the
     * tapped item's content matches the second option's label.
     */
    public static void onItemClick(final FreightChargeDialog 
    freightChargeDialog, final LinearLayout priceModeRow, final BaseQuickAdapter adapter, final View view, final int position) {
        CommonSelectBean commonSelectBean = freightChargeDialog.getAdapter().getItem(position);
        // Only an unselected item triggers the reset: every item is set to status 0, the whole
        // range is redrawn, and then the tapped item is set to 1 and redrawn. Tapping the selected
        // item changes no status but still sets the row's visibility.
        if (commonSelectBean.status == 0) {
            Iterator it = freightChargeDialog.getAdapter().getData().iterator();
            while (it.hasNext()) {
                ((CommonSelectBean) it.next()).status = 0;
            }
            freightChargeDialog.getAdapter().notifyItemRangeChanged(0, freightChargeDialog.getAdapter().getItemCount());
            commonSelectBean.status = 1;
            freightChargeDialog.getAdapter().notifyItemChanged(position);
        }
        // The check compares the content string, not the position, so the row hides for whichever
        // item carries that label.
        if (Intrinsics.areEqual(commonSelectBean.content, "\u7535\u8bae")) {
            priceModeRow.setVisibility(View.INVISIBLE);
        } else {
            priceModeRow.setVisibility(View.VISIBLE);
        }
    }

    public static void onCancelClick(final FreightChargeDialog freightChargeDialog, final View view) {
        freightChargeDialog.dismiss();
    }

    public static void onAmountChanged(final FreightChargeDialog freightChargeDialog) {
        freightChargeDialog.updateWarning();
    }

    /**
     * Price mode has no enable check. It always sets payMode to 1, highlights the price button,
     * gives the other two the plain colours and reruns updateWarning, which may now show the
     * warning.
     */
    public static void selectPriceMode(final FreightChargeDialog freightChargeDialog, final RTextView priceModeButton, final RTextView weightModeButton, final RTextView volumeModeButton, final View view) {
        freightChargeDialog.payMode = 1;
        priceModeButton.getHelper().setTextColorNormal(Color.parseColor("#FF951A"));
        priceModeButton.getHelper().setBackgroundColorNormal(Color.parseColor("#FFF4E6"));
        priceModeButton.getHelper().setBorderColorNormal(Color.parseColor("#FFF4E6"));
        weightModeButton.getHelper().setTextColorNormal(Color.parseColor("#333333"));
        weightModeButton.getHelper().setBackgroundColorNormal(Color.parseColor("#FAFAFA"));
        weightModeButton.getHelper().setBorderColorNormal(Color.parseColor("#FAFAFA"));
        volumeModeButton.getHelper().setTextColorNormal(Color.parseColor("#333333"));
        volumeModeButton.getHelper().setBackgroundColorNormal(Color.parseColor("#FAFAFA"));
        volumeModeButton.getHelper().setBorderColorNormal(Color.parseColor("#FAFAFA"));
        freightChargeDialog.updateWarning();
    }

    /**
     * When weightEnabled is false, a toast shows and payMode and the highlights stay unchanged.
     */
    public static void selectWeightMode(final FreightChargeDialog freightChargeDialog, final RTextView weightModeButton, final RTextView priceModeButton, final RTextView volumeModeButton, final View view) {
        if (!freightChargeDialog.weightEnabled) {
            ToastUtilsHelper.showLongCenter("\u60a8\u672a\u8bbe\u7f6e\u8d27\u7269\u91cd\u91cf");
            return;
        }
        freightChargeDialog.payMode = 2;
        weightModeButton.getHelper().setTextColorNormal(Color.parseColor("#FF951A"));
        weightModeButton.getHelper().setBackgroundColorNormal(Color.parseColor("#FFF4E6"));
        weightModeButton.getHelper().setBorderColorNormal(Color.parseColor("#FFF4E6"));
        priceModeButton.getHelper().setTextColorNormal(Color.parseColor("#333333"));
        priceModeButton.getHelper().setBackgroundColorNormal(Color.parseColor("#FAFAFA"));
        priceModeButton.getHelper().setBorderColorNormal(Color.parseColor("#FAFAFA"));
        volumeModeButton.getHelper().setTextColorNormal(Color.parseColor("#333333"));
        volumeModeButton.getHelper().setBackgroundColorNormal(Color.parseColor("#FAFAFA"));
        volumeModeButton.getHelper().setBorderColorNormal(Color.parseColor("#FAFAFA"));
        // Leaving mode 1 makes updateWarning hide any warning that was shown.
        freightChargeDialog.updateWarning();
    }

    /**
     * Copies the dialog state into freightParams and notifies the listener. freightType becomes 1
     * when list item 0 is selected and 0 otherwise. With freightType 1, an empty price field stops
     * the confirm with a toast; with freightType 0, an empty price is accepted. payMode is saved
     * in either case.
     */
    public static void onConfirmClick(final FreightChargeDialog freightChargeDialog, final View view) {
        EditText editText = freightChargeDialog.priceInput;
        String priceText = String.valueOf(editText == null ? null : editText.getText());
        if (freightChargeDialog.freightParams == null) {
            freightChargeDialog.freightParams = new FreightParams();
        }
        boolean priceMissing = false;
        // Depends on item 0 being the first option built in initView. Reordering that list would
        // change which option maps to freightType 1.
        if (freightChargeDialog.getAdapter().getItem(0).status == 1) {
            FreightParams freightParams = freightChargeDialog.freightParams;
            if (freightParams != null) {
                freightParams.setFreightType(1);
            }
        } else {
            FreightParams freightParams2 = freightChargeDialog.freightParams;
            if (freightParams2 != null) {
                freightParams2.setFreightType(0);
            }
        }
        FreightParams freightParams3 = freightChargeDialog.freightParams;
        if (!(freightParams3 != null && freightParams3.getFreightType() == 0) && priceText.length() == 0) {
            priceMissing = true;
        }
        if (priceMissing) {
            ToastUtilsHelper.showShortCenter("\u8bf7\u8f93\u5165\u603b\u4ef7");
            return;
        }
        FreightParams freightParams4 = freightChargeDialog.freightParams;
        if (freightParams4 != null) {
            freightParams4.setPayMode(freightChargeDialog.payMode);
        }
        FreightParams freightParams5 = freightChargeDialog.freightParams;
        // For example, "0050" is stored as "50" and "000" as "0", while an empty string stays
        // empty because the pattern needs at least one zero.
        if (freightParams5 != null) {
            // Strip leading zeros, keeping a single "0"
            freightParams5.setTotalPrice(new Regex("^0+(?!$)").replaceFirst(priceText, ""));
        }
        // The listener is optional, and the dialog dismisses whether or not one is set.
        OnFreightConfirmListener onFreightConfirmListener = freightChargeDialog.listener;
        if (onFreightConfirmListener != null) {
            FreightParams freightParams6 = freightChargeDialog.freightParams;
            Intrinsics.checkNotNull(freightParams6);
            onFreightConfirmListener.onConfirm(freightParams6);
        }
        freightChargeDialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_freight_charge;
    }

    /**
     * Unlike the other setters, this one returns nothing, so it cannot be chained.
     */
    public final void setListener(OnFreightConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Returns this so that setWeightEnabled, setVolumeEnabled and setFreightInfo can be chained.
     */
    public final FreightChargeDialog setWeightEnabled(boolean weightEnabled) {
        this.weightEnabled = weightEnabled;
        return this;
    }

    public final FreightChargeDialog setVolumeEnabled(boolean volumeEnabled) {
        this.volumeEnabled = volumeEnabled;
        return this;
    }

    /**
     * Stores the caller's own reference. onConfirmClick later writes freightType, payMode and
     * totalPrice into it, so the caller's instance sees those changes.
     */
    public final FreightChargeDialog setFreightInfo(FreightParams freightParams) {
        this.freightParams = freightParams;
        return this;
    }

    /**
     * Carries freight state into and out of the dialog. volume is parsed as a long by
     * updateWarning, and totalPrice is the entered price text. payMode and freightType both
     * default to 1, which selects price mode and the first list option.
     */
    public static final class FreightParams {
        public String volume;
       
        public String totalPrice;
        public int payMode = 1;
        public int freightType = 1;

        public final int getFreightType() {
            return this.freightType;
        }

        public final void setFreightType(int freightType) {
            this.freightType = freightType;
        }

        public final int getPayMode() {
            return this.payMode;
        }

        public final void setPayMode(int payMode) {
            this.payMode = payMode;
        }

        public final String getVolume() {
            return this.volume;
        }

        public final void setVolume(String value) {
            this.volume = value;
        }

        public final String getTotalPrice() {
            return this.totalPrice;
        }

        public final void setTotalPrice(String value) {
            this.totalPrice = value;
        }
    }

}
