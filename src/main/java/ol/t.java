/*
 * Declares a function type with six parameters and result R; it adds no invoke method.
 */
package ol;

public interface t<P1, P2, P3, P4, P5, P6, R> extends kotlin.Function<R> {

}
