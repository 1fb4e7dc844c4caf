/*
 * Confirm-dialog listener for removing favorites: declining does nothing, while confirming records
 * a tracking event and then has the owning activity delete its selected collections.
 */
package app.synolin.callback;

import listener.ConfirmDialogListener;

import nlwl.com.ui.synolin.activity.SynoLinFavoriteListActivity;
import nlwl.com.ui.utils.UmengTrackUtils;

public class FavoriteDeleteCallback implements ConfirmDialogListener {
    public final SynoLinFavoriteListActivity activity;
    public FavoriteDeleteCallback(SynoLinFavoriteListActivity activity) { this.activity = activity; }

    /**
     * No has an empty body, so cancelling changes nothing.
     */
    @Override public void No() {}
    @Override public void Yes() {
        // The event is recorded before the checked items are deleted.
        UmengTrackUtils.emptyMobClickAgent(activity.activity, "TruckMyCollectDelete");
        activity.deleteSelectedCollections();
    }
}
