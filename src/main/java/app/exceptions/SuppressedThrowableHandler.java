package app.exceptions;

import ql.l;

import errors.ThrowableHandler;

public class SuppressedThrowableHandler extends ThrowableHandler {
    @Override
    public void suppress(Throwable receiver, Throwable exception) {
        // addSuppressed throws IllegalArgumentException if both arguments are the same throwable.
        l.c(receiver, "cause");
        l.c(exception, "exception");
        receiver.addSuppressed(exception);
    }
}
