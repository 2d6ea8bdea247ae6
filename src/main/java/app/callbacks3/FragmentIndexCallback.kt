/*
 * Declares a listener receiving a FragmentManager, named fragment, with an integer index.
 */
package app.callbacks3

import androidx.fragment.app.FragmentManager as y_2

interface FragmentIndexCallback {
    fun onFragmentIndexChanged(fragment: y_2, index: Int)
}
