package toggles

import analytics4.Tracker

/** Loads the feature toggles; a failed request is counted in [analytics] (EventConsumer kind 1). */
class TogglesRepositoryImpl(@JvmField val analytics: Tracker)
