// Stand-in for RongCloud IM kit: conversation click hooks.
package io.rong.imkit.config;

public interface ConversationClickListener {
}
