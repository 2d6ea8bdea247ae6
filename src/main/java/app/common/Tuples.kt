/*
 * Sealed holders for three or five typed values, so a when over Tuples needs only these two
 * branches; their toString labels them N3 and N5.
 */
package app.common

sealed class Tuples {

    data class Tuple3<T1, T2, T3>(
        val first: T1,
        val second: T2,
        val third: T3,
    ) : Tuples() {
        override fun toString() = "N3(t1=$first, t2=$second, t3=$third)"
    }

    data class Tuple5<T1, T2, T3, T4, T5>(
        val first: T1,
        val second: T2,
        val third: T3,
        val fourth: T4,
        val fifth: T5,
    ) : Tuples() {
        override fun toString() = "N5(t1=$first, t2=$second, t3=$third, t4=$fourth, t5=$fifth)"
    }
}
