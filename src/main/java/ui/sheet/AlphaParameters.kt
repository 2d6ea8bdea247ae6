/*
 * Pairs an alpha value with a visibility flag; DEFAULT is fully opaque and visible.
 */
package ui.sheet

data class AlphaParameters(
    val alpha: Float,
    val visible: Boolean
) {

    companion object {

        @JvmField val DEFAULT = AlphaParameters(1f, true)

    }

}
