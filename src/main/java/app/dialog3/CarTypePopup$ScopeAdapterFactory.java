package app.dialog3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nlwl.com.ui.adapter.BusinessScopeItemAdapter;

/**
 * Shared, stateless factory. Each call builds a new BusinessScopeItemAdapter, so every popup has
 * its own adapter.
 */
public final class CarTypePopup$ScopeAdapterFactory extends Lambda implements Function0<BusinessScopeItemAdapter> {
    public static final CarTypePopup$ScopeAdapterFactory INSTANCE = new CarTypePopup$ScopeAdapterFactory();

    public CarTypePopup$ScopeAdapterFactory() {
        super(0);
    }

    @Override
    public final BusinessScopeItemAdapter invoke() {
        return new BusinessScopeItemAdapter();
    }
}
