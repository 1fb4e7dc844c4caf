/*
 * Wires a recruitment-details fragment to its layout through ButterKnife: the constructor looks up
 * each required view under `source` by ID, stores it in a field of `target`, and gives the
 * clickable ones a debounced listener that forwards to `target.onViewClicked`. Every clickable
 * view is also kept in a field of this binding, because `unbind` later needs it to detach that
 * listener. `unbind` reverses the work: it nulls all 42 view fields on the fragment and removes
 * all 17 click listeners. It must run once, after the constructor, and a second call throws.
 */
package nlwl.com.ui.activity.niuDev.activity.recruit.zpqzdetial;

import android.view.View;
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

import com.melbelor.LoadingLayout;

import io.rong.imkit.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the fragment being bound plus one reference per clicked view; the whole binding lives from
 * the constructor to a single `unbind` call.
 */
public class RecruitRepairDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in `unbind`, so a null value here marks the binding
   * as already released.
   */
  public RecruitRepairDetailsFragment target;

  /**
   * Each `...Click` field holds the same view object as the matching fragment field, which
   * `unbind` nulls. This copy lets `unbind` still reach the view to remove its listener.
   */
  public View ibBackClick;

  public View tvReportClick;

  public View tvFavoriteClick;

  public View tvShareClick;

  public View llEditClick;

  public View llShareClick;

  public View llCallPhoneClick;

  public View llConsultClick;

  public View ivShareClick;

  public View llCollectMoreClick;

  public View llJbClick;

  public View llCollectClick;

  public View tvMoreClick;

  public View llChatClick;

  public View llMoreClick;

  /**
   * Receives a click listener but has no fragment field, so this binding's reference is the only
   * handle `unbind` has for it.
   */
  public View clickOnlyView;

  public View secondClickOnlyView;

  /**
   * Builds all bindings eagerly and in order, so a missing or wrongly typed view fails here,
   * before the fragment uses any field.
   */
  @UiThread
  public RecruitRepairDetailsFragment_ViewBinding(final RecruitRepairDetailsFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable lookup: it holds the found view long enough to cast it, record it
    // and attach its listener.
    View view;
    // `findRequiredView` throws `IllegalStateException` when no view with this ID exists under
    // `source`; the description string only feeds that error message.
    view = Utils.findRequiredView(source, 2131362538, "field 'ibBack' and method 'onViewClicked'");
    // `castView` checks the view against `ImageButton` with the same ID and throws if the type
    // does not match, so a layout change to the view's class surfaces at bind time.
    target.ibBack = Utils.castView(view, 2131362538, "field 'ibBack'", ImageButton.class);
    ibBackClick = view;
    // Every clickable view shares the one `onViewClicked(View)` handler, so the fragment must tell
    // them apart by the clicked view's ID. The debouncing base class drops a second tap that
    // arrives before it re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131364858, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, 2131364858, "field 'tvReport'", TextView.class);
    tvReportClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131364443, "field 'tvFavorite' and method 'onViewClicked'");
    target.tvFavorite = Utils.castView(view, 2131364443, "field 'tvFavorite'", TextView.class);
    tvFavoriteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131364908, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, 2131364908, "field 'tvShare'", TextView.class);
    tvShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that only display data need no listener, so lookup and cast happen together in
    // `findRequiredViewAsType`, with the same failure rules as above.
    target.llNavBar = Utils.findRequiredViewAsType(source, 2131363152, "field 'llNavBar'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, 2131365003, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, 2131364795, "field 'tvPrice'", TextView.class);
    target.ivNumber = Utils.findRequiredViewAsType(source, 2131362743, "field 'ivNumber'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, 2131364715, "field 'tvNumber'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, 2131362717, "field 'ivLocation'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, 2131364223, "field 'tvAddress'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, 2131364373, "field 'tvDate'", TextView.class);
    target.ivContactHead = Utils.findRequiredViewAsType(source, 2131362657, "field 'ivContactHead'", ImageView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, 2131364355, "field 'tvContactName'", TextView.class);
    target.rvWelfareLabels = Utils.findRequiredViewAsType(source, 2131363963, "field 'rvWelfareLabels'", RecyclerView.class);
    target.rvExperience = Utils.findRequiredViewAsType(source, 2131363926, "field 'rvExperience'", RecyclerView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, 2131364383, "field 'tvDescribe'", TextView.class);
    target.rvRecruitWant = Utils.findRequiredViewAsType(source, 2131363954, "field 'rvRecruitWant'", RecyclerView.class);
    // `sv` is typed as `NestedScrollView`, so the view at this ID must be that class or a
    // subclass.
    target.sv = Utils.findRequiredViewAsType(source, 2131364073, "field 'sv'", NestedScrollView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, 2131363132, "field 'llLoading'", LoadingLayout.class);
    // Same find, cast, record and listen pattern as the header buttons; the listener order does
    // not matter, since all of them call the same method.
    view = Utils.findRequiredView(source, 2131363054, "field 'llEdit' and method 'onViewClicked'");
    target.llEdit = Utils.castView(view, 2131363054, "field 'llEdit'", LinearLayout.class);
    llEditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131363252, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, 2131363252, "field 'llShare'", LinearLayout.class);
    llShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llEditBottom = Utils.findRequiredViewAsType(source, 2131363055, "field 'llEditBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131362987, "field 'llCallPhone' and method 'onViewClicked'");
    target.llCallPhone = Utils.castView(view, 2131362987, "field 'llCallPhone'", LinearLayout.class);
    llCallPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound for display or visibility only; it gets no listener and so has no `...Click` field.
    target.llCpIm = Utils.findRequiredViewAsType(source, 2131363029, "field 'llCpIm'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131363021, "field 'llConsult' and method 'onViewClicked'");
    target.llConsult = Utils.castView(view, 2131363021, "field 'llConsult'", LinearLayout.class);
    llConsultClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRecruitSafeNoteOne = Utils.findRequiredViewAsType(source, 2131364830, "field 'tvRecruitSafeNoteOne'", TextView.class);
    target.tvRecruitSafeNoteTwo = Utils.findRequiredViewAsType(source, 2131364831, "field 'tvRecruitSafeNoteTwo'", TextView.class);
    target.rv_need = Utils.findRequiredViewAsType(source, 2131363939, "field 'rv_need'", RecyclerView.class);
    target.llneed = Utils.findRequiredViewAsType(source, 2131363154, "field 'llneed'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131362790, "field 'iv_share' and method 'onViewClicked'");
    // The cast type is `TextView` whatever the field's prefix suggests, so the view at this ID
    // must be a `TextView` or a subclass.
    target.iv_share = Utils.castView(view, 2131362790, "field 'iv_share'", TextView.class);
    ivShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This lookup uses the `R.id.tv_title` constant from the imported `R` class rather than a
    // literal ID; either form resolves to an int at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_start = Utils.findRequiredViewAsType(source, 2131362815, "field 'iv_start'", ImageView.class);
    view = Utils.findRequiredView(source, 2131363019, "field 'll_collect_more' and method 'onViewClicked'");
    target.ll_collect_more = Utils.castView(view, 2131363019, "field 'll_collect_more'", LinearLayout.class);
    llCollectMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131363112, "field 'll_jb' and method 'onViewClicked'");
    target.ll_jb = Utils.castView(view, 2131363112, "field 'll_jb'", LinearLayout.class);
    llJbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131363018, "field 'll_collect' and method 'onViewClicked'");
    target.ll_collect = Utils.castView(view, 2131363018, "field 'll_collect'", LinearLayout.class);
    llCollectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_collect = Utils.findRequiredViewAsType(source, 2131362655, "field 'iv_collect'", ImageView.class);
    target.tv_favorite = Utils.findRequiredViewAsType(source, 2131364442, "field 'tv_favorite'", TextView.class);
    view = Utils.findRequiredView(source, 2131364673, "field 'tv_more' and method 'onViewClicked'");
    // `tv_more` is cast to `LinearLayout`, so the view at this ID must be a `LinearLayout` despite
    // the `tv` prefix.
    target.tv_more = Utils.castView(view, 2131364673, "field 'tv_more'", LinearLayout.class);
    tvMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131363007, "field 'll_chat' and method 'onViewClicked'");
    target.ll_chat = Utils.castView(view, 2131363007, "field 'll_chat'", LinearLayout.class);
    llChatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131363142, "field 'll_more' and method 'onViewClicked'");
    target.ll_more = Utils.castView(view, 2131363142, "field 'll_more'", LinearLayout.class);
    llMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_hint = Utils.findRequiredViewAsType(source, 2131363101, "field 'll_hint'", LinearLayout.class);
    // Only the listener is wanted here: the description names a method and no field, and the view
    // is kept solely in `clickOnlyView` for later detaching.
    view = Utils.findRequiredView(source, 2131363262, "method 'onViewClicked'");
    clickOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Second listener-only view, handled like the one above; both route into `onViewClicked` with
    // their own view as the argument.
    view = Utils.findRequiredView(source, 2131363253, "method 'onViewClicked'");
    secondClickOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment can still be reached after `this.target` is cleared on the
    // next lines.
    RecruitRepairDetailsFragment target = this.target;
    // A second `unbind` call finds `target` already null and throws instead of touching views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later call sees the binding as finished even
    // if a step below were to throw.
    this.target = null;

    // Nulling each view field lets the fragment outlive its view hierarchy without holding those
    // views. After this, `target` fields such as `ibBack` are null and must not be read until the
    // fragment is bound again.
    target.ibBack = null;
    target.tvReport = null;
    target.tvFavorite = null;
    target.tvShare = null;
    target.llNavBar = null;
    target.tvType = null;
    target.tvPrice = null;
    target.ivNumber = null;
    target.tvNumber = null;
    target.ivLocation = null;
    target.tvAddress = null;
    target.tvDate = null;
    target.ivContactHead = null;
    target.tvContactName = null;
    target.rvWelfareLabels = null;
    target.rvExperience = null;
    target.tvDescribe = null;
    target.rvRecruitWant = null;
    target.sv = null;
    target.llLoading = null;
    target.llEdit = null;
    target.llShare = null;
    target.llEditBottom = null;
    target.llCallPhone = null;
    target.llCpIm = null;
    target.llConsult = null;
    target.tvRecruitSafeNoteOne = null;
    target.tvRecruitSafeNoteTwo = null;
    target.rv_need = null;
    target.llneed = null;
    target.iv_share = null;
    target.tv_title = null;
    target.iv_start = null;
    target.ll_collect_more = null;
    target.ll_jb = null;
    target.ll_collect = null;
    target.iv_collect = null;
    target.tv_favorite = null;
    target.tv_more = null;
    target.ll_chat = null;
    target.ll_more = null;
    target.ll_hint = null;

    // Each anonymous listener captures `target`, so a detached view that kept its listener would
    // keep the fragment reachable. Removing the listener and then dropping the stored view breaks
    // both links; the 17 pairs below follow the constructor's order.
    ibBackClick.setOnClickListener(null);
    ibBackClick = null;
    tvReportClick.setOnClickListener(null);
    tvReportClick = null;
    tvFavoriteClick.setOnClickListener(null);
    tvFavoriteClick = null;
    tvShareClick.setOnClickListener(null);
    tvShareClick = null;
    llEditClick.setOnClickListener(null);
    llEditClick = null;
    llShareClick.setOnClickListener(null);
    llShareClick = null;
    llCallPhoneClick.setOnClickListener(null);
    llCallPhoneClick = null;
    llConsultClick.setOnClickListener(null);
    llConsultClick = null;
    ivShareClick.setOnClickListener(null);
    ivShareClick = null;
    llCollectMoreClick.setOnClickListener(null);
    llCollectMoreClick = null;
    llJbClick.setOnClickListener(null);
    llJbClick = null;
    llCollectClick.setOnClickListener(null);
    llCollectClick = null;
    tvMoreClick.setOnClickListener(null);
    tvMoreClick = null;
    llChatClick.setOnClickListener(null);
    llChatClick = null;
    llMoreClick.setOnClickListener(null);
    llMoreClick = null;
    // The two listener-only views go last; because they have no fragment field, these lines are
    // the only place their listeners are removed.
    clickOnlyView.setOnClickListener(null);
    clickOnlyView = null;
    secondClickOnlyView.setOnClickListener(null);
    secondClickOnlyView = null;
  }
}
