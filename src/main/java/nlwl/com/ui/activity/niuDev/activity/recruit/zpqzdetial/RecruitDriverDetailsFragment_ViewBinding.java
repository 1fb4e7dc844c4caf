/*
 * The constructor looks up each required view in source and writes it into the fragment's fields.
 * It then hooks seventeen ids to onViewClicked through debouncing listeners and keeps those views
 * in clickViews. unbind reverses both steps: it nulls each field, removes the listeners and drops
 * the array, and it can run only once per binding. Every lookup is required, so source must hold
 * the fragment's inflated layout with all of these ids before the constructor runs.
 */
package nlwl.com.ui.activity.niuDev.activity.recruit.zpqzdetial;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;

import nlwl.com.ui.R;

/**
 * Binds the driver job ad detail's views to RecruitDriverDetailsFragment's @BindView fields and
 * sends the @OnClick views to onViewClicked, as ButterKnife's generated binding does.
 */
public class RecruitDriverDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind then finds it null and throws.
   */
  public RecruitDriverDetailsFragment target;

  /**
   * Same order as ids in the constructor; unbind walks it to remove the listeners.
   */
  public View[] clickViews;

  @UiThread
  public RecruitDriverDetailsFragment_ViewBinding(final RecruitDriverDetailsFragment target, View source) {
    this.target = target;
    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type,
    // naming the quoted field in the error.
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivNumber = Utils.findRequiredViewAsType(source, R.id.iv_number, "field 'ivNumber'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivContactHead = Utils.findRequiredViewAsType(source, R.id.iv_contact_head, "field 'ivContactHead'", ImageView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    // tvFavorite (id tvFavorite) and tv_favorite (id tv_favorite), bound further down, are two
    // different views.
    target.tvFavorite = Utils.findRequiredViewAsType(source, R.id.tvFavorite, "field 'tvFavorite'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rvFuli = Utils.findRequiredViewAsType(source, R.id.rv_fuli, "field 'rvFuli'", RecyclerView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.llCallPhone = Utils.findRequiredViewAsType(source, R.id.llCallPhone, "field 'llCallPhone'", LinearLayout.class);
    target.llConsult = Utils.findRequiredViewAsType(source, R.id.llConsult, "field 'llConsult'", LinearLayout.class);
    target.llCpIm = Utils.findRequiredViewAsType(source, R.id.llCpIm, "field 'llCpIm'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    // iv_share is bound as a TextView, so the layout's iv_share view must be a TextView.
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // The ivBack id fills the ibBack field, typed as an ImageButton.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ibBack'", ImageButton.class);
    target.tvRecruitSafeNoteOne = Utils.findRequiredViewAsType(source, R.id.tv_recruit_safe_note_one, "field 'tvRecruitSafeNoteOne'", TextView.class);
    target.tvRecruitSafeNoteTwo = Utils.findRequiredViewAsType(source, R.id.tv_recruit_safe_note_two, "field 'tvRecruitSafeNoteTwo'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.iv_start = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'iv_start'", ImageView.class);
    target.tvCatImg = Utils.findRequiredViewAsType(source, R.id.tvCatImg, "field 'tvCatImg'", TextView.class);
    target.llNavBar = Utils.findRequiredViewAsType(source, R.id.llNavBar, "field 'llNavBar'", RelativeLayout.class);
    target.rvRecruitWant = Utils.findRequiredViewAsType(source, R.id.rvRecruitWant, "field 'rvRecruitWant'", RecyclerView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LoadingLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    target.ll_collect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
    target.tv_favorite = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tv_favorite'", TextView.class);
    // tv_more is bound as a LinearLayout, not a TextView.
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", LinearLayout.class);
    target.ll_collect_more = Utils.findRequiredViewAsType(source, R.id.ll_collect_more, "field 'll_collect_more'", LinearLayout.class);
    target.ll_chat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'll_chat'", LinearLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
    target.llEditBottom = Utils.findRequiredViewAsType(source, R.id.llEditBottom, "field 'llEditBottom'", LinearLayout.class);
    target.fl_boot = Utils.findRequiredViewAsType(source, R.id.fl_boot, "field 'fl_boot'", FrameLayout.class);
    target.ll_jb = Utils.findRequiredViewAsType(source, R.id.ll_jb, "field 'll_jb'", LinearLayout.class);
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    // iv_ewm, iv_zjzphb, ib_get_contact_msg and iv_newjob have no field and only route clicks;
    // onViewClicked gets the clicked view and can tell the ids apart. All seventeen must exist in
    // the layout.
    int[] ids = {R.id.ivBack, R.id.llShare, R.id.iv_share, R.id.tv_share, R.id.iv_ewm, R.id.llCallPhone, R.id.llConsult, R.id.ll_chat, R.id.iv_collect, R.id.tv_favorite, R.id.ll_collect, R.id.iv_zjzphb, R.id.llEdit, R.id.tv_report, R.id.ll_jb, R.id.ib_get_contact_msg, R.id.iv_newjob};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Looked up untyped, since the listener only needs a View; several of these views were
      // already bound to fields above.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // ButterKnife's debouncing drops further clicks on any bound view until its reset is posted
      // to the main thread, so a quick double tap reaches onViewClicked once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitDriverDetailsFragment target = this.target;
    // Reading and clearing target first makes a second unbind fail at once instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be released while the fragment object itself lives on.
    target.ivLocation = null;
    target.tvPrice = null;
    target.tvType = null;
    target.tvAddress = null;
    target.ivNumber = null;
    target.tvNumber = null;
    target.ivContactHead = null;
    target.tvContactName = null;
    target.tvFavorite = null;
    target.tvDate = null;
    target.rvFuli = null;
    target.rvImg = null;
    target.llCallPhone = null;
    target.llConsult = null;
    target.llCpIm = null;
    target.llShare = null;
    target.sv = null;
    target.iv_share = null;
    target.tvShare = null;
    target.ibBack = null;
    target.tvRecruitSafeNoteOne = null;
    target.tvRecruitSafeNoteTwo = null;
    target.tvReport = null;
    target.tvDescribe = null;
    target.iv_start = null;
    target.tvCatImg = null;
    target.llNavBar = null;
    target.rvRecruitWant = null;
    target.llLoading = null;
    target.rlContent = null;
    target.iv_collect = null;
    target.ll_collect = null;
    target.tv_favorite = null;
    target.tv_more = null;
    target.ll_collect_more = null;
    target.ll_chat = null;
    target.llEdit = null;
    target.llEditBottom = null;
    target.fl_boot = null;
    target.ll_jb = null;
    target.ll_hint = null;
    target.tv_title = null;
    target.ll_more = null;

    // Removing the listeners keeps a late click from reaching onViewClicked after the fields are
    // null.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
