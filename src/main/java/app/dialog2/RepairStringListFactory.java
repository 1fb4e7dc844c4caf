/*
 * Lazily supplies the empty list that RepairTypeDialog fills with preselected ids. Every invoke
 * returns a new ArrayList, so dialogs never share selections.
 */
package app.dialog2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RepairStringListFactory extends Lambda<List<String>> implements Function0<List<String>> {
    public static final RepairStringListFactory INSTANCE = new RepairStringListFactory();

    @Override
    public final List<String> invoke() {
        return new ArrayList();
    }

    public RepairStringListFactory() {
        super(0);
    }
}
