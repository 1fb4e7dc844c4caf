package app.dialog2;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.model.JingYan;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the list of car type items shown in the dialog.
 */
public final class CarTypeItemsFactory extends Lambda<List<JingYan>> implements Function0<List<JingYan>> {

    /**
     * One shared instance, but invoke returns a new list each time, so every dialog holds its own
     * items.
     */
    public static final CarTypeItemsFactory INSTANCE = new CarTypeItemsFactory();

    @Override
    public final List<JingYan> invoke() {
        return new ArrayList<>();
    }

    public CarTypeItemsFactory() {
        super(0);
    }
}
