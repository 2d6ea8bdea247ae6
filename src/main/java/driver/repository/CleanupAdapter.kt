/*
 * Implements PreferenceStorage cleanup by calling clear on the wrapped OrderFlowView.
 */
package driver.repository

import app.order.flow.OrderFlowView
import driverstate.PreferenceStorage

internal class CleanupAdapter(private val repository: OrderFlowView) : PreferenceStorage {

    override fun cleanup() = repository.clear()

}
