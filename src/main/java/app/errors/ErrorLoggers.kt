package app.errors

import logging.AppLogger

/** The tracker connection's stream error handlers (TrackerLocationControllerImpl): each logs the error with its stream's name. */
object ErrorLoggers {
    /** The delivery timer's resend of the last location. */
    @JvmField val nestedErrorLogger = oj.f_2<Throwable> { AppLogger.e(it, "%s failed", "Tracker location resend") }

    /** The reconnect check that runs while the driver's on-order flag changes. */
    @JvmField val exceptionWrapLogger = oj.f_2<Throwable> { AppLogger.e(it, "%s failed", "Tracker reconnect") }
}
