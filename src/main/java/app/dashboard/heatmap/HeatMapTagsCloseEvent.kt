/*
 * Builds a VersionedEvent with no parameters that carries only a fixed tags-close name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapTagsCloseEvent : VersionedEvent("Heat Map - Earnings Dashboard - Tags Close")
