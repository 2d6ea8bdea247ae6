package logger

import android.util.Log
import logging.AppLogger
import timber.log.Timber

/** The app's log under another name: writes through [AppLogger]; a [Sink] is a place the log goes to. */
object Logger2 {
    @JvmField
    val Forest: Logger2 = this

    fun debug(message: String, vararg args: Any?) = AppLogger.print(Log.DEBUG, null, message, args)

    fun info(message: String, vararg args: Any?) = AppLogger.print(Log.INFO, null, message, args)

    fun log(message: String, vararg args: Any?) = AppLogger.print(Log.DEBUG, null, message, args)

    fun warn(message: String, vararg args: Any?) = AppLogger.print(Log.WARN, null, message, args)

    fun error(throwable: Throwable) = AppLogger.print(Log.ERROR, throwable, null, emptyArray())

    abstract class Sink : Timber.Tree()
}
