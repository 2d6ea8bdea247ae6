/*
 * Exposes the repository's observeStatus result as this provider's state, calling it anew on every
 * property read.
 */
package app.torratec

import app.banner.ActionBanner
import app.common.Optional
import app.contract.StateProvider
import app.feature.SyncGateway
import lj.o_2

class CarReclassificationStream(
    private val repository: SyncGateway
) : StateProvider {

    override val state: o_2<Optional<ActionBanner>>
        get() = repository.observeStatus()

}
