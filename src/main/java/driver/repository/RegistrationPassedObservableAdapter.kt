/*
 * Implements RegistrationPassedSource by returning the repository's observeVisibility stream as
 * the registration-passed flag stream, with no further transformation.
 */
package driver.repository

import app.order.flow.OrderFlowView
import driverstate.RegistrationPassedSource
import lj.o_2

internal class RegistrationPassedObservableAdapter(
    private val repository: OrderFlowView
) : RegistrationPassedSource {

    override fun observeRegistrationPassedFlag(): o_2<Boolean> = repository.observeVisibility()

}
