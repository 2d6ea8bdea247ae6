/*
 * Exposes the event channel's update stream as an event source, unchanged.
 */
package activeorder.data

import event.source.EventChannel
import event.source.EventSource
import lj.o_2

internal class RepositoryUpdatesObserver(
    private val repository: EventChannel
) : EventSource {

    override fun observe(): o_2<Unit> = repository.observe()
}
