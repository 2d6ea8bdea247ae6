package app.route.traffic

import ru.alneria.sdk.routing.TrafficSpeedColorRouteLongEntry

/** Where the traffic segment ends on the route, in millimeters from its start. */
fun TrafficSpeedColorRouteLongEntry.endDistance(): Long = point.distance.millimeters + length.millimeters

/** The point at [fraction] (0 to 1) of the traffic segment, in millimeters from the route's start. */
fun TrafficSpeedColorRouteLongEntry.distanceAt(fraction: Float): Float =
    point.distance.millimeters + length.millimeters * fraction
