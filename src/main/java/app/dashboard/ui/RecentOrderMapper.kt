/*
 * Groups the feature flags, support event sink and analytics tracker the view model uses.
 */
package app.dashboard.ui

import analytics4.Tracker
import app.analytics5.EventSink
import app.features4.FeatureFlags

internal class RecentOrderMapper(
    val features: FeatureFlags,
    val supportLog: EventSink,
    val analytics: Tracker
)
