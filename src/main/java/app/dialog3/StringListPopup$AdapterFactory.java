package app.dialog3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nlwl.com.ui.adapter.StringListAdapter;

/**
 * Shared, stateless factory. Each invoke builds a new StringListAdapter, and each popup's lazy
 * holder calls it once.
 */
public final class StringListPopup$AdapterFactory extends Lambda implements Function0<StringListAdapter> {
    public static final StringListPopup$AdapterFactory INSTANCE = new StringListPopup$AdapterFactory();

    public StringListPopup$AdapterFactory() {
        super(0);
    }

    @Override
    public final StringListAdapter invoke() {
        return new StringListAdapter();
    }
}
