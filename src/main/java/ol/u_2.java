/*
 * Declares a function type with seven parameters and result R; it adds no invoke method.
 */
package ol;

public interface u_2<P1, P2, P3, P4, P5, P6, P7, R> extends kotlin.Function<R> {

}
