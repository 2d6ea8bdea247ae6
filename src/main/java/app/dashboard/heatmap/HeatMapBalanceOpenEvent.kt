/*
 * Defines a VersionedEvent with no parameters whose only content is a fixed balance-open name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapBalanceOpenEvent : VersionedEvent("Heat Map - Earnings Dashboard - Balance Open")
