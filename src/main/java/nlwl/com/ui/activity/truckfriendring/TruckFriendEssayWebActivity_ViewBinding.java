/*
 * Connects TruckFriendEssayWebActivity to its layout: the constructor looks up each required view
 * in source by id, checks its type and stores it in the matching activity field, then registers
 * the activity as click listener on the comment button, back button and share icon. unbind
 * reverses this by nulling those fields and its own target reference, and a second call throws
 * IllegalStateException.
 */
package nlwl.com.ui.activity.truckfriendring;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import io.rong.imkit.R;

import nlwl.com.ui.custom.SampleCoverVideo;

import butterknife.internal.Utils;

public class TruckFriendEssayWebActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the marker that the bindings are
   * still live.
   */
  public TruckFriendEssayWebActivity target;

  @UiThread
  public TruckFriendEssayWebActivity_ViewBinding(TruckFriendEssayWebActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description that Utils puts in its error when a view is absent or
    // of another type, so a layout lacking one of these ids fails here.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWeb'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.edComment = Utils.findRequiredViewAsType(source, R.id.ed_comment, "field 'edComment'", EditText.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'btnComment'", Button.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", SampleCoverVideo.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    // All three ids route to the activity's single onClick, which switches on the view id.
    for (int id : new int[] {R.id.btn_comment, R.id.ib_back, R.id.iv_share}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckFriendEssayWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.llWeb = null;
    target.progressBar = null;
    target.edComment = null;
    target.btnComment = null;
    target.videoPlayer = null;
    target.sv = null;
    target.ivShare = null;
    target.dwRefreshLayout = null;
  }
}
