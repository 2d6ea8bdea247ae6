/*
 * Single callback with no arguments, passed to MapView2.showRoute.
 */
package mapview

interface ActionListener {
    fun onAction()
}
