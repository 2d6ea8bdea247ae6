/*
 * A width and height pair whose toString prints as Size instead of Size2.
 */
package app.ui

data class Size2(
    val width: Int,
    val height: Int
) {
    override fun toString(): String = "Size(width=$width, height=$height)"
}
