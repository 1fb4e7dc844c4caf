/*
 * Declares a function type with no parameters that returns R, extending kotlin.Function.
 */
package ol;

public interface a_2<R> extends kotlin.Function<R> {
  R invoke();
}
