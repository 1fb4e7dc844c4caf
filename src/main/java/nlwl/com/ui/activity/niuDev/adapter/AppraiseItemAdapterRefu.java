/*
 * Shows appraisal rows in a vlayout DelegateAdapter section, each with an avatar, a name, a star
 * rating, a time and up to three comma-separated tags taken from the content. The state flag
 * chooses between the normal row and an empty view. showEmptyPlaceholder sets the flag to 1 and
 * leaves one blank item, so a single empty row appears; replaceItems and appendItems reset it to 0
 * and refresh. A viewType of 5 limits the count to five rows, and unless viewType is 7 the fifth
 * row carries the show-all button. Clicks open the full list, the appraisal detail or the author's
 * page.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.niuDev.activity.AppraiseDetailActivity;
import nlwl.com.ui.activity.niuDev.activity.AppraiseListActivityRefu;
import nlwl.com.ui.activity.truckfriendring.TruckFriendIndexActivity;
import nlwl.com.ui.shoppingmall.model.reponse.ShopAppraiseListResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.BaseRecyclerHolder;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.TimeUtils;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * 评价列表项的显示策略
 */
public class AppraiseItemAdapterRefu extends DelegateAdapter.Adapter<BaseRecyclerHolder>  {
    //0为默认模式，1为显示空布局
    public int state = 0;

    /**
     * Set by the constructor; it changes the row count and the show-all button, and is not the
     * view type that RecyclerView passes to onCreateViewHolder.
     */
    public int viewType = 0;

    //装载数据
    public List<ShopAppraiseListResponse.DataDTO.PageInfoDTO.ResultDTO> items = new ArrayList<>();
    /**
     * Sent as the id extra when the show-all button opens the full list, read through
     * getAppraiseId.
     */
    public String appraiseId;

    //当前item项目
    public ShopAppraiseListResponse.DataDTO.PageInfoDTO.ResultDTO currentItem;

    /**
     * Used as the inflater, Glide and Intent context, so every row starts its activities from it.
     */
    public Activity activity;
    public LayoutInflater inflater;
    /**
     * Circle crop with the head placeholder for both loading and failure, applied to each avatar
     * load.
     */
    public RequestOptions glideOptions;
    /**
     * Returned by onCreateLayoutHelper so vlayout places this section's rows with it.
     */
    public LayoutHelper helper;

    /**
     *
     * @param activity
     * @param helper  vlayout布局
     * @param viewType 显示模式
     */
    public AppraiseItemAdapterRefu(Activity activity, LinearLayoutHelper helper, int viewType, String appraiseId) {
        this.activity = activity;
        this.helper = helper;
        this.viewType = viewType;
        this.appraiseId = appraiseId;
        inflater = LayoutInflater.from(activity);
        //初始化glide配置：头像和圆角图片
        glideOptions = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.color_load_head)
                .error(R.drawable.color_load_head)
                ;

