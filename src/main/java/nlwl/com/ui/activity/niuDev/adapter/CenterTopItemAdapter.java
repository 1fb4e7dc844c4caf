/*
 * A single-item vlayout section that hosts a horizontal RecyclerView of membership cards driven by
 * CenterTopAdapter. There is no constructor, so the caller must assign inflater, items, activity
 * and layoutHelper before the section is created and bound. listener is passed on to the inner
 * adapter.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import nlwl.com.ui.R;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.List;

import nlwl.com.ui.shoppingmall.model.reponse.MemberResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.BaseRecyclerHolder;

import com.alibaba.android.vlayout.LayoutHelper;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import za.OnMemberSelectListener;

public class CenterTopItemAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> implements OnMemberSelectListener {
    public LinearLayoutHelper layoutHelper;
    public OnMemberSelectListener listener;
    public LayoutInflater inflater;
    public List<MemberResponse.DataDTO> items;
    public Activity activity;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // This section always occupies exactly one row; the cards scroll inside it.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        RecyclerView recyclerView = holder.getRecyclerView(R.id.recyclerview);
        // items must be non-null here. When it is empty the inner RecyclerView gets no layout
        // manager or adapter.
        if (!items.isEmpty()) {
            // Every bind builds a new horizontal layout manager and a new CenterTopAdapter over
            // the same list, so selection state lives in the list, not the adapter.
            LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);
            CenterTopAdapter adapter = new CenterTopAdapter(activity,items,listener);
            recyclerView.setAdapter(adapter);

        }
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_center_top_item, parent, false));
    }

    @Override
    public void onMemberSelect(MemberResponse.DataDTO dataDTO) {

    }
}
