/*
 * Lazily supplies the empty JingYan list that RepairTypeDialog fills with repair types. Every
 * invoke returns a new ArrayList, so dialogs never share items.
 */
package app.dialog2;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.model.JingYan;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RepairJingYanListFactory extends Lambda<List<JingYan>> implements Function0<List<JingYan>> {
    public static final RepairJingYanListFactory INSTANCE = new RepairJingYanListFactory();

    @Override
    public final List<JingYan> invoke() {
        return new ArrayList();
    }

    public RepairJingYanListFactory() {
        super(0);
    }
}
