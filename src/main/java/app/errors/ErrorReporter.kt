package app.errors

/** Reports a caught error to the app's log (logging.Logger2.AppLogger). */
object ErrorReporter : logging.Logger2.Delegate by logging.Logger2.AppLogger
