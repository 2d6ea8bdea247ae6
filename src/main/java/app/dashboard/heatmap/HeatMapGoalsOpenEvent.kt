/*
 * Sends a fixed goals-open name with number and count_goals values, both of which are required
 * Ints and never null.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapGoalsOpenEvent(
    number: Int,
    countGoals: Int
) : VersionedEvent(
    eventName = "Heat Map - Earnings Dashboard - Goals Open",
    eventParameters = mapOf(
        "number" to number,
        "count_goals" to countGoals
    )
)
