/*
 * Fills a vlayout section with exactly one row inflated from the empty-evaluation layout, with
 * nothing to bind. No constructor sets helper or inflater, so the caller must assign both before
 * vlayout asks for the layout helper or a view holder.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.niudev.adapter.BaseRecyclerHolder;

import com.alibaba.android.vlayout.LayoutHelper;

public class AppraiseItemAdapter_empty extends DelegateAdapter.Adapter<BaseRecyclerHolder>  {

    public LayoutHelper helper;
    public LayoutInflater inflater;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public int getItemCount() {

        // The count depends on no data, so the empty row shows whenever this section is added.
        return  1  ;
    }

    @NonNull
    @Override
    // 将布局转化成 view 创建ViewHolder
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.abc_item_evaluation_empty,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {



    }


}
