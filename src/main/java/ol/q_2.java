/*
 * Declares a function type taking three parameters and returning R, extending kotlin.Function.
 */
package ol;

public interface q_2<P1, P2, P3, R> extends kotlin.Function<R> {
  R invoke(P1 p1, P2 p2, P3 p3);
}
