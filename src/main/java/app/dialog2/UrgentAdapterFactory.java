/*
 * Creates a new UrgentEmploymentAdapter on each invoke. UrgentInviteDialog passes the shared
 * INSTANCE to LazyKt.lazy, so its adapter is built on the first getAdapter call.
 */
package app.dialog2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nlwl.com.ui.adapter.UrgentEmploymentAdapter;

public final class UrgentAdapterFactory extends Lambda<UrgentEmploymentAdapter> implements Function0<UrgentEmploymentAdapter> {
    public static final UrgentAdapterFactory INSTANCE = new UrgentAdapterFactory();

    public UrgentAdapterFactory() {
        super(0);
    }

    @Override
    public final UrgentEmploymentAdapter invoke() {
        return new UrgentEmploymentAdapter(0, 1, null);
    }
}
