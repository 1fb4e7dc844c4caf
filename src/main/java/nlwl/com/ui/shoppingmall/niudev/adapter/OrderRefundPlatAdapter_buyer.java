/*
 * Shows the platform review block for a buyer's refund: the proof images as a four-column grid and
 * the written explanation. setResponse keeps the response and turns the comma-separated proof
 * field into full image URLs; the single row's bind then builds a fresh grid adapter over that URL
 * list. Binding reads the response without checks, so setResponse must run before the row is
 * bound.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.OrderRefundServiceDetailResponse;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.IP;

import com.alibaba.android.vlayout.LayoutHelper;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

public class OrderRefundPlatAdapter_buyer extends DelegateAdapter.Adapter<BaseRecyclerHolder> {

    public LayoutHelper layoutHelper;
    public LayoutInflater inflater;
    public Activity activity;
    public OrderRefundServiceDetailResponse response;

    /**
     * Filled by setResponse and handed by reference to each new GridItemAdapter, which reads it
     * directly.
     */
    public List<String> imageUrls = new ArrayList<String>();

    public OrderRefundPlatAdapter_buyer(Activity activity, SingleLayoutHelper fiveStarLayoutHelper) {
        this.activity = activity;
        layoutHelper = fiveStarLayoutHelper;
        inflater = LayoutInflater.from(activity);
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.shape_empty).error(R.drawable.shape_empty).transform(new CenterCropRoundCornerTransform(5));

    }

    public void setResponse(OrderRefundServiceDetailResponse response) {
        this.response = response;
        // Example: a proof value "a.jpg,b.jpg" becomes two entries, each prefixed with
        // IP.IP_IMAGE, added after any URLs already in the list.
        String[] images = response.getData().getPlatformCheckVO().getApplyProof().split(",");
        for (int i = 0; i < images.length; i++) {
            this.imageUrls.add(IP.IP_IMAGE + images[i]);
        }

        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Exactly one row holds the whole section.
        return 1;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_refund_send_send_back_plat_check_layout, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    @androidx.annotation.RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull BaseRecyclerHolder holder, int position) {
        RecyclerView gridRecyclerView = (RecyclerView) holder.getView(R.id.grid_container);
        // A new layout manager and grid adapter are created on every bind, four images per row,
        // both over the current imageUrls.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        GridItemAdapter gridItemAdapter = new GridItemAdapter(activity, imageUrls);
        gridRecyclerView.setLayoutManager(gridLayoutManager);
        gridRecyclerView.setAdapter(gridItemAdapter);

        // An empty or null explanation is replaced by a fixed placeholder message.
        holder.getTextView(R.id.explain_textview).setText(TextUtils.isEmpty(response.getData().getPlatformCheckVO().getApplyExplain()) ? "你未填写说明" : response.getData().getPlatformCheckVO().getApplyExplain());


    }


}
