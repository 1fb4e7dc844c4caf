/*
 * Collects a freight bid from the user and keeps a per-user history of recent bids. setBidParams
 * supplies the minimum price, the unit and a cache key suffix before initViews reads them.
 * initViews labels the unit, warns while the typed price is below the minimum, and loads the saved
 * comma-separated history into the adapter. Tapping a history entry fills the price field.
 * Confirming a non-empty price dismisses the dialog, passes the text to the callback and writes
 * the updated history back to the cache.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.StringCallback;
import app.collections.CollectionUtils;
import base.BaseDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.RaiseAPriceHistoryAdapter;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UserInfoUtils;

/**
 * 供应信息：出价对话框；
 */
public final class SupplyBidDialog extends BaseDialog {

    /**
     * 1 per trip, 2 per ton, 3 per cubic metre; any other value leaves the unit label empty.
     */
    public int unitType;
    /**
     * Middle part of the cache key userId + suffix + "bidHistoryList", so different suffixes keep
     * separate histories for the same user.
     */
    public String cacheKeySuffix;


    /**
     * Checked on every text change, so a later setBidParams still affects the warning; with the
     * default 0, only a negative entry triggers it.
     */
    public int minPrice;
    public StringCallback callback;
    public final Lazy historyAdapterLazy;

    public final RaiseAPriceHistoryAdapter getHistoryAdapter() {
        return (RaiseAPriceHistoryAdapter) this.historyAdapterLazy.getValue();
    }

    public SupplyBidDialog(Context context) {
        super(context);
        this.unitType = 1;
        this.historyAdapterLazy = LazyKt.lazy(HistoryAdapterLazy.INSTANCE);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_supply_bid;
    }

