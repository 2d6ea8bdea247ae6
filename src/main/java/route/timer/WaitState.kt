package route.timer

import ru.alneria.sdk.Duration

/** A route's wait: its id, the current wait entry and the next. */
class WaitState(
    @JvmField val id: String,
    @JvmField val current: Entry,
    @JvmField val next: Entry
) {
    /** One wait entry: how long, and its label. */
    class Entry(@JvmField val duration: Duration, @JvmField val label: Any?)
}
