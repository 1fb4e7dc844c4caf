package app.dialog3;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nlwl.com.ui.model.JingYan;

/**
 * Shared, stateless factory. Each call returns a new empty mutable list, so popups never share
 * items.
 */
public final class CarTypePopup$JingYanFactory extends Lambda implements Function0<List<JingYan>> {
    public static final CarTypePopup$JingYanFactory INSTANCE = new CarTypePopup$JingYanFactory();

    public CarTypePopup$JingYanFactory() {
        super(0);
    }

    @Override
    public final List<JingYan> invoke() {
        return new ArrayList();
    }
}
