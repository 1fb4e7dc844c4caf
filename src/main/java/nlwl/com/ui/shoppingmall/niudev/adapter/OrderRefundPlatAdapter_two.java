/*
 * Shows one vlayout row containing a four-column grid of upload entries, rendered by
 * RefundUpLoadItemAdapter. The list given to the constructor becomes the items field itself, so
 * setItems also changes the caller's list. setItems keeps the "hintMsg" string as the last entry
 * by removing it, appending the new entries, then appending it again. It then rebinds, and the
 * rebind hands the same list and ImageActionListener to a new grid adapter.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import listener.ImageActionListener;

import nlwl.com.ui.R;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;

import com.alibaba.android.vlayout.LayoutHelper;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

public class OrderRefundPlatAdapter_two extends DelegateAdapter.Adapter<BaseRecyclerHolder> {

    public LayoutHelper layoutHelper;
    public LayoutInflater inflater;

    public Activity activity;
    /**
     * The constructor replaces this initial empty list with the caller's list, so that list must
     * be modifiable for setItems to work.
     */
    public List<String> items=new ArrayList<>();
    public ImageActionListener listener;

    public OrderRefundPlatAdapter_two(Activity activity, SingleLayoutHelper layoutHelper,List<String> list,ImageActionListener listener) {

        this.activity=activity;
        this.items=list;
        this.listener=listener;
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(activity);

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.common_bg)//加载成功之前占位图
                .error(R.drawable.common_bg)//加载错误图片
                .transform(new CenterCropRoundCornerTransform(5));
    }


    /**
     * Example: items ["a","hintMsg"] plus setItems(["b"]). remove gives ["a"], addAll gives
     * ["a","b"], and add gives ["a","b","hintMsg"]. remove(Object) drops only the first match and
     * does nothing if the marker is absent.
     */
    public void setItems(List<String> items) {
        this.items.remove("hintMsg");
        this.items.addAll(items);
        this.items.add("hintMsg");
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_refund_plat_two, parent, false);
        return new BaseRecyclerHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(@NonNull final BaseRecyclerHolder holder, int position) {

        // Every bind creates a new layout manager and grid adapter, both pointing at the shared
        // items list and the caller's listener.
        RecyclerView recyclerView=(RecyclerView)holder.getView(R.id.recyclerview);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(activity,4);
        RefundUpLoadItemAdapter gridItemAdapter=new RefundUpLoadItemAdapter(activity,items,listener);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(gridItemAdapter);

            }

    @Override
    public int getItemCount() {
        // Exactly one row, which hosts the whole grid.
        return 1;
    }
}
