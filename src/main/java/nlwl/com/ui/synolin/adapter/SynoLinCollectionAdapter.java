/*
 * Lists collected second-hand trucks with photo, price, brand, city, mileage and post date, plus
 * an edit mode for marking entries to remove. convert fills the plain fields, gets the mileage
 * label through a CarFilterUtils callback, and hands status and price-trend styling to bindStatus.
 * Delete marks live on each item's isDelete flag: toggleDelete flips one mark, setAllDelete sets
 * all of them, and getDeletedItems returns the marked ones.
 */
package nlwl.com.ui.synolin.adapter;

import nlwl.com.ui.R;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.model.SynoLinCollectionModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.IP;

import time.DateFormatUtils;

import app.truck.filter.CarFilterUtils;

/*
 * 二手车 收藏列表
 */
public class SynoLinCollectionAdapter extends BaseQuickAdapter<SynoLinCollectionModel.ResultEntity, BaseViewHolder> {
    public SynoLinCollectionAdapter() {
        super(R.layout.item_syno_lin_collection);
    }

    /**
     * Built lazily by getRequestOptions on first use, because it needs a Context to compute the
     * 8dp corner radius.
     */
    public RequestOptions requestOptions;
    /**
     * When true, each row shows its delete-mark icon; change it through setEditMode so that the
     * rows refresh.
     */
    public boolean editMode;
    @Override
    public void convert(@NonNull BaseViewHolder helper, SynoLinCollectionModel.ResultEntity item) {

        helper.setGone(R.id.tv_delete, !editMode);
        if (editMode) {
            // In edit mode the icon shows whether this item is marked for removal.
            helper.setImageResource(R.id.tv_delete,item.isDelete() ? R.mipmap.recruit_my_driver_0099: R.mipmap.dialog_hint_utils_0098);
        }
         //设置图片
        ImageView carImage = helper.getView(R.id.icon);
        // Photo holds comma-separated paths and only the first is shown, e.g. a,b,c loads a.
        if (!TextUtils.isEmpty(item.getPhoto())) {
            String[] strings = item.getPhoto().split(",");
            Glide.with(getContext()).load(IP.IP_IMAGE + strings[0]).apply(getRequestOptions()).into(carImage);
        } else {
            Glide.with(getContext()).load(R.drawable.moren_img).apply(getRequestOptions()).into(carImage);
        }

        // A price of 0 reads as 面议 instead of a number.
        helper.setText(R.id.tv_car_type, item.getTruckTypeName())
                .setText(R.id.tv_price, (item.getPrice() == 0 ? "面议" : ("报价:" + item.getPrice() + "万")))
                .setText(R.id.view_9a4, item.getBrandName())
                .setText(R.id.tv_address, item.getCityName())
                .setText(R.id.view_c93, formatUpdateDate(item))
        ;
        //行驶里程
        CarFilterUtils.findMileageById(item.getMileageRange(), new CarFilterUtils.MileageCallback() {
            @Override
            public void onFail(String msg) {
                // When the lookup fails, mileage falls back to 0公里 rather than keeping a value
                // from a recycled row.
                helper.setText(R.id.view_b33, "0公里");
            }

            @Override
            public void onSuccess(ShaiXuanModel.DataBean.MileageBean mileage) {
                helper.setText(R.id.view_b33, mileage.getMileage());
            }
        });



        TextView tvOldPrice = helper.getView(R.id.view_b71);
        // Strike-through is set on every bind, before deciding whether the old price is visible.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The old price and arrow are hidden when there is no old price or the price is unchanged;
        // e.g. an old price of 15 and a price of 12 give a delta of -3, so both stay visible.
        double priceDelta = item.getPrice() - item.getOldPrice();
        boolean emp = item.getOldPrice() == 0 || priceDelta == 0;

        helper.setGone(R.id.view_b71, emp)
                .setText(R.id.view_b71, item.getOldPrice() != 0 ? ("报价:" + item.getOldPrice() + "万") : "面议")
                .setGone(R.id.iv_price, emp);
        
        bindStatus(helper, item);
    }

