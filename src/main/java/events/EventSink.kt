package events

/**
 * Hands a named list of events to its delegate (app.camera2.TaskRunnable kind 3 runs the send as a
 * task of its own; nothing builds that kind yet).
 */
class EventSink(@JvmField val delegate: Delegate) {

    /** Where the events go. */
    interface Delegate {
        fun send(name: String, items: List<*>)
    }
}
