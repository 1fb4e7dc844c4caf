/*
 * Declares a function type taking one parameter and returning R, extending kotlin.Function.
 */
package ol;

public interface l<P1, R> extends kotlin.Function<R> {
  R invoke(P1 p1);
}
