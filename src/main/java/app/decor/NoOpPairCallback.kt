/*
 * Supplies a two-Int callback that ignores both arguments and returns Unit.
 */
package app.decor

internal object NoOpPairCallback : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) = Unit
}
