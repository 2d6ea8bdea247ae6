/*
 * Wraps onDenied as a no-argument callback bound to a handler and fragment, for dismiss or deny
 * hooks.
 */
package location.permission.rationale

import androidx.fragment.app.Fragment

class DenyAction(private val permissionsHandler: BackgroundLocationRationale, private val fragment: Fragment) : Function0<Unit> {
    override fun invoke() {
        BackgroundLocationRationale.onDenied(permissionsHandler, fragment)
    }
}
