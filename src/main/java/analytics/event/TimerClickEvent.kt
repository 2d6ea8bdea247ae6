package analytics.event

import analytics.Event

/** The timer screen's button click (ClickRouter kind 6), with the time the screen was opened with. */
class TimerClickEvent(time: Long) : Event(
    name = "Timer click",
    params = mapOf("time" to time)
)
