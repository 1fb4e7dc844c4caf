/*
 * Declares a function type with nine parameters and result R; it adds no invoke method.
 */
package ol;

public interface w_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends kotlin.Function<R> {

}
