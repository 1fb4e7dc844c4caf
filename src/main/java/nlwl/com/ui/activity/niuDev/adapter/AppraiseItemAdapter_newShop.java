/*
 * Binds one shop-profile row for a vlayout DelegateAdapter from a CompanyMsgModel: an image
 * banner, name, contact and address text, up to three decrypted phone numbers, status badges, tag
 * lists chosen by merchant type, a map prompt and a rating line. setCompanyMsg swaps the model and
 * calls notifyDataSetChanged, and the RecyclerView then calls onBindViewHolder again for the
 * single row. Each bind rewrites the shared imageUrls, mobile and userType fields, and the banner
 * click handler reads imageUrls when it fires, so it uses whatever the latest bind stored. Tag
 * lists longer than 12 entries start shortened, and their click handlers use the current label
 * text as the expand or collapse state.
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

import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listener.ConfirmDialogListener;

import nlwl.com.ui.R;
import nlwl.com.ui.custom.CustomeTagGroupView;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.shoppingmall.niudev.adapter.BaseRecyclerHolder;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DESTwoUtils;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ImageNumberAdapter;
import nlwl.com.ui.utils.MapUtils;
import nlwl.lanaer.ui.pagerpreviewlib.PagerPreviewActivity;

import preview.ImageItem;

import com.alibaba.android.vlayout.LayoutHelper;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * Supplies exactly one item to a DelegateAdapter and draws it with the LayoutHelper given at
 * construction, so where the row sits depends on that helper.
 */
