package app.dialog2;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.model.JingYan;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies a new, empty, mutable list, which initViews fills with one JingYan per repair scope.
 */
public final class JingYanListInitializer extends Lambda<List<JingYan>> implements Function0<List<JingYan>> {
    public static final JingYanListInitializer INSTANCE = new JingYanListInitializer();

    public JingYanListInitializer() {
        super(0);
    }

    @Override
    public final List<JingYan> invoke() {
        return new ArrayList<>();
    }
}
