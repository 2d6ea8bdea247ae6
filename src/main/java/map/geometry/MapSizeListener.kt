/*
 * Callback that is told the new width and height, as integers, through onSizeChanged.
 */
package map.geometry

interface MapSizeListener {
    fun onSizeChanged(width: Int, height: Int)
}
