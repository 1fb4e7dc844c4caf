/*
 * Supplies a new BusinessScopeItemAdapter on each invoke; CarTypeDialog passes the shared INSTANCE
 * to LazyKt.lazy, so each dialog creates its own adapter when first used.
 */
package app.dialog3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nlwl.com.ui.adapter.BusinessScopeItemAdapter;

public final class CarTypeAdapterFactory extends Lambda<BusinessScopeItemAdapter> implements Function0<BusinessScopeItemAdapter> {
    public static final CarTypeAdapterFactory INSTANCE = new CarTypeAdapterFactory();

    public CarTypeAdapterFactory() {
        super(0);
    }

    @Override
    public final BusinessScopeItemAdapter invoke() {
        return new BusinessScopeItemAdapter();
    }
}
