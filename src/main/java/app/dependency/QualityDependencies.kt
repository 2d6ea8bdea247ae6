/*
 * Adapts a QualityApi and a Tracker to RouterHolder, returning each unchanged from getRouter and
 * getStorage.
 */
package app.dependency

import analytics4.Tracker
import app.network.api.QualityApi
import app.routing2.RouterHolder

class QualityDependencies(val qualityApi: QualityApi, val analytics: Tracker) : RouterHolder {
    override fun getRouter(): QualityApi = qualityApi

    override fun getStorage(): Tracker = analytics
}
