/*
 * Renders SupplyOrderMessage items with the shared item_im_text_card layout. The card's background
 * follows the message direction, and its title is always the fixed label, which also serves as the
 * conversation-list summary. The message's content is never read here, and taps are reported as
 * not handled.
 */
package nlwl.com.ui.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import nlwl.com.ui.R;
import nlwl.com.ui.im.message.SupplyOrderMessage;

/**
 * Draws SupplyOrderMessage items in a conversation as a labelled card, coloured by direction.
 */
public class SupplyOrderProvider extends BaseMessageItemProvider<SupplyOrderMessage> {

    /**
     * Used both as the card title and as the summary text.
     */
    public static final String LABEL = "[货源订单]";

    public SupplyOrderProvider() {
        super();
        // Turned off so the card is not centred horizontally.
        mConfig.centerInHorizontal = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Claims only SupplyOrderMessage items for this card.
        return messageContent instanceof SupplyOrderMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int type) {
        // attachToRoot is false because the message list adds the view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_im_text_card, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, SupplyOrderMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // SEND selects the sent-style background and any other direction the received style; for
        // example, an order this user sent draws rect_self_send_color_5.
        holder.getView(R.id.ll_background).setBackgroundResource(Message.MessageDirection.SEND.equals(uiMessage.getMessage().getMessageDirection())
                ? R.drawable.rect_self_send_color_5 : R.drawable.rect_self_receiver_color_5);
        ((TextView) holder.getView(R.id.tv_im_card_title)).setText(LABEL);
    }

    @Override
    public Spannable getSummarySpannable(Context context, SupplyOrderMessage content) {
        // The summary ignores the content and always shows the fixed label.
        return new SpannableString(LABEL);
    }

    @Override
    public boolean onItemClick(ViewHolder holder, SupplyOrderMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Always false, so a tap on the card is reported as not handled.
        return false;
    }
}
