/*
 * Immutable public transport route search settings; by default there is no start time, schedule
 * use is off and the transport-type set is empty.
 */
package ru.alneria.sdk.routing

import java.util.EnumSet
import ru.alneria.sdk.TimePoint

data class PublicTransportRouteSearchOptions(
    val startTime: TimePoint? = null,
    val useSchedule: Boolean = false,
    val transportTypes: EnumSet<PublicTransportType> = EnumSet.noneOf(PublicTransportType::class.java)
) {
    companion object
}
