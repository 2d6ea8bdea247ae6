/*
 * A clear stops the events Player that IAmGoingStartUseCaseImpl's refresh starts.
 */
package activeorder.data

import api.contract.Clearable
import app.store.Player

class IAmGoingStopUseCaseImpl(
    private val iAmGoingEventsRepository: Player
) : Clearable {
    override fun clear() {
        iAmGoingEventsRepository.stop()
    }
}
