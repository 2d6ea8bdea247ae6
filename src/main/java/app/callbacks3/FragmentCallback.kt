/*
 * Declares a one-method listener that receives a FragmentActivity, passed as the fragment
 * parameter.
 */
package app.callbacks3

import androidx.fragment.app.FragmentActivity as q_2

interface FragmentCallback {
    fun onFragmentChanged(fragment: q_2)
}
