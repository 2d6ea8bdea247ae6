/*
 * Wraps onAccepted as a no-argument callback bound to one handler and fragment, for the rationale
 * sheet's accept hook.
 */
package location.permission.rationale

import androidx.fragment.app.Fragment

class AcceptAction(private val permissionsHandler: BackgroundLocationRationale, private val fragment: Fragment) : Function0<Unit> {
    override fun invoke() {
        BackgroundLocationRationale.onAccepted(permissionsHandler, fragment)
    }
}
