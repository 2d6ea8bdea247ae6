/*
 * Holds one Tracker instance, exposed as the read-only analytics property.
 */
package analytics3

import analytics4.Tracker

class AnalyticsHolder(val analytics: Tracker)
