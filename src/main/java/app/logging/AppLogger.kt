package app.logging

/** The app's log under another name: writes through logging.Logger2.AppLogger. */
object AppLogger : logging.Logger2.Delegate by logging.Logger2.AppLogger {

    @JvmField val instance = logging.Logger2.AppLogger
}
