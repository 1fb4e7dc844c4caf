/*
 * Supplies a new NetLogAdapter on each invoke call. NetLogDialog hands INSTANCE to LazyKt.lazy, so
 * its adapter is created on first access.
 */
package app.dialog2;

import nlwl.com.ui.adapter.NetLogAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetLogAdapterFactory extends Lambda<NetLogAdapter> implements Function0<NetLogAdapter> {
    public static final NetLogAdapterFactory INSTANCE = new NetLogAdapterFactory();

    public NetLogAdapterFactory(){
        super(0);
    }

    @Override
    public final NetLogAdapter invoke() {
        return new NetLogAdapter();
    }
}
