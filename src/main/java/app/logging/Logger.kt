package app.logging

import timber.log.Timber

/** The app's log: debug messages, warnings and errors, written through Timber. */
object Logger {
    @JvmField
    val appLogger: Logger = this

    @JvmStatic
    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun log(throwable: Throwable) = Timber.d(throwable)

    @JvmStatic
    fun e(throwable: Throwable, message: String) = Timber.e(throwable, message)

    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun warn(message: String) = Timber.w(message)

    fun warn(throwable: Throwable) = Timber.w(throwable)

    fun error(throwable: Throwable) = Timber.e(throwable)
}
