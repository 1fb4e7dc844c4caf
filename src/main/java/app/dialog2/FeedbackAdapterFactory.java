/*
 * Zero-argument Kotlin function object passed to LazyKt.lazy, so FeedbackDialog builds its list
 * adapter on first use; the shared INSTANCE returns a new adapter on each invoke.
 */
package app.dialog2;

import nlwl.com.ui.adapter.TelephoneFeedBackDialogAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FeedbackAdapterFactory extends Lambda<TelephoneFeedBackDialogAdapter> implements Function0<TelephoneFeedBackDialogAdapter> {
    public static final FeedbackAdapterFactory INSTANCE = new FeedbackAdapterFactory();

    public FeedbackAdapterFactory() {
        super(0);
    }

    @Override
    public final TelephoneFeedBackDialogAdapter invoke() {
        return new TelephoneFeedBackDialogAdapter();
    }
}
