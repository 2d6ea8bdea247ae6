// Stand-in for the map SDK's native navigator (not served): the navigation state and sound
// categories the engine hands the wrapper, and the message MessageControl shows for a state change.
package ru.alneria.sdk.navigation

enum class State { DISABLED, FREE_ROAM, NAVIGATION, ROUTE_SEARCH, FINISHED }

enum class SoundCategory

internal enum class Message { NONE, ROUTE_RESEARCH, BAD_LOCATION }

/** A route searched again while navigating is a re-search; a lost location is shown while the navigator runs. */
internal fun getMessage(state: State, prevState: State?, badLocation: Boolean): Message = when {
    state == State.ROUTE_SEARCH && prevState == State.NAVIGATION -> Message.ROUTE_RESEARCH
    badLocation && state != State.DISABLED -> Message.BAD_LOCATION
    else -> Message.NONE
}
