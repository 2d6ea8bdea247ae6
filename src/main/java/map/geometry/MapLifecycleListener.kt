/*
 * Single-method callback whose onStop takes no arguments and returns nothing.
 */
package map.geometry

interface MapLifecycleListener {
    fun onStop()
}
