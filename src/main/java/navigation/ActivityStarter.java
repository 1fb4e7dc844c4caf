/*
 * Lets helper code open screens through either an activity or a fragment, both of which already
 * have these two methods.
 */
package navigation;

import android.content.Intent;

/**
 * Something that can open screens: a screen or a fragment.
 */
public interface ActivityStarter {
    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);
}
