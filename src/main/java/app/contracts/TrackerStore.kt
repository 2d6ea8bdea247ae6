package app.contracts

/**
 * The tracker's store that the logging component hands on (LoggingComponent.trackerStore).
 */
interface TrackerStore
