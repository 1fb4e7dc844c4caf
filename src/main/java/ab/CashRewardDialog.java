/*
 * Subclass that only replaces title(), which PayDialogHelper.show reads while building the dialog,
 * so buttons and listener hand-off stay the same.
 */
package ab;

import android.app.Activity;

/**
 * Cash reward popup of the driver home for alert source 1: the same choices as
 * {@link PayDialogHelper} under its own title.
 */
public class CashRewardDialog extends PayDialogHelper {

    public CashRewardDialog(Activity activity) {
        super(activity);
    }

    @Override
    public String title() {
        return "恭喜获得现金奖励";
    }
}
