package logger

import timber.log.Timber

/** The app's log, written through Timber; a [Sink] is a place the log goes to. */
object Logger2 {
    @JvmField
    val Forest: Logger2 = this

    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    fun error(throwable: Throwable) = Timber.e(throwable)

    abstract class Sink : Timber.Tree()
}
