/*
 * Supplies a new BusinessScopeItemAdapter on each call as a zero-argument function, so
 * CarTypeDialog can build its grid adapter lazily through the shared INSTANCE.
 */
package app.dialog2;

import nlwl.com.ui.adapter.BusinessScopeItemAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the adapter for the car type grid.
 */
public final class AdapterFactory extends Lambda<BusinessScopeItemAdapter> implements Function0<BusinessScopeItemAdapter> {

    public static final AdapterFactory INSTANCE = new AdapterFactory();

    @Override
    public final BusinessScopeItemAdapter invoke() {
        return new BusinessScopeItemAdapter();
    }

    public AdapterFactory() {
        super(0);
    }
}
