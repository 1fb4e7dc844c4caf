/*
 * Shows one shop-detail card in a vlayout DelegateAdapter: an image banner, the shop's name,
 * contact, address, straight-line distance, star rating and an appraise button. onBindViewHolder
 * reads the DataBean from the current model and fills imageUrls on the first bind, then hands that
 * list to the banner. It also wires taps to the image preview, the appraise screen and a
 * ShopLocationClickListener. That listener and NavigationDialogCallback reach back into this
 * adapter through the static accessors, and through reportClick for tracking, which uses
 * trackSource and the distance last computed while binding. setData swaps the model and clears
 * imageUrls so the next bind rebuilds the banner list.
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

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.niuDev.activity.PublishAppraiseActivity;
import nlwl.com.ui.custom.CustomeTagGroupView;
import nlwl.com.ui.model.DriverHomeFindAllDetailsModel;
import nlwl.com.ui.shoppingmall.niudev.adapter.BaseRecyclerHolder;
import nlwl.com.ui.utils.AppUtils;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ImageNumberAdapter;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.lanaer.ui.pagerpreviewlib.PagerPreviewActivity;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import preview.ImageItem;

public class AppraiseItemAdapter_there extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    public Activity context;
    public LayoutHelper layoutHelper;
    public LayoutInflater inflater;
    public DriverHomeFindAllDetailsModel model;
    /**
     * Holds the prefixed image URLs that both the banner and the preview tap use; it is filled
     * lazily in onBindViewHolder and emptied only by setData.
     */
    public List<String> imageUrls = new ArrayList<>();
    public int entryType;
    /**
     * Binding overwrites this whenever a Longitude is stored, so tracking reports the last
     * computed distance rather than the constructor argument.
     */
    public String distance; // 距离
    public int trackSource = 0; // 埋点参数，为0时不埋点

    /**
     * Chooses the merchant label from two flags. Neither flag gives 普通商家, preferred alone gives 优选
     * and top alone gives 置顶. Both flags give 置顶优选, because the last check overrides the earlier
     * assignments.
     */
    public final void trackMerchantClick(String clickName, DriverHomeFindAllDetailsModel.DataBean dataBean) {
        String merchantType = "普通商家";
        if (dataBean.isPreferred()) {
            merchantType = "优选" ;
        }
        if (dataBean.isTopVip()) {
            merchantType = "置顶" ;
        }
        if (dataBean.isPreferred() && dataBean.isTopVip()) {
            merchantType = "置顶优选" ;
        }
        
        // 只有当trackSource不为0时才进行埋点
        if (trackSource != 0) {
            // The ratings are sent as strings built by concatenation with an empty string, and
            // clickName records which dialog button fired the event.
            UmengTrackUtils.MerchantLocationClick(context, dataBean.getUserId(), 
                    dataBean.getUserType(), merchantType, trackSource, 
                    distance, 
                    dataBean.getAddress(), dataBean.getStarLevel()        , ""+     dataBean.getTechnicalRating(), ""+       dataBean.getServiceRating(),
                    ""+ dataBean.getCostRating(), dataBean.getIsActivation(), clickName);
        }
    }


    /**
     *
     * @param distance 距离
     * @param entryType 0店铺详情页 其他即时通讯
     * @param trackSource 埋点参数 0不埋点
     */
    public AppraiseItemAdapter_there(Activity context, LinearLayoutHelper layoutHelper, DriverHomeFindAllDetailsModel model, String distance, int entryType, int trackSource) {
        // The layout helper is returned as-is from onCreateLayoutHelper, and the inflater is
        // created once here for onCreateViewHolder.
        this.context = context;
        this.distance = distance;
        this.trackSource = trackSource;
        this.entryType = entryType;
        this.layoutHelper = layoutHelper;
        inflater = LayoutInflater.from(context);
        this.model = model;
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.shenhehzii)
                .error(R.mipmap.shenhehzii)
                .transform(new CenterCropRoundCornerTransform(5));

    }

    /**
     * These static accessors let the package-level listener classes read adapter state through the
     * adapter reference they hold.
     */
    public static List<String> getImageUrls(AppraiseItemAdapter_there adapter) {
        return adapter.imageUrls;
    }

    public static Activity getActivity(AppraiseItemAdapter_there adapter) {
        return adapter.context;
    }

    public static int getEntryType(AppraiseItemAdapter_there adapter) {
        return adapter.entryType;
    }

    /**
     * 上传埋点数据
     */
    public static void reportClick(AppraiseItemAdapter_there adapter, String clickName, DriverHomeFindAllDetailsModel.DataBean dataBean) {
        adapter.trackMerchantClick(clickName, dataBean);
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_single_appraise, parent, false));
    }

    /**
     * Clearing imageUrls lets the bind triggered by notifyDataSetChanged rebuild the banner from
     * the new model's images.
     */
    public void setData(DriverHomeFindAllDetailsModel model) {
        this.model = model;
        imageUrls.clear();
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // The count is always one, because the whole shop card is a single view.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        CustomeTagGroupView tagGroup = (CustomeTagGroupView) holder.getView(R.id.appraise_item_tagGroup);
        CustomeTagGroupView tagGroup_type = (CustomeTagGroupView) holder.getView(R.id.shop_type_tagGroup);

        Banner banner = (Banner) holder.getView(R.id.banner);
        // When model is null nothing is bound, so the views keep whatever they showed before.
        if (model != null) {
            final DriverHomeFindAllDetailsModel.DataBean dataBean = model.getData();
            //轮播图
            if (dataBean.getImages() != null && !TextUtils.isEmpty(dataBean.getImages())) {
                // Images is a comma-separated list of paths, and each piece gets the IP.IP_IMAGE
                // prefix; for example, "a.jpg,b.jpg" yields two banner pages.
                String[] split = dataBean.getImages().split(",");
                // The list is filled only while it is empty. Rebinding therefore adds no
                // duplicates, and setData clears it so a new model's images are shown.
                if (imageUrls.isEmpty()) {
                    for (String imageUrl : split) {
                        imageUrls.add(IP.IP_IMAGE + imageUrl);
                    }
                }

                banner.setAdapter(new ImageNumberAdapter(imageUrls));
                banner.removeIndicator();
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // The preview list is rebuilt from imageUrls on each tap, and the tapped
                        // position is not put into the intent.
                        ArrayList<ImageItem> images = new ArrayList<>();
                        for (int i = 0; i < imageUrls.size(); i++) {
                            ImageItem imageItem = new ImageItem(imageUrls.get(i));
                            images.add(imageItem);
                        }
                        Intent intent = new Intent(context, PagerPreviewActivity.class);
                        intent.putExtra("datas", images);
                        context.startActivity(intent);
                    }
                });
            } else {
                // With no images, a single empty-string entry gives the banner one page; no click
                // listener is set on this path.
                if (imageUrls.isEmpty()) {
                    imageUrls.add("");
                }
                banner.setAdapter(new ImageNumberAdapter(imageUrls));
                banner.removeIndicator();
            }
            // The banner is started on both paths, after its adapter has been set.
            banner.start();

            holder.getView(R.id.tag_group_tv).setVisibility(View.GONE);

            holder.getView(R.id.tag_group_type_tv).setVisibility(View.GONE);


            //店铺介绍
            holder.getTextView(R.id.shop_remarks_tv).setText(TextUtils.isEmpty(dataBean.getWorkDescribe()) ? "暂无店铺信息" : dataBean.getWorkDescribe());
            holder.getTextView(R.id.shop_name_tv).setText(dataBean.getCompanyName());

            holder.getTextView(R.id.shop_contact_name_tv).setText(dataBean.getContacts());
            holder.getTextView(R.id.shop_address_tv).setText(dataBean.getAddress());
            // The distance is recomputed from the shop coordinates and the stored Longitude and
            // Latitude only when a longitude exists; otherwise the constructor value is shown. The
            // result replaces the field, so later tracking sends it.
            if (SharedPreferencesUtils.getInstances(context).getString("Longitude") != null) {
                distance = AppUtils.getDistance(dataBean.getLocationX(), dataBean.getLocationY(), SharedPreferencesUtils.getInstances(context).getString("Longitude"), SharedPreferencesUtils.getInstances(context).getString("Latitude")) + "";
            }
            holder.getTextView(R.id.shop_distance_tv).setText("直线距离:" + distance + "km");

            //评分
            if (dataBean.getStarLevel() != null) {
                if (TextUtils.isEmpty(dataBean.getStarLevel())) {
                    holder.getTextView(R.id.shop_no_appraise_tv).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.shop_no_appraise_tv).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.shop_no_appraise_tv).setText("用户评分" + dataBean.getStarLevel() + "分");
                }
            }

            //评价此店铺
            if (dataBean.isAppraise()) {
                holder.getView(R.id.shop_appraise_tv).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.shop_appraise_tv).setVisibility(View.GONE);
            }

            // The listener is attached even while the button is hidden. The shenceTypeGo extra is
            // set to 店铺详情页-评价店铺 when entryType is 0 and to 即时通讯 for any other value.
            holder.getView(R.id.shop_appraise_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, PublishAppraiseActivity.class)
                            .putExtra("gotype","0")
                            .putExtra("id", dataBean.get_id())
                            .putExtra("name", dataBean.getContacts())
                            .putExtra("shopname", dataBean.getCompanyName())
                            .putExtra("address", dataBean.getAddress())
                            .putExtra("type", dataBean.getUserType())
                            .putExtra("img", dataBean.getImages())
                            .putExtra("shenceTypeGo",entryType==0? "店铺详情页-评价店铺":"即时通讯")
                    );
                }
            });

            //查看位置
            holder.getView(R.id.shop_location_ll).setOnClickListener(new ShopLocationClickListener(this, dataBean));

        }
    }

}
