package logging

/** The app's log under another name: the companion and its fields write through [Logger2.AppLogger]. */
class Logger {

    interface Tree : Logger2.Delegate

    companion object : Logger2.Delegate by Logger2.AppLogger {
        @JvmField val appLogger = Logger2.AppLogger
        @JvmField val logger = Logger2.AppLogger
        @JvmField val instance = Logger2.AppLogger
    }
}
