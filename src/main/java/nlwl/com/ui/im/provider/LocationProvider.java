/*
 * Renders a location chat message as a rounded map image with a place name, and opens
 * LocationActivity with the coordinates when tapped. onCreateMessageContentViewHolder builds two
 * Glide option sets and stores them on the provider. bindMessageContentViewHolder then picks one
 * of them by message direction. A holder must therefore be created before any binding, or the
 * binding reads null options.
 */
package nlwl.com.ui.im.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.sight.R;

import java.util.List;

import com.bumptech.glide.RequestBuilder;

import nlwl.com.ui.im.LocationActivity;
import nlwl.com.ui.im.message.LoactionMessage;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform2;
import nlwl.com.ui.utils.DensityUtil;

/**
 * 位置消息模板
 */
public class LocationProvider extends BaseMessageItemProvider<LoactionMessage> {
    /**
     * Options for sent messages. They are rebuilt on every holder creation, so all holders share
     * whichever instance was made last.
     */
    public RequestOptions requestOptions1;
    /**
     * Options for received messages, with the same lifecycle as requestOptions1. They differ only
     * in which radius argument is 2dp instead of 8dp.
     */
    public RequestOptions requestOptions2;

    public LocationProvider() {
        // Turns off horizontal centring for this item type.
        mConfig.centerInHorizontal = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Only LoactionMessage content is routed to this provider.
        return messageContent instanceof LoactionMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_location, null);
        CenterCropRoundCornerTransform2 centerCropRoundCornerTransform = new CenterCropRoundCornerTransform2();
        // dip2px converts dp to pixels for the screen density; here the first, third and fourth
        // radius arguments are 8dp and the second is 2dp.
        centerCropRoundCornerTransform.setRadius(DensityUtil.dip2px(viewGroup.getContext(), 8), DensityUtil.dip2px(viewGroup.getContext(), 2), DensityUtil.dip2px(viewGroup.getContext(), 8), DensityUtil.dip2px(viewGroup.getContext(), 8));

        CenterCropRoundCornerTransform2 centerCropRoundCornerTransform2 = new CenterCropRoundCornerTransform2();
        centerCropRoundCornerTransform2.setRadius(DensityUtil.dip2px(viewGroup.getContext(), 2), DensityUtil.dip2px(viewGroup.getContext(), 8), DensityUtil.dip2px(viewGroup.getContext(), 8), DensityUtil.dip2px(viewGroup.getContext(), 8));
        // Both option sets live on the provider rather than the holder, so binding depends on at
        // least one holder having been created first.
        requestOptions1 = new RequestOptions().transform(centerCropRoundCornerTransform);
        requestOptions2 = new RequestOptions().transform(centerCropRoundCornerTransform2);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder parentHolder, LoactionMessage loactionMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        ImageView imageView = (ImageView) viewHolder.getView(R.id.rc_img);
        TextView textView = (TextView) viewHolder.getView(R.id.rc_location_content);

        // Sent messages use requestOptions1 and received ones use requestOptions2, so the 2dp
        // radius sits in a different argument position for each side.
        if (uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND)) {
            RequestBuilder<Drawable> Request = Glide.with(viewHolder.getContext()).asDrawable();
            Request.load(loactionMessage.getUrl());
            Request.apply(requestOptions1).into(imageView);
        } else {
            RequestBuilder<Drawable> Request = Glide.with(viewHolder.getContext()).asDrawable();
            Request.load(loactionMessage.getUrl());
            Request.apply(requestOptions2).into(imageView);
        }
        // A null or empty poi is replaced by the literal text null rather than left blank.
        textView.setText(TextUtils.isEmpty(loactionMessage.getPoi()) ? "null" : loactionMessage.getPoi());
    }

    @Override
    public Spannable getSummarySpannable(Context context, LoactionMessage loactionMessage) {
        // The conversation summary is the fixed text [位置] whatever the message holds.
        return new SpannableString("[位置]");
    }

    @Override
    public boolean onItemClick(ViewHolder holder, LoactionMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> IViewProviderListener) {
        Intent intent = new Intent(holder.getContext(), LocationActivity.class);
        // LocationActivity receives the coordinates and poi under the keys lat, lng and poi, taken
        // from the message unchecked.
        intent.putExtra("lat", content.getLatitude());
        intent.putExtra("lng", content.getLongitude());
        intent.putExtra("poi", content.getPoi());
        holder.getContext().startActivity(intent);
        return false;
    }
}
