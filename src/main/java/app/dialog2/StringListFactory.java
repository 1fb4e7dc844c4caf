/*
 * Returns a new empty ArrayList of strings on each call; CarTypeDialog hands INSTANCE to a lazy
 * holder for its per-dialog list of selected ids.
 */
package app.dialog2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the list of selected car type ids.
 */
public final class StringListFactory extends Lambda<List<String>> implements Function0<List<String>> {

    public static final StringListFactory INSTANCE = new StringListFactory();

    @Override
    public final List<String> invoke() {
        return new ArrayList<>();
    }

    public StringListFactory() {
        super(0);
    }
}
