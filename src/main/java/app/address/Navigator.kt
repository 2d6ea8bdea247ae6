/*
 * Opens the address search or the component search with its arguments and a request code.
 */
package app.address

import androidx.fragment.app.FragmentManager as y_2

interface Navigator {
    fun openAddressSearch(launchArgs: LaunchArgs, requestCode: Int, screenTransition: y_2)

    fun openComponentSearch(searchArgs: SearchArgs, requestCode: Int, screenTransition: y_2)
}
