/*
 * A zero-argument Kotlin function whose invoke builds a new SupplyDateTimeAdapter. The dialog
 * passes INSTANCE to LazyKt.lazy to create its date list adapter.
 */
package app.dialog2;

import nlwl.com.ui.adapter.SupplyDateTimeAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DateAdapterFactory extends Lambda<SupplyDateTimeAdapter> implements Function0<SupplyDateTimeAdapter> {
    public static final DateAdapterFactory INSTANCE = new DateAdapterFactory();

    @Override
    public final SupplyDateTimeAdapter invoke() {
        return new SupplyDateTimeAdapter(0, 1, null);
    }

    public DateAdapterFactory() {
        // super(0) gives the Lambda base an arity of zero, matching Function0.
        super(0);
    }
}
