/*
 * Factory that SupplyBidDialog passes to LazyKt.lazy, so its bid-history adapter is built on the
 * first getHistoryAdapter call; every invoke returns a fresh adapter.
 */
package app.dialog2;

import nlwl.com.ui.adapter.RaiseAPriceHistoryAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class HistoryAdapterLazy extends Lambda<RaiseAPriceHistoryAdapter> implements Function0<RaiseAPriceHistoryAdapter> {
   public static final HistoryAdapterLazy INSTANCE = new HistoryAdapterLazy();

   public HistoryAdapterLazy() {
      super(0);
   }

   @Override
   public final RaiseAPriceHistoryAdapter invoke() {
      return new RaiseAPriceHistoryAdapter(0, 1, null);
   }
}
