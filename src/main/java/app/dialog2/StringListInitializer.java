/*
 * Returns a new empty ArrayList of String on each invoke. BusinessScopeDialog wraps INSTANCE in
 * LazyKt.lazy to hold the ids split from its scope string.
 */
package app.dialog2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StringListInitializer extends Lambda<List<String>> implements Function0<List<String>> {
    public static final StringListInitializer INSTANCE = new StringListInitializer();

    public StringListInitializer() {
        super(0);
    }

    @Override
    public final List<String> invoke() {
        return new ArrayList<>();
    }
}
