/*
 * Sends a fixed goals-close name with number and count_goals values, both of which are required
 * Ints and never null.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapGoalsCloseEvent(
    number: Int,
    countGoals: Int
) : VersionedEvent(
    eventName = "Heat Map - Earnings Dashboard - Goals Close",
    eventParameters = mapOf(
        "number" to number,
        "count_goals" to countGoals
    )
)
