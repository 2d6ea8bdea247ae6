/*
 * Tells the parent fragment that the order is finished; the parent must implement
 * ActiveOrderActions, or the cast throws.
 */
package app.activeorder.alerts

import androidx.fragment.app.Fragment
import app.order.active.ActiveOrderActions

class ExitActiveOrderScreenAction(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        (fragment.parentFragment as ActiveOrderActions).onOrderFinished2()
    }
}
