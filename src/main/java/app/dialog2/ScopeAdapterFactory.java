/*
 * Lazily supplies a fresh BusinessScopeItemAdapter to CarScopeDialog. Each invoke builds a new
 * adapter, and the dialog's lazy delegate calls it at most once.
 */
package app.dialog2;

import nlwl.com.ui.adapter.BusinessScopeItemAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ScopeAdapterFactory extends Lambda<BusinessScopeItemAdapter> implements Function0<BusinessScopeItemAdapter> {
    public static final ScopeAdapterFactory INSTANCE = new ScopeAdapterFactory();

    @Override
    public final BusinessScopeItemAdapter invoke() {
        return (new BusinessScopeItemAdapter());
    }

    public ScopeAdapterFactory() {
        super(0);
    }
}
