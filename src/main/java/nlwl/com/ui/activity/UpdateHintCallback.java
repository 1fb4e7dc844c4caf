/*
 * Handles the user skipping the update prompt. It clears the hold set by VersionCheckCallback,
 * counts one completed request and retries navigation without loading ShaiXuan data.
 */
package nlwl.com.ui.activity;

import listener.UpdateHintListener;

public class UpdateHintCallback implements UpdateHintListener {

    public final VersionCheckCallback versionCheckCallback;

    public UpdateHintCallback(VersionCheckCallback outerClassReference) {
        this.versionCheckCallback = outerClassReference;
    }

    @Override
    public void onSkip() {
        versionCheckCallback.welcomeActivity.isNavigating = false;
        versionCheckCallback.welcomeActivity.completedRequests++;
        versionCheckCallback.welcomeActivity.tryProceed();
    }

}
