// Stand-in for RongCloud IM kit: the message providers the chat screen draws with.
package io.rong.imkit.config;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imlib.model.MessageContent;

public class ConversationConfig {
    /**
     * Starts empty here, while the kit registers its built-in providers first.
     */
    private final List<BaseMessageItemProvider> providers = new ArrayList<>();

    public void addMessageProvider(BaseMessageItemProvider provider) {
        providers.add(provider);
    }

    /** The provider that draws this content, or null. */
    public BaseMessageItemProvider getMessageProvider(MessageContent content) {
        for (BaseMessageItemProvider p : providers) {
            if (p.isMessageViewType(content)) {
                return p;
            }
        }
        return null;
    }
}
