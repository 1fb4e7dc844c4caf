/*
 * Feeds one vlayout DelegateAdapter section with shop review rows. Each row shows the reviewer's
 * avatar and name, a star rating, the date, the text and the review images. The first row also
 * carries a title area and three filter tabs with counts. Data enters through replaceData or
 * appendItems, or showEmptyPlaceholder swaps in one blank entry and sets emptyState so that
 * onBindViewHolder draws the no-data layout instead. onBindViewHolder points the shared
 * currentResult field at the row's item before bindImages reads it. Image taps go through
 * ImageClickListener to a pager preview, and filter tab taps call the AppraiseTypeListener and
 * then reportFilterEvent.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.bumptech.glide.Glide;

import io.rong.sight.R;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.activity.niuDev.activity.AppraiseDetailActivity;
import nlwl.com.ui.activity.niuDev.activity.AppraiseListActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendIndexActivity;
import nlwl.com.ui.model.DriverHomeFindAllDetailsModel;
import nlwl.com.ui.shoppingmall.model.reponse.ShopAppraiseListResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.BaseRecyclerHolder;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.lanaer.ui.pagerpreviewlib.PagerPreviewActivity;

import com.alibaba.android.vlayout.LayoutHelper;

import appraise.AppraiseTypeListener;

import preview.ImageItem;

/**
 * The row layout and row cap come from showType, fixed at construction: 7 selects
 * item_appraise_item_2 and drops the show-more link, and 5 limits the list to five rows. Every
 * bind reads the mutable fields below, so changes reach the screen only after a notify call.
 */
public class AppraiseItemAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {

    public LayoutInflater inflater;
    public Activity activity;
    public LayoutHelper layoutHelper;
    /**
     * Backing list for every row. getItemCount reads its size, and the bind and click code index
     * it by adapter position, so a position must match a list index. replaceData and
     * showEmptyPlaceholder clear and refill this same list object.
     */
    public List<ShopAppraiseListResponse.DataDTO.PageInfoDTO.ResultDTO> items = new ArrayList<>();
    /**
     * Holds the three counts shown on the filter tabs. In this class only replaceData sets it, and
     * showEmptyPlaceholder keeps the last value, which decides whether the placeholder row shows
     * tabs.
     */
    public ShopAppraiseListResponse.DataDTO.HeaderTitleDTO headerTitle;
    /**
     * 7 picks the second layout and hides the show-more link; 5 caps getItemCount at five. Any
     * other value uses the first layout with no cap.
     */
    public int showType = 0;
    public int emptyState = 0; // 0 有数据 ； 1 展示无数据占位
    public String shopId;
    /**
     * Receives the filter code "0", "1" or "2" when a tab is tapped. When null, a tap still
     * recolors the tabs and sends the tracking event.
     */
    public AppraiseTypeListener filterListener;
    public String companyType;
    public String distance;
    /**
     * Passed on to the review list opened by show more and to the tracking event.
     */
    public int merchantRank = 0;
    /**
     * Built once in the constructor and reused for every avatar load.
     */
    public RequestOptions avatarOptions;
    /**
     * Built once and reused for every review image, in every layout form bindImages uses.
     */
    public RequestOptions imageOptions;
    public ShopAppraiseListResponse.DataDTO.PageInfoDTO.ResultDTO currentResult;  // 最近绑定的评价项
    /**
     * Scratch array shared by bindImages, its expand listener and ImageClickListener. Each of them
     * fills it again before reading it, so its contents reflect whichever ran last.
     */
    public String[] imageUrls;
    /**
     * Forwarded unchanged to the tracking call.
     */
    public String source = "";
    /**
     * Merchant details stored by replaceData. When null, the rating block is left as inflated and
     * reportFilterEvent sends nothing.
     */
    public DriverHomeFindAllDetailsModel.DataBean merchantInfo;

    /**
     * Stores the configuration and builds the two Glide option sets so binds do not rebuild them.
     * The layout helper given here is what onCreateLayoutHelper returns, and company_type is kept
     * as companyType for the detail screen.
     */
    public AppraiseItemAdapter(Activity activity,
                               LinearLayoutHelper layoutHelper,
                               int showType,
                               String shopId,
                               AppraiseTypeListener typeListener,
                               String company_type,
                               String distance,
                               int merchantRank,
                               String source) {
        this.activity = activity;
        this.merchantRank = merchantRank;
        this.layoutHelper = layoutHelper;
        this.showType = showType;
        this.source = source;
        this.shopId = shopId;
        this.filterListener = typeListener;
        this.companyType = company_type;
        this.distance = distance;
        inflater = LayoutInflater.from(activity);
        // Avatars are cropped to a circle. Review images get a centre crop with corners rounded by
        // 10. Both show a placeholder while loading and on error.
        avatarOptions = RequestOptions.circleCropTransform().placeholder(R.drawable.moren2).error(R.drawable.moren2);
        imageOptions = new RequestOptions().placeholder(R.drawable.moren_img).error(R.drawable.moren_img).transform(new CenterCropRoundCornerTransform(10));
    }

