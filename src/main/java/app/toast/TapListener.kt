/*
 * Callbacks for selection, hide-reason actions and single taps on a view.
 */
package app.toast

import android.view.View

interface TapListener {

    fun onViewSelected(view: View)

    fun onViewAction(view: View, reason: ToastView.HideReason)

    fun onSingleTap()

}