    @Override
    public void initViews() {
        ImageView imageViewCancel = (ImageView) this.findViewById(R.id.iv_cancel);
        EditText editTextBidPrice = (EditText) this.findViewById(R.id.et_bid_price);
        TextView textViewUnit = (TextView) this.findViewById(R.id.tv_unit);
        TextView hint = (TextView) this.findViewById(R.id.tv_hint);
        TextView confirmOffer = (RTextView) this.findViewById(R.id.rtv_ok);
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.rv_a_price);
        TextView tvBidHint = (TextView) this.findViewById(R.id.tv_bid_hint);
        imageViewCancel.setOnClickListener((v) -> {
            SupplyBidDialog.onCancelClick(this, v);
        });
        String unitText = "";
        switch (this.unitType) {
            case 1:
                unitText = "元/趟";
                break;
            case 2:
                unitText = "元/吨";
                break;
            case 3:
                unitText = "元/方";
                break;
        }
        if (textViewUnit != null) {
            textViewUnit.setText(unitText);
        }
        if (editTextBidPrice != null) {
            editTextBidPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = s != null ? s.toString() : null;
                    // Non-empty text is parsed as an int and compared with minPrice. For minPrice
                    // 500, typing 300 turns the hint red with the too-low message, while 500 or
                    // more restores the orange default hint.
                    if (text != null && !text.equals("") && Integer.parseInt(String.valueOf(s)) < minPrice) {
                        if (hint != null) {
                            hint.setTextColor(Color.parseColor("#FF0000"));
                        }
                        hint.setText("提示：运费价格过低，请重新根据运输距离和货物出一个合理的价格");
                    } else {
                        if (hint != null) {
                            hint.setTextColor(Color.parseColor("#FF8900"));
                        }
                        hint.setText("提示：请根据运输距离和货物出一个合理的价格，出价后需要货主同意后才能进行接单。切勿盲目出价，超过次数后将无法出价。");
                    }
                }
            });
        }

        recyclerView.setAdapter(this.getHistoryAdapter());
        this.getHistoryAdapter().setOnItemClickListener((adapter, view, position) -> {
            SupplyBidDialog.onHistoryItemClick(this, editTextBidPrice, adapter, view, position);
        });
        // Held in an ObjectRef because the confirm handler may replace the list, and later confirm
        // clicks on this dialog must see the replacement.
        ObjectRef<List<String>> split = new ObjectRef<>();
        String cacheString = CacheUtils.get(this.getContext()).getAsString(UserInfoUtils.INSTANCE.getUserId() + cacheKeySuffix + "bidHistoryList");
        if (!(cacheString != null ? cacheString : "").equals("")) {
            // A cached "500,450" becomes the list ["500", "450"], newest first; an empty or
            // missing cache leaves the ref null and the adapter untouched.
            split.element = CollectionUtils.toMutableList(StringsKt.split(cacheString, new String[]{","}, false, 0));
            if (!split.element.isEmpty()) {
                this.getHistoryAdapter().setList(split.element);
            }
        }

        if (confirmOffer != null) {
            confirmOffer.setOnClickListener((v) -> {
                SupplyBidDialog.onConfirmClick(editTextBidPrice, this, split, v);
            });
        }
    }

    public static final void onCancelClick(SupplyBidDialog dialog, View v) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    /**
     * Setting the text fires the TextWatcher, so the hint is re-evaluated against minPrice for the
     * chosen entry.
     */
    public static final void onHistoryItemClick(SupplyBidDialog dialog, EditText editTextBidPrice, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        String data = (String) dialog.getHistoryAdapter().getItem(position);
        if (editTextBidPrice != null) {
            editTextBidPrice.setText(data);
        }
    }

    public static final void onConfirmClick(EditText editTextBidPrice, SupplyBidDialog dialog, ObjectRef split, View v) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(split, "$split");
        int num;
        Editable editable = editTextBidPrice.getText();
        String num2 = editable != null ? editable.toString() : null;
        // 1 means the field has text; only then is the bid accepted, otherwise a toast asks for a
        // price and the dialog stays open.
        num = (num2 == null || num2.equals("")) ? 0 : 1;
        if (num != 0) {
            // The dialog is dismissed before the callback gets the raw text, which is passed
            // unparsed.
            dialog.dismiss();
            StringCallback callback = dialog.callback;
            if (callback != null) {
                callback.callBack(num2);
            }

            // 新的出价放在最前面，最多保留5条记录
            if (split.element == null || ((List) split.element).isEmpty()) {
                split.element = new ArrayList();
                ((List) split.element).add(num2);
            } else if (!((List) split.element).contains(num2)) {
                // When the bid is new and five entries exist, the first four are kept and the bid
                // is prepended, e.g. [5,4,3,2,1] plus 6 gives [6,5,4,3,2]; a bid already present
                // leaves the order unchanged.
                if (((List) split.element).size() > 4) {
                    split.element = ((List) split.element).subList(0, 4);
                    ((List) split.element).add(0, num2);
                } else {
                    ((List) split.element).add(0, num2);
                }
            }

            StringBuilder stringBuilder = new StringBuilder();
            Iterable history = ((List) split.element);
            Iterator iterator = history.iterator();

            while (iterator.hasNext()) {
                String price = (String) iterator.next();
                // Each entry is written with a leading comma and the first comma is stripped
                // afterwards, so ["6","5"] becomes ",6,5" and then "6,5", the format initViews
                // splits again.
                stringBuilder.append(",");
                stringBuilder.append(price);
            }

            String cacheValue = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(cacheValue, "stringBuilder.toString()");
            cacheValue = cacheValue.replaceFirst(",", "");
            CacheUtils.get(dialog.getContext()).put(UserInfoUtils.INSTANCE.getUserId() + dialog.cacheKeySuffix + "bidHistoryList", cacheValue);
        } else {
            ToastUtilsHelper.showShortCenter("请填写价格");
        }

    }

    /**
     * The callback receives the confirmed price text; returns this for chaining.
     */
    public final SupplyBidDialog setCallback(StringCallback back) {
        Intrinsics.checkNotNullParameter(back, "back");
        this.callback = back;
        return this;
    }

    /**
     * Returns this for chaining; call it before initViews, which reads unitType and cacheKeySuffix
     * once.
     */
    public final SupplyBidDialog setBidParams(int minPrice, int unitType, String cacheKeySuffix) {
        this.unitType = unitType;
        this.cacheKeySuffix = cacheKeySuffix;
        this.minPrice = minPrice;
        return this;
    }


}
