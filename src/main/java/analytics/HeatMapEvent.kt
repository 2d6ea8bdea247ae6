package analytics

import analytics4.VersionedEvent

/**
 * The dashboard's heat map events (app.dashboard.heatmap) are VersionedEvents; SlotProvider's
 * slots hold them under this name.
 */
typealias HeatMapEvent = VersionedEvent
