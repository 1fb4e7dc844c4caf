/*
 * Shows each search keyword string as one row of item_search_history, with the keyword written
 * into its tv_search text view.
 */
package nlwl.com.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.rong.imkit.R;

public final class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHistoryAdapter() {
        super(R.layout.item_search_history, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String keyword) {
        baseViewHolder.setText(R.id.tv_search, keyword);
    }
}
