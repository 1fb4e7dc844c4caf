/*
 * Binds each matching cargo type name to a row and colours only the first occurrence of keyword
 * inside it.
 */
package nlwl.com.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import nlwl.com.ui.R;

/**
 * Cargo type names matching what was typed in CargoEditDialog, the typed keyword highlighted.
 */
public final class CargoTypeSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Set by the caller before the list is refreshed; an empty keyword turns highlighting off.
     */
    public String keyword = "";

    public CargoTypeSearchAdapter() {
        super(R.layout.item_common_select);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        SpannableString text = new SpannableString(item);
        // Example: item "steel pipe" with keyword "pipe" gives start 6, and the span then covers
        // characters 6 to 10. A name without the keyword gets -1 and stays plain.
        int start = TextUtils.isEmpty(keyword) ? -1 : item.indexOf(keyword);
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF951A")), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.setText(R.id.tv_content, text);
    }
}
