/*
 * Renders second-hand car list rows on top of BaseHistoryAdapter, which receives the history ids
 * at construction; each row is either an ordinary listing or an advert. displayAdapter fills the
 * row. displayGreyState dims the title, price and unit when the item's id is in the read
 * histories. getOnlineIds collects the ids of items with status 1.
 */
package nlwl.com.ui.synolin.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.SecondCarModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.recruit.base.BaseHistoryAdapter;
import nlwl.com.ui.utils.IP;

import app.truck.filter.CarFilterUtils;

public class SynoLinListAdapter extends BaseHistoryAdapter<SecondCarModel.DataBean.ResultBean> {
    /**
     * Unlike the other adapters here, this one has no corner transform. The error() call chained
     * after apply() below replaces this error drawable for each load.
     */
    public RequestOptions imageOptions = new RequestOptions()
            .placeholder(R.drawable.default_img)
            .error(R.drawable.default_img);


    public SynoLinListAdapter(List<String> historyId) {
        super(R.layout.item_normemex_car, historyId);
    }

    @Override
    public void displayAdapter(BaseViewHolder holder, SecondCarModel.DataBean.ResultBean bean) {
        // Stores the bean on the row view, so code that holds only the view can get back the bound
        // item.
        holder.itemView.setTag(bean);
        // isAdvert 0 shows the listing layout and hides the advert one, and 1 does the reverse.
        // Any other value changes nothing, so both layouts keep the visibility left from the row's
        // earlier use.
        if (bean.getIsAdvert() == 0) {
            holder.setGone(R.id.rlAdvert, true);
            holder.setGone(R.id.rlItem, false);
            // A price of 0 shows "面议" and makes the unit INVISIBLE, which keeps its space; any
            // other price shows, for example, "25万" for 25.
            if (bean.getPrice() == 0) {
                holder.setVisible(R.id.tvPriceUnit, false);
                holder.setText(R.id.tvPrice, "面议");
            } else {
                holder.setVisible(R.id.tvPriceUnit, true);
                holder.setText(R.id.tvPrice, bean.getPrice() + "万");
            }
            // The title joins brand, truck type and horsepower with no separators. Brand "X", type
            // "Y" and 420 give "XY420匹".
            holder.setText(io.rong.imkit.R.id.tv_title, bean.getBrandName() + bean.getTruckTypeName() + bean.getHorsepower() + "匹");
            holder.setText(R.id.tvAdress, bean.getCityName());
            CarFilterUtils.findMileageById(bean.getMileageRange(), new CarFilterUtils.MileageCallback() {
                @Override
                public void onSuccess(ShaiXuanModel.DataBean.MileageBean bean) {
                    holder.setText(R.id.tvKilometres,bean.getMileage());
                }

                @Override
                public void onFail(String msg) {
                    holder.setText(R.id.tvKilometres,"无");
                }
            });
            if (!TextUtils.isEmpty(bean.getPhoto())) {
                String[] photos = bean.getPhoto().split(",");
                Glide.with(getContext()).load(IP.IP_IMAGE + photos[0]).apply(imageOptions).error(R.mipmap.dialog_hint_utils_0203).into((ImageView) holder.getView(R.id.iv_background));
            } else {
                Glide.with(getContext()).load(R.drawable.default_img).apply(imageOptions).error(R.mipmap.dialog_hint_utils_0203).into((ImageView) holder.getView(R.id.iv_background));
            }

            // setGone(true) hides the view. The new-truck tag shows only when newTruck is 1, and
            // the urgent tag only when urgentSell is 1.
            holder.setGone(R.id.tvTag, bean.getNewTruck() != 1)
                    .setGone(R.id.tvUrgentSell, bean.getUrgentSell() != 1);
        } else if (bean.getIsAdvert() == 1) {
            holder.setGone(R.id.rlAdvert, false);
            holder.setGone(R.id.rlItem, true);
            // Advert photos are loaded as given, without the image host prefix that listings use.
            String[] photos = bean.getPhoto().split(",");
            Glide.with(getContext()).load(photos[0]).apply(imageOptions).error(R.mipmap.dialog_hint_utils_0203).into((ImageView) holder.getView(R.id.imgEnd));
        }
    }

    @Override
    public void displayGreyState(BaseViewHolder holder, SecondCarModel.DataBean.ResultBean bean) {
        // A null history list means no row is greyed.
        if (getReadHistories() != null && getReadHistories().contains(bean.get_id())) {
            holder.setTextColorRes(R.id.tvPrice, R.color.colorUserDisable)
                    .setTextColorRes(io.rong.imkit.R.id.tv_title, R.color.colorUserDisable)
                    .setTextColorRes(R.id.tvPriceUnit, R.color.colorUserDisable)
                    .setTextColorRes(R.id.tvAdress, R.color.colorUserDisable)
                    .setTextColorRes(R.id.tvSign, R.color.colorUserDisable)
                    .setTextColorRes(R.id.tvKilometres, R.color.colorUserDisable);
        } else {
            // Only the title, price and unit get their colour back here. Address, sign and mileage
            // stay colorUserDisable in both branches.
            holder.setTextColorRes(io.rong.imkit.R.id.tv_title, R.color.colorTitle)
                    .setTextColorRes(R.id.tvPrice, R.color.new_syno_lin_refresh_vip_01f3)
                    .setTextColorRes(R.id.tvPriceUnit, R.color.new_syno_lin_refresh_vip_01f3)
                    .setTextColorRes(R.id.tvAdress, R.color.colorUserDisable)
                    .setTextColorRes(R.id.tvSign, R.color.colorUserDisable)
                    .setTextColorRes(R.id.tvKilometres, R.color.colorUserDisable);
        }
    }
    /**
     * Returns the ids of status-1 items in adapter order, and an empty list when none match.
     */
    public List<String> getOnlineIds(){
        List<String> ids = new ArrayList<>();
        List<SecondCarModel.DataBean.ResultBean> datas = getData();
        for (SecondCarModel.DataBean.ResultBean bean:
                datas) {
            if(bean.getStatus()==1){
                ids.add(bean.get_id());
            }
        }
        return ids;
    }
    /**
     * A fixed key string, given to the base class through this override.
     */
    @Override
    public String getKey() {
        return "_KEY_TO_QUERY_NORMEMEX_CAR_HISTORY_";
    }
}
