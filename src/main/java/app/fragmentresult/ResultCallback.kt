/*
 * Declares a callback that receives a request code and a FragmentManager passed as routeProvider.
 */
package app.fragmentresult

import androidx.fragment.app.FragmentManager as y_2

interface ResultCallback {
    fun onResult(requestCode: Int, routeProvider: y_2)
}
