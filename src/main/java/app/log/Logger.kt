package app.log

/** The app's log under another name: the companion and its fields write through logging.Logger2.AppLogger. */
class Logger {

    companion object : logging.Logger2.Delegate by logging.Logger2.AppLogger {
        @JvmField val appLogger = logging.Logger2.AppLogger
    }
}
