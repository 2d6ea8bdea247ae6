package app.logging

import app.analytics5.EventSink
import ru.zennomex.driver.domain.LogLevel

/** Writes an error message to an analytics log as a named event at the error level. */
object ErrorLogger {

    @JvmStatic
    fun log(sink: EventSink, message: String) {
        sink.logNamedEvent(message, null, LogLevel.ERROR)
    }
}
