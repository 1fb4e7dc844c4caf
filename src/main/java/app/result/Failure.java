/*
 * Carries the Throwable of a failed result in a public mutable field.
 */
package app.result;

public class Failure{
    public Throwable error;
    public Object getValue() {
        throw null;
    }
}
