// Stand-in for RongCloud IM kit: the kit's dialog button listener.
package io.rong.imkit.widget;

import android.os.Bundle;
import android.view.View;

public class CommonDialog {
    public interface OnDialogButtonClickListener {
        void onNegativeClick(View v, Bundle bundle);
    }
}
