/*
 * Renders SecondCarMessageNew items in a conversation by handing each call to a held
 * SecondCarProvider. Every method wraps the message's content string in a new SecondCarMessage and
 * passes it on with the same holder, message, position, list and listener. View creation, binding,
 * the summary line and clicks therefore look and behave exactly like the older card.
 */
package nlwl.com.ui.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.ViewGroup;

import java.util.List;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import nlwl.com.ui.im.message.SecondCarMessage;
import nlwl.com.ui.im.message.SecondCarMessageNew;

/**
 * Draws SecondCarMessageNew items: the content is the same listing JSON, so drawing and clicks go
 * through the older card's provider.
 */
public class SecondCarProviderNew extends BaseMessageItemProvider<SecondCarMessageNew> {

    /**
     * Held for its drawing and click logic; every method below forwards to it.
     */
    public final SecondCarProvider card = new SecondCarProvider();

    public SecondCarProviderNew() {
        super();
        // Turned off so the card is not centred horizontally in the message list.
        mConfig.centerInHorizontal = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Claims only SecondCarMessageNew items; other content types are left to other providers.
        return messageContent instanceof SecondCarMessageNew;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int type) {
        // The delegate's holder is returned as is, so the binding below finds the views it
        // expects.
        return card.onCreateMessageContentViewHolder(parent, type);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, SecondCarMessageNew content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // A new SecondCarMessage is built on every bind and only its content is set, so no other
        // field of the original content reaches the delegate.
        card.bindMessageContentViewHolder(holder, parentHolder, new SecondCarMessage(content.getContent()), uiMessage, position, list, listener);
    }

    @Override
    public Spannable getSummarySpannable(Context context, SecondCarMessageNew content) {
        // The conversation-list summary is whatever the delegate computes for the same content.
        return card.getSummarySpannable(context, new SecondCarMessage(content.getContent()));
    }

    @Override
    public boolean onItemClick(ViewHolder holder, SecondCarMessageNew content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returns the delegate's answer, so click handling matches the older card.
        return card.onItemClick(holder, new SecondCarMessage(content.getContent()), message, position, list, listener);
    }
}
