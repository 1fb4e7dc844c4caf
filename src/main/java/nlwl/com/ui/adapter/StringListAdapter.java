/*
 * Lists plain strings, one row per string, each written into the tv_name view of item_string_list.
 */
package nlwl.com.ui.adapter;

import nlwl.com.ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class StringListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StringListAdapter() {
        super(R.layout.item_string_list);
    }

    @Override
    public void convert(BaseViewHolder helper,String item) {
        helper.setText( R.id.tv_name,item);
    }
}
