/*
 * Holds a Tracker instance as a public read-only property.
 */
package photocheck.model

import analytics4.Tracker

class PhotoCheckAnalyticsHolder(
    val analytics: Tracker
)
