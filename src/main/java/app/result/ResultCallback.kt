/*
 * Single-method callback taking a request code and a FragmentManager; can be written as a lambda.
 */
package app.result

import androidx.fragment.app.FragmentManager as y_2

fun interface ResultCallback {
    fun onResult(requestCode: Int, fragment: y_2)
}
