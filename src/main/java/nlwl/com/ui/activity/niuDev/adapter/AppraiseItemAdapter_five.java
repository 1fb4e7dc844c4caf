/*
 * Shows one shop's detail card as the single item of a vlayout section: the bound model supplies a
 * banner of shop images, the shop's name, contact, address, rating, distance and a tag list of
 * vehicle types it can inspect. Binding also wires the taps: an image opens a full-screen preview
 * of the collected URLs, the appraise button opens the publishing screen with the shop's fields,
 * and the navigation icon asks for confirmation before opening a map. The distance, mode and entry
 * type live on the adapter, so the appraise extra and the analytics event after the navigation
 * dialog read their values from there.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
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

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * Holds one model at a time; setDetailsModel swaps it and triggers a rebind, while getItemCount
 * keeps the section at a single row.
 */
public class AppraiseItemAdapter_five extends DelegateAdapter.Adapter<BaseRecyclerHolder> {

    public LayoutHelper layoutHelper;
    public Activity activity;
    public LayoutInflater inflater;

    /**
     * Absolute image URLs for the banner, built from the model's comma-separated image field; they
     * are kept across binds and emptied only by setDetailsModel.
     */
    public List<String> imageUrls = new ArrayList<>();
    public DriverHomeFindAllDetailsModel detailsModel;
    /**
     * Kilometre value shown on the card and sent with tracking events; onBindViewHolder overwrites
     * it when a stored longitude exists.
     */
    public String distance;
    /**
     * A value of 0 tags the appraise screen's source as the shop detail page; any other value tags
     * it as instant messaging.
     */
    public int mode;
    /**
     * A value of 0 turns off the location click event in trackMerchantClick.
     */
    public int entryType = 0; // 进入类型

