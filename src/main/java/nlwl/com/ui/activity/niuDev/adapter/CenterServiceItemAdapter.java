/*
 * Supplies vlayout's DelegateAdapter with a linear section of six rows. Each row is inflated from
 * item_fivestar with nothing bound to it, so all six look the same. The inflater and layoutHelper
 * fields are not set here, so whoever creates the adapter must assign both before the
 * DelegateAdapter asks for the layout helper or a view.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.niudev.adapter.BaseRecyclerHolder;

import com.alibaba.android.vlayout.LayoutHelper;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class CenterServiceItemAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    public LayoutInflater inflater;

    public LinearLayoutHelper layoutHelper;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_fivestar, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 6;
    }
}
