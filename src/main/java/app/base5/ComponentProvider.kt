package app.base5

import app.analytics5.EventSink
import app.feature.SyncGateway

/**
 * What the car-reclassification dialog takes from the application's dependencies: the support log
 * and the store of the current reclassification banner.
 */
interface ComponentProvider {
    val tordaNor: EventSink
    val carReclassification: SyncGateway
}
