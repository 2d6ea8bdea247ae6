/*
 * A refresh starts the events Player; IAmGoingStopUseCaseImpl's clear stops it.
 */
package activeorder.data

import api.contract.Refreshable
import app.store.Player

class IAmGoingStartUseCaseImpl(
    private val iAmGoingEventsRepository: Player
) : Refreshable {
    override fun refresh() {
        iAmGoingEventsRepository.start()
    }
}
