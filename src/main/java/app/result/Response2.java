/*
 * Holds a response's success flag and message in public mutable fields.
 */
package app.result;

import app.data.Payload;

public class Response2{
    public boolean success;
    public String message;

    public Payload getPayload() {
        throw null;
    }
}
