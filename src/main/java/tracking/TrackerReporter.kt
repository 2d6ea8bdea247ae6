package tracking

import analytics4.Tracker

/**
 * What app.di16.DependencyProvider kind 21 builds over the app's analytics tracker; nothing in the tree reads a
 * member of it, nor builds that kind.
 */
class TrackerReporter(@JvmField val tracker: Tracker)
