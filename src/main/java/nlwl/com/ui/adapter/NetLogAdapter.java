/*
 * Copies each NetLogEntry's URL, request body and response into three text views of item_net_log,
 * as they are, with no formatting or selection state.
 */
package nlwl.com.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.dialog2.NetLogDialog;
import nlwl.com.ui.R;

/**
 * Rows of the network log dialog: the request address, its body and the server's answer.
 */
public final class NetLogAdapter extends BaseQuickAdapter<NetLogDialog.NetLogEntry, BaseViewHolder> {

    public NetLogAdapter() {
        super(R.layout.item_net_log);
    }

    @Override
    public void convert(BaseViewHolder helper, NetLogDialog.NetLogEntry item) {
        helper.setText(R.id.tvUrl, item.getUrl());
        helper.setText(R.id.tvRequest, item.getRequestBody());
        helper.setText(R.id.tvResponse, item.getResponse());
    }
}
