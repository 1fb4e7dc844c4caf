/*
 * Binds a single merchant card, the only item in its vlayout section, from a
 * DriverHomeFindAllDetailsModel, and always hides the brand block. Each bind builds a new image
 * URL list for the banner and fills the text fields. It also recomputes the distance from stored
 * coordinates when a longitude is saved, and wires the image preview, appraisal and navigation
 * clicks. The navigation dialog's answers go through trackMerchantClick, which reports only when
 * the sourceType passed in as scoreVisiable is nonzero. It reports the distance left by the latest
 * bind.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import android.annotation.SuppressLint;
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
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.niuDev.activity.PublishAppraiseActivity;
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

public class AppraiseItemAdapter_six extends DelegateAdapter.Adapter<BaseRecyclerHolder> {

    private LayoutHelper layoutHelper;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * When null, onBindViewHolder returns before filling any view.
     */
    private DriverHomeFindAllDetailsModel model;
    private int pageMode;
    /**
     * The constructor value is shown only until a bind finds a stored longitude and overwrites it,
     * and tracking reports the current value.
     */
    private String distance;
    /**
     * Rebuilt on every bind from the current model's images.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * 0：不埋点
     */
    private int sourceType = 0;

    /**
     * The last argument, scoreVisiable, is stored as sourceType, which only decides whether
     * trackMerchantClick reports.
     */
    public AppraiseItemAdapter_six(Activity activity, LinearLayoutHelper layoutHelper, DriverHomeFindAllDetailsModel model, String distance, int pageMode, int scoreVisiable) {
        this.activity = activity;
        this.distance = distance;
        this.pageMode = pageMode;
        this.layoutHelper = layoutHelper;
        this.sourceType = scoreVisiable;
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
        // One layout for every item; viewType is not used.
        return new BaseRecyclerHolder(inflater.inflate(R.layout.merchant_item_recycler_item_layout_6, parent, false));
    }

    /**
     * Rebinds with the new model. imageUrls is rebuilt from the new model's images.
     */
    public void setModel(DriverHomeFindAllDetailsModel model) {
        this.model = model;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the constructor's helper, so vlayout lays this section out linearly.
        return layoutHelper;
    }

    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {

        Banner mBanner = (Banner) holder.getView(R.id.banner);

        if (model == null) {
            return;
        }

        // Assumes getData() is non-null whenever a model is set.
        DriverHomeFindAllDetailsModel.DataBean bean = model.getData();

        if (bean.getImages() != null && !TextUtils.isEmpty(bean.getImages())) {
            String[] imageNames = bean.getImages().split(",");
            // Assigns a fresh list instead of clearing the old one; the banner click listener
            // reads this field when clicked, so it sees the list from the latest bind.
            imageUrls = new ArrayList<>();
            for (int i = 0; i < imageNames.length; i++) {
                // Each name gets IP.IP_IMAGE in front, so "a.jpg,b.jpg" gives two URLs.
                imageUrls.add(IP.IP_IMAGE + imageNames[i]);
            }
            mBanner.setAdapter(new ImageNumberAdapter(imageUrls));
            mBanner.removeIndicator();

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
                    // Sends only the image list; the clicked position is not passed on.
                    activity.startActivity(intent);
                }
            });
            mBanner.start();
        } else {
            // An empty entry keeps the banner at one page.
            imageUrls = new ArrayList<>();
            imageUrls.add("");
            mBanner.setAdapter(new ImageNumberAdapter(imageUrls));
            mBanner.removeIndicator();
            mBanner.start();
        }

        // On every bind this card hides the appraise_ss_rl block and the brand block, so no brand
        // tags or toggle are set up here.
        holder.getView(R.id.appraise_ss_rl).setVisibility(View.GONE);
        holder.getView(R.id.brand_rl).setVisibility(View.GONE);

        // A null or empty description shows a fixed placeholder instead.
        holder.getTextView(R.id.merchant_name_tv).setText(TextUtils.isEmpty(bean.getWorkDescribe())?"暂无店铺信息":bean.getWorkDescribe());
        holder.getTextView(R.id.merchant_NameTv).setText(bean.getCompanyName());
        holder.getTextView(R.id.merchant_contact_tv).setText(bean.getContacts());
        holder.getTextView(R.id.MerchantAddress_tv).setText(bean.getAddress());
        // Only the stored longitude is null-checked before both stored coordinates go to
        // AppUtils.getDistance.
        if (SharedPreferencesUtils.getInstances(activity).getString("Longitude") != null) {
            distance = AppUtils.getDistance(
                    bean.getLocationX(),
                    bean.getLocationY(),
                    SharedPreferencesUtils.getInstances(activity).getString(
                            "Longitude"),
                    SharedPreferencesUtils.getInstances(activity).getString(
                            "Latitude")) + "";
        }
        // Without a stored longitude this shows the constructor's distance string.
        holder.getTextView(R.id.Distan_tv).setText("直线距离:" + distance + "km");

        // If the star level is null, the score view keeps whatever visibility it had.
        if (bean.getStarLevel() != null) {
            if (TextUtils.isEmpty(bean.getStarLevel())) {
                holder.getTextView(R.id.server_score_tv).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.server_score_tv).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.server_score_tv).setText("用户评分" + bean.getStarLevel() + "分");
            }
        }

        // Only the visibility follows isAppraise; the click listener is attached either way.
        if (bean.isAppraise()) {
            holder.getView(R.id.appraise_relayout).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.appraise_relayout).setVisibility(View.GONE);
        }
        holder.getView(R.id.appraise_relayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pageMode 0 marks the entry as the shop-details value, and any other mode sends
                // the instant-messaging value.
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

        // Each bind makes a new listener tied to this adapter and this bind's bean.
        holder.getView(R.id.view_navigate_layout).setOnClickListener(new NavigateClickListener(this, bean));
    }

    /**
     * Asks for confirmation before navigating; both answers are tracked through the adapter.
     */
    private static class NavigateClickListener implements View.OnClickListener {
        private final AppraiseItemAdapter_six adapter;
        private final DriverHomeFindAllDetailsModel.DataBean bean;

        NavigateClickListener(final AppraiseItemAdapter_six adapter, final DriverHomeFindAllDetailsModel.DataBean bean) {
            this.adapter = adapter;
            this.bean = bean;
        }

        @Override
        public void onClick(final View v) {
            // The dialog is shown on the adapter's activity, and its answers go to the nested
            // listener below.
            DialogHintUtils.showAlert(adapter.activity, "提示", "该商家的店铺位置可能存在偏差，您可以先打电话联系商家！", "导航", "取消", new NavigateDialogListener(this));
        }

        private static class NavigateDialogListener implements ConfirmDialogListener {
            private final NavigateClickListener clickListener;

            NavigateDialogListener(final NavigateClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void No() {
                // Cancel records a click with the cancel label and does nothing else.
                trackClick(clickListener.adapter, "取消", clickListener.bean);
            }

            @Override
            public void Yes() {
                // Opens the map with the bean's address and coordinates, then records the navigate
                // click.
                MapUtils.openMap(clickListener.bean.getAddress(), clickListener.bean.getLocationX(), clickListener.bean.getLocationY(), clickListener.adapter.activity);
                trackClick(clickListener.adapter, "导航", clickListener.bean);
            }
        }
    }

    /**
     * Lets the static nested listeners reach the instance tracking method.
     */
    private static void trackClick(final AppraiseItemAdapter_six adapter, final String position, final DriverHomeFindAllDetailsModel.DataBean bean) {
        adapter.trackMerchantClick(position, bean);
    }

    private void trackMerchantClick(final String position, final DriverHomeFindAllDetailsModel.DataBean bean) {
        // Later checks override earlier ones, so preferred and top-VIP together give "置顶优选",
        // top-VIP alone gives "置顶", and preferred alone gives "优选".
        String status = bean.isPreferred() ? "优选" : "普通商家";
        if (bean.isTopVip()) {
            status = "置顶";
        }
        if (bean.isPreferred() && bean.isTopVip()) {
            status = "置顶优选";
        }
        // No report is sent when the constructor's scoreVisiable was 0.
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
        // Always one card, so the section shows one item even before a model is set.
        return 1;
    }
}
