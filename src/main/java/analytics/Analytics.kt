package analytics

import analytics4.Tracker

/** The application's analytics: a Tracker that the core component hands to the features. */
open class Analytics : Tracker()
