package app.dialog3;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared, stateless factory. Each call returns a new empty mutable list, so every popup gets its
 * own.
 */
public final class CarTypePopup$TypeNamesFactory extends Lambda implements Function0<List<String>> {
    public static final CarTypePopup$TypeNamesFactory INSTANCE = new CarTypePopup$TypeNamesFactory();

    public CarTypePopup$TypeNamesFactory() {
        super(0);
    }

    @Override
    public final List<String> invoke() {
        return new ArrayList();
    }
}