    /**
     * 按出售中 / 已下架 状态设置标签和文字颜色，出售中时按涨价、降价设置价格颜色和箭头
     * @param helper
     * @param item
     */
    public final void bindStatus(BaseViewHolder helper, SynoLinCollectionModel.ResultEntity item) {
        double priceDelta = item.getPrice() - item.getOldPrice();
        // Status 1 means on sale; any other status is styled as off the shelf.
        if (item.getStatus() == 1){
            // 出售状态
            helper.setBackgroundResource(R.id.view_c5f, R.drawable.bg_solid_f08500_tl_8_br_8)
                    .setTextColorRes(R.id.view_9d7,R.color.add_tag_01f8)
                    .setTextColorRes(R.id.tv_car_type, R.color.add_tag_01f8)
                    .setTextColorRes(R.id.view_9a5, R.color.add_tag_01f8)
                    .setTextColorRes(R.id.view_9a4, R.color.add_tag_01f8)
                    .setText(R.id.view_c5f,"出售中") ;
            // 降价  涨价 发出不同的字体颜色 图表
            if (priceDelta >= 0){
                // A delta of zero or more, including an unchanged price, takes this colour and
                // icon pair; e.g. old 12 and new 15 give 3.
                helper.setTextColorRes(R.id.tv_price, R.color.add_update_three_recruit_driver_01f2)
                        .setTextColorRes(R.id.view_b71, R.color.add_update_three_recruit_driver_01f2)
                        .setImageResource(R.id.iv_price, R.mipmap.syno_lin_collection_0074) ;
            }else if (priceDelta < 0){
                // A negative delta, e.g. old 15 and new 12 giving -3, takes the other colour and
                // icon pair.
                helper.setTextColorRes(R.id.tv_price, R.color.syno_lin_collection_01f1)
                        .setTextColorRes(R.id.view_b71, R.color.syno_lin_collection_01f1)
                        .setImageResource(R.id.iv_price, R.mipmap.syno_lin_collection_0073) ;
            }
        }else {
            // 下架状态
            helper.setBackgroundResource(R.id.view_c5f, R.drawable.bg_solid_858585_tl_8_br_8)
                    .setTextColorRes(R.id.view_9d7,R.color.add_tag_01fa)
                    .setTextColorRes(R.id.tv_car_type, R.color.add_tag_01fa)
                    .setTextColorRes(R.id.view_9a5, R.color.add_tag_01fa)
                    .setTextColorRes(R.id.view_9a4, R.color.add_tag_01fa)
                    .setTextColorRes(R.id.tv_price, R.color.add_tag_01fa) // 抵消上面可能会设置为其他颜色
                    .setText(R.id.view_c5f,"已下架") ;
        }

    }

    /**
     * Leaving edit mode clears every delete mark.
     */
    public void exitEditMode(){
        setAllDelete(false);
    }
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Turning edit mode off clears the marks and redraws through setAllDelete; turning it on
        // only redraws, so existing marks are kept.
        if (!editMode){
            exitEditMode();
        }else{
            // 显示选中状态
            notifyDataSetChanged();
        }
    }

    /**
     * 发布时间
     */
    public final String formatUpdateDate(SynoLinCollectionModel.ResultEntity item) {
        // 没有刷新时间 保证正确显示发布时间
        if (0 != item.getUpdateTime()) {
            // Times are stored in seconds; multiplying by 1000L converts them to milliseconds in
            // long arithmetic. The update time is used when it is non-zero, otherwise the creation
            // time.
            return DateFormatUtils.format(item.getUpdateTime() * 1000L, "yyyy-MM-dd");
        } else {
            return DateFormatUtils.format(item.getCreateTime() * 1000L, "yyyy-MM-dd");
        }
    }

    /**
     * Returns a new list of the marked items in adapter order; it is empty when nothing is marked.
     */
    public List<SynoLinCollectionModel.ResultEntity> getDeletedItems(){
        List<SynoLinCollectionModel.ResultEntity> list = new ArrayList<>();
        for (SynoLinCollectionModel.ResultEntity entity : getData()) {
            if (entity.isDelete()){
                list.add(entity);
            }
        }
        return list;
    }

    public RequestOptions getRequestOptions() {
        if (requestOptions == null) {
            requestOptions = new RequestOptions().placeholder(R.drawable.moren_img).error(R.drawable.moren_img)
                    .transform(new CenterCropRoundCornerTransform(DensityUtil.dp2px(getContext(), 8.0F)));
        }
        return requestOptions;
    }

    /**
     * Flips one item's mark and rebinds only that row.
     */
    public void toggleDelete(int position) {
        boolean isDelete = getItem(position).isDelete();
        getItem(position).setDelete(!isDelete);
        notifyItemChanged(position);
    }

    /**
     * Rebinds every row after setting all the marks.
     */
    public void setAllDelete(boolean delete){
        for (SynoLinCollectionModel.ResultEntity entity : getData()) {
            entity.setDelete(delete);
        }
        notifyDataSetChanged();
    }
}
