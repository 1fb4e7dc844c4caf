/*
 * Adapter base that draws list items and marks the ones already read, using ids saved through
 * HistoryUtils under the key each subclass returns from getKey. convert calls displayAdapter and
 * then displayGreyState, so the read styling is applied after the normal binding and can override
 * it. changeReadState saves one new id, reloads readHistories and then redraws one row or the
 * whole list, while notifyHistoryChanged only reloads and redraws.
 */
package nlwl.com.ui.recruit.base;

import nlwl.com.ui.R;
import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import nlwl.com.ui.utils.HistoryUtils;

public abstract class BaseHistoryAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

  @ColorInt
  public int greyColor;

  /**
   * Ids already read, as last loaded for getKey. Each reload replaces the list instead of changing
   * it.
   */
  public List<String> readHistories;

  public BaseHistoryAdapter(int layoutResId, @Nullable List<T> data, List<String> readHistories) {
    super(layoutResId, data);
    this.readHistories = readHistories;
  }

  public BaseHistoryAdapter(int layoutResId,  List<String> readHistories) {
    super(layoutResId);
    this.readHistories = readHistories;
  }

  public void changeReadState(String id,int position) {
    // The id is saved before the list is re-read, so readHistories already contains it when the
    // row at position is redrawn.
    HistoryUtils.insertHistory(getContext(), getKey(), id);
    readHistories = HistoryUtils.readHistory(getContext(), getKey());
    notifyItemChanged(position);
  }

  public void changeReadState(String id) {
    HistoryUtils.insertHistory(getContext(), getKey(), id);
    readHistories = HistoryUtils.readHistory(getContext(), getKey());
    notifyDataSetChanged();
  }

  @CallSuper
  @Override
  public void convert(@NonNull BaseViewHolder helper, T item) {
    displayAdapter(helper, item);
    displayGreyState(helper, item);
  }

  public abstract void displayAdapter(BaseViewHolder helper, T item);

  public abstract void displayGreyState(BaseViewHolder helper, T item);

  public abstract String getKey();

  public int getCompatColor(@ColorRes int resId) {
    return ContextCompat.getColor(getContext(), resId);
  }

  public @ColorInt int getGreyColor() {
    // Zero means the colour has not been resolved yet. The first call loads add_tag_01fa and later
    // calls reuse the cached value.
    if (greyColor == 0) {
      greyColor = getCompatColor(R.color.add_tag_01fa);
    }
    return greyColor;
  }

  /**
   * 获取历史记录
   */
  public List<String> getReadHistories() {
    return readHistories;
  }

  /**
   * 刷新历史界面
   */
  public void notifyHistoryChanged() {
    readHistories = HistoryUtils.readHistory(getContext(), getKey());
    notifyDataSetChanged();
  }
}
