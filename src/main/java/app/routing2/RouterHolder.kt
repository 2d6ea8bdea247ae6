package app.routing2

import analytics4.Tracker
import app.network.api.QualityApi

/**
 * Exposes a QualityApi as router and a Tracker as storage.
 */
interface RouterHolder {
    val router: QualityApi
    val storage: Tracker
}
