/*
 * Shows a list of reason strings in a cancelable dialog and reports the one the user taps. Callers
 * fill the title, current selection, reason list and callback through the chaining setters before
 * bindViews runs, because bindViews reads them once to set the title, preselect the matching row
 * and load the list. A tap then marks that row, passes the adapter's item to the callback and
 * dismisses the dialog.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import callback.ResultCallback;

import io.rong.locationKit.R;

import java.util.List;

import nlwl.com.ui.adapter.ComplaintReasonAdapter;

import base.BaseDialog;

/**
 * 投诉原因弹框
 */
public final class ComplaintReasonDialog extends BaseDialog {

  public String title;
  public String selected;
  public List<String> reasons;
  // 列表适配器，首次使用时创建
  private ComplaintReasonAdapter adapter;
  public ResultCallback callback;

  public ComplaintReasonDialog(Context context) {
    super(context);
  }

  /**
   * Runs for each row tap and updates the selection on the same adapter that bindViews attached.
   * When no callback is set, the callback step is skipped but the dialog still closes.
   */
  private static void onItemClick(ComplaintReasonDialog dialog, BaseQuickAdapter adapter, View view, int position) {
    dialog.getAdapter().setSelectedPosition(position);
    dialog.getAdapter().notifyItemRangeChanged(0, dialog.getAdapter().getItemCount() - 1);
    if (dialog.callback != null) {
      dialog.callback.callBack(dialog.getAdapter().getItem(position));
    }
    dialog.dismiss();
  }

  /**
   * Creates the adapter lazily, so bindViews and onItemClick share one instance whichever of them
   * calls first.
   */
  public final ComplaintReasonAdapter getAdapter() {
    if (adapter == null) {
      adapter = new ComplaintReasonAdapter();
    }
    return adapter;
  }

  @Override
  public int getLayoutId() {
    return nlwl.com.ui.R.layout.dialog_complaint_reason;
  }

  @Override
  public void bindViews() {
    setCancelable(true);
    RecyclerView recyclerView = findViewById(nlwl.com.ui.R.id.recyclerView);
    TextView tvTitle = findViewById(R.id.tv_title);
    recyclerView.setAdapter(getAdapter());
    getAdapter().setOnItemClickListener(
            (adapter, view, position) -> onItemClick(this, adapter, view, position));
    // An empty or missing title leaves the layout's own text in place.
    if (title != null && title.length() != 0 && tvTitle != null) {
      tvTitle.setText(title);
    }
    // 选中与当前值相同的原因
    if (selected != null && selected.length() != 0) {
      if (reasons != null && !reasons.isEmpty()) {
        int size = reasons.size();
        // The loop does not stop at a match, so with duplicates the last equal entry wins: reasons
        // [a, b, a] with selected a marks index 2.
        for (int index = 0; index < size; index++) {
          if (selected.equals(reasons.get(index))) {
            getAdapter().setSelectedPosition(index);
          }
        }
      }
    }

    getAdapter().setList(reasons);
  }

  public final ComplaintReasonDialog setCallback(ResultCallback callback) {
    this.callback = callback;
    return this;
  }

  public final ComplaintReasonDialog setTitle(String title) {
    this.title = title;
    return this;
  }

  public final ComplaintReasonDialog setSelected(String selected) {
    this.selected = selected;
    return this;
  }

  public final ComplaintReasonDialog setReasons(List<String> strings) {
    reasons = strings;
    return this;
  }
}
