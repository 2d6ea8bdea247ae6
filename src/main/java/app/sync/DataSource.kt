/*
 * Declares two o_2 streams, one of EventPayload values and one of StatusEvent values.
 */
package app.sync

import quality.EventPayload
import quality.StatusEvent
import lj.o_2

interface DataSource {
    val eventsStream: o_2<EventPayload>

    val statusStream: o_2<StatusEvent>
}
