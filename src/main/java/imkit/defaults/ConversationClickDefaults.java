/*
 * Holds the default quick-reply click behaviour as a static method; it ignores its arguments and
 * always returns false.
 */
package imkit.defaults;

import android.content.Context;

import io.rong.imkit.config.ConversationClickListener;

/**
 * Default implementation of {@link io.rong.imkit.config.ConversationClickListener#onQuickReplyClick}.
 */
public final class ConversationClickDefaults {

  public static boolean onQuickReplyClick(ConversationClickListener self, Context context) {
    return false;
  }
}
