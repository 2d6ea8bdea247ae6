/*
 * Answers isCancellable by calling the repository's isAttached on every read, caching nothing.
 */
package driver.repository

import app.order.flow.Cancellable
import app.order.flow.OrderFlowView

internal class RegistrationPassedChecker(private val repository: OrderFlowView) : Cancellable {

    override val isCancellable: Boolean get() = repository.isAttached()

}
