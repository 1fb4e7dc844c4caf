/*
 * Binds the user's own car listings, drafts included, to rows of item_normemex_car_mineadapter.
 * convert fills the photo, the urgent-sale note, type, brand, city, price and mileage, then
 * bindState sets visibility. Drafts go to bindUnpublished, and other items go to updateTextColor,
 * which switches tags, labels and colours between on sale (status 1) and off the shelf.
 * updateStatus changes an item's status and rebinds only its row, so the switch shows without
 * reloading the list.
 */
package nlwl.com.ui.synolin.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.request.RequestOptions;

import nlwl.com.ui.R;
import nlwl.com.ui.model.SellCarListModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.IP;

import app.truck.filter.CarFilterUtils;

public class SynoLinMineCarAdapter extends BaseQuickAdapter<SellCarListModel.DataBean.ResultBean, BaseViewHolder> {

    public RequestOptions imageOptions =
            new RequestOptions().placeholder(R.drawable.default_img).error(R.drawable.default_img).transform(new CenterCropRoundCornerTransform(15));

    public SynoLinMineCarAdapter() {
        super(R.layout.item_normemex_car_mineadapter);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SellCarListModel.DataBean.ResultBean item) {
        ImageView imgItem = helper.getView(R.id.imgItem);
        // Only the first comma-separated photo path is loaded, with the image host in front.
        if (!TextUtils.isEmpty(item.getPhoto())) {
            String[] photos = item.getPhoto().split(",");
            Glide.with(getContext()).load(IP.IP_IMAGE + photos[0]).apply(imageOptions).into(imgItem);
        } else {
            Glide.with(getContext()).load(R.drawable.default_img).apply(imageOptions).into(imgItem);
        }
        helper.setText(R.id.tvExtra, getUrgentSellText(item))
                .setText(R.id.tvName, item.getTruckTypeName())
                .setText(R.id.tvInfo, item.getBrandName())
                .setText(R.id.tvAddress, item.getCityName());
        // No unit is added here: 0 gives "面议" and 20 gives "报价:20".
        helper.setText(R.id.tvPrice, item.getPrice()==0?"面议":"报价:"+item.getPrice());

        // The mileage label uses a full-width colon: "里程：" plus the matched range, or "里程：无" when
        // the lookup fails.
        CarFilterUtils.findMileageById(item.getMileageRange(), new CarFilterUtils.MileageCallback() {
            @Override
            public void onSuccess(ShaiXuanModel.DataBean.MileageBean bean) {
                helper.setText(R.id.tvKilometres,"里程："+ bean.getMileage());
            }

            @Override
            public void onFail(String msg) {
                helper.setText(R.id.tvKilometres,"里程：无");
            }
        });
        bindState(helper, item);

    }

    /**
     * Status 1 sets the on-sale tag and the "下架" action, shows view_be4, view_9a1 and tvExtra, and
     * hides view_7ff. Any other status sets "已下架" and "上架", flips those views and hides tvExtra.
     * rlTips ends hidden in both branches.
     */
    public final void updateTextColor(BaseViewHolder holder, SellCarListModel.DataBean.ResultBean item) {
        if(item.getStatus()==1) {
            holder.setTextColorRes(R.id.tvSellInfo, R.color.colorTitle)
                    .setTextColorRes(R.id.tvName, R.color.colorTitle)
                    .setTextColorRes(R.id.view_9b8, R.color.colorTitle)
                    .setTextColorRes(R.id.tvInfo, R.color.colorTitle)
                    .setTextColorRes(R.id.tvPrice, R.color.colorTime)
                    .setGone(R.id.view_be4,false)
                    .setGone(R.id.view_9a1,false)
                    .setGone(R.id.rlTips,true)
                    .setGone(R.id.view_7ff,true)
                    .setText(R.id.tvTitleTag, "出售中")
                    .setText(R.id.tvOffline, "下架")
                    .setGone(R.id.tvExtra, false)
                    .setTextColorRes(R.id.tvTitleTag,R.color.colorTime)
                    .setImageResource(R.id.imgTitleTag,R.mipmap.recruit_my_driver_0094);


            holder.setTextColorRes(R.id.tv_hint, R.color.colorTime);
        }else {
            holder.setTextColorRes(R.id.tv_hint, R.color.colorUserDisable);
            holder.setTextColorRes(R.id.tvSellInfo, R.color.colorUserDisable)
                    .setTextColorRes(R.id.tvName, R.color.colorUserDisable)
                    .setTextColorRes(R.id.view_9b8, R.color.colorUserDisable)
                    .setTextColorRes(R.id.tvInfo, R.color.colorUserDisable)
                    .setTextColorRes(R.id.tvPrice, R.color.colorUserDisable)
                    .setGone(R.id.view_be4,true)
                    .setGone(R.id.view_9a1,true)
                    .setGone(R.id.rlTips,true)
                    .setGone(R.id.view_7ff,false)
                    .setText(R.id.tvTitleTag,  "已下架")
                    .setText(R.id.tvOffline, "上架")
                    .setGone(R.id.tvExtra, true)
                    .setTextColorRes(R.id.tvTitleTag,R.color.colorUserDisable)
                    .setImageResource(R.id.imgTitleTag,R.mipmap.recruit_my_driver_0092);
        }
    }
    /**
     * Only the tag, its icon, view_be4 and the hint change here. Other text colours keep whatever
     * they had before.
     */
    public final void bindUnpublished(BaseViewHolder holder, SellCarListModel.DataBean.ResultBean item) {
        holder  .setGone(R.id.view_be4,true)
                .setText(R.id.tvTitleTag,"未发布")
                .setTextColorRes(R.id.tvTitleTag,R.color.colorUserDisable)
                .setImageResource(R.id.imgTitleTag,R.mipmap.recruit_my_driver_0092);
        holder.setTextColorRes(R.id.tv_hint, R.color.colorUserDisable) ;
    }
    public final void bindState(BaseViewHolder holder, SellCarListModel.DataBean.ResultBean item) {
        // Draft rows show ivSelect and rlUrgentRefresh and hide rlTips and tvExtra, and non-draft
        // rows do the reverse. For non-drafts, updateTextColor then runs and hides rlTips again,
        // and also hides tvExtra unless status is 1. The final state therefore comes from the
        // branch below.
        holder.setGone(R.id.ivSelect,item.getDraft()!=1).setGone(R.id.rlUrgentRefresh, item.getDraft()!=1)
                .setGone(R.id.rlTips,item.getDraft()==1).setGone(R.id.tvExtra,item.getDraft()==1);
        if(item.getDraft()==1){
            bindUnpublished(holder,item);
        }else{
            updateTextColor(holder,item);
        }
    }

    /**
     * When urgentSell is 1, this reports the red-name days left. Otherwise it reports how many
     * more refreshes, or how many more consecutive days, are needed to earn 5 days of red-name
     * display.
     */
    public final String getUrgentSellText(SellCarListModel.DataBean.ResultBean item) {
        if (item.getUrgentSell() == 1) {
            return "红名特显剩余天数：" + item.getSurplusUrgentSellEndTime() + "天。";
        } else {
            return "您再使用" + item.getSurplusRefreshCount() + "张或再保持" + item.getSurplusContinueRefreshDay() + "日使用刷新卷，即可获得5天红名特显。";
        }
    }

    /**
     * position must be a valid index. notifyItemChanged reruns convert, so bindState repaints the
     * row for the new status.
     */
    public void updateStatus(int position, int status) {
        getItem(position).setStatus(status);
        notifyItemChanged(position);
    }
}
