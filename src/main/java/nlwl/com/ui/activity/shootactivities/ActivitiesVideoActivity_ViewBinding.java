/*
 * Binds seven view fields of ActivitiesVideoActivity, including the video player and the loading
 * layout, from a root view. It also makes the activity the click listener for three views. Every
 * lookup is required and throws when its id is absent. unbind drops the target and nulls the same
 * seven fields, and may run only once.
 */
package nlwl.com.ui.activity.shootactivities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import butterknife.internal.Utils;

public class ActivitiesVideoActivity_ViewBinding implements Unbinder {
    public ActivitiesVideoActivity target;

    @UiThread
    public ActivitiesVideoActivity_ViewBinding(ActivitiesVideoActivity activitiesVideoActivity, View view) {
        this.target = activitiesVideoActivity;
        // Lookups run in order, so a missing id leaves the fields after it unset.
        activitiesVideoActivity.ibBack = Utils.findRequiredViewAsType(view, 2131362538, "field 'ibBack'", ImageButton.class);
        activitiesVideoActivity.videoPlayer = Utils.findRequiredViewAsType(view, 2131365150, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
        activitiesVideoActivity.tv1 = Utils.findRequiredViewAsType(view, 2131364188, "field 'tv1'", TextView.class);
        activitiesVideoActivity.btn1 = Utils.findRequiredViewAsType(view, 2131361999, "field 'btn1'", Button.class);
        activitiesVideoActivity.tv2 = Utils.findRequiredViewAsType(view, 2131364191, "field 'tv2'", TextView.class);
        activitiesVideoActivity.btn2 = Utils.findRequiredViewAsType(view, 2131362000, "field 'btn2'", Button.class);
        activitiesVideoActivity.loadingLayout = Utils.findRequiredViewAsType(view, 2131363354, "field 'loadingLayout'", LoadingLayout.class);
        // These literals are the same numbers used above for btn1, btn2 and ibBack. The activity's
        // onClick branches on R.id.btn1, R.id.btn2 and R.id.ib_back and ignores any other id.
        for (int id : new int[] {2131361999, 2131362000, 2131362538}) {
            Utils.findRequiredView(view, id, "method 'onClick'").setOnClickListener(activitiesVideoActivity);
        }
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ActivitiesVideoActivity activitiesVideoActivity = this.target;
        // A second unbind finds target already null and throws.
        if (activitiesVideoActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        activitiesVideoActivity.ibBack = null;
        activitiesVideoActivity.videoPlayer = null;
        activitiesVideoActivity.tv1 = null;
        activitiesVideoActivity.btn1 = null;
        activitiesVideoActivity.tv2 = null;
        activitiesVideoActivity.btn2 = null;
        // The cleared fields match the seven set in the constructor one for one; adding a binding
        // means adding a line here as well.
        activitiesVideoActivity.loadingLayout = null;
    }
}