       RequestOptions roundCornerOptions = new RequestOptions()
                .placeholder(R.drawable.loding_default)
                .error(R.drawable.loding_default)
                .transform(new CenterCropRoundCornerTransform(5));
    }


    @Override
    public int getItemCount() {
        // With viewType 5 the count is capped: 8 items give 5 rows and 3 items give 3, while other
        // view types show every item. An empty list gives 0 rows, so the empty view only appears
        // through the placeholder item.
        if (viewType==5){
            return items.isEmpty()?0:(items.size()>5?5:items.size());

        }else {
            return items.isEmpty()?0:items.size();
        }

    }


    @Override
    // 绑定数据
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        // State 1 or a missing or empty list falls through to the empty-view branch, and the blank
        // row from showEmptyPlaceholder always lands there.
        if (state==0&&items!=null&&items.size()>0) {
            //显示评论正常布局，隐藏空视图布局
            holder.getView(R.id.emptyView).setVisibility(View.GONE);
            holder.getView(R.id.linearLayout).setVisibility(View.VISIBLE);

            //装载数据
            currentItem = items.get(position);


            //设置当前view 视图位置
            items.get(position).setTag(position);

            //第5个条目时显示（viewType为7时除外），否则隐藏

            if(position==4&&viewType!=7){
                //显示全部评论按钮
                holder.getView(R.id.moreImage).setVisibility(View.VISIBLE);
                // Position 4 is the fifth row, which is the last one when viewType 5 caps the
                // count, so the show-all entry sits at the end of that short list.
                holder.getView(R.id.moreText).setVisibility(View.VISIBLE);
            }else{
                // Every other row hides both views explicitly, since a recycled holder may still
                // show them from an earlier fifth row.
                holder.getView(R.id.moreText).setVisibility(View.GONE);
                holder.getView(R.id.moreImage).setVisibility(View.GONE);
            }

            //中间画一条线
            if (position==0){
                // The first row has no divider above it, and every later row shows one.
                holder.getView(R.id.view1).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.view1).setVisibility(View.VISIBLE);
            }
            //加载头像

            Glide.with(activity).load(IP.IP_IMAGE+ currentItem.getUserImg())
                 .apply(glideOptions)
                 .into(holder.getImageView(R.id.image1));

            //评价人
            if (currentItem.isIsAnonymity()==true){
                // Anonymous reviews show a fixed label instead of the user name, and their avatar
                // click does nothing.
                holder.getTextView(R.id.comment_name).setText("匿名用户");
            }else {
                holder.getTextView(R.id.comment_name).setText(currentItem.getUserName());
            }

            //设置星级
            setRatingStars(holder,currentItem.getStarLevel());
            //设置时间
            holder.getTextView(R.id.comment_time).setText(TimeUtils.getDateToTextTwo(""+currentItem.getCreatedTime()));
            // The content string is handed to setTags, so it is shown as comma-separated tags
            // rather than as free text.
            setTags(holder,currentItem.getContent());

            //设置查看全部评论点击事件
            holder.getView(R.id.moreImage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The type extra is always "1" here, and the id comes from appraiseId rather
                    // than from the row's item.
                    activity.startActivity(new Intent(activity, AppraiseListActivityRefu.class).putExtra("id",getAppraiseId(AppraiseItemAdapterRefu.this)).putExtra("type","1"));
                }
            });
            //设置列表点击事件
            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Listeners read items.get(position) with the position captured at bind time,
                    // not currentItem, which each later bind overwrites with another row.
                    activity.startActivity(new Intent(activity, AppraiseDetailActivity.class).putExtra("id",items.get(position).get_id()));
                }
            });
            //头像点击事件
            holder.getView(R.id.image1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Anonymous rows stop here so that no profile page opens.
                    if(items.get(position).isIsAnonymity()==true){
                        return;
                    }
                    Intent intent=new Intent(activity, TruckFriendIndexActivity.class).putExtra("formtitle","评论页");
                    // Nickname and headimg are added only when present, while level and userId are
                    // always sent, turned into strings by concatenation.
                    if(items.get(position).getUserName()!=null){
                        intent.putExtra("nickname",items.get(position).getUserName());
                    }
                    intent.putExtra("level",""+items.get(position).getLevel());
                    intent.putExtra("userId",""+items.get(position).getUserId());
                    if (items.get(position).getUserImg()!=null){
                        intent.putExtra("headimg",items.get(position).getUserImg());
                    }
                    activity.startActivity(intent);
                }
            });
        }else{
            //显示空视图
            holder.getView(R.id.emptyView).setVisibility(View.VISIBLE);
            // The normal content is hidden so that only the empty view shows for state 1 or an
            // empty list.
            holder.getView(R.id.linearLayout).setVisibility(View.GONE);
        }

    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }


    @NonNull
    @Override
    // 将布局转化成 view 创建ViewHolder
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is ignored, so every row, including the placeholder, uses one
        // layout that holds both the normal content and the empty view.
        return new BaseRecyclerHolder(inflater.inflate(R.layout.abc_shop_item_detail_evaluation,parent,false));
    }

    /**
     * 用于从外面替换数据，供上层调用
     * @param items
     */
    public void replaceItems(List<ShopAppraiseListResponse.DataDTO.PageInfoDTO.ResultDTO> items) {
        // Resetting state to 0 takes the adapter out of placeholder mode, and clearing first also
        // drops any blank placeholder item.
        state=0;
        if (!this.items.isEmpty()) {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    /**
     * 用于从外面补充数据，供上层调用
     * @param items
     */
    public void appendItems(List<ShopAppraiseListResponse.DataDTO.PageInfoDTO.ResultDTO> items) {
        state=0;
        // Adds after the existing items and refreshes the whole section rather than only the new
        // range.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 显示空布局
     */
    public void showEmptyPlaceholder() {
        state=1;
        if (!items.isEmpty()){
            items.clear();
        }
        // The blank item makes getItemCount return 1 so that onBindViewHolder runs once, and state
        // 1 sends that row to the empty view.
        items.add(new ShopAppraiseListResponse.DataDTO.PageInfoDTO.ResultDTO());
        notifyDataSetChanged();
    }

    /**
     * 设置星星评分
     * @param stars
     */
    public final void setRatingStars(BaseRecyclerHolder holder,int stars) {
        // Lights the first stars orange and the rest gray: stars 3 makes star1 to star3 orange and
        // star4 and star5 gray. Values outside 0 to 5 match no branch and leave the images as they
        // were.
        if (stars ==0 ) {
            holder.getImageView(R.id.star1).setImageResource(R.drawable.star_gray);
            holder.getImageView(R.id.star2).setImageResource(R.drawable.star_gray);
            holder.getImageView(R.id.star3).setImageResource(R.drawable.star_gray);
            holder.getImageView(R.id.star4).setImageResource(R.drawable.star_gray);
            holder.getImageView(R.id.star5).setImageResource(R.drawable.star_gray);
        } else if (stars == 1) {
            holder.getImageView(R.id.star1).setImageResource(R.drawable.star_orange);
            holder.getImageView(R.id.star2).setImageResource(R.drawable.star_gray);
            holder.getImageView(R.id.star3).setImageResource(R.drawable.star_gray);
            holder.getImageView(R.id.star4).setImageResource(R.drawable.star_gray);
            holder.getImageView(R.id.star5).setImageResource(R.drawable.star_gray);
        } else if (stars == 2) {
            holder.getImageView(R.id.star1).setImageResource(R.drawable.star_orange);
            holder.getImageView(R.id.star2).setImageResource(R.drawable.star_orange);
            holder.getImageView(R.id.star3).setImageResource(R.drawable.star_gray);
            holder.getImageView(R.id.star4).setImageResource(R.drawable.star_gray);
            holder.getImageView(R.id.star5).setImageResource(R.drawable.star_gray);
        }else if (stars == 3) {
            holder.getImageView(R.id.star1).setImageResource(R.drawable.star_orange);
            holder.getImageView(R.id.star2).setImageResource(R.drawable.star_orange);
            holder.getImageView(R.id.star3).setImageResource(R.drawable.star_orange);
            holder.getImageView(R.id.star4).setImageResource(R.drawable.star_gray);
            holder.getImageView(R.id.star5).setImageResource(R.drawable.star_gray);
        }else if (stars == 4) {
            holder.getImageView(R.id.star1).setImageResource(R.drawable.star_orange);
            holder.getImageView(R.id.star2).setImageResource(R.drawable.star_orange);
            holder.getImageView(R.id.star3).setImageResource(R.drawable.star_orange);
            holder.getImageView(R.id.star4).setImageResource(R.drawable.star_orange);
            holder.getImageView(R.id.star5).setImageResource(R.drawable.star_gray);
        }else if (stars == 5) {
            holder.getImageView(R.id.star1).setImageResource(R.drawable.star_orange);
            holder.getImageView(R.id.star2).setImageResource(R.drawable.star_orange);
            holder.getImageView(R.id.star3).setImageResource(R.drawable.star_orange);
            holder.getImageView(R.id.star4).setImageResource(R.drawable.star_orange);
            holder.getImageView(R.id.star5).setImageResource(R.drawable.star_orange);
        }
    }
    /**
     * 设置评价标签
     * @param tag
     */

    public final void setTags(BaseRecyclerHolder holder, String tag) {
        // t1 to t3 start hidden, so a null or empty tag string shows no tags on a recycled row.
        holder.getTextView(R.id.t1).setVisibility(View.INVISIBLE);
        holder.getTextView(R.id.t2).setVisibility(View.INVISIBLE);
        holder.getTextView(R.id.t3).setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(tag)) {
            // String.split drops trailing empty pieces, so "a,b," gives two tags, while ",a" gives
            // an empty first tag followed by "a".
            String[] tags = tag.split(",");
            TextView t1 = holder.getTextView(R.id.t1);
            TextView t2 =holder.getTextView(R.id.t2);
            TextView t3 = holder.getTextView(R.id.t3);



            //设置标签
            if (tags.length == 1) {
                // Only 1 to 3 tags are displayed. The lengths are exclusive, so at most one branch
                // runs, and 4 or more tags leave all three hidden.
                t1.setText(tags[0]);
                t2.setVisibility(View.INVISIBLE);
                t3.setVisibility(View.INVISIBLE);
                t1.setVisibility(View.VISIBLE);
            } if (tags.length == 2) {
                // Example: "a,b" sets t1 to a and t2 to b, and t3 stays hidden.
                t1.setText(tags[0]);
                t2.setText(tags[1]);
                t2.setVisibility(View.VISIBLE);
                t3.setVisibility(View.INVISIBLE);
                t1.setVisibility(View.VISIBLE);
            }if (tags.length == 3) {
                t1.setText(tags[0]);
                t2.setText(tags[1]);
                t3.setText(tags[2]);
                t2.setVisibility(View.VISIBLE);
                t3.setVisibility(View.VISIBLE);
                t1.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Static accessor that the show-all click listener uses to put appraiseId into the list
     * screen's intent.
     */
    public static String getAppraiseId(AppraiseItemAdapterRefu appraiseItemAdapterRefu) {
        return appraiseItemAdapterRefu.appraiseId;
    }
}
