package events

/** A value handed from a view model to its screen as one event. */
class Event<T>(@JvmField val content: T)
