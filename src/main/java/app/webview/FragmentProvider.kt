/*
 * Declares a single factory call that returns a Fragment to display.
 */
package app.webview

import androidx.fragment.app.Fragment

interface FragmentProvider {

    fun createFragment(): Fragment
}
