/*
 * Hosts ShopMainFragment full screen in android.R.id.content and keeps a static flag raised for as
 * long as the activity lives.
 */
package nlwl.com.ui.Shoping;

import android.os.Bundle;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.shoppingmall.fragment.ShopMainFragment;

/**
 * The merchants' purchasing mall, opened from the shop home and mine tabs: it hosts
 * ShopMainFragment. isRunning tells WXEntryActivity that mini-program results belong to the mall.
 */
public class ShoppingMallActivity extends BaseActivity {

    public static boolean isRunning = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRunning = true;
        // After a restore the fragment manager re-creates the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ShopMainFragment())
                    .commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared on destroy; with two instances open, the first one destroyed clears the flag for
        // both.
        isRunning = false;
    }
}
