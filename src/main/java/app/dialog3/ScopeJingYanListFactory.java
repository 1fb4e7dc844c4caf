/*
 * Produces a new empty JingYan list on each invoke; RepairScopeDialog passes INSTANCE to
 * LazyKt.lazy, so each dialog owns its own rows.
 */
package app.dialog3;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nlwl.com.ui.model.JingYan;

public final class ScopeJingYanListFactory extends Lambda<List<JingYan>> implements Function0<List<JingYan>> {
    public static final ScopeJingYanListFactory INSTANCE = new ScopeJingYanListFactory();

    public ScopeJingYanListFactory() {
        super(0);
    }

    @Override
    public final List<JingYan> invoke() {
        return new ArrayList<>();
    }
}
