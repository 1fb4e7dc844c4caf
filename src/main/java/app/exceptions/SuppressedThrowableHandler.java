/*
 * Implements Kotlin's addSuppressed hook by checking both arguments for null and then attaching
 * the exception to the cause through Throwable.addSuppressed.
 */
package app.exceptions;

import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;

public class SuppressedThrowableHandler extends PlatformImplementations {
    @Override
    public void addSuppressed(Throwable receiver, Throwable exception) {
        // A null argument fails here, with the parameter name in the error, before the JDK call
        // runs.
        Intrinsics.checkNotNullParameter(receiver, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        receiver.addSuppressed(exception);
    }
}
