package trackers

import driver.logging.EventLogger

/**
 * The composite tracker's "none" member: it sends to no analytics service; events stay with the
 * app's own event logger.
 */
class AnalyticsTrackerNone(val eventLogger: EventLogger)
