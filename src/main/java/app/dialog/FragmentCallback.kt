/*
 * Callback that receives a FragmentManager, imported under the alias y_2, as its result.
 */
package app.dialog

import androidx.fragment.app.FragmentManager as y_2

interface FragmentCallback {

    fun onFragmentResult(result: y_2)
}
