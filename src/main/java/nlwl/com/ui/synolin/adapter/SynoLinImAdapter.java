/*
 * Binds SellCarListModel results to rows of item_normemex_car_im: the first photo, the type,
 * brand, price text and city, then a mileage label looked up by range id through CarFilterUtils,
 * and last the state colours. bindState sends drafts to bindDraft and every other item to
 * updateTextColor. updateTextColor picks title colours for status 1 and disabled grey for any
 * other status.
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

public class SynoLinImAdapter extends BaseQuickAdapter<SellCarListModel.DataBean.ResultBean, BaseViewHolder> {
    public RequestOptions imageOptions =
            new RequestOptions().placeholder(R.drawable.default_img).error(R.drawable.default_img).transform(new CenterCropRoundCornerTransform(5));

    public SynoLinImAdapter() {
        super(R.layout.item_normemex_car_im);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SellCarListModel.DataBean.ResultBean item) {
        ImageView imgItem = holder.getView(R.id.imgItem);
        if (!TextUtils.isEmpty(item.getPhoto())) {
            // Photo holds comma-separated paths. Only the first path is loaded, with the image
            // host in front, so "a.jpg,b.jpg" loads host + "a.jpg".
            String[] photos = item.getPhoto().split(",");
            Glide.with(getContext()).load(IP.IP_IMAGE + photos[0]).apply(imageOptions).into(imgItem);
        } else {
            Glide.with(getContext()).load(R.drawable.default_img).apply(imageOptions).into(imgItem);
        }
        holder
                .setText(R.id.tvName, item.getTruckTypeName())
                .setText(R.id.tvInfo, item.getBrandName())
                .setText(R.id.tvPrice, getPriceText(item))
                .setText(R.id.tvAddress, item.getCityName());
        // Whichever callback fires writes the mileage text: "里程:" plus the matched range's
        // mileage, or "里程:无" on failure.
        CarFilterUtils.findMileageById(item.getMileageRange(), new CarFilterUtils.MileageCallback() {
            @Override
            public void onSuccess(ShaiXuanModel.DataBean.MileageBean bean) {
                holder.setText(R.id.tvKilometres,"里程:"+ bean.getMileage());
            }

            @Override
            public void onFail(String msg) {
                holder.setText(R.id.tvKilometres,"里程:无");
            }
        });
        bindState(holder, item);
    }

    /**
     * Status 1 gets title colours, with the price in colorTime. Any other status greys all five
     * fields, including the price.
     */
    public final void updateTextColor(BaseViewHolder holder, SellCarListModel.DataBean.ResultBean item) {
        if(item.getStatus()==1) {
            holder.setTextColorRes(R.id.tvSellInfo, R.color.colorTitle)
                    .setTextColorRes(R.id.tvName, R.color.colorTitle)
                    .setTextColorRes(R.id.view_9b8, R.color.colorTitle)
                    .setTextColorRes(R.id.tvInfo, R.color.colorTitle)
                    .setTextColorRes(R.id.tvPrice, R.color.colorTime);
        }else {
            holder.setTextColorRes(R.id.tvSellInfo, R.color.colorUserDisable)
                    .setTextColorRes(R.id.tvName, R.color.colorUserDisable)
                    .setTextColorRes(R.id.view_9b8, R.color.colorUserDisable)
                    .setTextColorRes(R.id.tvInfo, R.color.colorUserDisable)
                    .setTextColorRes(R.id.tvPrice, R.color.colorUserDisable);
        }
    }
    /**
     * A draft flag of 1 skips updateTextColor entirely. Every other value, not just 0, is treated
     * as a published item and coloured by status.
     */
    public final void bindState(BaseViewHolder holder, SellCarListModel.DataBean.ResultBean item) {
        if(item.getDraft()==1){
            bindDraft(holder,item);
        }else{
            updateTextColor(holder,item);
        }
    }

    // Drafts keep the layout's default colours.
    public final void bindDraft(BaseViewHolder holder, SellCarListModel.DataBean.ResultBean item) {
    }
    /**
     * A price of 0 gives "面议". Otherwise the price is multiplied by 100 and divided by 100.0, so
     * it prints as a decimal: 12 becomes "报价:12.0万元".
     */
    public final String getPriceText(SellCarListModel.DataBean.ResultBean item) {
        return TextUtils.isEmpty("" + item.getPrice()) || item.getPrice() == 0 ? "面议" : "报价:" + (item.getPrice() * 100) / 100.0 + "万元";
    }

}
