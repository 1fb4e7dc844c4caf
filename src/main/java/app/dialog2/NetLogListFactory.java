/*
 * Its invoke returns App.getInstance().getNetLogList(). NetLogDialog wraps INSTANCE in
 * LazyKt.lazy, so that list is fetched once per dialog, on the first getLogs call.
 */
package app.dialog2;

import java.util.List;

import nlwl.com.ui.App;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetLogListFactory extends Lambda<List<NetLogDialog.NetLogEntry>> implements Function0<List<NetLogDialog.NetLogEntry>> {
    public static final NetLogListFactory INSTANCE = new NetLogListFactory();

    public NetLogListFactory(){
        super(0);
    }

    @Override
    public final List<NetLogDialog.NetLogEntry> invoke() {
        return App.getInstance().getNetLogList();
    }
}
