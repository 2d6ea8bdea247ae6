/*
 * Declares showing a code-entry screen for an active order, with a message and the expected code
 * length.
 */
package app.activeorder

import androidx.fragment.app.FragmentManager

interface InputCodeNavigator {
    fun showInputCode(
        fragmentManager: FragmentManager,
        containerViewId: Int,
        activeOrderId: String,
        message: String,
        codeLength: Int
    )
}
