package app.logging

/** The app's log under another name: the companion and its fields write through logging.Logger2.AppLogger. */
class Logger2 {

    fun interface ErrorCallback : logging.Logger2.ErrorCallback

    companion object : logging.Logger2.Delegate by logging.Logger2.AppLogger {
        @JvmField val AppLogger = logging.Logger2.AppLogger
        @JvmField val appLogger = logging.Logger2.AppLogger
        @JvmField val logger = logging.Logger2.AppLogger
        @JvmField val INSTANCE = logging.Logger2.AppLogger
        @JvmField val instance = logging.Logger2.AppLogger
    }
}
