// Stand-in for the one-tap phone number login SDK: fills a custom layout of the auth page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    /**
     * rootView is never set in this stub, so this always returns null, unlike the SDK's delegate,
     * which searches the custom layout.
     */
    public View findViewById(int id) {
        return rootView != null ? rootView.findViewById(id) : null;
    }
}
