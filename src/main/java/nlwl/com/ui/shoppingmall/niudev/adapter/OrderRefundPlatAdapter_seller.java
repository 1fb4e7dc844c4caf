/*
 * Shows one vlayout row with the seller's proof images and explanation, taken from the platform
 * check part of a refund service detail response. setResponse turns the comma-separated shopsProof
 * into full image URLs by prefixing IP.IP_IMAGE, appends them to shopsImages, and asks for a
 * rebind. Binding puts those URLs into a four-column grid through GridItemAdapter and fills the
 * explanation, using a fixed fallback text when it is empty.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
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

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.OrderRefundServiceDetailResponse;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.IP;

import com.alibaba.android.vlayout.LayoutHelper;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

public class OrderRefundPlatAdapter_seller extends DelegateAdapter.Adapter<BaseRecyclerHolder> {

    /**
     * setResponse appends to this list without clearing it, so it holds every URL added since
     * construction.
     */
    public List<String> shopsImages=new ArrayList<>();
    public LayoutHelper layoutHelper;
    public LayoutInflater inflater;
    public OrderRefundServiceDetailResponse response;

    public Activity activity;
    public OrderRefundPlatAdapter_seller(Activity activity, SingleLayoutHelper layoutHelper) {

        this.activity=activity;
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(activity);

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.common_bg)//加载成功之前占位图
                .error(R.drawable.common_bg)//加载错误图片
                .transform(new CenterCropRoundCornerTransform(5));
    }

    /**
     * response, getData() and getPlatformCheckVO() must all be non-null here and again at bind
     * time.
     */
    public void setResponse(OrderRefundServiceDetailResponse response) {
        this.response = response;

        String shopsProof = response.getData().getPlatformCheckVO().getShopsProof();
        // TextUtils.isEmpty covers both null and "", and in those cases no image is added.
        if (!TextUtils.isEmpty(shopsProof)){
            // String.split drops trailing empty parts: "a.jpg,b.jpg," yields two entries,
            // IP.IP_IMAGE+"a.jpg" and IP.IP_IMAGE+"b.jpg".
            String[] split = shopsProof.split(",");
            for (int i = 0; i <split.length; i++) {
                shopsImages.add(IP.IP_IMAGE+split[i]);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_refund_plat_seller, parent, false);
        return new BaseRecyclerHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(@NonNull final BaseRecyclerHolder holder, int position) {

        // Each bind builds a new GridLayoutManager and GridItemAdapter over shopsImages, so the
        // grid reflects the list as it stands at bind time.
        RecyclerView recyclerView=(RecyclerView)holder.getView(R.id.recyclerview);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(activity,4);
        GridItemAdapter gridItemAdapter=new GridItemAdapter(activity,shopsImages);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(gridItemAdapter);

        // getShopsExplain() is read twice. When it is null or empty, the fixed fallback string is
        // shown instead.
        holder.getTextView(R.id.tv_shops_explain).setText((TextUtils.isEmpty(response.getData().getPlatformCheckVO().getShopsExplain())?"卖家未填写":response.getData().getPlatformCheckVO().getShopsExplain()));

    }

    @Override
    public int getItemCount() {
        // One row only, matching the SingleLayoutHelper.
        return 1;
    }
}
