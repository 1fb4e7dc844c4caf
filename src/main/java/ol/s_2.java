/*
 * Declares a function type with five parameters and result R; it adds no invoke method.
 */
package ol;

public interface s_2<P1, P2, P3, P4, P5, R> extends kotlin.Function<R> {

}
