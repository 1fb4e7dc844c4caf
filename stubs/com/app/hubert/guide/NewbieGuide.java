// Working replacement for NewbieGuide (only on JitPack, not served here): the entry point that starts a guide sequence.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
