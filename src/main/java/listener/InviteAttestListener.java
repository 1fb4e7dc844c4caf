/*
 * Lets the fragment on show register with its host activity as the one that takes back presses.
 */
package listener;

import nlwl.com.ui.base.BaseFragment;

/**
 * A fragment reports itself as the one that handles back presses.
 */
public interface InviteAttestListener {
    void onSelectedFragment(BaseFragment selectedFragment);
}
