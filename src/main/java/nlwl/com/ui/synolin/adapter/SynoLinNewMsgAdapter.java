/*
 * Binds car update messages from NscMsgModel to rows of item_preowner_car_new_msg: the photo, a
 * truck type name looked up from its id, the brand, a normalised price, the city, a date and a
 * mileage label. mode picks the row style. Mode 2 shows the struck-through old price and a rise or
 * fall marker through bindCollect; any other value hides these and uses the plain price colour.
 * The image options are built the first time a row is bound.
 */
package nlwl.com.ui.synolin.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.request.RequestOptions;

import nlwl.com.ui.R;
import nlwl.com.ui.model.NscMsgModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.TimeUtils;

import app.log.Logger;

import app.truck.filter.CarFilterUtils;

public class SynoLinNewMsgAdapter extends BaseQuickAdapter<NscMsgModel.DataBean, BaseViewHolder> {
    /**
     * Created on the first call to getRequestOptions, then reused for every row.
     */
    public RequestOptions imageOptions;
    /**
     * convert checks only for 2. setMode alone rebinds nothing, so set it before the list binds,
     * or refresh the rows afterwards.
     */
    public int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public SynoLinNewMsgAdapter() {
        super(R.layout.item_preowner_car_new_msg);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, NscMsgModel.DataBean item) {
        ImageView imageView = helper.getView(R.id.imgItem);
        if (!TextUtils.isEmpty(item.getContent().getPhoto())) {
            String[] photos = item.getContent().getPhoto().split(",");
            Glide.with(getContext())
                    .load(IP.IP_IMAGE + photos[0])
                    .apply(getRequestOptions())
                    .into(imageView);
        } else {
            Glide.with(getContext())
                    .load(R.drawable.default_img)
                    .apply(getRequestOptions())
                    .into(imageView);
        }
        String price = item.getContent().getPrice();
        String oldPrice = item.getContent().getOldPrice();
        // Puts both prices in the same form, with "报价:" in front and no currency sign. "￥12万"
        // becomes "报价:￥12万" and then "报价:12万"; a null old price stays null.
        if(!price.contains("报价")){
            price = "报价:"+price;
        }
        if(oldPrice!=null&&!oldPrice.contains("报价")){
            oldPrice = "报价:"+oldPrice;
        }
        if(price.contains("￥")){
            price = price.replace("￥","");
        }
        if(oldPrice!=null&&oldPrice.contains("￥")){
            oldPrice = oldPrice.replace("￥","");
        }
        // The type name comes from CarFilterUtils by truckTypeId, not from a name field on the
        // content.
        helper.setText(R.id.tvName, CarFilterUtils.truckTypeName(item.getContent().getTruckTypeId()))
                .setText(R.id.view_9a4, item.getContent().getBrandName())
                .setText(R.id.tvPrice,price)
                .setText(R.id.tvAddress, item.getContent().getCityName())
                .setText(R.id.view_c93, getTimeText(item));
        CarFilterUtils.findMileageById(item.getContent().getMileageRange(), new CarFilterUtils.MileageCallback() {
            @Override
            public void onSuccess(ShaiXuanModel.DataBean.MileageBean bean) {
                helper.setText(R.id.view_b33,bean.getMileage());
            }

            @Override
            public void onFail(String msg) {
                // A failed lookup shows "0公里", not an empty label.
                helper.setText(R.id.view_b33,"0公里");
            }
        });
        boolean hideValue = false, hideLast = false;
        // The old price and its arrow are hidden when there is no old price or when up is 0.
        if (TextUtils.isEmpty(item.getContent().getOldPrice()) || item.getContent().getUp() == 0) {
            hideValue = true;
        }
        ((TextView) helper.getView(R.id.tvPriceLast)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setGone(R.id.tvPriceLast, hideValue)
                .setGone(R.id.imgDown, hideValue)
                .setGone(R.id.tvCollectIcon, hideLast)
                .setText(R.id.tvPriceLast,oldPrice);
        // Mode 2 keeps the visibility set above. Other modes hide the old price, the tag and the
        // arrow whatever hideValue is.
        if (mode == 2) {
            bindCollect(helper, item.getContent());
        } else {
            helper.setGone(R.id.tvPriceLast, true)
                    .setGone(R.id.tvCollectIcon, true)
                    .setGone(R.id.imgDown, true)
                    .setTextColorRes(R.id.tvPrice,R.color.colorTime);
        }

    }

    /**
     * Status 1 uses title colours and the "on" tag background. An up above 0 colours the price
     * colorTime with the rise icon and "涨价"; below 0 uses COLOR_TITLE_FALL with "降价"; 0 changes
     * neither. Any other status greys the text and labels the tag "已下架".
     */
    public final void bindCollect(BaseViewHolder holder, NscMsgModel.DataBean.ContentBean item) {
        Logger.logError("SynoLinNewMsgAdapter#displayCollect#"+item.getUp());
        float up = item.getUp();
        if(item.getStatus()==1){
            holder.setBackgroundResource(R.id.tvCollectIcon,R.drawable.shape_radio_tv_sign_on)
                    .setTextColorRes(R.id.tvSellInfo,R.color.colorTitle)
                    .setTextColorRes(R.id.tvName,R.color.colorTitle)
                    .setTextColorRes(R.id.view_9a5,R.color.colorTitle)
                    .setTextColorRes(R.id.view_9a4,R.color.colorTitle);
            if(up>0) {
                //涨价
                holder.setTextColorRes(R.id.tvPrice, R.color.colorTime)
                        .setImageResource(R.id.imgDown, R.mipmap.syno_lin_collection_0074)
                        .setText(R.id.tvCollectIcon,"涨价");
            }else if(up<0){
                //降价
                holder.setTextColorRes(R.id.tvPrice, R.color.COLOR_TITLE_FALL)
                        .setImageResource(R.id.imgDown, R.mipmap.syno_lin_collection_0073)
                        .setText(R.id.tvCollectIcon,"降价");
            }
        }else{
            holder.setBackgroundResource(R.id.tvCollectIcon,R.drawable.shape_radio_tv_sign_off)
                    .setTextColorRes(R.id.tvSellInfo,R.color.colorUserDisable)
                    .setTextColorRes(R.id.tvName,R.color.colorUserDisable)
                    .setTextColorRes(R.id.view_9a5,R.color.colorUserDisable)
                    .setTextColorRes(R.id.view_9a4,R.color.colorUserDisable)
                    .setTextColorRes(R.id.tvPrice, R.color.colorUserDisable)
                        .setText(R.id.tvCollectIcon,"已下架");
        }
    }
    /**
     * Uses the content's updated time when it is not 0, and otherwise falls back to the message's
     * created time. Either value is passed to TimeUtils as a string.
     */
    public final String getTimeText(NscMsgModel.DataBean item){
        if(item.getContent().getUpdatedTime()!=0){
            //更新时间
            return TimeUtils.getDateToText(item.getContent().getUpdatedTime()+"")  ;
        }else{
            //创建时间
            return TimeUtils.getDateToText(item.getCreatedTime()+"");
        }

    }
    /**
     * Built here rather than in the constructor, because turning the 8dp corner radius into pixels
     * needs the adapter's context.
     */
    public RequestOptions getRequestOptions() {
        if(imageOptions==null) {
            imageOptions = new RequestOptions()
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .transform(new CenterCropRoundCornerTransform(DensityUtil.dp2px(getContext(),8.f)));
        }
        return imageOptions;
    }
}
