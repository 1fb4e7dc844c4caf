/*
 * Binds one merchant's detail card from a DriverHomeFindAllDetailsModel, as the only item of a
 * vlayout DelegateAdapter section. onBindViewHolder turns the comma-separated image names into
 * banner URLs and fills in the name, contact, address, distance and score texts. It shows the
 * brand tags, cut to eleven when there are more than twelve, with a toggle that shows the rest.
 * Clicks open the image preview, the appraisal screen, or a confirm dialog whose two answers pass
 * through trackMerchantClick. setModel swaps the model and forces a rebind, and each bind rewrites
 * the distance field that tracking later reports.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import listener.ConfirmDialogListener;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.niuDev.activity.PublishAppraiseActivity;
import nlwl.com.ui.custom.CustomeTagGroupView;
import nlwl.com.ui.model.DriverHomeFindAllDetailsModel;
import nlwl.com.ui.shoppingmall.niudev.adapter.BaseRecyclerHolder;
import nlwl.com.ui.utils.AppUtils;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ImageNumberAdapter;
import nlwl.com.ui.utils.MapUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.lanaer.ui.pagerpreviewlib.PagerPreviewActivity;

import preview.ImageItem;

import com.alibaba.android.vlayout.LayoutHelper;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class AppraiseItemAdapter_one extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    /**
     * 0：不埋点
     */
    private int sourceType = 0;

    private LayoutHelper layoutHelper;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * May be null; onBindViewHolder then returns early and leaves the views as inflated.
     */
    private DriverHomeFindAllDetailsModel model;
    private int pageMode;
    /**
     * Starts as the constructor value and is overwritten on each bind when a longitude is stored,
     * so trackMerchantClick reports whatever the latest bind left here.
     */
    private String distance;
    /**
     * Rebuilt on every bind from the current model's images.
     */
    private List<String> imageUrls = new ArrayList<>();

    /**
     * sourceType decides only whether trackMerchantClick reports; pass 0 to turn reporting off.
     */
    public AppraiseItemAdapter_one(Activity activity, LinearLayoutHelper layoutHelper, DriverHomeFindAllDetailsModel model, String distance, int pageMode, int sourceType) {
        this.activity = activity;
        this.distance = distance;
        this.pageMode = pageMode;
        this.layoutHelper = layoutHelper;
        this.sourceType = sourceType;
        inflater = LayoutInflater.from(activity);
        this.model = model;

        RequestOptions options=new RequestOptions()
                .placeholder(R.mipmap.icon_def)
                .error(R.mipmap.icon_def)
                .transform(new CenterCropRoundCornerTransform(5));
    }

    @Override
    @NonNull
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every item of this adapter uses the same layout; viewType is ignored.
        return new BaseRecyclerHolder(this.inflater.inflate(R.layout.merchant_item_recycler_item_layout_6, parent, false));
    }

    /**
     * Replaces the shown merchant and rebinds. The banner images are rebuilt in the bind.
     */
    public void setModel(DriverHomeFindAllDetailsModel model) {
        this.model = model;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Hands vlayout the helper given to the constructor, so this section is laid out linearly.
        return layoutHelper;
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {

        CustomeTagGroupView tagGroup = (CustomeTagGroupView) holder.getView(R.id.tag_group);

        Banner mBanner = (Banner) holder.getView(R.id.banner);

        // Returns after the banner lookup but before any view is filled.
        if (model == null) {
            return;
        }
        // Assumes getData() is non-null whenever the model is set.
        DriverHomeFindAllDetailsModel.DataBean bean = model.getData();

        // The first check is redundant with TextUtils.isEmpty, which is also true for null.
        if (bean.getImages() != null && !TextUtils.isEmpty(bean.getImages())) {
            String[] imageNames = bean.getImages().split(",");
            imageUrls.clear();
            if (imageUrls.isEmpty()) {
                for (int i = 0; i < imageNames.length; i++) {
                    // Each name is prefixed with IP.IP_IMAGE, so "a.jpg,b.jpg" becomes two URLs,
                    // IP.IP_IMAGE + "a.jpg" and IP.IP_IMAGE + "b.jpg".
                    imageUrls.add(IP.IP_IMAGE + imageNames[i]);
                }
            }
            // A new ImageNumberAdapter is set on every bind, and the page indicator is removed.
            mBanner.setAdapter(new ImageNumberAdapter(imageUrls));
            mBanner.removeIndicator();
            // Any page click opens the preview with every image, at the clicked page.
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    ArrayList<ImageItem> arr = new ArrayList<>();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        ImageItem imageItem = new ImageItem(imageUrls.get(i));
                        arr.add(imageItem);
                    }
                    Intent intent = new Intent(activity, PagerPreviewActivity.class);
                    intent.putExtra("datas", arr);
                    // The extra key is spelled "postion"; the receiving screen must read that
                    // exact key.
                    intent.putExtra("postion", position);
                    activity.startActivity(intent);
                }
            });
            mBanner.start();
        } else {
            // Adds an empty entry so the banner still has one page.
            imageUrls.clear();
            imageUrls.add("");
            mBanner.setAdapter(new ImageNumberAdapter(imageUrls));
            mBanner.removeIndicator();
            mBanner.start();
        }
        // Falls back to a fixed placeholder text when the description is null or empty.
        holder.getTextView(R.id.merchant_name_tv).setText(TextUtils.isEmpty(bean.getWorkDescribe())?"暂无店铺信息":bean.getWorkDescribe());
        holder.getTextView(R.id.merchant_NameTv).setText(bean.getCompanyName());
        holder.getTextView(R.id.merchant_contact_tv).setText(bean.getContacts());
        holder.getTextView(R.id.MerchantAddress_tv).setText(bean.getAddress());

        // The stored longitude alone decides the recompute; the latitude read is not checked for
        // null.
        if (SharedPreferencesUtils.getInstances(activity).getString("Longitude") != null) {
            distance = AppUtils.getDistance(
                    bean.getLocationX(),
                    bean.getLocationY(),
                    SharedPreferencesUtils.getInstances(activity).getString(
                            "Longitude"),
                    SharedPreferencesUtils.getInstances(activity).getString(
                            "Latitude")) + "";

        }
        // When no longitude is stored, this shows the distance passed to the constructor.
        holder.getTextView(R.id.Distan_tv).setText("直线距离:" + distance + "km");


        // 经营品牌

        holder.getView(R.id.appraise_ss_rl).setVisibility(View.GONE);
        // Hides the appraise_ss_rl block and resets both labels on every bind, so a recycled view
        // starts collapsed, with the expand text that the toggle below compares against.
        holder.getTextView(R.id.display_businessbrand_tv).setText("经营品牌");

        holder.getTextView(R.id.display_businessbrand_more_tv).setText("查看更多经营品牌");

        // Example: 15 brands show the first 11 with the toggle visible, 12 brands show all 12 with
        // the toggle hidden, and no brands hide brand_rl.
        if (bean.getTyreBrandName() != null && !TextUtils.isEmpty(bean.getTyreBrandName())) {
            String[] arr = bean.getTyreBrandName().split(",");

            tagGroup.setTags(arr);
            if (arr.length > 12) {
                tagGroup.setTags(Arrays.copyOfRange(arr, 0, 11));
                holder.getView(R.id.more_toggle_rl).setVisibility(View.VISIBLE);
            } else {
                tagGroup.setTags(arr);
                holder.getView(R.id.more_toggle_rl).setVisibility(View.GONE);
            }
            holder.getView(R.id.brand_rl).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.brand_rl).setVisibility(View.GONE);
        }


        // Wired on every bind, even when the brand block is hidden.
        holder.getView(R.id.more_toggle_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Splits the brand string again at click time rather than reusing the array from
                // the bind.
                String[] arr = bean.getTyreBrandName().split(",");

                // The toggle state is read back from the label text, so it flips each click
                // between all tags with the collapse label and the up icon, and the first 11 with
                // the expand label and the down icon.
                if (holder.getTextView(R.id.display_businessbrand_more_tv).getText().toString().trim().equals("查看更多经营品牌")) {
                    tagGroup.setTags(arr);
                    holder.getTextView(R.id.display_businessbrand_more_tv).setText("收起");
                    holder.getImageView(R.id.more_toggle_image_iv).setImageResource(R.mipmap.ic_displayall_ups);
                } else {
                    String[] subArr = Arrays.copyOfRange(arr, 0, 11);
                    tagGroup.setTags(subArr);
                    holder.getTextView(R.id.display_businessbrand_more_tv).setText("查看更多经营品牌");
                    holder.getImageView(R.id.more_toggle_image_iv).setImageResource(R.mipmap.ic_displayall_downs);
                }
            }
        });

        // A null star level leaves the score view's visibility as it was before this bind.
        if (bean.getStarLevel() != null) {
            if (TextUtils.isEmpty(bean.getStarLevel())) {
                holder.getTextView(R.id.server_score_tv).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.server_score_tv).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.server_score_tv).setText("用户评分" + bean.getStarLevel() + "分");
            }
        }


        // Only the visibility depends on isAppraise; the click listener below is attached either
        // way.
        if (bean.isAppraise()) {
            holder.getView(R.id.appraise_relayout).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.appraise_relayout).setVisibility(View.GONE);
        }

        holder.getView(R.id.appraise_relayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shenceTypeGo tells the appraisal screen its entry point: pageMode 0 sends the
                // shop-details value, and any other mode sends the instant-messaging value.
                activity.startActivity(new Intent(activity, PublishAppraiseActivity.class)
                        .putExtra("gotype", "0")
                        .putExtra("id", bean.get_id())
                        .putExtra("name", bean.getContacts())
                        .putExtra("shopname", bean.getCompanyName())
                        .putExtra("address", bean.getAddress())
                        .putExtra("type", bean.getUserType())
                        .putExtra("img", bean.getImages())
                        .putExtra("shenceTypeGo", pageMode == 0 ? "店铺详情页-评价店铺" : "即时通讯")
                );
            }
        });

        // A new listener is made per bind and holds the adapter and this bind's bean.
        holder.getView(R.id.view_navigate_layout).setOnClickListener(new NavigateClickListener(this, bean));
    }

    /**
     * Shows a confirm dialog before navigating, and both of its answers are routed to the
     * adapter's tracking.
     */
    private static class NavigateClickListener implements View.OnClickListener {
        private final AppraiseItemAdapter_one adapter;
        private final DriverHomeFindAllDetailsModel.DataBean bean;

        NavigateClickListener(final AppraiseItemAdapter_one adapter, final DriverHomeFindAllDetailsModel.DataBean bean) {
            this.adapter = adapter;
            this.bean = bean;
        }

        @Override
        public void onClick(final View v) {
            DialogHintUtils.showAlert(adapter.activity, "提示", "该商家的店铺位置可能存在偏差，您可以先打电话联系商家！", "导航", "取消", new NavigateDialogListener(this));
        }

        /**
         * Reaches the adapter and bean only through the enclosing click listener.
         */
        private static class NavigateDialogListener implements ConfirmDialogListener {
            private final NavigateClickListener clickListener;

            NavigateDialogListener(final NavigateClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void No() {
                // Cancelling only records a click with the cancel label.
                trackClick(clickListener.adapter, "取消", clickListener.bean);
            }

            @Override
            public void Yes() {
                // Opens the map with the bean's address and coordinates first, then records the
                // click with the navigate label.
                MapUtils.openMap(clickListener.bean.getAddress(), clickListener.bean.getLocationX(), clickListener.bean.getLocationY(), clickListener.adapter.activity);
                trackClick(clickListener.adapter, "导航", clickListener.bean);
            }
        }
    }

    /**
     * Static bridge so the static nested listeners can call the instance method.
     */
    private static void trackClick(final AppraiseItemAdapter_one adapter, final String position, final DriverHomeFindAllDetailsModel.DataBean bean) {
        adapter.trackMerchantClick(position, bean);
    }

    private void trackMerchantClick(final String position, final DriverHomeFindAllDetailsModel.DataBean bean) {
        // The checks run in order, so a preferred top-VIP merchant ends as "置顶优选", a top-VIP one
        // as "置顶", a preferred one as "优选", and any other as "普通商家".
        String status = bean.isPreferred() ? "优选" : "普通商家";
        if (bean.isTopVip()) {
            status = "置顶";
        }
        if (bean.isPreferred() && bean.isTopVip()) {
            status = "置顶优选";
        }
        // Reports nothing when sourceType is 0, matching the field's comment.
        if (sourceType != 0) {
            UmengTrackUtils.MerchantLocationClick(
                    this.activity,
                    bean.getUserId(),
                    bean.getUserType(),
                    status,
                    sourceType,
                    distance,
                    bean.getAddress(),
                    bean.getStarLevel(),
                    bean.getTechnicalRating() + "",
                    bean.getServiceRating() + "",
                    bean.getCostRating() + "",
                    bean.getIsActivation(),
                    position
            );
        }
    }

    @Override
    public int getItemCount() {
        // The section always holds exactly one card, whether or not a model is set.
        return 1;
    }
}
