/*
 * Shows the message as a short toast, then finishes and closes the order.
 */
package app.order.active

import android.widget.Toast
import app.window.Toast2

class ShowMessageAction(private val owner: ActiveOrderContainerFragment) : (Int) -> Unit {
    override fun invoke(messageStringResId: Int) {
        val message = owner.getString(messageStringResId)
        Toast2.makeText(owner.requireContext(), message, Toast.LENGTH_SHORT).toast.show()
        owner.onOrderFinished2()
    }
}
