/*
 * Shows one repair shop's details as a single card inside a vlayout DelegateAdapter list, all
 * drawn from the DataBean held in a DriverHomeFindAllDetailsModel. onBindViewHolder fills an image
 * banner, text fields, distance, rating, two tag groups with expand and collapse toggles, and
 * click handlers for rating the shop and for navigation. imageUrls is shared state: it is built
 * once per model and is read by both the banner and the full-screen preview, so setModel must
 * clear it before a redraw. Navigation dialog choices are passed to trackMerchantLocationClick,
 * which reports them only when sourceType is non-zero.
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

public class AppraiseItemAdapter_two extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    public LayoutInflater inflater;
    public Activity activity;
    public LayoutHelper layoutHelper;

    public DriverHomeFindAllDetailsModel model;

    /**
     * Chooses the value of the "shenceTypeGo" extra sent to PublishAppraiseActivity: 0 gives the
     * shop-detail label, and any other value gives the other label.
     */
    public int sceneType = 0;
    /**
     * Starts as the value passed to the constructor. Each bind replaces it when a saved
     * "Longitude" preference exists. It is shown on the card and also sent with the tracking
     * event.
     */
    public String distance;
    /**
     * Full image URLs for the banner. They are added only while the list is empty, so repeated
     * binds of the same model reuse the same entries.
     */
    public List<String> imageUrls = new ArrayList<>();
    /**
     * 0 turns off the tracking call in trackMerchantLocationClick. Any other value is forwarded to
     * UmengTrackUtils.
     */
    public int sourceType = 0;
    public AppraiseItemAdapter_two(Activity activity, LinearLayoutHelper layoutHelper, DriverHomeFindAllDetailsModel model, String distance, int sceneType, int sourceType) {
        this.activity = activity;
        this.distance = distance;
        this.sceneType = sceneType;
        this.sourceType = sourceType;
        this.layoutHelper = layoutHelper;
        inflater = LayoutInflater.from(activity);
        this.model = model;
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_error)
                .error(R.mipmap.default_error)
                .transform(new CenterCropRoundCornerTransform(5));
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
          // The adapter has only one item, so a single listitem_nearby_two holder is inflated and
          // rebound.
          BaseRecyclerHolder holder = new BaseRecyclerHolder(inflater.inflate(R.layout.listitem_nearby_two, parent, false));
        return holder;
    }

    /**
     * Replaces the model and redraws the card. imageUrls is cleared here, so the banner shows the
     * new model's URLs.
     */
    public void setModel(DriverHomeFindAllDetailsModel model) {
        this.model = model;
        imageUrls.clear();
        notifyDataSetChanged();

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        CustomeTagGroupView tgv_care = (CustomeTagGroupView) holder.getView(R.id.tgv_care);
        CustomeTagGroupView repairScope = (CustomeTagGroupView) holder.getView(R.id.repairScope);
        Banner banner = (Banner) holder.getView(R.id.banner);

        // The views are looked up first, but a null model returns here, so the holder keeps
        // whatever it showed before.
        if (this.model==null)return;
        DriverHomeFindAllDetailsModel.DataBean bean = model.getData();

        // The image string is split on commas. For example, "a.jpg,b.jpg" gives two entries,
        // IP.IP_IMAGE + "a.jpg" and IP.IP_IMAGE + "b.jpg".
        if (bean.getImages() != null && !TextUtils.isEmpty(bean.getImages())) {
            String[] images =bean.getImages().split(",");
            if (imageUrls.isEmpty()){  //只要没赋初值就给赋值 不然刷新数据会重复添加
                for (String image : images){
                    imageUrls.add(IP.IP_IMAGE+image);
                }
            }
            banner.setAdapter(new ImageNumberAdapter( imageUrls));
            banner.removeIndicator();
            // Any banner page opens PagerPreviewActivity with every URL, passed as the "datas"
            // extra. The clicked position is not forwarded.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    ArrayList<ImageItem> list = new ArrayList<>();
                    for(int i = 0 ; i < imageUrls.size() ; i++){
                        ImageItem imageItem = new ImageItem(imageUrls.get(i));
                        list.add(imageItem);
                    }
                    Intent intent = new Intent(activity , PagerPreviewActivity.class);
                    intent.putExtra("datas", list);
                    activity.startActivity(intent);
                }
            });
            banner.start();
        }else {
            // When there are no images, one empty entry is added so the banner still gets a
            // one-item list to start with.
            if (imageUrls.isEmpty()){
                imageUrls.add("");
            }
            banner.setAdapter(new ImageNumberAdapter( imageUrls));
            banner.removeIndicator();
            banner.start();
        }

        holder.getTextView(R.id.name).setText(TextUtils.isEmpty(bean.getWorkDescribe()) ? "暂无店铺信息" : bean.getWorkDescribe());

        holder.getTextView(R.id.phone).setText(bean.getCompanyName());
        holder.getTextView(R.id.supporting).setText(bean.getContacts());
        holder.getTextView(R.id.address).setText(bean.getAddress());
        // The distance is recomputed from the shop's LocationX/LocationY and the saved longitude
        // and latitude. Only the longitude key is checked before latitude is read.
        if (SharedPreferencesUtils.getInstances(activity).getString("Longitude") != null) {
            distance = String.valueOf(AppUtils.getDistance(bean.getLocationX(), bean.getLocationY(), SharedPreferencesUtils.getInstances(activity).getString("Longitude"), SharedPreferencesUtils.getInstances(activity).getString("Latitude")));
        }
        holder.getTextView(R.id.textView16).setText("直线距离:"+distance+"km");

        // A null star level leaves the view's visibility unchanged from its last bind. An empty
        // one hides it.
        if (bean.getStarLevel()!=null){
            if (TextUtils.isEmpty(bean.getStarLevel())){
                holder.getTextView(R.id.star).setVisibility(View.GONE);
            }else {
                holder.getTextView(R.id.star).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.star).setText("用户评分"+bean.getStarLevel()+"分");
            }
        }

        if (bean.isAppraise()){
            holder.getView(R.id.kldy).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.kldy).setVisibility(View.GONE);
        }

        // The listener is attached even when kldy is hidden. It passes the shop's id, names,
        // address, type and raw image string to the rating screen.
        holder.getView(R.id.kldy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        activity.startActivity(new Intent(activity, PublishAppraiseActivity.class)
                              .putExtra("gotype" ,"0")
                                .putExtra("id", bean.get_id())
                                .putExtra("name", bean.getContacts())
                                .putExtra("shopname", bean.getCompanyName())
                                .putExtra("address", bean.getAddress())
                                .putExtra("type", bean.getUserType())
                                .putExtra("img", bean.getImages())
                                .putExtra("shenceTypeGo", sceneType  == 0 ? "店铺详情页-评价店铺" : "即时通讯"));
            }
        });

        // Car-model tags are truncated once there are more than 12. For example, 13 tags show
        // indices 0 to 10, which is eleven tags, plus the "more" button. Exactly 12 tags are all
        // shown with the button hidden.
        if (bean.getRepairTypeName() != null && !TextUtils.isEmpty(bean.getRepairTypeName())) {
            String[] tagsArr = bean.getRepairTypeName().split(",");
            if (tagsArr.length > 12){
                String[] fewSelectType =Arrays.copyOfRange(tagsArr, 0, 11);

                tgv_care.setTags(fewSelectType);
                holder.getView(R.id.more_carmodel).setVisibility(View.VISIBLE);
            }else {
                tgv_care.setTags(tagsArr);
                holder.getView(R.id.more_carmodel).setVisibility(View.GONE);
            }
            holder.getView(R.id.carmodel).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.carmodel).setVisibility(View.GONE);
        }

        // Both toggle labels are reset on every bind. The click handlers below use this text as
        // their expanded or collapsed state.
        holder.getTextView(R.id.tv_more_repairscope).setText("查看更多修理范围");
        holder.getTextView(R.id.tv_more_carmodel).setText("查看更多修理车型");
        if (bean.getRepairScopeName() != null && !TextUtils.isEmpty(bean.getRepairScopeName())) {
            String[] sopesArr = bean.getRepairScopeName().split(",");
            if (sopesArr.length > 12){
                String[] fewSelectscope =Arrays.copyOfRange(sopesArr, 0, 11);
                repairScope.setTags(fewSelectscope);
                holder.getView(R.id.more_repairscope).setVisibility(View.VISIBLE);
            }else {
                repairScope.setTags(sopesArr);
                holder.getView(R.id.more_repairscope).setVisibility(View.GONE);
            }
            holder.getView(R.id.repair_scope).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.repair_scope).setVisibility(View.GONE);
        }

        // The label text decides the action. The collapsed wording expands to every scope tag and
        // switches to the collapse text and up arrow. Any other text goes back to the first eleven
        // tags.
        holder.getView(R.id.more_repairscope).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View s) {
                // The string is split again on each click rather than reusing the array from bind.
                // This button is shown only when the scope string had more than 12 entries.
                String[] sopesArr = bean.getRepairScopeName().split(",");

                String text = holder.getTextView(R.id.tv_more_repairscope).getText().toString().trim();
                if (text.equals("查看更多修理范围")){
                    repairScope.setTags(sopesArr);
                    holder.getTextView(R.id.tv_more_repairscope).setText("收起");
                    holder.getImageView(R.id.icon_up_repairscope).setImageResource(R.mipmap.ic_up_arrow);
                }else {
                    String[] fewSelectscope =Arrays.copyOfRange(sopesArr, 0, 11);
                    repairScope.setTags(fewSelectscope);
                    holder.getTextView(R.id.tv_more_repairscope).setText("查看更多修理范围");
                    holder.getImageView(R.id.icon_up_repairscope).setImageResource(R.mipmap.ic_more_arrow);
                }
            }
        });

        // Works the same way as the scope toggle, but for car-model tags, using tv_more_carmodel
        // and icon_up_carmodel as the state holders.
        holder.getView(R.id.more_carmodel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] tagsArr = bean.getRepairTypeName().split(",");
                String text = holder.getTextView(R.id.tv_more_carmodel).getText().toString().trim();
                if (text.equals("查看更多修理车型")){
                    tgv_care.setTags(tagsArr);
                    holder.getTextView(R.id.tv_more_carmodel).setText("收起");
                    holder.getImageView(R.id.icon_up_carmodel).setImageResource(R.mipmap.ic_up_arrow);
                }else {
                    String[] fewSelectType =Arrays.copyOfRange(tagsArr, 0, 11);
                    tgv_care.setTags(fewSelectType);
                    holder.getTextView(R.id.tv_more_carmodel).setText("查看更多修理车型");
                    holder.getImageView(R.id.icon_up_carmodel).setImageResource(R.mipmap.ic_more_arrow);
                }
            }
        });

        // Asks the user to confirm before navigating. Both buttons are tracked with their button
        // label, and only the confirm button opens MapUtils with the shop's address and
        // coordinates.
        holder.getView(R.id.llLeftNavigation).setOnClickListener(new View.OnClickListener() {  //修理厂点击导航
            @Override
            public void onClick(View view) {
                DialogHintUtils.showAlert(activity, "提示", "该商家的店铺位置可能不准确，您可以先打电话联系商家！",
                        "导航", "取消", new ConfirmDialogListener() {
                            @Override
                            public void No() {
                                trackMerchantLocationClick("取消", bean);
                            }

                            @Override
                            public void Yes() {
                                MapUtils.openMap(bean.getAddress(), bean.getLocationX(), bean.getLocationY(), activity);
                                trackMerchantLocationClick("导航", bean);
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        // The whole adapter is one card in the DelegateAdapter, so the count is fixed at 1.
        return 1;
    }

    /**
     * The shop category label comes from two flags. Preferred and top-VIP together give the
     * combined label, top-VIP alone gives the top label, preferred alone gives the preferred
     * label, and neither gives the ordinary-merchant label.
     */
    public final void trackMerchantLocationClick(String clickTarget,DriverHomeFindAllDetailsModel.DataBean bean) {
        String shopCategory = bean.isPreferred()? "优选" : "普通商家";
        String shopType = bean.isTopVip() ? "置顶" :shopCategory;
        shopType = bean.isPreferred() && bean.isTopVip() ? "置顶优选" : shopType;
        // The event is sent only when a non-zero sourceType was given. The ratings are converted
        // to strings by concatenation, and distance is whatever the last bind stored.
        if (sourceType != 0){
            UmengTrackUtils.MerchantLocationClick(
                    activity,
                    bean.getUserId(),
                   bean.getUserType(),
                    shopType,
                    sourceType,
                    distance,
                    bean.getAddress(),
                    bean.getStarLevel(),bean.getTechnicalRating()+"",bean.getServiceRating()+"",bean.getCostRating()+"",
                    bean.getIsActivation(),clickTarget);
        }
    }
}
