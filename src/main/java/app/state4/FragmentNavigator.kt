/*
 * Contract to show a fragment for a request code using a FragmentManager, and to dismiss.
 */
package app.state4

import androidx.fragment.app.FragmentManager as y_2

interface FragmentNavigator {

    fun showFragment(requestCode: Int, fragment: y_2)

    fun dismiss()
}
