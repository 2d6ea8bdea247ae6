package logging

/** The app's log under another name: writes through [Logger2.AppLogger]. */
object AppLogger : Logger2.Delegate by Logger2.AppLogger {

    interface Tree : Logger2.Delegate

    @JvmField val tree = Logger2.AppLogger
}
