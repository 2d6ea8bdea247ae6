/*
 * Adapts the auth analytics interface to a Tracker. Resource ids are turned into event names
 * through ResourceProvider before they are logged.
 */
package app.session.wiring

import analytics4.Tracker
import app.ui.ResourceProvider
import authanalytics.AuthAnalyticsUseCase

internal class AnalyticsLoggerImpl(
    private val analytics: Tracker,
    private val resourceProvider: ResourceProvider
) : AuthAnalyticsUseCase {
    override fun trackEvent(eventName: String) = analytics.logEvent(eventName)

    /**
     * A null params map is logged as an empty map, so the tracker gets a non-null map from both
     * params methods.
     */
    override fun trackResourceEventWithParams(id: Int, params: Map<String, Any?>?) =
        analytics.logEvent(resourceProvider.getString(id), params.orEmpty())

    override fun trackResourceEvent(id: Int) = analytics.logEvent(resourceProvider.getString(id))

    override fun trackEventWithParams(eventName: String, params: Map<String, Any?>?) =
        analytics.logEvent(eventName, params.orEmpty())
}
