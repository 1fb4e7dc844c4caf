package app.dialog3;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nlwl.com.ui.model.JingYan;

/**
 * Arity-0 Kotlin function that returns a new empty ArrayList on each call; CarScopeDialog's Lazy
 * calls it once to create that dialog's scope item list.
 */
public final class ScopeItemListFactory extends Lambda<List<JingYan>> implements Function0<List<JingYan>> {
    public static final ScopeItemListFactory INSTANCE = new ScopeItemListFactory();

    public ScopeItemListFactory() {
        super(0);
    }

    @Override
    public final List<JingYan> invoke() {
        return (List) (new ArrayList());
    }
}
