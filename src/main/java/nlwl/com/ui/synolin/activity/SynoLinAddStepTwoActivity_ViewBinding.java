/*
 * Connects the twelve buttons of SynoLinAddStepTwoActivity's layout to its single onClick method,
 * and later releases them. The constructor finds each view in source by id, keeps it in a field,
 * and installs a DebouncingOnClickListener that passes the tapped view to target.onClick, so the
 * activity's one switch handles every button. unbind should run once after construction: it clears
 * target, removes each listener, and nulls each view field.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;


import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class SynoLinAddStepTwoActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives clicks; it is set to null in unbind, which is also how a second
   * unbind is detected.
   */
  public SynoLinAddStepTwoActivity target;

  /**
   * Holds the R.id.back button so unbind can detach its listener.
   */
  public View view2131362538;

  /**
   * Holds the trailer button; the fields after it hold tractor through other in the order the
   * constructor binds them.
   */
  public View view2131362905;

  public View view2131362906;

  public View view2131362907;

  public View view2131362908;

  public View view2131362909;

  public View view2131362910;

  public View view2131362911;

  public View view2131362912;

  public View view2131362913;

  public View view2131362915;

  public View view2131362916;

  /**
   * Runs on the UI thread. findRequiredView throws if an id is missing from source, and its
   * message names the onClick method.
   */
  @UiThread
  public SynoLinAddStepTwoActivity_ViewBinding(SynoLinAddStepTwoActivity target,
      View source) {
    this.target = target;

    // One local is reused for every lookup; storing each result in its field right away keeps the
    // reference for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131362538 = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, and
    // hands the view to doClick. A quick double tap therefore does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trailer, "method 'onClick'");
    view2131362905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tractor, "method 'onClick'");
    view2131362906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cargo, "method 'onClick'");
    view2131362907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dump, "method 'onClick'");
    view2131362908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mixer, "method 'onClick'");
    view2131362909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bulk, "method 'onClick'");
    view2131362910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tank, "method 'onClick'");
    view2131362911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refrigerated, "method 'onClick'");
    view2131362912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dryCargo, "method 'onClick'");
    view2131362913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crane, "method 'onClick'");
    view2131362915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last binding: R.id.other, which the activity's switch maps to position 11.
    view = Utils.findRequiredView(source, R.id.other, "method 'onClick'");
    view2131362916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target also serves as the bound flag, so a second call throws instead of working on fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled, so the views can no longer call into
    // the released activity.
    view2131362538.setOnClickListener(null);
    view2131362538 = null;
    view2131362905.setOnClickListener(null);
    view2131362905 = null;
    view2131362906.setOnClickListener(null);
    view2131362906 = null;
    view2131362907.setOnClickListener(null);
    view2131362907 = null;
    view2131362908.setOnClickListener(null);
    view2131362908 = null;
    view2131362909.setOnClickListener(null);
    view2131362909 = null;
    view2131362910.setOnClickListener(null);
    view2131362910 = null;
    view2131362911.setOnClickListener(null);
    view2131362911 = null;
    view2131362912.setOnClickListener(null);
    view2131362912 = null;
    view2131362913.setOnClickListener(null);
    view2131362913 = null;
    view2131362915.setOnClickListener(null);
    view2131362915 = null;
    view2131362916.setOnClickListener(null);
    view2131362916 = null;
  }
}
