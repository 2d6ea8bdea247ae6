/*
 * Queue status; only `Position` carries text, the queue name and its description.
 */
package app.queue.state

sealed class QueueState {
    object Unknown : QueueState()
    data class Position(val queueName: String, val positionDescription: String) : QueueState()
    object Active : QueueState()
}
