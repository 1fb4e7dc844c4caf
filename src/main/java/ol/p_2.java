/*
 * Declares a function type taking two parameters and returning R, extending kotlin.Function.
 */
package ol;

public interface p_2<P1, P2, R> extends kotlin.Function<R> {
  R invoke(P1 p1, P2 p2);
}
