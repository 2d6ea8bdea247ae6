package selector.analytics

import analytics4.VersionedEvent

/** The robot selector's events that carry no parameters, one object each. */
object SourceDismissedAnalytics : VersionedEvent("Main Screen - Robot Select - Home Address Web - Close")

object RobotOnlyTargetAnalytics : VersionedEvent("Main Screen - Robot Select - Destination - Done")

object SettingsClickAnalytics : VersionedEvent("Main Screen - Robot Select - Settings - Click")

object StartExpandingAnalytics : VersionedEvent("Main Screen - Robot Select - Start Expanding")

object ExpandedAnalytics : VersionedEvent("Main Screen - Robot Select - Expanded")

object CollapsedAnalytics : VersionedEvent("Main Screen - Robot Select - Collapsed")

object EditDestinationAnalytics : VersionedEvent("Robot Select - Destination Change Address - Click")
