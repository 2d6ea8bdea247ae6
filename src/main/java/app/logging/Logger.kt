package app.logging

import android.util.Log
import logging.AppLogger

/** The app's log under another name: debug messages, warnings and errors, written through [AppLogger]. */
object Logger {
    @JvmField
    val appLogger: Logger = this

    @JvmStatic
    fun log(message: String, vararg args: Any?) = AppLogger.print(Log.DEBUG, null, message, args)

    @JvmStatic
    fun log(throwable: Throwable) = AppLogger.print(Log.DEBUG, throwable, null, emptyArray())

    @JvmStatic
    fun e(throwable: Throwable, message: String) = AppLogger.print(Log.ERROR, throwable, message, emptyArray())

    fun debug(message: String, vararg args: Any?) = AppLogger.print(Log.DEBUG, null, message, args)

    fun warn(message: String) = AppLogger.print(Log.WARN, null, message, emptyArray())

    fun warn(throwable: Throwable) = AppLogger.print(Log.WARN, throwable, null, emptyArray())

    fun error(throwable: Throwable) = AppLogger.print(Log.ERROR, throwable, null, emptyArray())
}
