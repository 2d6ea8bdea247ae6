/*
 * Models schedule status as a message, a count, a progress value, or one of four dated states.
 */
package app.places

import java.util.Date

sealed class ScheduleState {
    class Message2(val message: String?) : ScheduleState()
    class Count(val count: Int) : ScheduleState()
    class Progress(val progress: Int) : ScheduleState()

    /**
     * The shared parent holds the nullable date, so code can match any dated state and read it
     * without naming the subclass.
     */
    sealed class DatedState(val date: Date?) : ScheduleState() {
        class Scheduled(item: Date?) : DatedState(item)
        class Expired(item: Date?) : DatedState(item)
        class Postponed(item: Date?) : DatedState(item)
        class Completed(item: Date?) : DatedState(item)
    }
}
