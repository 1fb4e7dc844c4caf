/*
 * Binds one store-detail block inside a vlayout DelegateAdapter from a
 * DriverHomeFindAllDetailsModel: an image banner, name, contact, address, distance, rating, brand
 * and scope tag groups, and a button to publish an appraisal. The adapter reports a single item,
 * and onBindViewHolder reads everything from detailsModel, so new data reaches the screen through
 * setDetailsModel and its notifyDataSetChanged. Clicking a banner image opens a full-screen
 * preview of the URLs held in list. Clicking the location icon runs MapNavigateListener, then a
 * confirm dialog, then MapNavigateCallback, which opens a map or not and reports the choice
 * through trackMerchantLocation.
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
import nlwl.com.ui.model.DriverHomeFindAllDetailsModel.DataBean;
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

public class AppraiseItemAdapter_four extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    public Activity activity;
    /**
     * Only read to pick the shenceTypeGo extra for the appraisal screen: 0 gives the store-detail
     * label, and any other value gives the instant-messaging label.
     */
    public int entryType;

    public LayoutHelper layoutHelper;
    /**
     * Starts as the constructor value and is overwritten on each bind when a Longitude preference
     * exists. The same value is shown in the distance text and sent with tracking events.
     */
    public String distance;
    public LayoutInflater inflater;
    public DriverHomeFindAllDetailsModel detailsModel;
    /**
     * When 0, trackMerchantLocation sends nothing; any other value is forwarded as the page type
     * of the tracking event.
     */
    public int pageType = 0;

    /**
     * The helper is typed here as a LinearLayoutHelper but stored as a plain LayoutHelper and
     * handed back unchanged by onCreateLayoutHelper.
     */
    public AppraiseItemAdapter_four(Activity activity, LinearLayoutHelper layoutHelper, DriverHomeFindAllDetailsModel detailsModel, String distance, int entryType, int pageType) {
        this.activity = activity;
        this.distance = distance;
        this.entryType = entryType;
        this.layoutHelper = layoutHelper;
        inflater = LayoutInflater.from(activity);
        this.detailsModel = detailsModel;
        this.pageType = pageType;
        RequestOptions options = new RequestOptions().placeholder(R.drawable.normal_store_bg).error(R.drawable.normal_store_bg).transform(new CenterCropRoundCornerTransform(5));
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_appraise_layout_four,
                parent, false));
    }

    /**
     * Holds the banner URLs of the latest bind. The banner click listener reads this field when
     * clicked, not a copy, so the preview shows whatever the most recent bind stored.
     */
    public List<String> list = new ArrayList<>();

    /**
     * Replaces the model and asks for a rebind, which redraws every view from the new data.
     */
    public void setDetailsModel(DriverHomeFindAllDetailsModel detailsModel) {
        this.detailsModel = detailsModel;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout uses this helper to place this adapter's section.
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        CustomeTagGroupView tagGroup1 = (CustomeTagGroupView) holder.getView(R.id.lxt_tag_group1);
        CustomeTagGroupView tagGroup2 = (CustomeTagGroupView) holder.getView(R.id.lxt_tag_group2);
        Banner banner = (Banner) holder.getView(R.id.banner_id);
        // With a null model the bind does nothing, so the views stay as inflated or as an earlier
        // bind left them.
        if (detailsModel != null) {
            DataBean dataBean = detailsModel.getData();
            // With no images the banner still gets one entry, an empty string, so
            // ImageNumberAdapter has a page to show. No click listener is set in this branch.
            if (dataBean.getImages() == null || TextUtils.isEmpty(dataBean.getImages())) {
                list.clear();
                list.add("");
                banner.setAdapter(new ImageNumberAdapter(list));
                banner.removeIndicator();
                banner.start();
            } else {
                // Images is a comma-separated list of paths, and each one gets IP.IP_IMAGE as a
                // prefix. For example, "a.jpg,b.jpg" becomes two URLs and two banner pages.
                String[] imagesList = dataBean.getImages().split(",");
                // URLs are rebuilt on every bind, so setDetailsModel shows the current images.
                list.clear();
                for (String item : imagesList) {
                    list.add(IP.IP_IMAGE + item);
                }
                banner.setAdapter(new ImageNumberAdapter(list));
                banner.removeIndicator();
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        List<ImageItem> lLswImages = new ArrayList<>();
                        // Each URL is wrapped in an ImageItem. Only the full list is passed to
                        // PagerPreviewActivity, not the clicked position.
                        for (int i = 0; i < list.size(); i++) {
                            lLswImages.add(new ImageItem(list.get(i)));
                        }
                        Intent i = new Intent(activity, PagerPreviewActivity.class);// 传递数据
                        i.putExtra("datas", (ArrayList<ImageItem>) lLswImages);
                        activity.startActivity(i);
                    }
                });
                banner.start();
            }
            // Falls back to "暂无店铺信息" when the work description is empty.
            holder.getTextView(R.id.detail_tv_brand).setText(TextUtils.isEmpty(dataBean.getWorkDescribe()) ? "暂无店铺信息" : dataBean.getWorkDescribe());
            holder.getTextView(R.id.holder_specialty_name_tv).setText(dataBean.getCompanyName());
            holder.getTextView(R.id.holder_specialty_phone_tv).setText(dataBean.getContacts());
            holder.getTextView(R.id.holder_specialty_address_tv).setText(dataBean.getAddress());
            // Distance is recomputed from the store's LocationX/LocationY and the stored Longitude
            // and Latitude strings. Only Longitude is checked for null. Without it the text keeps
            // the constructor value, so "3.2" shows as "直线距离:3.2km".
            if (SharedPreferencesUtils.getInstances(activity).getString("Longitude") != null) {
                distance = "" + AppUtils.getDistance(dataBean.getLocationX(), dataBean.getLocationY(), SharedPreferencesUtils.getInstances(activity).getString("Longitude"), SharedPreferencesUtils.getInstances(activity).getString("Latitude"));
            }
            holder.getTextView(R.id.holder_specialty_distance_tv).setText("直线距离:" + distance + "km");
            // A null star level leaves the score view's visibility as it was, and an empty one
            // hides it. Otherwise "4.5" is shown as "用户评分4.5分".
            if (dataBean.getStarLevel() != null) {
                if (TextUtils.isEmpty(dataBean.getStarLevel())) {
                    holder.getTextView(R.id.holder_specialty_distance_score).setVisibility(View.GONE);
                } else {

                    holder.getTextView(R.id.holder_specialty_distance_score).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.holder_specialty_distance_score).setText("用户评分" + dataBean.getStarLevel() + "分");
                }
            }
            // The publish button is shown only when isAppraise is true, but its click listener is
            // attached either way.
            if (dataBean.isAppraise()) {
                holder.getView(R.id.detail_btn_publish_appraise).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.detail_btn_publish_appraise).setVisibility(View.GONE);
            }
            holder.getView(R.id.detail_btn_publish_appraise).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the store's id, contact, company name, address, user type and raw
                    // comma-separated image string, with gotype fixed at "0".
                    activity.startActivity(new Intent(activity, PublishAppraiseActivity.class)
                                    .putExtra("gotype", "0")
                                    .putExtra("id", dataBean.get_id())
                                    .putExtra("name", dataBean.getContacts())
                                    .putExtra("shopname", dataBean.getCompanyName())
                                    .putExtra("address", dataBean.getAddress())
                                    .putExtra("type", dataBean.getUserType())
                                    .putExtra("img", dataBean.getImages())
                                    .putExtra("shenceTypeGo", entryType == 0 ? "店铺详情页-评价店铺" : "即时通讯")
                    );
                }
            });
            // These labels are reset on every bind. The see-more handlers decide between expand
            // and collapse by comparing this text, so a rebind puts both tag groups back to the
            // collapsed label.
            holder.getTextView(R.id.tv_1).setText("经营品牌");
            holder.getTextView(R.id.tv_2).setText("经营范围");
            holder.getTextView(R.id.detail_more_brand).setText("查看更多经营品牌");
            holder.getTextView(R.id.detail_more_specialty).setText("查看更多经营范围");
            // Brand names are comma-separated. With more than 12, copyOfRange(0, 11) shows the
            // first 11 and the see-more row appears. For example, 15 names show 11, while exactly
            // 12 names show all 12 with no see-more. A null or empty value hides the whole brand
            // section.
            if (dataBean.getBrandName() != null && !TextUtils.isEmpty(dataBean.getBrandName())) {
                String[] copyArray;
                String a = dataBean.getBrandName();
                String[] parts = a.split(",");
                if (parts.length > 12) {
                    copyArray = Arrays.copyOfRange(parts, 0, 11);
                    tagGroup1.setTags(copyArray);
                    holder.getView(R.id.see_more_brand).setVisibility(View.VISIBLE);
                } else {
                    tagGroup1.setTags(parts);
                    holder.getView(R.id.see_more_brand).setVisibility(View.GONE);
                }
                holder.getView(R.id.detail_brand_ll).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.detail_brand_ll).setVisibility(View.GONE);
            }
            // 给TagGroup的Tag赋值
            if (dataBean.getScopeName() != null && !TextUtils.isEmpty(dataBean.getScopeName())) {
                // Scope names follow the same more-than-12 rule, using tagGroup2 and
                // see_more_specialty.
                String[] copyArray;
                String a = dataBean.getScopeName();

                String[] parts = a.split(",");
                if (parts.length > 12) {
                    copyArray = Arrays.copyOfRange(parts, 0, 11);
                    tagGroup2.setTags(copyArray);
                    holder.getView(R.id.see_more_specialty).setVisibility(View.VISIBLE);
                } else {
                    tagGroup2.setTags(parts);
                    holder.getView(R.id.see_more_specialty).setVisibility(View.GONE);
                }
                holder.getView(R.id.detail_specialty_ll).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.detail_specialty_ll).setVisibility(View.VISIBLE);
            }
            // If the label still reads "查看更多经营范围", all scope tags are shown, the label becomes
            // "收起" and the arrow points up. Otherwise the list goes back to the first 11 with the
            // pull_down arrow. The dataBean is the one captured at bind time.
            holder.getView(R.id.see_more_specialty).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String a = dataBean.getScopeName();

                    String[] parts = a.split(",");
                    String[] copyArray;
                    if (holder.getTextView(R.id.detail_more_specialty).getText().toString().trim().equals("查看更多经营范围")) {
                        tagGroup2.setTags(parts);
                        holder.getTextView(R.id.detail_more_specialty).setText("收起");
                        holder.getImageView(R.id.specialty_arrow).setImageResource(R.drawable.up);
                    } else {
                        copyArray = Arrays.copyOfRange(parts, 0, 11);
                        tagGroup2.setTags(copyArray);
                        holder.getTextView(R.id.detail_more_specialty).setText("查看更多经营范围");
                        holder.getImageView(R.id.specialty_arrow).setImageResource(R.drawable.pull_down);
                    }
                }
            });

            // Mirrors the scope toggle for brands, keyed on the "查看更多经营品牌" label and brand_arrow.
            holder.getView(R.id.see_more_brand).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String a = dataBean.getBrandName();

                    String[] parts = a.split(",");
                    String[] copyArray;
                    if (holder.getTextView(R.id.detail_more_brand).getText().toString().trim().equals("查看更多经营品牌")) {
                        tagGroup1.setTags(parts);
                        holder.getTextView(R.id.detail_more_brand).setText("收起");
                        holder.getImageView(R.id.brand_arrow).setImageResource(R.drawable.up);
                    } else {
                        copyArray = Arrays.copyOfRange(parts, 0, 11);
                        tagGroup1.setTags(copyArray);
                        holder.getTextView(R.id.detail_more_brand).setText("查看更多经营品牌");
                        holder.getImageView(R.id.brand_arrow).setImageResource(R.drawable.pull_down);
                    }
                }

            });
            // The listener is given this adapter and the dataBean of this bind, so the dialog
            // callbacks can reach both later.
            holder.getView(R.id.holder_specialty_phone_iv).setOnClickListener(new MapNavigateListener(this, dataBean));

        }
    }

    /**
     * Sends a merchant-location click event, with clickType naming the dialog button that was
     * pressed.
     */
    public final void trackMerchantLocation(String clickType, DataBean dataBean) {
        // Preferred alone gives "优选", top VIP alone gives "置顶", both give "置顶优选", and neither
        // gives "普通商家". Each line overrides the one before.
        String vipType = dataBean.isPreferred() ? "优选" : "普通商家";
        vipType = dataBean.isTopVip() ? "置顶" : vipType;
        vipType = dataBean.isPreferred() && dataBean.isTopVip() ? "置顶优选" : vipType;

        if (pageType != 0) {
            UmengTrackUtils.MerchantLocationClick(activity,
                    dataBean.getUserId(), //商家id
                    dataBean.getUserType(), //商家类型
                    vipType,              //商家vip等级
                    pageType,             //页面类型
                    distance,             //距离
                    dataBean.getAddress(),//商家地址
                    dataBean.getStarLevel(),//综合评分
                    dataBean.getTechnicalRating() + "",  //技术评分
                    dataBean.getServiceRating() + "",    //服务评分
                    dataBean.getCostRating() + "",       //性价比评分
                    dataBean.getIsActivation(),//是否激活
                    clickType);//点击类型
        }

    }

    /**
     * Holds the adapter and store bean for one bind so the confirm-dialog callback can use them
     * after the click.
     */
    class MapNavigateListener implements View.OnClickListener {
        private final AppraiseItemAdapter_four adapter;
        private final DataBean bean;

        public MapNavigateListener(AppraiseItemAdapter_four adapter, DataBean dataBean) {
            this.adapter = adapter;
            this.bean = dataBean;
        }

        @Override
        public void onClick(View v) {
            // Shows a warning that the store position may be inaccurate, with "导航" as the confirm
            // button and "取消" as the cancel button. MapNavigateCallback receives this listener to
            // reach its adapter and bean.
            DialogHintUtils.showAlert(activity,
                    "提示",
                    "该商家的店铺位置可能存在偏差，您可以先打电话联系商家！",
                    "导航", "取消", new MapNavigateCallback(this));
        }
    }

    /**
     * Handles the two dialog buttons. Both paths end in trackMerchantLocation with their own click
     * type.
     */
    class MapNavigateCallback implements ConfirmDialogListener {
        private final MapNavigateListener listener;

        public MapNavigateCallback(MapNavigateListener listener) {
            this.listener = listener;
        }

        @Override
        public void No() {
            // Cancel only records the event; no map is opened.
            listener.adapter.trackMerchantLocation("取消", listener.bean);//埋点
        }

        @Override
        public void Yes() {
            // Opens a map with the store's address and coordinates first, then records the
            // navigation click.
            MapUtils.openMap(listener.bean.getAddress(),
                    listener.bean.getLocationX(),
                    listener.bean.getLocationY(),
                    listener.adapter.activity);
            listener.adapter.trackMerchantLocation("导航", listener.bean);//埋点
        }
    }

    @Override
    public int getItemCount() {
        // The section always has exactly one item, so onBindViewHolder runs with position 0 and
        // ignores it.
        return 1;
    }


}