public class AppraiseItemAdapter_newShop extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    public LayoutHelper layoutHelper;
    public LayoutInflater inflater;
    public Activity activity;

    /**
     * Rebuilt on every bind. It holds full image URLs, or one empty string when the shop has no
     * images.
     */
    public List<String> imageUrls = new ArrayList<>();
    /**
     * The three mobile fields are reset to empty on each bind and then hold the decrypted numbers
     * of the last bound model.
     */
    public String mobile1 = "";
    public String mobile2 = "";
    public String mobile3 = "";
    /**
     * Copied from the data on each bind. It selects which tag lists and labels the row shows.
     */
    public int userType;
    /**
     * May be null. In that case onBindViewHolder leaves the inflated layout as it is.
     */
    public CompanyMsgModel companyMsg;

    /**
     * The helper stored here is the one onCreateLayoutHelper returns. The inflater is built from
     * the activity so the row uses that activity's context and theme.
     */
    public AppraiseItemAdapter_newShop(Activity activity, LinearLayoutHelper layoutHelper, CompanyMsgModel companyMsg) {
        this.activity = activity;
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(activity);
        this.companyMsg = companyMsg;
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.car_slide_default)
                .error(R.mipmap.car_slide_default)
                .transform(new CenterCropRoundCornerTransform(5));
    }

    /**
     * Replacing the model alone would not redraw the row. notifyDataSetChanged makes the
     * RecyclerView rebind the single item with the new data.
     */
    public void setCompanyMsg(CompanyMsgModel companyMsg) {
        this.companyMsg = companyMsg;
        notifyDataSetChanged();
    }

    /**
     * Passes false for attachToRoot because the RecyclerView attaches the holder's view itself.
     * The parent is passed only to resolve the layout params.
     */
    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(this.inflater.inflate(R.layout.activity_shopping_cars_fix_shop_newshop, parent, false));
    }

    /**
     * Always one row, even when companyMsg or its data is null.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Hands vlayout the helper passed to the constructor. The helper is not created here.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    /**
     * Fills the row from companyMsg in order: banner, text fields, badges, phones, tag groups by
     * userType, map click and rating. Handlers registered here capture data and holder, so later
     * clicks read the model that was current at this bind.
     */
    @Override
    public void onBindViewHolder(@NonNull final BaseRecyclerHolder holder, int position) {
        final CustomeTagGroupView shop_jingying_pingpai_tag = (CustomeTagGroupView) holder.getView(R.id.shop_jingying_pingpai_tag);//经营品牌
        final CustomeTagGroupView shop_jingying_fanwei_tag = (CustomeTagGroupView) holder.getView(R.id.shop_jingying_fanwei_tag);//经营范围

        Banner banner = (Banner) holder.getView(R.id.banner);

        // With no model, nothing below runs and every view keeps its layout defaults or the values
        // from an earlier bind.
        if (companyMsg != null) {
            // Clearing first stops a rebind from appending a second copy of the URLs. The clear
            // happens before the null-data return, so a model with no data leaves imageUrls empty.
            imageUrls.clear();
            final CompanyMsgModel.DataBean data = companyMsg.getData();
            if (data == null) {
                return;
            }
            // With no images, one empty entry gives the banner a single page. No click listener is
            // set in this branch, so tapping it opens no preview.
            if (data.getImages() == null || TextUtils.isEmpty(data.getImages())) {
                imageUrls.add("");
                ImageNumberAdapter imageNumberAdapter = new ImageNumberAdapter(imageUrls);
                banner.setAdapter(imageNumberAdapter);
                banner.removeIndicator();//隐藏指示器
                banner.start();
            } else {
                // Each comma-separated name gets the image host prefix. For example, "a.jpg,b.jpg"
                // becomes two URLs, IP.IP_IMAGE + "a.jpg" and IP.IP_IMAGE + "b.jpg".
                String[] images = data.getImages().split(",");
                for (String img : images) {
                    imageUrls.add(IP.IP_IMAGE + img);
                }
                ImageNumberAdapter imageNumberAdapter = new ImageNumberAdapter(imageUrls);

                banner.setAdapter(imageNumberAdapter);
                // The indicator is removed once the adapter is set, so pages show no position
                // dots.
                banner.removeIndicator();//隐藏指示器
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        //跳转图片预览
                        List<ImageItem> list = new ArrayList<>();
                        // Builds the preview list from imageUrls at click time, not at bind time.
                        // The clicked position is not passed on, so the preview receives the whole
                        // list.
                        for (int i = 0; i < imageUrls.size(); i++) {
                            ImageItem imageItem = new ImageItem(imageUrls.get(i));
                            list.add(imageItem);
                        }

                        // ArrayList implements Serializable, which lets the list travel through
                        // the putExtra(String, Serializable) overload under the key "datas".
                        Intent intent = new Intent(activity, PagerPreviewActivity.class);
                        intent.putExtra("datas", (Serializable) list);
                        activity.startActivity(intent);
                    }
                });
                banner.start();
            }
            // A fallback text is shown when the work description is null or empty.
            holder.getTextView(R.id.shopname_title).setText(TextUtils.isEmpty(data.getWorkDescribe()) ? "暂无店铺信息" : data.getWorkDescribe());

            holder.getTextView(R.id.All_tv_name).setText(data.getCompanyName());
            holder.getTextView(R.id.tv_snapelinkman).setText(data.getContacts());
            holder.getTextView(R.id.shopAddressTv).setText(data.getAddress());
            // Cleared before the phone checks so numbers from an earlier bind cannot remain when
            // the new model lacks them.
            mobile1 = "";
            mobile2 = "";
            mobile3 = "";
            // An audit status of 1 shows shopnameIsReg and leaves iv_Operate unchanged. Any other
            // status hides that badge, and workStatus 1 then shows iv_Operate.
            if (data.getAuditStatus() == 1) {
                holder.getView(R.id.shopnameIsReg).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.shopnameIsReg).setVisibility(View.GONE);

                if (data.getWorkStatus() == 1) {
                    holder.getView(R.id.iv_Operate).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_Operate).setVisibility(View.GONE);
                }
            }
            if (data == null) {
                return;
            }
            // Phones are stored encoded and decoded by DESTwoUtils before display. ll_mobile2 and
            // ll_mobile3 are hidden when empty, while ll_mobile1 is only ever set to visible here.
            if (!TextUtils.isEmpty(data.getMobile())) {
                mobile1 = DESTwoUtils.decrypt(data.getMobile());
                holder.getView(R.id.ll_mobile1).setVisibility(View.VISIBLE);

                holder.getTextView(R.id.tv_snapelinkphone).setText(mobile1);
            }
            if (!TextUtils.isEmpty(data.getMobile2())) {
                mobile2 = DESTwoUtils.decrypt(data.getMobile2());
                holder.getView(R.id.ll_mobile2).setVisibility(View.VISIBLE);

                holder.getTextView(R.id.tv_snapelinkphone2).setText(mobile2);
            } else {
                holder.getView(R.id.ll_mobile2).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getMobile3())) {
                mobile3 = DESTwoUtils.decrypt(data.getMobile3());
                holder.getView(R.id.ll_mobile3).setVisibility(View.VISIBLE);

                holder.getTextView(R.id.tv_snapelinkphone3).setText(mobile3);
            } else {
                holder.getView(R.id.ll_mobile3).setVisibility(View.GONE);
            }
            // Each userType value from 2 to 7 has its own branch. Any other value leaves the tag
            // groups and labels as the layout or the last bind left them.
            userType = data.getUserType();//商家类型
            if (userType == 2) {
                (holder.getTextView(R.id.shop_jingying_pinpai)).setText("经营品牌");
                (holder.getTextView(R.id.shop_jingying_fanwei)).setText("经营范围");

                holder.getTextView(R.id.shop_jingying_pingpai_quanbu_tv).setText("查看更多经营品牌");
                holder.getTextView(R.id.shop_jingying_fanwei_quanbu_tv).setText("查看更多经营范围");

                // More than 12 brands show the first 11 and reveal the expand row. For example, 15
                // brands give copyOfRange(…, 0, 11), indexes 0 to 10. A list of 12 or fewer is
                // shown whole with the expand row hidden.
                if (data.getBrandName() != null && !TextUtils.isEmpty(data.getBrandName())) {
                    String[] splitBrandName = data.getBrandName().split(",");
                    if (splitBrandName.length > 12) {
                        shop_jingying_pingpai_tag.setTags(Arrays.copyOfRange(splitBrandName, 0, 11));
                        holder.getView(R.id.shop_jingying_pingpai_quanbu_ll).setVisibility(View.VISIBLE);
                    } else {
                        shop_jingying_pingpai_tag.setTags(splitBrandName);
                        holder.getView(R.id.shop_jingying_pingpai_quanbu_ll).setVisibility(View.GONE);
                    }
                    holder.getView(R.id.shop_jingying_pingpai_ll).setVisibility(View.VISIBLE);
                } else {
                    // With no brand names, the whole brand row is hidden, along with its expand
                    // control.
                    holder.getView(R.id.shop_jingying_pingpai_ll).setVisibility(View.GONE);

                }

                // Shortens the scope tags by the same rule as the brands. With no scope names,
                // this branch changes neither the tags nor the expand row's visibility.
                if (data.getScopeName() != null && !TextUtils.isEmpty(data.getScopeName())) {
                    String[] splitScopeName = data.getScopeName().split(",");

                    if (splitScopeName.length > 12) {
                        shop_jingying_fanwei_tag.setTags(Arrays.copyOfRange(splitScopeName, 0, 11));
                        holder.getView(R.id.shop_jingying_fanwei_quanbu_ll).setVisibility(View.VISIBLE);
                    } else {
                        shop_jingying_fanwei_tag.setTags(splitScopeName);

                        holder.getView(R.id.shop_jingying_fanwei_quanbu_ll).setVisibility(View.GONE);
                    }
                }
                // The label text is the toggle state. If it equals the expand label, all scope
                // tags are shown, the label becomes the collapse text and the arrow points up.
                // Otherwise the list is cut back to its first 11 entries and the expand label and
                // down arrow return.
                holder.getView(R.id.shop_jingying_fanwei_quanbu_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Re-reads and splits the captured data on every click, so no split array
                        // outlives the handler.
                        String[] splitScopeName = data.getScopeName().split(",");

                        if (holder.getTextView(R.id.shop_jingying_fanwei_quanbu_tv).getText().toString().trim().equals("查看更多经营范围")) {
                            shop_jingying_fanwei_tag.setTags(splitScopeName);
                            holder.getTextView(R.id.shop_jingying_fanwei_quanbu_tv).setText("收起");
                            holder.getImageView(R.id.shop_jingying_fanwei_quanbu_iv).setImageResource(R.mipmap.sanjiao_up);
                        } else {
                            String[] Scopename = Arrays.copyOfRange(splitScopeName, 0, 11);

                            shop_jingying_fanwei_tag.setTags(Scopename);
                            holder.getTextView(R.id.shop_jingying_fanwei_quanbu_tv).setText("查看更多经营范围");
                            holder.getImageView(R.id.shop_jingying_fanwei_quanbu_iv).setImageResource(R.mipmap.sanjiao_down);

                        }
                    }
                });
                // Same toggle as the scope row, applied to brand names and keyed on the brand
                // expand label.
                holder.getView(R.id.shop_jingying_pingpai_quanbu_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String[] splitBrandName = data.getBrandName().split(",");

                        if (holder.getTextView(R.id.shop_jingying_pingpai_quanbu_tv).getText().toString().trim().equals("查看更多经营品牌")) {
                            shop_jingying_pingpai_tag.setTags(splitBrandName);

                            holder.getTextView(R.id.shop_jingying_pingpai_quanbu_tv).setText("收起");
                            holder.getImageView(R.id.shop_jingying_pinapi_quanbu_iv).setImageResource(R.mipmap.sanjiao_up);
                        } else {
                            String[] brandname = Arrays.copyOfRange(splitBrandName, 0, 11);
                            shop_jingying_pingpai_tag.setTags(brandname);
                            holder.getTextView(R.id.shop_jingying_pingpai_quanbu_tv).setText("查看更多经营品牌");
                            holder.getImageView(R.id.shop_jingying_pinapi_quanbu_iv).setImageResource(R.mipmap.sanjiao_down);
                        }
                    }
                });
            } else if (userType == 3) {
                // Type 3 shows repair type names in the brand group and repair scope names in the
                // scope group, with the same 12/11 shortening. It sets only the expand labels, not
                // the row headings.
                if (data.getRepairTypeName() != null && !TextUtils.isEmpty(data.getRepairTypeName())) {
                    String[] splitBrandName = data.getRepairTypeName().split(",");
                    if (splitBrandName.length > 12) {
                        shop_jingying_pingpai_tag.setTags(Arrays.copyOfRange(splitBrandName, 0, 11));
                        holder.getView(R.id.shop_jingying_pingpai_quanbu_ll).setVisibility(View.VISIBLE);
                    } else {
                        shop_jingying_pingpai_tag.setTags(splitBrandName);
                        holder.getView(R.id.shop_jingying_pingpai_quanbu_ll).setVisibility(View.GONE);
                    }
                }
                (holder.getTextView(R.id.shop_jingying_fanwei_quanbu_tv)).setText("查看更多修理范围");
                (holder.getTextView(R.id.shop_jingying_pingpai_quanbu_tv)).setText("查看更多修理车型");
                if (data.getRepairScopeName() != null && !TextUtils.isEmpty(data.getRepairScopeName())) {
                    String[] splitBrandName = data.getRepairScopeName().split(",");
                    if (splitBrandName.length > 12) {
                        shop_jingying_fanwei_tag.setTags(Arrays.copyOfRange(splitBrandName, 0, 11));
                        holder.getView(R.id.shop_jingying_fanwei_quanbu_ll).setVisibility(View.VISIBLE);
                    } else {
                        shop_jingying_fanwei_tag.setTags(splitBrandName);
                        holder.getView(R.id.shop_jingying_fanwei_quanbu_ll).setVisibility(View.GONE);
                    }
                }
                // Toggles the repair scope tags. The label text compared here is the one set just
                // above for this type.
                holder.getView(R.id.shop_jingying_fanwei_quanbu_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String[] splitScopeName = data.getRepairScopeName().split(",");

                        if (holder.getTextView(R.id.shop_jingying_fanwei_quanbu_tv).getText().toString().trim().equals("查看更多修理范围")) {
                            shop_jingying_fanwei_tag.setTags(splitScopeName);
                            holder.getTextView(R.id.shop_jingying_fanwei_quanbu_tv).setText("收起");
                            holder.getImageView(R.id.shop_jingying_fanwei_quanbu_iv).setImageResource(R.mipmap.sanjiao_up);
                        } else {
                            String[] Scopename = Arrays.copyOfRange(splitScopeName, 0, 11);

                            shop_jingying_fanwei_tag.setTags(Scopename);
                            holder.getTextView(R.id.shop_jingying_fanwei_quanbu_tv).setText("查看更多修理范围");
                            holder.getImageView(R.id.shop_jingying_fanwei_quanbu_iv).setImageResource(R.mipmap.sanjiao_down);

                        }
                    }
                });
                // Toggles the repair type tags in the brand group, keyed on the repair-model
                // expand label.
                holder.getView(R.id.shop_jingying_pingpai_quanbu_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String[] splitBrandName = data.getRepairTypeName().split(",");

                        if (holder.getTextView(R.id.shop_jingying_pingpai_quanbu_tv).getText().toString().trim().equals("查看更多修理车型")) {
                            shop_jingying_pingpai_tag.setTags(splitBrandName);

                            holder.getTextView(R.id.shop_jingying_pingpai_quanbu_tv).setText("收起");
                            holder.getImageView(R.id.shop_jingying_pinapi_quanbu_iv).setImageResource(R.mipmap.sanjiao_up);
                        } else {
                            String[] brandname = Arrays.copyOfRange(splitBrandName, 0, 11);
                            shop_jingying_pingpai_tag.setTags(brandname);
                            holder.getTextView(R.id.shop_jingying_pingpai_quanbu_tv).setText("查看更多修理车型");
                            holder.getImageView(R.id.shop_jingying_pinapi_quanbu_iv).setImageResource(R.mipmap.sanjiao_down);
                        }
                    }
                });
            } else if (userType == 4) {
                // Type 4 hides the scope row and fills the brand group from tyre brand names.
                holder.getView(R.id.shop_jingying_fanwei_ll).setVisibility(View.GONE);
                (holder.getTextView(R.id.shop_jingying_pinpai)).setText("经营品牌");

                (holder.getTextView(R.id.shop_jingying_pingpai_quanbu_tv)).setText("查看更多经营品牌");
                if (data.getTyreBrandName() != null && !TextUtils.isEmpty(data.getTyreBrandName())) {
                    String[] splitBrandName = data.getTyreBrandName().split(",");
                    // These tags are set again by the if/else just below. The final content
                    // follows the same more-than-12 rule as the other branches.
                    shop_jingying_pingpai_tag.setTags(splitBrandName);
                    if (splitBrandName.length > 12) {
                        shop_jingying_pingpai_tag.setTags(Arrays.copyOfRange(splitBrandName, 0, 11));
                        holder.getView(R.id.shop_jingying_pingpai_quanbu_ll).setVisibility(View.VISIBLE);
                    } else {
                        shop_jingying_pingpai_tag.setTags(splitBrandName);

                        holder.getView(R.id.shop_jingying_pingpai_quanbu_ll).setVisibility(View.GONE);
                    }
                }

                // Toggles the tyre brand tags between all entries and the first 11, using the
                // brand expand label as state.
                holder.getView(R.id.shop_jingying_pingpai_quanbu_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String[] splitBrandName = data.getTyreBrandName().split(",");

                        if (holder.getTextView(R.id.shop_jingying_pingpai_quanbu_tv).getText().toString().trim().equals("查看更多经营品牌")) {
                            shop_jingying_pingpai_tag.setTags(splitBrandName);
                            holder.getTextView(R.id.shop_jingying_pingpai_quanbu_tv).setText("收起");
                            holder.getImageView(R.id.shop_jingying_pinapi_quanbu_iv).setImageResource(R.mipmap.sanjiao_up);
                        } else {
                            String[] brandname = Arrays.copyOfRange(splitBrandName, 0, 11);
                            shop_jingying_pingpai_tag.setTags(brandname);
                            holder.getTextView(R.id.shop_jingying_pingpai_quanbu_tv).setText("查看更多经营品牌");
                            holder.getImageView(R.id.shop_jingying_pinapi_quanbu_iv).setImageResource(R.mipmap.sanjiao_down);
                        }
                    }
                });
            } else if (userType == 5) {
                // Type 5 hides the scope row and shows check scope names in the brand group,
                // shortened by the same 12/11 rule.
                holder.getView(R.id.shop_jingying_fanwei_ll).setVisibility(View.GONE);
                if (data.getCheckScopeName() != null && !TextUtils.isEmpty(data.getCheckScopeName())) {
                    String[] splitBrandName = data.getCheckScopeName().split(",");
                    if (splitBrandName.length > 12) {
                        shop_jingying_pingpai_tag.setTags(Arrays.copyOfRange(splitBrandName, 0, 11));
                        holder.getView(R.id.shop_jingying_pingpai_quanbu_ll).setVisibility(View.VISIBLE);
                    } else {
                        shop_jingying_pingpai_tag.setTags(splitBrandName);
                        holder.getView(R.id.shop_jingying_pingpai_quanbu_ll).setVisibility(View.GONE);
                    }
                }
                // This toggle is keyed on its own label text. The label is written only inside the
                // handler's collapse branch, and no earlier step in this method sets it.
                holder.getView(R.id.shop_jingying_pingpai_quanbu_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String[] splitBrandName = data.getCheckScopeName().split(",");

                        if (holder.getTextView(R.id.shop_jingying_pingpai_quanbu_tv).getText().toString().trim().equals("查看更多可审车型")) {
                            shop_jingying_pingpai_tag.setTags(splitBrandName);
                            holder.getTextView(R.id.shop_jingying_pingpai_quanbu_tv).setText("收起");
                            holder.getImageView(R.id.shop_jingying_pinapi_quanbu_iv).setImageResource(R.mipmap.sanjiao_up);
                        } else {
                            String[] brandname = Arrays.copyOfRange(splitBrandName, 0, 11);
                            shop_jingying_pingpai_tag.setTags(brandname);
                            holder.getTextView(R.id.shop_jingying_pingpai_quanbu_tv).setText("查看更多可审车型");
                            holder.getImageView(R.id.shop_jingying_pinapi_quanbu_iv).setImageResource(R.mipmap.sanjiao_down);
                        }
                    }
                });
            } else if (userType == 6) {
                // Types 6 and 7 show no tag rows at all.
                holder.getView(R.id.shop_jingying_fanwei_ll).setVisibility(View.GONE);
                holder.getView(R.id.shop_jingying_pingpai_ll).setVisibility(View.GONE);
            } else if (userType == 7) {
                holder.getView(R.id.shop_jingying_fanwei_ll).setVisibility(View.GONE);
                holder.getView(R.id.shop_jingying_pingpai_ll).setVisibility(View.GONE);
            }
            // Tapping the map area first shows a confirm dialog warning that the location may be
            // off. MapUtils.openMap runs only on the confirm button, using the address and
            // coordinates from the data captured at bind time. Cancel does nothing.
            holder.getView(R.id.All_ll_mapAll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogHintUtils.showAlert(activity, "提示", "该商家的店铺位置可能存在偏差，您可以先打电话联系商家！", "导航", "取消", new ConfirmDialogListener() {
                        @Override
                        public void Yes() {
                            MapUtils.openMap(data.getAddress(), data.getLocationX(), data.getLocationY(),
                                    activity);
                        }

                        @Override
                        public void No() {

                        }
                    });
                }
            });
            // A null star level leaves the rating view untouched. An empty one hides it. Otherwise
            // the value is inserted between the prefix and suffix; for example, "4.5" gives
            // 用户评分4.5分.
            if (data.getStarLevel() != null) {
                if (TextUtils.isEmpty(data.getStarLevel())) {
                    holder.getTextView(R.id.yongHuEvaluate).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.yongHuEvaluate).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.yongHuEvaluate).setText("用户评分" + data.getStarLevel() + "分");
                }
            }
        }
    }
}
