/*
 * Binds shop service records to cards that show the shop's name, contact, address, star badge and
 * first photo, plus one block chosen by status: a pending area with an appraise button, the
 * submitted appraisal with stars, text and up to nine photos, or a single status label.
 * onBindViewHolder fills each card from dataList and hands the appraisal stars and photo grid to
 * setStarRating and bindImages. The public fields activity, dataList and options are read directly
 * during binding and image loading, so they must be assigned before the list is shown. Taps open
 * the appraisal screen, or one of six shop detail screens picked by the company's user type.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import io.rong.sight.R;

import java.util.List;

import nlwl.com.ui.activity.DetailsCraneActivity;
import nlwl.com.ui.activity.DetailsPairtsActivity;
import nlwl.com.ui.activity.DetailsRefuelActivity;
import nlwl.com.ui.activity.DetailsRepairActivity;
import nlwl.com.ui.activity.DetailsShenCheActivity;
import nlwl.com.ui.activity.DetailsTyreRepairActivity;
import nlwl.com.ui.activity.niuDev.activity.NewAppraiseActivity;
import nlwl.com.ui.model.AppriseListResponse;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.TimeUtils;

public class NewShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Host activity, used as the Glide context and to start the appraisal and detail screens.
     */
    public Activity activity;
    /**
     * Records to show; getItemCount reads its size directly, so it must be non-null before the
     * adapter is attached.
     */
    public List<AppriseListResponse.DataDTO.ResultDTO> dataList;
    /**
     * Glide options applied to the shop photo and to every appraisal photo.
     */
    public RequestOptions options;
    /**
     * userType and companyId are overwritten by each detail tap, so they hold the values of the
     * most recently tapped row.
     */
    public String userType;
    public String companyId;
    /**
     * Read here and passed unchanged to every detail screen, whichever row was tapped.
     */
    public String distance;

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the adapter position as the id, so an id follows the position rather than the
        // record.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The record is stored as the row view's tag before the null check, so a null entry leaves
        // a null tag and an unfilled card.
        AppriseListResponse.DataDTO.ResultDTO item = dataList.get(position);
        holder.itemView.setTag(item);
        if (item != null) {
            // The cast holds because onCreateViewHolder only creates ShopViewHolder.
            ShopViewHolder viewHolder = (ShopViewHolder) holder;

            // 标题和内容
            viewHolder.tvCompanyName.setText(item.getLanaerCompany().getCompanyName());
            viewHolder.tvContacts.setText(item.getLanaerCompany().getContacts());
            viewHolder.tvAddress.setText(item.getLanaerCompany().getAddress());
            // A missing or empty star level hides the badge with INVISIBLE rather than GONE, so
            // the badge keeps its space in the layout.
            if (item.getLanaerCompany().getStarLevel() == null || TextUtils.isEmpty(item.getLanaerCompany().getStarLevel())) {
                viewHolder.rlStarLevel.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tvStarLevel.setText("" + item.getLanaerCompany().getStarLevel());
                viewHolder.rlStarLevel.setVisibility(View.VISIBLE);
            }

            // 商家图片
            final String[] images250 = item.getLanaerCompany().getImages().split(",");
            if (images250.length > 0) {
                Glide.with(activity).load(IP.IP_IMAGE + images250[0]).apply(options).into(viewHolder.ivShopImage);
            } else {
                Glide.with(activity).load(R.drawable.moren_img).apply(options).into(viewHolder.ivShopImage);
            }

            // createdTime is turned into a string by concatenation before TimeUtils formats it.
            viewHolder.tvTime.setText(TimeUtils.getDateToShootNew("" + item.getCreatedTime()));

            // Status picks which of three areas is visible: 1 shows the pending block, 2 the
            // appraisal block, and 3 or 4 the status label with fixed text.
            if (item.getStatus() == 1) {
                viewHolder.llAppraised.setVisibility(View.GONE);
                viewHolder.llPending.setVisibility(View.VISIBLE);
                viewHolder.tvStatus.setVisibility(View.GONE);

            } else if (item.getStatus() == 2) {
                viewHolder.tvStatus.setVisibility(View.GONE);
                viewHolder.llPending.setVisibility(View.GONE);
                viewHolder.llAppraised.setVisibility(View.VISIBLE);


                // The appraisal block is filled only when a record is attached; its time, stars,
                // text and photos all come from that record.
                if (item.getAppraiseRecord() != null) {
                    viewHolder.tvAppraiseTime.setText("评价时间：" + TimeUtils.getDateToShootNew("" + item.getAppraiseRecord().getCreatedTime()));
                    setStarRating(viewHolder,item.getAppraiseRecord().getStarLevel());
                    viewHolder.tvContent.setText(item.getAppraiseRecord().getContent());

                    // With no photos the photo area is GONE; otherwise bindImages sets up the nine
                    // image views before the area is made visible.
                    if (item.getAppraiseRecord().getImages() == null || TextUtils.isEmpty(item.getAppraiseRecord().getImages())) {
                        viewHolder.llImages.setVisibility(View.GONE);

                    } else {
                        bindImages(viewHolder, item);
                        viewHolder.llImages.setVisibility(View.VISIBLE);

                    }
                }

            } else if (item.getStatus() == 3) {//超时未评价
                // Statuses 3 and 4 differ only in the label text.
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
                viewHolder.llPending.setVisibility(View.GONE);
                viewHolder.llAppraised.setVisibility(View.GONE);
                viewHolder.tvStatus.setText("超时未评价");

            } else if (item.getStatus() == 4) {//未达成服务
                viewHolder.tvStatus.setText("未达成服务");
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
                viewHolder.llPending.setVisibility(View.GONE);
                viewHolder.llAppraised.setVisibility(View.GONE);
            }


            // Listeners are set again on every bind, so a recycled holder does not keep the
            // previous record's target. The appraisal screen receives the record id as feedbackId
            // and the company's user type converted to a string.
            viewHolder.llAppraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, NewAppraiseActivity.class).putExtra("feedbackId", item.get_id()).putExtra("companyType",item.getLanaerCompany().getUserType()+""));
                }
            });

            viewHolder.llDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user type is compared as a string, and each of the types 2 through 7
                    // maps to one detail screen; for example 4 opens DetailsTyreRepairActivity.
                    userType = item.getLanaerCompany().getUserType() + "";
                    // This is the company's id, not the record id that the appraisal screen
                    // receives.
                    companyId = item.getLanaerCompany().get_id();
                    Intent intent = null;
                    if (userType.equals("2")) {
                        intent = new Intent(activity, DetailsPairtsActivity.class);
                    }
                    if (userType.equals("3")) {
                        intent = new Intent(activity, DetailsRepairActivity.class);
                    }

                    if (userType.equals("4")) {
                        intent = new Intent(activity, DetailsTyreRepairActivity.class);
                    }
                    if (userType.equals("5")) {
                        intent = new Intent(activity, DetailsShenCheActivity.class);
                    }
                    if (userType.equals("6")) {
                        intent = new Intent(activity, DetailsRefuelActivity.class);
                    }
                    if (userType.equals("7")) {
                        intent = new Intent(activity, DetailsCraneActivity.class);
                    }

                    // Any other user type leaves intent null, and the tap does nothing.
                    if (intent == null) {
                        return;
                    }
                    // Detail screens receive the company id and the adapter-wide distance value.
                    intent.putExtra("id", companyId);
                    intent.putExtra("distance", distance);
                    activity.startActivity(intent);
                }
            });


        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_shop, parent, false);
        RecyclerView.ViewHolder holder = new ShopViewHolder(v);
        return holder;
    }

    /**
     * Looks up every view of one card once, so binding only sets content and visibility. Several
     * fields take ids with different names (tv_count for tvStarLevel, icon for ivShopImage,
     * container_527 for llAppraise, ll_bg for llDetails), so check this mapping when editing the
     * layout.
     */
    public class ShopViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout llImages;
        public TextView tvTime;
        public TextView tvCompanyName;
        public TextView tvContacts;
        public TextView tvStarLevel;
        public TextView tvAddress;
        public TextView tvStatus;
        public TextView tvAppraiseTime;
        public TextView tvContent;
        public ImageView ivStar1;
        public ImageView ivStar2;
        public ImageView ivStar3;
        public ImageView ivStar4;
        public ImageView ivStar5;
        public ImageView ivShopImage;
        public LinearLayout llPending;
        public LinearLayout llAppraised;
        public LinearLayout llAppraise;

        /**
         * Nine photo slots, filled in order by bindImages.
         */
        public ImageView ivImage1, ivImage2, ivImage3, ivImage4, ivImage5, ivImage6, ivImage7, ivImage8, ivImage9;
        public RelativeLayout rlStarLevel;
        public LinearLayout llDetails;


        public ShopViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvCompanyName = itemView.findViewById(R.id.tv_shop_name);
            tvContacts = itemView.findViewById(R.id.tv_contact);
            tvStarLevel = itemView.findViewById(R.id.tv_count);
            tvAddress = itemView.findViewById(R.id.tv_address);

            llImages = itemView.findViewById(R.id.ll_images);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvAppraiseTime = itemView.findViewById(R.id.tv_appraise_time);
            TextView name = itemView.findViewById(R.id.appraise_text);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivStar1 = itemView.findViewById(R.id.start_one);
            ivStar2 = itemView.findViewById(R.id.start_two);
            ivStar3 = itemView.findViewById(R.id.start_there);
            ivStar4 = itemView.findViewById(R.id.start_four);
            ImageView icon = itemView.findViewById(R.id.tv_start);
            ivStar5 = itemView.findViewById(R.id.start_five);
            ivShopImage = itemView.findViewById(R.id.icon);
            llPending = itemView.findViewById(R.id.ll_pending);
            llAppraised = itemView.findViewById(R.id.ll_appraised);
            llAppraise = itemView.findViewById(R.id.container_527);
            ivImage1 = itemView.findViewById(R.id.iv_image1);
            ivImage2 = itemView.findViewById(R.id.iv_image2);
            ivImage3 = itemView.findViewById(R.id.iv_image3);
            ivImage4 = itemView.findViewById(R.id.iv_image4);
            ivImage5 = itemView.findViewById(R.id.iv_image5);
            ivImage6 = itemView.findViewById(R.id.iv_image6);
            ivImage7 = itemView.findViewById(R.id.iv_image7);
            ivImage8 = itemView.findViewById(R.id.iv_image8);
            ivImage9 = itemView.findViewById(R.id.iv_image9);

            rlStarLevel = itemView.findViewById(R.id.rl_star_level);
            llDetails = itemView.findViewById(R.id.ll_bg);

        }
    }

    // 绑定图片的方法
    public final void bindImages(ShopViewHolder viewHolder, AppriseListResponse.DataDTO.ResultDTO item) {
        // Splits the appraisal's comma-separated image paths; onBindViewHolder only calls this
        // when that string is non-null and non-empty.
        String[] images = item.getAppraiseRecord().getImages().split(",");

        // 隐藏所有图片视图
        viewHolder.ivImage1.setVisibility(View.GONE);
        viewHolder.ivImage2.setVisibility(View.GONE);
        viewHolder.ivImage3.setVisibility(View.GONE);
        viewHolder.ivImage4.setVisibility(View.GONE);
        viewHolder.ivImage5.setVisibility(View.GONE);
        viewHolder.ivImage6.setVisibility(View.GONE);
        viewHolder.ivImage7.setVisibility(View.GONE);
        viewHolder.ivImage8.setVisibility(View.GONE);
        viewHolder.ivImage9.setVisibility(View.GONE);

        // 使用 switch 语句进行图片显示
        switch (images.length) {
            // No case breaks until case 1, so n images show slots 1 to n. For example, 4 images
            // enter at case 4 and load images[3], images[2], images[1] and images[0]. More than
            // nine images match no case, and every slot stays GONE.
            case 9:
                Glide.with(activity).load(IP.IP_IMAGE + images[8]).apply(options).into(viewHolder.ivImage9);
                viewHolder.ivImage9.setVisibility(View.VISIBLE);
            case 8:
                Glide.with(activity).load(IP.IP_IMAGE + images[7]).apply(options).into(viewHolder.ivImage8);
                viewHolder.ivImage8.setVisibility(View.VISIBLE);
            case 7:
                Glide.with(activity).load(IP.IP_IMAGE + images[6]).apply(options).into(viewHolder.ivImage7);
                viewHolder.ivImage7.setVisibility(View.VISIBLE);
            case 6:
                Glide.with(activity).load(IP.IP_IMAGE + images[5]).apply(options).into(viewHolder.ivImage6);
                viewHolder.ivImage6.setVisibility(View.VISIBLE);
            case 5:
                Glide.with(activity).load(IP.IP_IMAGE + images[4]).apply(options).into(viewHolder.ivImage5);
                viewHolder.ivImage5.setVisibility(View.VISIBLE);
            case 4:
                Glide.with(activity).load(IP.IP_IMAGE + images[3]).apply(options).into(viewHolder.ivImage4);
                viewHolder.ivImage4.setVisibility(View.VISIBLE);
            case 3:
                Glide.with(activity).load(IP.IP_IMAGE + images[2]).apply(options).into(viewHolder.ivImage3);
                viewHolder.ivImage3.setVisibility(View.VISIBLE);
            case 2:
                Glide.with(activity).load(IP.IP_IMAGE + images[1]).apply(options).into(viewHolder.ivImage2);
                viewHolder.ivImage2.setVisibility(View.VISIBLE);
            case 1:
                Glide.with(activity).load(IP.IP_IMAGE + images[0]).apply(options).into(viewHolder.ivImage1);
                viewHolder.ivImage1.setVisibility(View.VISIBLE);

                break;
        }

        // 隐藏或显示额外的图片视图
        if (images.length == 1) {
            // Pads the last partial group of three slots (1-3, 4-6, 7-9) with INVISIBLE views,
            // which keep their space unlike GONE, so a group holding 1 or 2 photos still lays out
            // as three. For example, 5 photos make slot 6 invisible while slots 7-9 stay GONE.
            viewHolder.ivImage2.setVisibility(View.INVISIBLE);
            viewHolder.ivImage3.setVisibility(View.INVISIBLE);
        } else if (images.length == 2) {
            viewHolder.ivImage3.setVisibility(View.INVISIBLE);
        } else if (images.length == 3) {
        } else if (images.length == 4) {
            viewHolder.ivImage5.setVisibility(View.INVISIBLE);
            viewHolder.ivImage6.setVisibility(View.INVISIBLE);
        } else if (images.length == 5) {
            viewHolder.ivImage6.setVisibility(View.INVISIBLE);
        } else if (images.length == 6) {
        } else if (images.length == 7) {
            viewHolder.ivImage8.setVisibility(View.INVISIBLE);
            viewHolder.ivImage9.setVisibility(View.INVISIBLE);
        } else if (images.length == 8) {
            viewHolder.ivImage9.setVisibility(View.INVISIBLE);
        } else if (images.length == 9) {
        }
    }


    /**
     * Gives the first starLevel icons appraise_item_019d and the rest appraise_item_019f; for
     * example 3 gives three 019d followed by two 019f. Values outside 0 to 5 match no case and
     * leave the icons as an earlier bind set them.
     */
    public final void setStarRating(ShopViewHolder holder, int starLevel) {

        switch (starLevel) {
            case 5:
                holder.ivStar1.setImageResource(R.mipmap.appraise_item_019d);
                holder.ivStar2.setImageResource(R.mipmap.appraise_item_019d);
                holder.ivStar3.setImageResource(R.mipmap.appraise_item_019d);
                holder.ivStar4.setImageResource(R.mipmap.appraise_item_019d);
                holder.ivStar5.setImageResource(R.mipmap.appraise_item_019d);
                break;
            case 4:
                holder.ivStar1.setImageResource(R.mipmap.appraise_item_019d);
                holder.ivStar2.setImageResource(R.mipmap.appraise_item_019d);
                holder.ivStar3.setImageResource(R.mipmap.appraise_item_019d);
                holder.ivStar4.setImageResource(R.mipmap.appraise_item_019d);
                holder.ivStar5.setImageResource(R.mipmap.appraise_item_019f);
                break;
            case 3:
                holder.ivStar1.setImageResource(R.mipmap.appraise_item_019d);
                holder.ivStar2.setImageResource(R.mipmap.appraise_item_019d);
                holder.ivStar3.setImageResource(R.mipmap.appraise_item_019d);
                holder.ivStar4.setImageResource(R.mipmap.appraise_item_019f);
                holder.ivStar5.setImageResource(R.mipmap.appraise_item_019f);
                break;
            case 2:
                holder.ivStar1.setImageResource(R.mipmap.appraise_item_019d);
                holder.ivStar2.setImageResource(R.mipmap.appraise_item_019d);
                holder.ivStar3.setImageResource(R.mipmap.appraise_item_019f);
                holder.ivStar4.setImageResource(R.mipmap.appraise_item_019f);
                holder.ivStar5.setImageResource(R.mipmap.appraise_item_019f);
                break;
            case 1:
                holder.ivStar1.setImageResource(R.mipmap.appraise_item_019d);
                holder.ivStar2.setImageResource(R.mipmap.appraise_item_019f);
                holder.ivStar3.setImageResource(R.mipmap.appraise_item_019f);
                holder.ivStar4.setImageResource(R.mipmap.appraise_item_019f);
                holder.ivStar5.setImageResource(R.mipmap.appraise_item_019f);
                break;
            case 0:
                holder.ivStar1.setImageResource(R.mipmap.appraise_item_019f);
                holder.ivStar2.setImageResource(R.mipmap.appraise_item_019f);
                holder.ivStar3.setImageResource(R.mipmap.appraise_item_019f);
                holder.ivStar4.setImageResource(R.mipmap.appraise_item_019f);
                holder.ivStar5.setImageResource(R.mipmap.appraise_item_019f);
                break;
        }
    }

}
