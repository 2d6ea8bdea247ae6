/*
 * Callback that BaseMapFragment.releaseView fires after onScreenResumed.
 */
package mapview

interface DismissListener {
    fun onResult()
}
