package photocheck.model

import analytics4.Tracker

/**
 * Wraps a single Tracker and adds no behaviour of its own.
 */
internal class PhotoCheckAnalyticsHolder(
    val analytics: Tracker
)
