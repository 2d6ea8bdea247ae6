/*
 * Builds a VersionedEvent with no parameters that carries only a fixed tags-open name.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

class HeatMapTagsOpenEvent : VersionedEvent("Heat Map - Earnings Dashboard - Tags Open")
