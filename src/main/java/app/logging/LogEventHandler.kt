package app.logging

import app.inject2.LogParams

/**
 * Receives each log event; implementations decide where it is sent.
 */
interface LogEventHandler {
    fun handle(event: LogParams)
}
