/*
 * Binds the views of SynoLinBegBugTagAddActivity's layout to the activity's fields by resource id.
 * It also routes clicks from nineteen of those views to the single method
 * target.onViewClicked(View), each through a debouncing listener. The constructor runs on the UI
 * thread once the layout has been inflated into source, and each required lookup throws if its id
 * is absent or the view has a different type. Every clickable view is also kept in its own viewXxx
 * field so that unbind() can detach the listener later. unbind() clears both the target's fields
 * and those listeners, and it can succeed only once per binding instance.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;

import nlwl.com.ui.R;


public class SynoLinBegBugTagAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind(), so a non-null
   * value means the bindings are still live, and unbind() uses it as its once-only guard.
   */
  public SynoLinBegBugTagAddActivity target;

  /**
   * Holds the raw clicked view only so unbind() can remove its listener. Each viewXxx field below
   * follows the same pattern, one per view that has a click handler.
   */
  public View viewIbBack;

  public View viewLlTypeAll;

  public View viewTvAll02;

  public View viewTvSj;

  public View viewTvPrice;

  public View viewTvLicheng;

  public View viewTvMali;

  public View viewTvQudong;

  public View viewTvGuakao;

  public View viewLlSj;

  public View viewTv42;

  public View viewTv62;

  public View viewTv64;

  public View viewTv66;

  public View viewTv82;

  public View viewTv84;

  public View viewTvGr;

  public View viewTvGk;

  public View viewBtnSave;

  /**
   * source is the root of the inflated hierarchy that every id is looked up in. Binding a field
   * here overwrites whatever the activity held before.
   */
  @UiThread
  public SynoLinBegBugTagAddActivity_ViewBinding(SynoLinBegBugTagAddActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between the lookup, the cast, storing the
    // view and attaching its listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. The quoted description is
    // only used in the exception message when the id is missing or the type does not match.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Clickable views take the two-step form, findRequiredView and then castView, because the
    // uncast View is needed both for the viewXxx field and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    viewIbBack = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // delivered, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nineteen listeners call the same method with the clicked view, so onViewClicked must
        // branch on v.getId() to tell the sources apart.
        target.onViewClicked(v);
      }
    });
    // Bound as a field only, with no click handler, unlike tvAll02 further down.
    target.tvAll01 = Utils.findRequiredViewAsType(source, R.id.tv_all_01, "field 'tvAll01'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type_all, "field 'llTypeAll' and method 'onViewClicked'");
    target.llTypeAll = Utils.castView(view, R.id.ll_type_all, "field 'llTypeAll'", LinearLayout.class);
    viewLlTypeAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvCarTime and llHeight are bound as plain fields with no listener.
    target.tvCarTime = Utils.findRequiredViewAsType(source, R.id.tv_car_time, "field 'tvCarTime'", TextView.class);
    target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_02, "field 'tvAll02' and method 'onViewClicked'");
    target.tvAll02 = Utils.castView(view, R.id.tv_all_02, "field 'tvAll02'", TextView.class);
    viewTvAll02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each of the five condition labels below gets the same find, cast, store and listen sequence
    // as the ones above.
    view = Utils.findRequiredView(source, R.id.tv_sj, "field 'tvSj' and method 'onViewClicked'");
    target.tvSj = Utils.castView(view, R.id.tv_sj, "field 'tvSj'", TextView.class);
    viewTvSj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    viewTvPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_licheng, "field 'tvLicheng' and method 'onViewClicked'");
    target.tvLicheng = Utils.castView(view, R.id.tv_licheng, "field 'tvLicheng'", TextView.class);
    viewTvLicheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mali, "field 'tvMali' and method 'onViewClicked'");
    target.tvMali = Utils.castView(view, R.id.tv_mali, "field 'tvMali'", TextView.class);
    viewTvMali = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qudong, "field 'tvQudong' and method 'onViewClicked'");
    target.tvQudong = Utils.castView(view, R.id.tv_qudong, "field 'tvQudong'", TextView.class);
    viewTvQudong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guakao, "field 'tvGuakao' and method 'onViewClicked'");
    target.tvGuakao = Utils.castView(view, R.id.tv_guakao, "field 'tvGuakao'", TextView.class);
    viewTvGuakao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llSj is the only row container that takes clicks; the other row layouts that follow are
    // bound without listeners.
    view = Utils.findRequiredView(source, R.id.ll_sj, "field 'llSj' and method 'onViewClicked'");
    target.llSj = Utils.castView(view, R.id.ll_sj, "field 'llSj'", LinearLayout.class);
    viewLlSj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five containers and the four EditTexts after them are bound as fields only, so nothing
    // here reacts to taps or typing in them.
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.llLicheng = Utils.findRequiredViewAsType(source, R.id.ll_licheng, "field 'llLicheng'", LinearLayout.class);
    target.llMali = Utils.findRequiredViewAsType(source, R.id.ll_mali, "field 'llMali'", LinearLayout.class);
    target.llQudong = Utils.findRequiredViewAsType(source, R.id.ll_qudong, "field 'llQudong'", LinearLayout.class);
    target.llGuakao = Utils.findRequiredViewAsType(source, R.id.ll_guakao, "field 'llGuakao'", LinearLayout.class);
    target.etJg1 = Utils.findRequiredViewAsType(source, R.id.et_jg_1, "field 'etJg1'", EditText.class);
    target.etJg2 = Utils.findRequiredViewAsType(source, R.id.et_jg_2, "field 'etJg2'", EditText.class);
    target.etLicheng = Utils.findRequiredViewAsType(source, R.id.et_licheng, "field 'etLicheng'", EditText.class);
    target.etMali = Utils.findRequiredViewAsType(source, R.id.et_mali, "field 'etMali'", EditText.class);
    // tv42 through tv84 form one group of six selectable labels, each wired to onViewClicked like
    // the others.
    view = Utils.findRequiredView(source, R.id.tv_4_2, "field 'tv42' and method 'onViewClicked'");
    target.tv42 = Utils.castView(view, R.id.tv_4_2, "field 'tv42'", TextView.class);
    viewTv42 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_6_2, "field 'tv62' and method 'onViewClicked'");
    target.tv62 = Utils.castView(view, R.id.tv_6_2, "field 'tv62'", TextView.class);
    viewTv62 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_6_4, "field 'tv64' and method 'onViewClicked'");
    target.tv64 = Utils.castView(view, R.id.tv_6_4, "field 'tv64'", TextView.class);
    viewTv64 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_6_6, "field 'tv66' and method 'onViewClicked'");
    target.tv66 = Utils.castView(view, R.id.tv_6_6, "field 'tv66'", TextView.class);
    viewTv66 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_8_2, "field 'tv82' and method 'onViewClicked'");
    target.tv82 = Utils.castView(view, R.id.tv_8_2, "field 'tv82'", TextView.class);
    viewTv82 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_8_4, "field 'tv84' and method 'onViewClicked'");
    target.tv84 = Utils.castView(view, R.id.tv_8_4, "field 'tv84'", TextView.class);
    viewTv84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvGr and tvGk are the last two selectable labels before the save button.
    view = Utils.findRequiredView(source, R.id.tv_gr, "field 'tvGr' and method 'onViewClicked'");
    target.tvGr = Utils.castView(view, R.id.tv_gr, "field 'tvGr'", TextView.class);
    viewTvGr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gk, "field 'tvGk' and method 'onViewClicked'");
    target.tvGk = Utils.castView(view, R.id.tv_gk, "field 'tvGk'", TextView.class);
    viewTvGk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The second RecyclerView and the LoadingLayout are bound as plain fields.
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    // btnSave is the last clickable view; its clicks go to onViewClicked like all the others.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases every binding made by the constructor. A second call throws IllegalStateException
   * instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so this.target can be cleared right away while the
    // fields are still reached through the copy.
    SynoLinBegBugTagAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before any other work means a repeat call hits the guard above, even if
    // the rest of this method failed part way.
    this.target = null;

    // Nulling each bound field drops the activity's references to the views, so the hierarchy is
    // not kept alive through the activity.
    target.rv = null;
    target.ibBack = null;
    target.tvAll01 = null;
    target.llTypeAll = null;
    target.tvCarTime = null;
    target.llHeight = null;
    target.tvAll02 = null;
    target.tvSj = null;
    target.tvPrice = null;
    target.tvLicheng = null;
    target.tvMali = null;
    target.tvQudong = null;
    target.tvGuakao = null;
    target.llSj = null;
    target.llPrice = null;
    target.llLicheng = null;
    target.llMali = null;
    target.llQudong = null;
    target.llGuakao = null;
    target.etJg1 = null;
    target.etJg2 = null;
    target.etLicheng = null;
    target.etMali = null;
    target.tv42 = null;
    target.tv62 = null;
    target.tv64 = null;
    target.tv66 = null;
    target.tv82 = null;
    target.tv84 = null;
    target.tvGr = null;
    target.tvGk = null;
    target.rvAddress = null;
    target.llLoading = null;
    target.btnSave = null;

    // Removing each listener breaks the chain from the view to the anonymous listener and on to
    // the target. The same pair of steps is repeated for all nineteen clickable views.
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewLlTypeAll.setOnClickListener(null);
    viewLlTypeAll = null;
    viewTvAll02.setOnClickListener(null);
    viewTvAll02 = null;
    viewTvSj.setOnClickListener(null);
    viewTvSj = null;
    viewTvPrice.setOnClickListener(null);
    viewTvPrice = null;
    viewTvLicheng.setOnClickListener(null);
    viewTvLicheng = null;
    viewTvMali.setOnClickListener(null);
    viewTvMali = null;
    viewTvQudong.setOnClickListener(null);
    viewTvQudong = null;
    viewTvGuakao.setOnClickListener(null);
    viewTvGuakao = null;
    viewLlSj.setOnClickListener(null);
    viewLlSj = null;
    viewTv42.setOnClickListener(null);
    viewTv42 = null;
    viewTv62.setOnClickListener(null);
    viewTv62 = null;
    viewTv64.setOnClickListener(null);
    viewTv64 = null;
    viewTv66.setOnClickListener(null);
    viewTv66 = null;
    viewTv82.setOnClickListener(null);
    viewTv82 = null;
    viewTv84.setOnClickListener(null);
    viewTv84 = null;
    viewTvGr.setOnClickListener(null);
    viewTvGr = null;
    viewTvGk.setOnClickListener(null);
    viewTvGk = null;
    // The save button is released last, matching the order in which the views were bound.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
