package app.dialog3;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Arity-0 Kotlin function returning a new empty ArrayList on each call; it backs CarScopeDialog's
 * lazily created list of preselected ids.
 */
public final class StringListFactory extends Lambda<List<String>> implements Function0<List<String>> {
    public static final StringListFactory INSTANCE = new StringListFactory();

    public StringListFactory() {
        super(0);
    }

    @Override
    public final List<String> invoke() {
        return (List) (new ArrayList());
    }
}
