/*
 * Creates a new OderScheduleDialogAdapter on each invoke. OrderScheduleDialog passes the shared
 * INSTANCE to LazyKt.lazy, so its adapter is built on the first getAdapter call.
 */
package app.dialog2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nlwl.com.ui.adapter.OderScheduleDialogAdapter;

public final class OrderAdapterFactory extends Lambda<OderScheduleDialogAdapter> implements Function0<OderScheduleDialogAdapter> {
    public static final OrderAdapterFactory INSTANCE = new OrderAdapterFactory();

    public OrderAdapterFactory() {
        super(0);
    }

    @Override
    public final OderScheduleDialogAdapter invoke() {
        return new OderScheduleDialogAdapter(0, 1, null);
    }
}
