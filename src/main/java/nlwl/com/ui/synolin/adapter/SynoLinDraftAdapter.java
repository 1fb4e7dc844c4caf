/*
 * Binds each saved SynoLinDraft to a row of item_normemex_car_draft: the first car picture or a
 * placeholder, the truck type, a "parent-brand" line, the price, the city and the mileage. A "-"
 * stands in for any empty text. One shared RequestOptions gives every image the same placeholder,
 * error image and rounded crop.
 */
package nlwl.com.ui.synolin.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.request.RequestOptions;

import app.core.ListUtils;

import nlwl.com.ui.R;
import nlwl.com.ui.db.data.SynoLinDraft;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.IP;

public class SynoLinDraftAdapter extends BaseQuickAdapter<SynoLinDraft, BaseViewHolder> {
    public RequestOptions imageOptions =
            new RequestOptions().placeholder(R.drawable.default_img).error(R.drawable.default_img).transform(new CenterCropRoundCornerTransform(15));
    public SynoLinDraftAdapter() {
        super(R.layout.item_normemex_car_draft);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SynoLinDraft item) {
        ImageView imageView = helper.getView(R.id.imgItem);
        // Only the first entry of the picture list is shown, with the image host in front. An
        // empty or missing list loads the placeholder drawable itself, so the row still gets an
        // image request of its own.
        if(ListUtils.isNotEmpty(item.getCarPicList())) {
            Glide.with(getContext())
                    .load(IP.IP_IMAGE + item.getCarPicList().get(0))
                    .apply(imageOptions)
                    .into(imageView);
        }else{
            Glide.with(getContext())
                    .load(R.drawable.default_img)
                    .apply(imageOptions)
                    .into(imageView);
        }
        helper.setText(R.id.tvName, TextUtils.isEmpty(item.getTruckTypeName())?"-":item.getTruckTypeName());
        String infoText = "";
        if(!TextUtils.isEmpty(item.getParentBrandName())){
            infoText =  item.getParentBrandName();
        }
        if(!TextUtils.isEmpty(item.getBrandName())){
            infoText += "-"+item.getBrandName();
        }
        // Trims the dash left when only the brand is set. Parent "A" with brand "B" gives "A-B",
        // but an empty parent with brand "B" gives "-B", which is cut here to "B"; both empty ends
        // as "" and shows "-".
        if(infoText.startsWith("-")){
            infoText = infoText.substring(1);
        }
        // A price of 0 shows an empty text, while 30 shows "报价:30万".
        helper.setText(R.id.tvPrice, item.getPrice()==0?"":"报价:"+item.getPrice()+"万");

        helper.setText(R.id.tvInfo,TextUtils.isEmpty(infoText)?"-":infoText)
        .setText(R.id.tvAddress, TextUtils.isEmpty(item.getCityName())?"-":item.getCityName())
        .setText(R.id.tvKilometres, !TextUtils.isEmpty(item.getMileageRangeName())?item.getMileageRangeName():"-");
    }
}
