package nlwl.com.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class StringListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StringListAdapter() {
        super(2131559315);
    }

    @Override
    public void convert(BaseViewHolder helper,String item) {
        // Each row shows the string as given, and there is no click handling here.
        helper.setText( 2131364691,item);
    }
}
