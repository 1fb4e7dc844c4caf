/*
 * Supplies a new CommonSelectAdapter on each invoke call. FreightChargeDialog passes the shared
 * INSTANCE to LazyKt.lazy, so each dialog builds its adapter once, on the first getAdapter call.
 */
package app.dialog2;

import nlwl.com.ui.adapter.CommonSelectAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommonSelectAdapterFactory extends Lambda<CommonSelectAdapter> implements Function0<CommonSelectAdapter> {
    public static final CommonSelectAdapterFactory INSTANCE = new CommonSelectAdapterFactory();

   public CommonSelectAdapterFactory(){
        super(0);
    }

    @Override
    public final CommonSelectAdapter invoke() {
        return new CommonSelectAdapter();
    }
}
