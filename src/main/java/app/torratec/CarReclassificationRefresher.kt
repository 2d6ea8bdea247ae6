/*
 * Refreshes car reclassification data by clearing the SyncGateway repository.
 */
package app.torratec

import app.contract.Refreshable
import app.feature.SyncGateway

class CarReclassificationRefresher(
    private val repository: SyncGateway
) : Refreshable {

    override fun refresh() {
        repository.clear()
    }

}
