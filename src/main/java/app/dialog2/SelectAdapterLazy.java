/*
 * Factory handed to LazyKt.lazy by SelectDialog, so its CommonSelectAdapter is created on the
 * first getAdapter call; every invoke builds a new adapter.
 */
package app.dialog2;

import nlwl.com.ui.adapter.CommonSelectAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SelectAdapterLazy extends Lambda<CommonSelectAdapter> implements Function0<CommonSelectAdapter> {
    public static final SelectAdapterLazy INSTANCE = new SelectAdapterLazy();

    public SelectAdapterLazy() {
        super(0);
    }

    @Override
    public final CommonSelectAdapter invoke() {
        return new CommonSelectAdapter(0, 1, null);
    }
}
