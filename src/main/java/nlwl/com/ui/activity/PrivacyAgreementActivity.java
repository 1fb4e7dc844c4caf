/*
 * Reuses WebActivity's agreement page, then sends back-button clicks to this activity and hides
 * the share button, once super.onCreate has prepared both views.
 */
package nlwl.com.ui.activity;

import android.os.Bundle;
import android.view.View;

/**
 * The user, privacy and audit agreements: the web page of the "url" extra under the "title"
 * extra, with no share button.
 */
public class PrivacyAgreementActivity extends WebActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding of this screen binds the views only, so back is wired here.
        ibBack.setOnClickListener(this);
        ivShare.setVisibility(View.GONE);
    }
}
