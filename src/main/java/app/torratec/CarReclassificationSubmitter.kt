/*
 * Submits a car reclassification banner through the repository's sync and returns that call's
 * result unchanged.
 */
package app.torratec

import app.banner.ActionBanner
import app.contract.Requester
import app.feature.SyncGateway

class CarReclassificationSubmitter(
    private val repository: SyncGateway
) : Requester {

    override fun request(carReclassification: ActionBanner): lj.a_2 {
        return repository.sync(carReclassification)
    }

}
