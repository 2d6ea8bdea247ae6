/*
 * Defines a VersionedEvent with no parameters whose only content is a fixed balance-close name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapBalanceCloseEvent : VersionedEvent("Heat Map - Earnings Dashboard - Balance Close")
