package app.torratec

import app.contract.Refreshable
import app.feature.CarReclassificationSyncGateway

class CarReclassificationRefresher(
    private val repository: CarReclassificationSyncGateway
) : Refreshable {

    override fun refresh() {
        repository.clear()
    }

}