    /**
     * vlayout asks each section for its layout helper, and this section places its rows with the
     * one passed to the constructor.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * viewType is ignored. The layout depends only on showType, so all rows of one adapter share a
     * layout and any holder can be recycled into any row.
     */
    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (showType != 7) {
            return new BaseRecyclerHolder(inflater.inflate(R.layout.item_appraise_item, parent, false));
        } else {
            return new BaseRecyclerHolder(inflater.inflate(R.layout.item_appraise_item_2, parent, false));
        }

    }

    /**
     * Binds either a data row or the placeholder row, then attaches the filter tab listeners in
     * both cases. The data branch runs when emptyState is 0 and the list has items. After
     * showEmptyPlaceholder, the single blank entry goes to the else branch.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, final int position) {

        // Example: after replaceData with three items, positions 0 to 2 take this branch; after
        // showEmptyPlaceholder, emptyState is 1 and position 0 takes the else branch.
        if (emptyState == 0 && items != null && items.size() > 0) {
            holder.getView(R.id.rl_none).setVisibility(View.GONE);
            holder.getView(R.id.ll_comment_count).setVisibility(View.VISIBLE);
            // currentResult is a single shared field and is overwritten on every data-row bind.
            // bindImages reads it, so it sees the row bound most recently. A filter tab tap sets it
            // to the tapped row's item before reportFilterEvent reads it.
            currentResult = items.get(position);
            // Records the position on the item, which the check before bindImages compares with
            // the position being bound.
            items.get(position).setTag(position);
            // 显示更多评论
            if (position == 4 && showType != 7) {
                holder.getView(R.id.ll_show_more).setVisibility(View.VISIBLE);
                holder.getView(R.id.v_tip).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.v_tip).setVisibility(View.GONE);
                holder.getView(R.id.ll_show_more).setVisibility(View.GONE);
            }
            // The last row shows a spacer whose id depends on the layout: v_empty for layout 7 and
            // v_empty_2 for the other. Every other row hides it, which undoes the setting left on
            // a recycled holder.
            if (items.size() - 1 == position) {
                if (showType == 7) {
                    holder.getView(R.id.v_empty).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.v_empty_2).setVisibility(View.VISIBLE);
                }
            } else {
                if (showType == 7) {
                    holder.getView(R.id.v_empty).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.v_empty_2).setVisibility(View.GONE);
                }
            }

            // The rating block appears only when merchant details exist with a cost rating above 0
            // and the inflated layout has ll_rating. There is no else branch, so the block is
            // never hidden here once shown.
            if (merchantInfo != null && merchantInfo.getCostRating() > 0 && holder.getView(R.id.ll_rating) != null) {
                holder.getView(R.id.ll_rating).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_technical).setText(merchantInfo.getTechnicalRating() + "");
                holder.getTextView(R.id.tv_cost).setText(merchantInfo.getCostRating() + "");
                holder.getTextView(R.id.tv_service).setText(merchantInfo.getServiceRating() + "");
            }

            // Only the first row carries the title and the filter tabs; later rows show
            // ll_type_empty in their place. Inside this branch items is never empty, so on row 0
            // the tabs end up visible whatever headerTitle holds.
            if (position == 0) {
                holder.getView(R.id.ll_type_empty).setVisibility(View.GONE);
                holder.getView(R.id.ll_title).setVisibility(View.VISIBLE);
                if (headerTitle != null && headerTitle.getColumn0() != 0) {
                    holder.getView(R.id.ll_comment_type).setVisibility(View.VISIBLE);
                } else {
                    if (items.isEmpty()) {
                        holder.getView(R.id.ll_comment_type).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.ll_comment_type).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                holder.getView(R.id.ll_type_empty).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_title).setVisibility(View.GONE);
                holder.getView(R.id.ll_comment_type).setVisibility(View.GONE);
            }

            // 显示头像
            Glide.with(activity).load(IP.IP_IMAGE + currentResult.getUserImg()).apply(avatarOptions).into(holder.getImageView(R.id.iv_shop_logo));
            // Anonymous reviews show a fixed label in place of the user name. The avatar above is
            // loaded in both cases.
            if (currentResult.isIsAnonymity()) {
                holder.getTextView(R.id.tv_mobile).setText("匿名用户");
            } else {
                holder.getTextView(R.id.tv_mobile).setText(currentResult.getUserName());
            }

            // bindImages runs only when the item's stored tag equals this position, and it reads
            // the image string from currentResult, set above to this row's item.
            if (currentResult.getTag() == position) {
                bindImages(holder, currentResult.getImages(), position);
            }
            // Star images follow the review's star level; see bindStars for the range it handles.
            bindStars(holder, currentResult.getStarLevel());

            // The creation time is turned into a string before TimeUtils formats it for display.
            holder.getTextView(R.id.tv_date).setText(TimeUtils.getDateToTextTwo(currentResult.getCreatedTime() + ""));
            holder.getTextView(R.id.tv_content).setText(currentResult.getContent());

            // Show more opens the full review list for this shop, passing type "1" and the
            // merchant rank.
            holder.getView(R.id.ll_show_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, AppraiseListActivity.class)
                            .putExtra("id", shopId).putExtra("type", "1").putExtra("merchant_rank", merchantRank));
                }
            });

            // A tap on the rest of the row opens the review detail, but only when the item has an
            // id. The listener reads items at tap time, using the position captured at bind.
            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (items != null && items.get(position).get_id() != null) {
                        activity.startActivity(new Intent(activity, AppraiseDetailActivity.class)
                                .putExtra("companyType", companyType)
                                .putExtra("distance", distance)
                                .putExtra("shopid", shopId)
                                .putExtra("id", items.get(position).get_id()));
                    }
                }
            });

            // Avatar taps open the reviewer's profile unless the review is anonymous. Nickname and
            // head image are added only when non-null, while level and user id are always sent as
            // strings built by concatenation.
            holder.getView(R.id.iv_shop_logo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!items.get(position).isIsAnonymity()) {
                        Intent intent = new Intent(activity, TruckFriendIndexActivity.class).putExtra("formtitle", "评论页");
                        if (items.get(position).getUserName() != null) {
                            intent.putExtra("nickname", items.get(position).getUserName());
                        }
                        intent.putExtra("level", items.get(position).getLevel() + "");
                        intent.putExtra("userId", items.get(position).getUserId() + "");
                        if (items.get(position).getUserImg() != null) {
                            intent.putExtra("headimg", items.get(position).getUserImg());
                        }
                        activity.startActivity(intent);
                    }
                }
            });

            // Each tab label shows its count in parentheses. For example, counts 12, 9 and 3 give
            // 全部(12), 好评(9) and 差评(3).
            holder.getTextView(R.id.tv_type_all).setText("全部(" + headerTitle.getColumn0() + ")");
            holder.getTextView(R.id.tv_type_good).setText("好评(" + headerTitle.getColumn1() + ")");
            holder.getTextView(R.id.tv_type_bad).setText("差评(" + headerTitle.getColumn2() + ")");

        } else {// 无数据状态
            // The placeholder row still shows the tabs when the header reports any reviews, so a
            // filter that returned nothing can be switched to another tab. With no reviews at all,
            // the tabs are hidden and the no-data box gets the bg_stroke_white_r_b_8 background.
            if (headerTitle != null && headerTitle.getColumn0() != 0) {
                // 有评论时显示评论类型
                holder.getView(R.id.ll_comment_type).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_type_all).setText("全部(" + headerTitle.getColumn0() + ")");
                holder.getTextView(R.id.tv_type_good).setText("好评(" + headerTitle.getColumn1() + ")");
                holder.getTextView(R.id.tv_type_bad).setText("差评(" + headerTitle.getColumn2() + ")");
            } else {
                holder.getView(R.id.ll_comment_type).setVisibility(View.GONE);
                holder.getView(R.id.rl_none).setBackgroundResource(R.drawable.bg_stroke_white_r_b_8);
            }
            // These two steps are the reverse of the first two in the data branch. Both branches
            // set both views, so a recycled holder never keeps the other state.
            holder.getView(R.id.ll_comment_count).setVisibility(View.GONE);
            holder.getView(R.id.rl_none).setVisibility(View.VISIBLE);
        }

        // The tab listeners are set outside the data branch, so the filter still works from the
        // placeholder row. The codes "0", "1" and "2" follow the order of the counts getColumn0,
        // getColumn1 and getColumn2 used in the labels. The chosen tab gets one color, and the other two
        // get a second color.
        holder.getView(R.id.tv_type_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the filter code before the tracking event is sent and the tab
                // colors change.
                if (filterListener != null) {
                    filterListener.clickAppraiseType("0");
                }
                // position is the bound row's index. On the placeholder row it is 0, which holds
                // the blank entry.
                currentResult = items.get(position);
                reportFilterEvent("全部");

                // Colors are set only here, and onBindViewHolder never resets them, so each tab
                // keeps the color last set on this view.
                holder.getTextView(R.id.tv_type_all).setTextColor(activity.getResources().getColor(R.color.appraise_item_005f));
                holder.getTextView(R.id.tv_type_good).setTextColor(activity.getResources().getColor(R.color.add_update_three_recruit_driver_0052));
                holder.getTextView(R.id.tv_type_bad).setTextColor(activity.getResources().getColor(R.color.add_update_three_recruit_driver_0052));
            }
        });
        holder.getView(R.id.tv_type_good).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code "1" for the second tab, whose label uses getColumn1.
                if (filterListener != null) {
                    filterListener.clickAppraiseType("1");
                }
                currentResult = items.get(position);
                reportFilterEvent("好评");

                holder.getTextView(R.id.tv_type_all).setTextColor(activity.getResources().getColor(R.color.add_update_three_recruit_driver_0052));
                holder.getTextView(R.id.tv_type_good).setTextColor(activity.getResources().getColor(R.color.appraise_item_005f));
                holder.getTextView(R.id.tv_type_bad).setTextColor(activity.getResources().getColor(R.color.add_update_three_recruit_driver_0052));
            }
        });
        holder.getView(R.id.tv_type_bad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code "2" for the third tab, whose label uses getColumn2.
                if (filterListener != null) {
                    filterListener.clickAppraiseType("2");
                }
                currentResult = items.get(position);
                reportFilterEvent("差评");

                holder.getTextView(R.id.tv_type_all).setTextColor(activity.getResources().getColor(R.color.add_update_three_recruit_driver_0052));
                holder.getTextView(R.id.tv_type_good).setTextColor(activity.getResources().getColor(R.color.add_update_three_recruit_driver_0052));
                holder.getTextView(R.id.tv_type_bad).setTextColor(activity.getResources().getColor(R.color.appraise_item_005f));
            }
        });

    }

    /**
     * Sends one tracking event for a filter tab tap, and only when merchant details are loaded.
     * The merchant label comes from two flags: neither gives 普通商家, only preferred gives 优选, only
     * top VIP gives 置顶, and both give 置顶优选.
     */
    public final void reportFilterEvent(String type) {
        if (merchantInfo != null) {

            String localUserType = "普通商家";
            if (merchantInfo != null) {
                if (merchantInfo.isPreferred()) {
                    localUserType = "优选";
                }
            }
            if (merchantInfo.isTopVip()) {
                localUserType = "置顶";
            }

            // Checked last so that both flags together replace the single-flag labels set above.
            if (merchantInfo.isPreferred() && merchantInfo.isTopVip()) {
                localUserType = "置顶优选";
            }

            // The user id comes from currentResult, which a filter tab tap sets to the tapped
            // row's item. On the placeholder row that item is the blank entry.
            UmengTrackUtils.MerchantFilterEvaluateClick(activity, currentResult.getUserId(), merchantInfo.getUserType(), localUserType, merchantRank, distance, merchantInfo.getAddress(), merchantInfo.getStarLevel(), merchantInfo.getTechnicalRating() + "", merchantInfo.getServiceRating() + "", merchantInfo.getCostRating() + "", merchantInfo.getIsActivation(), type, source);

        }
    }


    /**
     * An empty list gives 0 rows. showType 5 caps the count at five: 8 items give 5 rows and 3
     * give 3. Other types show every item. The placeholder entry counts as one row.
     */
    @Override
    public int getItemCount() {
        if (showType == 5) {
            return items.isEmpty() ? 0 : items.size() > 5 ? 5 : items.size();
        } else {
            return items.isEmpty() ? 0 : items.size();
        }
    }

    /**
     * Sets the five star images so that the first number of them use appraise_item_019d and the
     * rest appraise_item_019f. For example, 3 gives three 019d and two 019f. A value outside 0 to
     * 5 matches no case and leaves the images as they are on the view.
     */
    public final void bindStars(BaseRecyclerHolder holder, int number) {

        switch (number) {
            case 0:
                holder.getImageView(R.id.iv_star_01).setImageResource(R.mipmap.appraise_item_019f);
                holder.getImageView(R.id.iv_star_02).setImageResource(R.mipmap.appraise_item_019f);
                holder.getImageView(R.id.iv_star_03).setImageResource(R.mipmap.appraise_item_019f);
                holder.getImageView(R.id.iv_star_04).setImageResource(R.mipmap.appraise_item_019f);
                holder.getImageView(R.id.iv_star_05).setImageResource(R.mipmap.appraise_item_019f);
                break;
            case 1:
                holder.getImageView(R.id.iv_star_01).setImageResource(R.mipmap.appraise_item_019d);
                holder.getImageView(R.id.iv_star_02).setImageResource(R.mipmap.appraise_item_019f);
                holder.getImageView(R.id.iv_star_03).setImageResource(R.mipmap.appraise_item_019f);
                holder.getImageView(R.id.iv_star_04).setImageResource(R.mipmap.appraise_item_019f);
                holder.getImageView(R.id.iv_star_05).setImageResource(R.mipmap.appraise_item_019f);
                break;
            case 2:
                holder.getImageView(R.id.iv_star_01).setImageResource(R.mipmap.appraise_item_019d);
                holder.getImageView(R.id.iv_star_02).setImageResource(R.mipmap.appraise_item_019d);
                holder.getImageView(R.id.iv_star_03).setImageResource(R.mipmap.appraise_item_019f);
                holder.getImageView(R.id.iv_star_04).setImageResource(R.mipmap.appraise_item_019f);
                holder.getImageView(R.id.iv_star_05).setImageResource(R.mipmap.appraise_item_019f);
                break;
            case 3:
                holder.getImageView(R.id.iv_star_01).setImageResource(R.mipmap.appraise_item_019d);
                holder.getImageView(R.id.iv_star_02).setImageResource(R.mipmap.appraise_item_019d);
                holder.getImageView(R.id.iv_star_03).setImageResource(R.mipmap.appraise_item_019d);
                holder.getImageView(R.id.iv_star_04).setImageResource(R.mipmap.appraise_item_019f);
                holder.getImageView(R.id.iv_star_05).setImageResource(R.mipmap.appraise_item_019f);
                break;
            case 4:
                holder.getImageView(R.id.iv_star_01).setImageResource(R.mipmap.appraise_item_019d);
                holder.getImageView(R.id.iv_star_02).setImageResource(R.mipmap.appraise_item_019d);
                holder.getImageView(R.id.iv_star_03).setImageResource(R.mipmap.appraise_item_019d);
                holder.getImageView(R.id.iv_star_04).setImageResource(R.mipmap.appraise_item_019d);
                holder.getImageView(R.id.iv_star_05).setImageResource(R.mipmap.appraise_item_019f);
                break;
            case 5:
                holder.getImageView(R.id.iv_star_01).setImageResource(R.mipmap.appraise_item_019d);
                holder.getImageView(R.id.iv_star_02).setImageResource(R.mipmap.appraise_item_019d);
                holder.getImageView(R.id.iv_star_03).setImageResource(R.mipmap.appraise_item_019d);
                holder.getImageView(R.id.iv_star_04).setImageResource(R.mipmap.appraise_item_019d);
                holder.getImageView(R.id.iv_star_05).setImageResource(R.mipmap.appraise_item_019d);
                break;
            default:
                break;
        }

    }


    /**
     * Lays out a review's images by count. One image fills iv_big, two fill iv_1 and iv_2, and
     * three or more fill iv_3 to iv_5. Above three, a count overlay appears, and a tap on it shows
     * more images in iv_more1 to iv_more6. The image string is comma-separated.
     */
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public final void bindImages(BaseRecyclerHolder holder, String images, final int position) {

        // Emptied first, so a null or empty image string leaves the shared array empty.
        imageUrls = new String[0];
        ImageView iv_big = holder.itemView.findViewById(R.id.iv_big);
        final LinearLayout ll_big_view = holder.itemView.findViewById(R.id.ll_big_view);
        final ImageView iv_1 = holder.itemView.findViewById(R.id.iv_1);
        ImageView iv_2 = holder.itemView.findViewById(R.id.iv_2);
        LinearLayout ll_rows_2 = holder.itemView.findViewById(R.id.ll_rows_2);
        final ImageView iv_3 = holder.itemView.findViewById(R.id.iv_3);
        ImageView iv_4 = holder.itemView.findViewById(R.id.iv_4);
        ImageView iv_5 = holder.itemView.findViewById(R.id.iv_5);

        ImageView iv_more1 = holder.itemView.findViewById(R.id.iv_more1);
        ImageView iv_more2 = holder.itemView.findViewById(R.id.iv_more2);
        ImageView iv_more3 = holder.itemView.findViewById(R.id.iv_more3);
        final ImageView iv_more4 = holder.itemView.findViewById(R.id.iv_more4);
        final ImageView iv_more5 = holder.itemView.findViewById(R.id.iv_more5);
        final ImageView iv_more6 = holder.itemView.findViewById(R.id.iv_more6);
        View view_more_bg = holder.itemView.findViewById(R.id.view_more_bg);
        TextView tv_more_size = holder.itemView.findViewById(R.id.tv_more_size);
        LinearLayout ll_more_view = holder.itemView.findViewById(R.id.ll_more_view);
        LinearLayout ll_rows_3 = holder.itemView.findViewById(R.id.ll_rows_3);

        // Each image view gets its own listener that carries this row's position.
        // ImageClickListener turns the tapped view id into an index in the split list.
        iv_big.setOnClickListener(new ImageClickListener(position));
        iv_1.setOnClickListener(new ImageClickListener(position));
        iv_2.setOnClickListener(new ImageClickListener(position));
        iv_3.setOnClickListener(new ImageClickListener(position));
        iv_4.setOnClickListener(new ImageClickListener(position));
        iv_5.setOnClickListener(new ImageClickListener(position));
        iv_more1.setOnClickListener(new ImageClickListener(position));
        iv_more2.setOnClickListener(new ImageClickListener(position));
        iv_more3.setOnClickListener(new ImageClickListener(position));
        iv_more4.setOnClickListener(new ImageClickListener(position));
        iv_more5.setOnClickListener(new ImageClickListener(position));
        iv_more6.setOnClickListener(new ImageClickListener(position));

        // Everything starts hidden so that a recycled holder shows nothing from its last item.
        // iv_big, iv_1 and iv_2 are not hidden themselves; their containers are.
        iv_3.setVisibility(View.GONE);
        iv_4.setVisibility(View.GONE);
        iv_5.setVisibility(View.GONE);
        iv_more1.setVisibility(View.GONE);
        iv_more2.setVisibility(View.GONE);
        iv_more3.setVisibility(View.GONE);
        iv_more4.setVisibility(View.GONE);
        iv_more5.setVisibility(View.GONE);
        iv_more6.setVisibility(View.GONE);

        ll_big_view.setVisibility(View.GONE);
        ll_rows_2.setVisibility(View.GONE);
        view_more_bg.setVisibility(View.GONE);
        ll_rows_3.setVisibility(View.GONE);
        ll_more_view.setVisibility(View.GONE);

        // Null or empty strings return after the reset, leaving the row with no images and before
        // the expand listener is attached.
        if (images == null) {
            return;
        }
        if (images.isEmpty()) {
            return;
        }
        // The string is read again from currentResult, which onBindViewHolder set to this row's
        // item. Replacing ",," with "," collapses a doubled comma, so "a,,b" becomes "a,b" and
        // splits into two URLs.
        images = currentResult.getImages().replace(",,", ",");
        imageUrls = images.split(",");
        if (!images.isEmpty()) {
            // A string with no comma is one image and goes into iv_big. Its split has length 1, so
            // none of the count branches below run.
            if (!images.contains(",")) {
                Glide.with(activity).load(IP.IP_IMAGE + images).apply(imageOptions).into(iv_big);
                ll_big_view.setVisibility(View.VISIBLE);
                ll_rows_2.setVisibility(View.GONE);
                ll_rows_3.setVisibility(View.GONE);
                iv_big.setVisibility(View.VISIBLE);
            }

            // Two URLs use the paired row and hide the single and triple forms.
            if (imageUrls.length == 2) {
                Glide.with(activity).load(IP.IP_IMAGE + imageUrls[0]).apply(imageOptions).into(iv_1);
                Glide.with(activity).load(IP.IP_IMAGE + imageUrls[1]).apply(imageOptions).into(iv_2);
                ll_big_view.setVisibility(View.GONE);
                ll_rows_2.setVisibility(View.VISIBLE);
                ll_rows_3.setVisibility(View.GONE);
                iv_1.setVisibility(View.VISIBLE);
                iv_2.setVisibility(View.VISIBLE);
            } else if (imageUrls.length == 3) {
                Glide.with(activity).load(IP.IP_IMAGE + imageUrls[0]).apply(imageOptions).into(iv_3);
                Glide.with(activity).load(IP.IP_IMAGE + imageUrls[1]).apply(imageOptions).into(iv_4);
                Glide.with(activity).load(IP.IP_IMAGE + imageUrls[2]).apply(imageOptions).into(iv_5);
                ll_big_view.setVisibility(View.GONE);
                ll_rows_2.setVisibility(View.GONE);
                ll_rows_3.setVisibility(View.VISIBLE);
                ll_more_view.setVisibility(View.GONE);
                view_more_bg.setVisibility(View.GONE);
                iv_3.setVisibility(View.VISIBLE);
                iv_4.setVisibility(View.VISIBLE);
                iv_5.setVisibility(View.VISIBLE);
            } else if (imageUrls.length > 3) {
                Glide.with(activity).load(IP.IP_IMAGE + imageUrls[0]).apply(imageOptions).into(iv_3);
                Glide.with(activity).load(IP.IP_IMAGE + imageUrls[1]).apply(imageOptions).into(iv_4);
                Glide.with(activity).load(IP.IP_IMAGE + imageUrls[2]).apply(imageOptions).into(iv_5);
                tv_more_size.setText(imageUrls.length + "图");
                ll_big_view.setVisibility(View.GONE);
                ll_rows_2.setVisibility(View.GONE);
                view_more_bg.setVisibility(View.VISIBLE);
                ll_more_view.setVisibility(View.VISIBLE);
                ll_rows_3.setVisibility(View.VISIBLE);
                iv_3.setVisibility(View.VISIBLE);
                iv_4.setVisibility(View.VISIBLE);
                iv_5.setVisibility(View.VISIBLE);
            }
        } else {
            ll_big_view.setVisibility(View.GONE);
            ll_rows_2.setVisibility(View.GONE);
            view_more_bg.setVisibility(View.GONE);
            ll_rows_3.setVisibility(View.GONE);
            ll_more_view.setVisibility(View.GONE);
        }
        // The expand tap splits the item's image string again at tap time, without the ",,"
        // collapse, and reloads the first three images. Cases 4 to 9 then load one more image for
        // each URL beyond three into iv_more1 onward. For example, 5 URLs fill iv_more1 and
        // iv_more2.
        ll_more_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read by position when the tap happens, so it reflects items at that
                // moment, not at bind time.
                ShopAppraiseListResponse.DataDTO.PageInfoDTO.ResultDTO item = items.get(position);
                imageUrls = item.getImages().split(",");
                Glide.with(activity).load(IP.IP_IMAGE + imageUrls[0]).apply(imageOptions).into(iv_3);
                Glide.with(activity).load(IP.IP_IMAGE + imageUrls[1]).apply(imageOptions).into(iv_4);
                Glide.with(activity).load(IP.IP_IMAGE + imageUrls[2]).apply(imageOptions).into(iv_5);
                switch (imageUrls.length) {
                    case 4:
                        Glide.with(activity).load(IP.IP_IMAGE + imageUrls[3]).apply(imageOptions).into(iv_more1);
                        break;
                    case 5:
                        Glide.with(activity).load(IP.IP_IMAGE + imageUrls[3]).apply(imageOptions).into(iv_more1);
                        Glide.with(activity).load(IP.IP_IMAGE + imageUrls[4]).apply(imageOptions).into(iv_more2);
                        break;
                    case 6:
                        Glide.with(activity).load(IP.IP_IMAGE + imageUrls[3]).apply(imageOptions).into(iv_more1);
                        Glide.with(activity).load(IP.IP_IMAGE + imageUrls[4]).apply(imageOptions).into(iv_more2);
                        Glide.with(activity).load(IP.IP_IMAGE + imageUrls[5]).apply(imageOptions).into(iv_more3);
                        break;
                    case 7:
                        Glide.with(activity).load(IP.IP_IMAGE + imageUrls[3]).apply(imageOptions).into(iv_more1);
                        Glide.with(activity).load(IP.IP_IMAGE + imageUrls[4]).apply(imageOptions).into(iv_more2);
                        Glide.with(activity).load(IP.IP_IMAGE + imageUrls[5]).apply(imageOptions).into(iv_more3);
                        Glide.with(activity).load(IP.IP_IMAGE + imageUrls[6]).apply(imageOptions).into(iv_more4);
                        break;
                    case 8:
                        Glide.with(activity).load(IP.IP_IMAGE + imageUrls[3]).apply(imageOptions).into(iv_more1);
                        Glide.with(activity).load(IP.IP_IMAGE + imageUrls[4]).apply(imageOptions).into(iv_more2);
                        Glide.with(activity).load(IP.IP_IMAGE + imageUrls[5]).apply(imageOptions).into(iv_more3);
                        Glide.with(activity).load(IP.IP_IMAGE + imageUrls[6]).apply(imageOptions).into(iv_more4);
                        Glide.with(activity).load(IP.IP_IMAGE + imageUrls[7]).apply(imageOptions).into(iv_more5);
                        break;
                    case 9:
                        Glide.with(activity).load(IP.IP_IMAGE + imageUrls[3]).apply(imageOptions).into(iv_more1);
                        Glide.with(activity).load(IP.IP_IMAGE + imageUrls[4]).apply(imageOptions).into(iv_more2);
                        Glide.with(activity).load(IP.IP_IMAGE + imageUrls[5]).apply(imageOptions).into(iv_more3);
                        Glide.with(activity).load(IP.IP_IMAGE + imageUrls[6]).apply(imageOptions).into(iv_more4);
                        Glide.with(activity).load(IP.IP_IMAGE + imageUrls[7]).apply(imageOptions).into(iv_more5);
                        Glide.with(activity).load(IP.IP_IMAGE + imageUrls[8]).apply(imageOptions).into(iv_more6);
                        break;

                }
                // The overlay and its background are hidden after expanding, so the expansion runs
                // once per bind.
                ll_big_view.setVisibility(View.GONE);
                ll_rows_2.setVisibility(View.GONE);
                iv_3.setVisibility(View.VISIBLE);
                iv_4.setVisibility(View.VISIBLE);
                iv_5.setVisibility(View.VISIBLE);
                view_more_bg.setVisibility(View.GONE);
                ll_more_view.setVisibility(View.GONE);
                ll_rows_3.setVisibility(View.VISIBLE);
                // Blank slots use INVISIBLE to keep a row's width. With 4 URLs, iv_more1 shows,
                // iv_more2 and iv_more3 hold space, and the second row is GONE. With 7 URLs, the
                // first row is full, iv_more4 shows, and iv_more5 and iv_more6 hold space.
                if (imageUrls.length == 4) {
                    iv_more1.setVisibility(View.VISIBLE);
                    iv_more2.setVisibility(View.INVISIBLE);
                    iv_more3.setVisibility(View.INVISIBLE);
                    iv_more4.setVisibility(View.GONE);
                    iv_more5.setVisibility(View.GONE);
                    iv_more6.setVisibility(View.GONE);
                } else if (imageUrls.length == 5) {
                    iv_more1.setVisibility(View.VISIBLE);
                    iv_more2.setVisibility(View.VISIBLE);
                    iv_more3.setVisibility(View.INVISIBLE);
                    iv_more4.setVisibility(View.GONE);
                    iv_more5.setVisibility(View.GONE);
                    iv_more6.setVisibility(View.GONE);
                } else if (imageUrls.length == 6) {
                    iv_more1.setVisibility(View.VISIBLE);
                    iv_more2.setVisibility(View.VISIBLE);
                    iv_more3.setVisibility(View.VISIBLE);
                    iv_more4.setVisibility(View.GONE);
                    iv_more5.setVisibility(View.GONE);
                    iv_more6.setVisibility(View.GONE);
                } else if (imageUrls.length == 7) {
                    iv_more1.setVisibility(View.VISIBLE);
                    iv_more2.setVisibility(View.VISIBLE);
                    iv_more3.setVisibility(View.VISIBLE);
                    iv_more4.setVisibility(View.VISIBLE);
                    iv_more5.setVisibility(View.INVISIBLE);
                    iv_more6.setVisibility(View.INVISIBLE);
                } else if (imageUrls.length == 8) {
                    iv_more1.setVisibility(View.VISIBLE);
                    iv_more2.setVisibility(View.VISIBLE);
                    iv_more3.setVisibility(View.VISIBLE);
                    iv_more4.setVisibility(View.VISIBLE);
                    iv_more5.setVisibility(View.VISIBLE);
                    iv_more6.setVisibility(View.INVISIBLE);
                } else if (imageUrls.length > 8) {
                    iv_more1.setVisibility(View.VISIBLE);
                    iv_more2.setVisibility(View.VISIBLE);
                    iv_more3.setVisibility(View.VISIBLE);
                    iv_more4.setVisibility(View.VISIBLE);
                    iv_more5.setVisibility(View.VISIBLE);
                    iv_more6.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    // 展示无数据
    public void showEmptyPlaceholder() {
        // Sets the flag first. The single blank entry keeps getItemCount at 1, so onBindViewHolder
        // runs once and takes the no-data branch. headerTitle and merchantInfo keep their last
        // values, which decides whether that row shows the tabs.
        emptyState = 1;
        if (!items.isEmpty()) {
            items.clear();
        }
        items.add(new ShopAppraiseListResponse.DataDTO.PageInfoDTO.ResultDTO()); // 占位
        notifyDataSetChanged();
    }

    /**
     * Replaces the list contents with infos and stores the header counts and merchant details,
     * then redraws every row. Clearing the flag makes rows bind as data again. The caller must not
     * pass the items list itself, because it is cleared before addAll.
     */
    public void replaceData(List<ShopAppraiseListResponse.DataDTO.PageInfoDTO.ResultDTO> infos,
                            ShopAppraiseListResponse.DataDTO.HeaderTitleDTO headerTitle,
                            int type, DriverHomeFindAllDetailsModel.DataBean merchantInfo) {
        emptyState = 0;
        if (!items.isEmpty()) {
            items.clear();
        }
        items.addAll(infos);
        this.headerTitle = headerTitle;
        this.merchantInfo = merchantInfo;
        notifyDataSetChanged();
    }

    /**
     * Adds entries after the existing ones and redraws every row. headerTitle and merchantInfo
     * stay as the last replaceData left them.
     */
    public void appendItems(List<ShopAppraiseListResponse.DataDTO.PageInfoDTO.ResultDTO> appendItems) {
        emptyState = 0;
        items.addAll(appendItems);
        notifyDataSetChanged();
    }

    // 图片点击预览
    public class ImageClickListener implements View.OnClickListener {

        /**
         * Index in the split image list at which the preview opens, chosen from the tapped view's
         * id.
         */
        public int previewIndex;
        /**
         * Row position captured when bindImages attached this listener. onClick uses it to look up
         * the item in items.
         */
        public int itemPosition;

        public ImageClickListener(int position) {
            this.itemPosition = position;
        }

        /**
         * Maps the tapped view to its slot. iv_big and iv_1 are 0 and iv_2 is 1. iv_3 to iv_5 are
         * 0 to 2, and iv_more1 to iv_more6 are 3 to 8, matching the order in which bindImages
         * loads them. Every URL, not just the visible ones, goes to PagerPreviewActivity with
         * IP.IP_IMAGE prefixed.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_big:
                    previewIndex = 0;
                    break;
                case R.id.iv_1:
                    previewIndex = 0;
                    break;
                case R.id.iv_2:
                    previewIndex = 1;
                    break;
                case R.id.iv_3:
                    previewIndex = 0;
                    break;
                case R.id.iv_4:
                    previewIndex = 1;
                    break;
                case R.id.iv_5:
                    previewIndex = 2;
                    break;
                case R.id.iv_more1:
                    previewIndex = 3;
                    break;
                case R.id.iv_more2:
                    previewIndex = 4;
                    break;
                case R.id.iv_more3:
                    previewIndex = 5;
                    break;
                case R.id.iv_more4:
                    previewIndex = 6;
                    break;
                case R.id.iv_more5:
                    previewIndex = 7;
                    break;
                case R.id.iv_more6:
                    previewIndex = 8;
                    break;

            }

            // Split again from the item's raw image string at tap time, using the position
            // captured at bind.
            imageUrls = new String[0];
            if (items.get(itemPosition) != null) {
                imageUrls = items.get(itemPosition).getImages().split(",");
            }
            // String.split returns at least one element for a non-null string, so this check
            // passes whenever the item has an image string.
            if (imageUrls.length > 0) {
                ArrayList<ImageItem> imziList = new ArrayList<>();
                for (int i = 0; i < imageUrls.length; i++) {
                    imziList.add(new ImageItem(IP.IP_IMAGE + imageUrls[i]));
                }
                Intent intent = new Intent(activity, PagerPreviewActivity.class);
                intent.putExtra("datas", imziList);
                // The extra keys "datas" and "postion" are used exactly as spelled here, and
                // PagerPreviewActivity reads these names.
                intent.putExtra("postion", previewIndex);
                activity.startActivity(intent);
            }
        }
    }
}
