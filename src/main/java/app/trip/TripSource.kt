package app.trip

/**
 * The state source that PagingStateHolder's logging kind holds in its first slot; the holder calls nothing on it.
 */
interface TripSource
