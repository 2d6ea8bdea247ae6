/*
 * A contract for something that displays itself in a container view, given a FragmentManager and
 * the container's id.
 */
package app.notification

import androidx.fragment.app.FragmentManager as y_2

interface FragmentCallback {

    fun show(fragmentManager: y_2, containerId: Int)

}
