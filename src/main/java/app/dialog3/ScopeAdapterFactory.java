package app.dialog3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nlwl.com.ui.adapter.BusinessScopeItemAdapter;

/**
 * Kotlin Function0 with arity 0 that makes a new BusinessScopeItemAdapter each time it is invoked;
 * CarScopeDialog wraps it in a Lazy, so each dialog creates one adapter.
 */
public final class ScopeAdapterFactory extends Lambda<BusinessScopeItemAdapter> implements Function0<BusinessScopeItemAdapter> {
    public static final ScopeAdapterFactory INSTANCE = new ScopeAdapterFactory();

    public ScopeAdapterFactory() {
        super(0);
    }

    @Override
    public final BusinessScopeItemAdapter invoke() {
        return new BusinessScopeItemAdapter();
    }
}
