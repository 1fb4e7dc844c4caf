/*
 * Binds the views of a seek-job driver detail fragment's inflated layout to that fragment's
 * fields, and sends their clicks to the fragment's single onViewClicked(View) handler. The
 * constructor looks up each view by resource ID, casts it to the field's declared type, and stores
 * it on the target. For clickable views it also keeps a private reference and attaches a debounced
 * listener. unbind() must be called once, after the layout is no longer used; it nulls every
 * target field and detaches every listener that the constructor attached.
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

import co.lujun.androidtagview.TagContainerLayout;

import com.melbelor.LoadingLayout;

import io.rong.imkit.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * One instance serves one fragment and one inflated layout, and it holds strong references to both
 * until unbind() runs.
 */
public class SeekJobDriverDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect a second
   * call.
   */
  public SeekJobDriverDetailFragment target;

  /**
   * Each view* field holds a view that received a click listener, so that unbind() can remove the
   * listener even after the matching target field has been nulled.
   */
  public View viewIbBack;

  public View viewTvReport;

  public View viewTvFavorite;

  public View viewTvShare;

  public View viewLlCallPhone;

  public View viewLlConsult;

  public View viewLlEdit;

  public View viewLlShare;

  public View viewIvShare;

  public View viewLlChat;

  public View viewLlCollectMore;

  public View viewLlJb;

  public View viewLlCollect;

  public View viewTvMore;

  public View viewLlMore;

  /**
   * Views bound only for their click, with no fragment field of their own, so these references are
   * the only way unbind() can reach them.
   */
  public View clickOnlyView;

  public View otherClickOnlyView;

  /**
   * The source must already contain every ID looked up below; any missing or wrongly typed view
   * throws during construction, leaving the fragment partly bound.
   */
  @UiThread
  public SeekJobDriverDetailFragment_ViewBinding(final SeekJobDriverDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the ID is not found, which makes
    // the failing field or method identifiable.
    view = Utils.findRequiredView(source, 2131362538, "field 'ibBack' and method 'onViewClicked'");
    // castView re-uses the same view and only checks and casts it, so the listener set below and
    // the field refer to one object.
    target.ibBack = Utils.castView(view, 2131362538, "field 'ibBack'", ImageButton.class);
    viewIbBack = view;
    // The anonymous listener captures the constructor's final target parameter, not the field, so
    // nulling this.target later does not release the fragment from this listener; only
    // setOnClickListener(null) in unbind() does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same handler, so onViewClicked must tell the
        // source apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131364858, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, 2131364858, "field 'tvReport'", TextView.class);
    viewTvReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131364443, "field 'tvFavorite' and method 'onViewClicked'");
    target.tvFavorite = Utils.castView(view, 2131364443, "field 'tvFavorite'", TextView.class);
    viewTvFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131364908, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, 2131364908, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // need a field but no listener.
    target.ivHead = Utils.findRequiredViewAsType(source, 2131362691, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, 2131364691, "field 'tvName'", TextView.class);
    target.ivExperience = Utils.findRequiredViewAsType(source, 2131362674, "field 'ivExperience'", ImageView.class);
    // The field is cast to TextView, so the layout element at this ID must be a TextView (or
    // subclass) or construction throws.
    target.rvDriverType = Utils.findRequiredViewAsType(source, 2131363925, "field 'rvDriverType'", TextView.class);
    // Bound as a plain View, with no cast, so any view type at this ID is accepted.
    target.vDriverType = Utils.findRequiredView(source, 2131365130, "field 'vDriverType'");
    target.tvExperience = Utils.findRequiredViewAsType(source, 2131364436, "field 'tvExperience'", TextView.class);
    target.llExperience = Utils.findRequiredViewAsType(source, 2131363066, "field 'llExperience'", LinearLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, 2131362717, "field 'ivLocation'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, 2131364223, "field 'tvAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, 2131364795, "field 'tvPrice'", TextView.class);
    target.tclDriverCars = Utils.findRequiredViewAsType(source, 2131364104, "field 'tclDriverCars'", TagContainerLayout.class);
    // RecyclerView fields are only found here; adapters and layout managers are not set by this
    // class.
    target.rvDriverCars = Utils.findRequiredViewAsType(source, 2131363924, "field 'rvDriverCars'", RecyclerView.class);
    target.tclWorkLicense = Utils.findRequiredViewAsType(source, 2131364105, "field 'tclWorkLicense'", TagContainerLayout.class);
    target.rvZige = Utils.findRequiredViewAsType(source, 2131363966, "field 'rvZige'", RecyclerView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, 2131364383, "field 'tvDescribe'", TextView.class);
    target.rvRecruitWant = Utils.findRequiredViewAsType(source, 2131363954, "field 'rvRecruitWant'", RecyclerView.class);
    // The sv field receives a NestedScrollView.
    target.sv = Utils.findRequiredViewAsType(source, 2131364073, "field 'sv'", NestedScrollView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, 2131363132, "field 'llLoading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, 2131362987, "field 'llCallPhone' and method 'onViewClicked'");
    target.llCallPhone = Utils.castView(view, 2131362987, "field 'llCallPhone'", LinearLayout.class);
    viewLlCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llCpIm is only stored and gets no listener, so it is not listed among the view* fields and
    // unbind() only nulls its target field.
    target.llCpIm = Utils.findRequiredViewAsType(source, 2131363029, "field 'llCpIm'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131363021, "field 'llConsult' and method 'onViewClicked'");
    target.llConsult = Utils.castView(view, 2131363021, "field 'llConsult'", LinearLayout.class);
    viewLlConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363054, "field 'llEdit' and method 'onViewClicked'");
    target.llEdit = Utils.castView(view, 2131363054, "field 'llEdit'", LinearLayout.class);
    viewLlEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363252, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, 2131363252, "field 'llShare'", LinearLayout.class);
    viewLlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEditBottom = Utils.findRequiredViewAsType(source, 2131363055, "field 'llEditBottom'", LinearLayout.class);
    target.llNavBar = Utils.findRequiredViewAsType(source, 2131363152, "field 'llNavBar'", RelativeLayout.class);
    target.tvRecruitSafeNoteOne = Utils.findRequiredViewAsType(source, 2131364830, "field 'tvRecruitSafeNoteOne'", TextView.class);
    target.tvRecruitSafeNoteTwo = Utils.findRequiredViewAsType(source, 2131364831, "field 'tvRecruitSafeNoteTwo'", TextView.class);
    view = Utils.findRequiredView(source, 2131362790, "field 'iv_share' and method 'onViewClicked'");
    // Despite the iv_ prefix, this view is cast to TextView, so the layout must supply a TextView
    // here.
    target.iv_share = Utils.castView(view, 2131362790, "field 'iv_share'", TextView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_start = Utils.findRequiredViewAsType(source, 2131362815, "field 'iv_start'", ImageView.class);
    view = Utils.findRequiredView(source, 2131363007, "field 'll_chat' and method 'onViewClicked'");
    target.ll_chat = Utils.castView(view, 2131363007, "field 'll_chat'", LinearLayout.class);
    viewLlChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363019, "field 'll_collect_more' and method 'onViewClicked'");
    target.ll_collect_more = Utils.castView(view, 2131363019, "field 'll_collect_more'", LinearLayout.class);
    viewLlCollectMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363112, "field 'll_jb' and method 'onViewClicked'");
    target.ll_jb = Utils.castView(view, 2131363112, "field 'll_jb'", LinearLayout.class);
    viewLlJb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363018, "field 'll_collect' and method 'onViewClicked'");
    target.ll_collect = Utils.castView(view, 2131363018, "field 'll_collect'", LinearLayout.class);
    viewLlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_collect = Utils.findRequiredViewAsType(source, 2131362655, "field 'iv_collect'", ImageView.class);
    target.tv_favorite = Utils.findRequiredViewAsType(source, 2131364442, "field 'tv_favorite'", TextView.class);
    view = Utils.findRequiredView(source, 2131364673, "field 'tv_more' and method 'onViewClicked'");
    // This field is cast to LinearLayout, so the element at this ID must be a LinearLayout.
    target.tv_more = Utils.castView(view, 2131364673, "field 'tv_more'", LinearLayout.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363142, "field 'll_more' and method 'onViewClicked'");
    target.ll_more = Utils.castView(view, 2131363142, "field 'll_more'", LinearLayout.class);
    viewLlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_hint = Utils.findRequiredViewAsType(source, 2131363101, "field 'll_hint'", LinearLayout.class);
    // The only ID here taken from the imported io.rong.imkit.R class instead of a numeric literal,
    // so it resolves to whatever that library defines for tv_title.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The description mentions only the method because no fragment field is assigned; the view is
    // kept solely in clickOnlyView.
    view = Utils.findRequiredView(source, 2131363262, "method 'onViewClicked'");
    clickOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the view above: bound for its click only, with the reference kept in
    // otherClickOnlyView.
    view = Utils.findRequiredView(source, 2131363253, "method 'onViewClicked'");
    otherClickOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeekJobDriverDetailFragment target = this.target;
    // A second call finds target already null and throws instead of silently running again;
    // callers must therefore unbind exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The field is cleared before the views are released, while the local copy is still used to
    // null the fragment's fields.
    this.target = null;

    // Each field assigned in the constructor is nulled here, including those bound without
    // listeners, so the fragment no longer holds views from the discarded layout.
    target.ibBack = null;
    target.tvReport = null;
    target.tvFavorite = null;
    target.tvShare = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivExperience = null;
    target.rvDriverType = null;
    target.vDriverType = null;
    target.tvExperience = null;
    target.llExperience = null;
    target.ivLocation = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.tclDriverCars = null;
    target.rvDriverCars = null;
    target.tclWorkLicense = null;
    target.rvZige = null;
    target.tvDescribe = null;
    target.rvRecruitWant = null;
    target.sv = null;
    target.llLoading = null;
    target.llCallPhone = null;
    target.llCpIm = null;
    target.llConsult = null;
    target.llEdit = null;
    target.llShare = null;
    target.llEditBottom = null;
    target.llNavBar = null;
    target.tvRecruitSafeNoteOne = null;
    target.tvRecruitSafeNoteTwo = null;
    target.iv_share = null;
    target.iv_start = null;
    target.ll_chat = null;
    target.ll_collect_more = null;
    target.ll_jb = null;
    target.ll_collect = null;
    target.iv_collect = null;
    target.tv_favorite = null;
    target.tv_more = null;
    target.ll_more = null;
    target.ll_hint = null;
    target.tv_title = null;

    // Removing each listener drops the captured fragment reference from the view; nulling the
    // field then drops this binding's reference to the view. The order matters because the view
    // field is needed to reach the view.
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewTvReport.setOnClickListener(null);
    viewTvReport = null;
    viewTvFavorite.setOnClickListener(null);
    viewTvFavorite = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewLlCallPhone.setOnClickListener(null);
    viewLlCallPhone = null;
    viewLlConsult.setOnClickListener(null);
    viewLlConsult = null;
    viewLlEdit.setOnClickListener(null);
    viewLlEdit = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewLlChat.setOnClickListener(null);
    viewLlChat = null;
    viewLlCollectMore.setOnClickListener(null);
    viewLlCollectMore = null;
    viewLlJb.setOnClickListener(null);
    viewLlJb = null;
    viewLlCollect.setOnClickListener(null);
    viewLlCollect = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewLlMore.setOnClickListener(null);
    viewLlMore = null;
    // The click-only views are detached last; they were never assigned to the fragment, so these
    // two lines are their only cleanup.
    clickOnlyView.setOnClickListener(null);
    clickOnlyView = null;
    otherClickOnlyView.setOnClickListener(null);
    otherClickOnlyView = null;
  }
}
