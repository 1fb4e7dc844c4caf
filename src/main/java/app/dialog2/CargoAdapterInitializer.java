/*
 * Builds a new DialogCargoImgAdapter each time invoke is called. CargoImageDialog passes INSTANCE
 * to LazyKt.lazy, so its adapter is created on first use.
 */
package app.dialog2;

import nlwl.com.ui.adapter.DialogCargoImgAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CargoAdapterInitializer extends Lambda<DialogCargoImgAdapter> implements Function0<DialogCargoImgAdapter> {
    public static final CargoAdapterInitializer INSTANCE = new CargoAdapterInitializer();

    public CargoAdapterInitializer() {
        super(0);
    }

    @Override
    public final DialogCargoImgAdapter invoke() {
        return new DialogCargoImgAdapter(0, 1, null);
    }
}
