/*
 * Builds a new BusinessScopeItemAdapter each time invoke is called. BusinessScopeDialog passes the
 * shared INSTANCE to LazyKt.lazy, so its grid adapter is created on first access.
 */
package app.dialog2;

import nlwl.com.ui.adapter.BusinessScopeItemAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AdapterInitializer extends Lambda<BusinessScopeItemAdapter> implements Function0<BusinessScopeItemAdapter> {
    public static final AdapterInitializer INSTANCE = new AdapterInitializer();

    public AdapterInitializer() {
        super(0);
    }

    @Override
    public final BusinessScopeItemAdapter invoke() {
        return new BusinessScopeItemAdapter();
    }
}