    public AppraiseItemAdapter_five(Activity activity, LinearLayoutHelper linearLayoutHelper, DriverHomeFindAllDetailsModel data, String distance, int mode, int entryType) {
        this.activity = activity;
        this.distance = distance;
        this.mode = mode;
        this.entryType = entryType;
        this.layoutHelper = linearLayoutHelper;
        inflater = LayoutInflater.from(activity);
        this.detailsModel = data;
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.moren)
                .error(R.drawable.moren)
                .transform(new CenterCropRoundCornerTransform(5));
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_nearbyshop_rv_parents_five, parent, false));

    }

    /**
     * Emptying imageUrls here makes the next bind rebuild the banner from the new model's images
     * instead of keeping the old ones.
     */
    public void setDetailsModel(DriverHomeFindAllDetailsModel detailsModel) {
        this.detailsModel = detailsModel;
        imageUrls.clear();
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor, so this section is laid out linearly.
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        CustomeTagGroupView mTagGroupView = (CustomeTagGroupView) holder.getView(R.id.rv_review_car_type);
        Banner banner = (Banner) holder.getView(R.id.banner);

        // With no model the inflated view is left as it is, with no texts or listeners set.
        if (detailsModel != null) {
            DriverHomeFindAllDetailsModel.DataBean data = detailsModel.getData();

                        if (data.getImages() != null && !TextUtils.isEmpty(data.getImages())) {
                            // For an image field of "a.jpg,b.jpg" this yields two entries, each
                            // prefixed with IP.IP_IMAGE.
                            String[] split = data.getImages().split(",");
                            // Filled only while empty, so rebinding the same item reuses the list
                            // instead of appending the same URLs again; setDetailsModel clears the
                            // list so a new model's URLs are collected.
                            if (imageUrls.isEmpty()) {
                                for (String s : split) {
                                    imageUrls.add(IP.IP_IMAGE + s);
                                }
                            }
                            // 设置适配器
                            banner.setAdapter(new ImageNumberAdapter(imageUrls));
                            // 显示页码
                            banner.removeIndicator();
                            // 添加点击事件监听
                            banner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(Object data, int position) {
                                    // 全局预览图片的方式
                                    ArrayList<ImageItem> imageItemList = new ArrayList<>();

                                        // The whole collected list is passed to the preview; the
                                        // tapped position is not passed with it.
                                        for (int i = 0; i < imageUrls.size(); i++) {
                                            ImageItem imageItem = new ImageItem(imageUrls.get(i));
                                            imageItemList.add(imageItem);
                                        }
                                        Intent intent4 = new Intent(activity, PagerPreviewActivity.class);//跳转预览
                                        intent4.putExtra("datas", imageItemList);
                                        activity.startActivity(intent4);


                                }
                            });
                            // 启动轮播
                            banner.start();

                        } else {
                            // 只放一张空图，重复绑定时不再追加
                            if (imageUrls.isEmpty()) {
                                imageUrls.add("");
                            }
                            // 设置适配器
                            banner.setAdapter(new ImageNumberAdapter(imageUrls));
                            // 显示页码
                            banner.removeIndicator();
                            // 启动轮播
                            banner.start();
                        }


                        holder.getTextView(R.id.tv_reviewcar_type).setText("可审车型");

            /**
             * 店铺模块
             */
            holder.getTextView(R.id.shop_shop_describe).setText(TextUtils.isEmpty(data.getWorkDescribe())?"暂无店铺信息":data.getWorkDescribe());
            holder.getTextView(R.id.shop_shop_name).setText(data.getCompanyName());
            holder.getTextView(R.id.shop_link_name).setText(data.getContacts());
            holder.getTextView(R.id.shop_shop_address).setText(data.getAddress());

            // Only the longitude is checked for null. When it is set, the distance is recomputed
            // from the shop's coordinates and the stored longitude and latitude; otherwise the
            // constructor's value stays.
            if (null != SharedPreferencesUtils.getInstances(activity).getString("Longitude")) {
                distance = AppUtils.getDistance(data.getLocationX(), data.getLocationY(), SharedPreferencesUtils.getInstances(activity).getString("Longitude"), SharedPreferencesUtils.getInstances(activity).getString("Latitude")) + "";
            }
            holder.getTextView(R.id.jl_size).setText("直线距离:" + distance + "km");//距离

            // A null star level leaves the label's visibility as it was, while an empty one hides
            // it.
            if (data.getStarLevel() != null) {
                if (TextUtils.isEmpty(data.getStarLevel())) {
                    holder.getTextView(R.id.shop_pingjia).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.shop_pingjia).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.shop_pingjia).setText("用户评分" + data.getStarLevel() + "分"); // 店铺总评分
                }
            }

            if (data.isAppraise()) {
                holder.getView(R.id.bt_appreciated).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.bt_appreciated).setVisibility(View.GONE);
            }


            // The appraise screen gets gotype "0" plus the shop's id, contact, company name,
            // address, user type and raw image string; the source extra depends on mode.
            holder.getView(R.id.bt_appreciated).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                            activity.startActivity(new Intent(activity, PublishAppraiseActivity.class)
                                    .putExtra("gotype", "0")
                                    .putExtra("id", data.get_id())
                                    .putExtra("name", data.getContacts())
                                    .putExtra("shopname", data.getCompanyName())
                                    .putExtra("address", data.getAddress())
                                    .putExtra("type", data.getUserType())
                                    .putExtra("img", data.getImages())
                                    .putExtra("shenceTypeGo", mode==0?"店铺详情页-评价店铺":"即时通讯"));
                }
            });

            // 审车类型数量
            holder.getView(R.id.rv_reviewcar_type).setVisibility(View.GONE);

            if (data.getCheckScopeName() != null && !TextUtils.isEmpty(data.getCheckScopeName())) {

                String[] allTags = data.getCheckScopeName().split(",");
                // More than 12 tags shows the first 11 and the expand button. For example, 15 tags
                // shows tags 0 to 10. Twelve or fewer are all shown and the button is hidden.
                if (allTags.length > 12) {
                    mTagGroupView.setTags(Arrays.copyOfRange(allTags, 0, 11));
                    holder.getView(R.id.bt_appreciated_reviewcar_type).setVisibility(View.VISIBLE);
                } else {
                    mTagGroupView.setTags(allTags);
                    holder.getView(R.id.bt_appreciated_reviewcar_type).setVisibility(View.GONE);
                }
                holder.getView(R.id.rv_nearybyshop_rl_one).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.rv_nearybyshop_rl_one).setVisibility(View.GONE);
            }
            // 展开审车类型
            holder.getView(R.id.bt_appreciated_reviewcar_type).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] allTags = data.getCheckScopeName().split(",");
                    // The label's text serves as the toggle state. When it reads the expand
                    // prompt, all tags are shown and the label switches to collapse; otherwise the
                    // list goes back to the first 11 tags.
                    if (holder.getTextView(R.id.tv_znz).getText().toString().trim().equals("查看更多可审车型")) {
                        mTagGroupView.setTags(allTags);
                        holder.getTextView(R.id.tv_znz).setText("收起");
                        holder.getImageView(R.id.iv_znz).setImageResource(R.drawable.shouqi);
                    } else {
                        String[] aa = Arrays.copyOfRange(allTags, 0, 11);
                        mTagGroupView.setTags(aa);
                        holder.getTextView(R.id.tv_znz).setText("查看更多可审车型");
                        holder.getImageView(R.id.iv_znz).setImageResource(R.drawable.znz_youxi);
                    }

                }
            });


            // 店铺导航
            holder.getView(R.id.rv_nearybyshop_iv_dh).setOnClickListener(new NavigateClickListener(AppraiseItemAdapter_five.this, data));
        }
    }

    /**
     * A static class with explicit references to the adapter and the bound shop, so the dialog
     * callback can reach both.
     */
    public static class NavigateClickListener implements View.OnClickListener {
        public final AppraiseItemAdapter_five adapter;
        public final DriverHomeFindAllDetailsModel.DataBean bean;

        public NavigateClickListener(AppraiseItemAdapter_five adapter, DriverHomeFindAllDetailsModel.DataBean bean) {
            this.adapter = adapter;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // Navigation does not start here; the dialog's callbacks decide what happens.
            DialogHintUtils.showAlert(adapter.activity, "提示", "该商家的店铺位置可能存在偏差，您可以先打电话联系商家！", "导航", "取消", new NavigateDialogCallback(this));
        }

        public static class NavigateDialogCallback implements ConfirmDialogListener {
            public final NavigateClickListener navigateClickListener;

            public NavigateDialogCallback(NavigateClickListener navigateClickListener) {
                this.navigateClickListener = navigateClickListener;
            }

            @Override
            public void Yes() {
                // Confirming opens a map at the shop's address and coordinates, then records the
                // choice as 导航.
                MapUtils.openMap(navigateClickListener.bean.getAddress(),
                        navigateClickListener.bean.getLocationX(),
                        navigateClickListener.bean.getLocationY(),
                        navigateClickListener.adapter.activity);
                navigateClickListener.adapter.trackMerchantClick("导航", navigateClickListener.bean);
            }

            @Override
            public void No() {
                // Cancelling only records the choice as 取消.
                navigateClickListener.adapter.trackMerchantClick("取消", navigateClickListener.bean);
            }
        }
    }

    /**
     * Labels the merchant for analytics: preferred alone gives 优选, top VIP alone gives 置顶, both
     * give 置顶优选, and neither gives 普通商家. Each later check overrides the earlier ones, which is how
     * the combined case wins.
     */
    public final void trackMerchantClick(String operation, DriverHomeFindAllDetailsModel.DataBean bean) {
        String merchantType = "普通商家";
        String finalMerchantType = bean.isPreferred() ? "优选" : merchantType;
        if (bean.isTopVip()) {
            finalMerchantType = "置顶";
        }
        if (bean.isPreferred() && bean.isTopVip()) {
            finalMerchantType = "置顶优选";
        }
        // Nothing is sent when entryType is 0. The ratings are sent as strings, and the distance
        // is whatever the last bind left in the field.
        if (entryType != 0) {
            UmengTrackUtils.MerchantLocationClick(activity, bean.getUserId(),
                    bean.getUserType(), finalMerchantType,
                    entryType, distance, bean.getAddress(), bean.getStarLevel(),
                    bean.getTechnicalRating() + "", bean.getServiceRating() + "",
                    bean.getCostRating() + "", bean.getIsActivation(), operation);
        }
    }

    @Override
    public int getItemCount() {
        // The section has exactly one card, so onBindViewHolder always receives position 0.
        return 1;
    }

}
