/*
 * Function object taking two Ints that ignores both and does nothing.
 */
package app.animation

object NoOpIntPairAction : (Int, Int) -> Unit {
    override fun invoke(values: Int, position: Int) {}
}
