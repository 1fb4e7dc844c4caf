/*
 * Serializable two-value holder; toString renders it as (first, second).
 */
package u9

import java.io.Serializable

data class f_2<out A, out B>(
    val first: A,
    val second: B
) : Serializable {
    override fun toString(): String = "($first, $second)"
}
