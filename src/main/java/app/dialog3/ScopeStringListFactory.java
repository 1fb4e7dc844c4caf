/*
 * Produces a new empty String list on each invoke, used lazily by RepairScopeDialog for the
 * preselected ids from carScope.
 */
package app.dialog3;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScopeStringListFactory extends Lambda<List<String>> implements Function0<List<String>> {
    public static final ScopeStringListFactory INSTANCE = new ScopeStringListFactory();

    public ScopeStringListFactory() {
        super(0);
    }

    @Override
    public final List<String> invoke() {
        return new ArrayList<>();
    }
}
