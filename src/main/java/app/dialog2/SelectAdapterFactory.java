/*
 * Zero-argument function object passed to LazyKt.lazy in CarSizeDialog; each invoke builds a new
 * CommonSelectAdapter with the arguments 0, 1 and null.
 */
package app.dialog2;

import nlwl.com.ui.adapter.CommonSelectAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SelectAdapterFactory extends Lambda<CommonSelectAdapter> implements Function0<CommonSelectAdapter> {
    public static final SelectAdapterFactory INSTANCE = new SelectAdapterFactory();

    public SelectAdapterFactory() {
        super(0);
    }

    @Override
    public final CommonSelectAdapter invoke() {
        return new CommonSelectAdapter(0, 1, null);
    }
}
