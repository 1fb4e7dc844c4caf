/*
 * Keeps WebActivity's whole page and only hides the share icon, which exists only after the
 * parent's onCreate has set up the views.
 */
package nlwl.com.ui.activity;

import android.os.Bundle;
import android.view.View;

/**
 * An agreement or explanation page (disclaimer, coin rules, sign-in rules): the web page of the
 * "url" extra with its own title, and no share button.
 */
public class WebAgreementActivity extends WebActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivShare.setVisibility(View.GONE);
    }
}
