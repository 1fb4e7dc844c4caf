/*
 * Renders a custom IM message that carries a used-truck listing as a card, and opens the listing's
 * detail screen when the card is tapped. The message body is a JSON string that Gson parses into a
 * listing data bean. This happens separately in bindMessageContentViewHolder and in onItemClick,
 * so both must agree on the same bean type. The image options built when a view holder is created
 * are applied in every later bind, and the mileage text is filled in by a lookup callback.
 */
package nlwl.com.ui.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.event.SynoLinDetailsEvent;
import nlwl.com.ui.im.message.SecondCarMessage;
import nlwl.com.ui.model.SecondCarDetailsModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.synolin.activity.SynoLinDetailsActivity;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.IP;

import app.truck.filter.CarFilterUtils;

public class SecondCarProvider extends BaseMessageItemProvider<SecondCarMessage> {


    /**
     * Center-crop options with rounded corners for the cover image. They are assigned in
     * onCreateMessageContentViewHolder and applied to the Glide load in
     * bindMessageContentViewHolder.
     */
    public RequestOptions requestOptions;

    public SecondCarProvider() {
        super();
        // Turns off the base provider's horizontal centring for this message type.
        mConfig.centerInHorizontal=false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Only SecondCarMessage contents are handled by this provider.
        return messageContent instanceof SecondCarMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_second_car, null);
        // The corner radius is 5dp, converted to pixels for the current screen density.
        requestOptions = new RequestOptions().transform(new CenterCropRoundCornerTransform(DensityUtil.dip2px(parent.getContext(), 5)));
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, SecondCarMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        ImageView iv_image = holder.getView(R.id.iv_image);
        LinearLayout ll_background = holder.getView(R.id.ll_background);
        // Outgoing messages get the sent-bubble background, and any other direction gets the
        // receiver one.
        if (uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND)) {
            ll_background.setBackgroundResource(R.drawable.rect_self_send_color_5);
        } else {
            ll_background.setBackgroundResource(R.drawable.rect_self_receiver_color_5);
        }
        TextView tv_title = holder.getView(R.id.tv_car_type);
        TextView tv_brand = holder.getView(R.id.tv_brand);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_place = holder.getView(R.id.tv_place);
        TextView tv_gongli = holder.getView(R.id.tv_gongli);
        try {
            // A parse failure jumps to the empty catch and leaves the views unset. A null result,
            // as Gson gives for empty content, returns early the same way.
            SecondCarDetailsModel.DataBean dataBean = new Gson().fromJson(content.getContent(), SecondCarDetailsModel.DataBean.class);
            if (dataBean == null) {
                return;
            }
            String imgUrl = null;
            // Only the first entry of the comma-separated photo list is shown, so "a.jpg,b.jpg"
            // gives IP_IMAGE + "a.jpg". A null photo falls back to a fixed placeholder path on the
            // same image host.
            if(dataBean.getPhoto() != null){
               String[] arrays=dataBean.getPhoto().split(",");
               imgUrl=IP.IP_IMAGE+arrays[0];
            }else {
                imgUrl=IP.IP_IMAGE + "/lanaer.png";
            }

            Glide.with(holder.getContext()).asDrawable().load(imgUrl).apply(requestOptions).into(iv_image);
            tv_title.setText(dataBean.getTruckTypeName() == null ? "" : dataBean.getTruckTypeName());
            tv_brand.setText(dataBean.getBrandName() == null ? "" : dataBean.getBrandName());
            // A price of 0 shows the fixed negotiable label. Any other value gets a prefix and a
            // unit suffix, so 12 gives "报价:12万".
            tv_price.setText(dataBean.getPrice() == 0 ? "面议" : "报价:" + dataBean.getPrice() + "万");
            // Province and city are joined with no separator, and a null part becomes empty.
            // Province "A" with a null city shows "A".
            tv_place.setText((dataBean.getProvinceName() == null ? "" : dataBean.getProvinceName()) + (dataBean.getCityName() == null ? "" : dataBean.getCityName()));
            // The mileage range id is looked up and the text is set inside the callback. A failed
            // lookup shows the fixed no-mileage text.
            CarFilterUtils.findMileageById(dataBean.getMileageRange(), new CarFilterUtils.MileageCallback() {
                @Override
                public void onSuccess(ShaiXuanModel.DataBean.MileageBean bean) {
                    tv_gongli.setText("里程:" + bean.getMileage());
                }

                @Override
                public void onFail(String mac) {
                    tv_gongli.setText("里程:无");
                }
            });//里程
        } catch (Exception e) {

        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, SecondCarMessage secondCarMessage) {
        // The conversation-list preview for this message type is a fixed label that does not
        // depend on the message content.
        return new SpannableString("[二手车]");
    }

    @Override
    public boolean onItemClick(ViewHolder holder, SecondCarMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        try {
            // Parses the same JSON as the bind step. The detail screen opens only when the listing
            // has a non-empty id.
            SecondCarDetailsModel.DataBean dataBean = new Gson().fromJson(content.getContent(), SecondCarDetailsModel.DataBean.class);
            if (dataBean == null) {
                return false;
            }
            if (!TextUtils.isEmpty(dataBean.get_id())) {
                SynoLinDetailsActivity.launch(holder.getContext(), new SynoLinDetailsEvent(dataBean.get_id()));
            }
        } catch (Exception e) {

        }
        // Returns false on every path, whether or not a screen was opened.
        return false;
    }
}
