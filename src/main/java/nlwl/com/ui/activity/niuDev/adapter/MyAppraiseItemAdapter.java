/*
 * Shows the user's own reviews as a vlayout section. Each row carries the shop name, star score,
 * review date, the first shop image and a colored review-status label. setItems replaces the list
 * and addItems appends to it; both trigger a full refresh. Tapping a row opens
 * PublishAppraiseActivity with the review's id and a gotype extra of "1".
 */
package nlwl.com.ui.activity.niuDev.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import io.rong.sight.R;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.activity.niuDev.activity.PublishAppraiseActivity;
import nlwl.com.ui.shoppingmall.model.reponse.AppraiseListDataResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.BaseRecyclerHolder;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.IP;

import com.alibaba.android.vlayout.LayoutHelper;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class MyAppraiseItemAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder>  {
    /**
     * Starts as an empty list so getItemCount and binding work before any data arrives.
     */
    public List<AppraiseListDataResponse.DataDTO.ResultDTO> items =new ArrayList<>();
    public Activity activity;
    public LayoutHelper layoutHelper;
    public LayoutInflater inflater;
    public RequestOptions imageOptions;

    public MyAppraiseItemAdapter(Activity activity, LinearLayoutHelper layoutHelper){
        this.activity=activity;
        this.layoutHelper=layoutHelper;
        this.inflater=LayoutInflater.from(activity);
        // The shared request options show the same placeholder while loading and on error, and
        // crop images into corners with radius 5.
        this.imageOptions = new RequestOptions().placeholder(R.drawable.moren_img).error(R.drawable.moren_img);
        imageOptions.transform(new CenterCropRoundCornerTransform(5));
    }
    @Override
    public int getItemCount() {

        return items.isEmpty() ? 0 : items.size();
    }
    /**
     * Replaces the current contents with data. data must be non-null, because addAll iterates it.
     */
    public void setItems(List<AppraiseListDataResponse.DataDTO.ResultDTO> data){
        if(!items.isEmpty()){
            items.clear();
        }
        items.addAll(data);
        notifyDataSetChanged();
    }
    /**
     * Appends data after the existing rows, as for a next page, and redraws everything.
     */
    public void addItems(List<AppraiseListDataResponse.DataDTO.ResultDTO> data){
        items.addAll(data);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_my_appraise_item,parent,false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        if(items!=null && items.size()>0){
            AppraiseListDataResponse.DataDTO.ResultDTO dto= items.get(position);
            holder.getTextView(R.id.tv_shop_name).setText(dto.getCompanyName());
            holder.getTextView(R.id.tv_start).setText("评价等级："+dto.getStarLevel()+"分");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // createdTime is treated as seconds and multiplied by 1000L, using long arithmetic, to
            // get the milliseconds that Date expects. It is then formatted as yyyy-MM-dd.
            holder.getTextView(R.id.tv_time).setText("评价时间："+simpleDateFormat.format(new Date(dto.getCreatedTime()*1000L)));
            dto.getCompanyImage().split(",");
            // companyImage is a comma-separated list; only the first entry is loaded, prefixed
            // with IP.IP_IMAGE. A value without commas yields a one-element array, so images[0] is
            // the whole string.
            String[] images= dto.getCompanyImage().split(",");
            Glide.with(activity)
                    .load(IP.IP_IMAGE + images[0])
                    .apply(imageOptions)
                    .into(holder.getImageView(R.id.iv_image));
            // Status codes 0, 1 and 2 map to under review, approved and rejected. Codes 0 and 2
            // share one color. Any other value leaves tv_state as it was.
            if(dto.getStatus()==0){
                holder.getTextView(R.id.tv_state).setText("审核中");
                holder.getTextView(R.id.tv_state).setTextColor(activity.getResources().getColor(R.color.dialog_hint_utils_0053));
            }else if(dto.getStatus()==1){
                holder.getTextView(R.id.tv_state).setText("审核通过");
                holder.getTextView(R.id.tv_state).setTextColor(activity.getResources().getColor(R.color.appraise_item_005f));
            }else if(dto.getStatus()==2){
                holder.getTextView(R.id.tv_state).setText("审核不通过");
                holder.getTextView(R.id.tv_state).setTextColor(activity.getResources().getColor(R.color.dialog_hint_utils_0053));
            }
        }
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The review's id and gotype "1" are passed to PublishAppraiseActivity.
                activity.startActivity(new Intent(activity, PublishAppraiseActivity.class)
                        .putExtra("id",items.get(position).get_id())
                        .putExtra("gotype","1"));
            }
        });
    }
}
