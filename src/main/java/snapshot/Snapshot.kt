package snapshot

/** A snapshot of the app's state, taken for the logs. */
interface Snapshot
