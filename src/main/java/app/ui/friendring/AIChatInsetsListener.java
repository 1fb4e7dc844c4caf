/*
 * Forwards window inset changes for a view to AIChatActivity so the chat screen can adjust its
 * layout.
 */
package app.ui.friendring;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import nlwl.com.ui.activity.truckfriendring.AIChatActivity;

public final class AIChatInsetsListener implements OnApplyWindowInsetsListener {
    private final AIChatActivity activity;

    public AIChatInsetsListener(AIChatActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Delegates to the activity's static handler, then returns the same insets object instead
        // of a consumed copy, so the handler cannot alter what is passed on.
        AIChatActivity.handleWindowInsets(this.activity, view, windowInsetsCompat);
        return windowInsetsCompat;
    }
}
