/*
 * Declares a versioned analytics event with a fixed heat map close name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapGuaranteedIncomeTimeCloseEvent : VersionedEvent("Heat Map - Earnings Dashboard - Guaranteed Income Time Close")
