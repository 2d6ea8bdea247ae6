/*
 * True shows the fragment's sign button and false sets it GONE; a null button, as after
 * onDestroyView, is skipped.
 */
package ixtavex

import android.view.View

internal class ButtonVisibilityAction(
    private val fragment: IxtaVexFragment
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        val contentVisibility = if (isVisible) View.VISIBLE else View.GONE
        fragment.signButton?.visibility = contentVisibility
    }
}
