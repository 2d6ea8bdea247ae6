package logging

import android.util.Log

/**
 * The app's log. Every field and the companion write through [AppLogger] to android.util.Log,
 * a message formatted with its arguments, an error with its stack trace.
 */
class Logger2 {

    /** Takes an error that was caught and not thrown on. */
    fun interface ErrorCallback {
        fun onError(throwable: Throwable)

        /** The driver session's steps (going online or offline), at info priority. */
        fun loadDriverData(message: String?) = AppLogger.print(Log.INFO, null, message, emptyArray())
    }

    /** The calls the app logs with; each name writes at the priority of its kind. */
    interface Delegate : ErrorCallback {

        fun print(priority: Int, throwable: Throwable?, message: String?, args: Array<out Any?>)

        override fun onError(throwable: Throwable) = print(Log.ERROR, throwable, null, emptyArray())

        fun error(message: String?, vararg args: Any?) = print(Log.ERROR, null, message, args)
        fun error(throwable: Throwable?) = print(Log.ERROR, throwable, null, emptyArray())
        fun error(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.ERROR, throwable, message, args)
        fun e(message: String?, vararg args: Any?) = print(Log.ERROR, null, message, args)
        fun e(throwable: Throwable?) = print(Log.ERROR, throwable, null, emptyArray())
        fun e(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.ERROR, throwable, message, args)
        fun logError(message: String?, vararg args: Any?) = print(Log.ERROR, null, message, args)
        fun logError(throwable: Throwable?) = print(Log.ERROR, throwable, null, emptyArray())
        fun logError(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.ERROR, throwable, message, args)
        fun logException(message: String?, vararg args: Any?) = print(Log.ERROR, null, message, args)
        fun logException(throwable: Throwable?) = print(Log.ERROR, throwable, null, emptyArray())
        fun logException(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.ERROR, throwable, message, args)
        fun errorWithMessage(message: String?, vararg args: Any?) = print(Log.ERROR, null, message, args)
        fun errorWithMessage(throwable: Throwable?) = print(Log.ERROR, throwable, null, emptyArray())
        fun errorWithMessage(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.ERROR, throwable, message, args)
        fun errorWithArgs(message: String?, vararg args: Any?) = print(Log.ERROR, null, message, args)
        fun errorWithArgs(throwable: Throwable?) = print(Log.ERROR, throwable, null, emptyArray())
        fun errorWithArgs(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.ERROR, throwable, message, args)
        fun report(message: String?, vararg args: Any?) = print(Log.ERROR, null, message, args)
        fun report(throwable: Throwable?) = print(Log.ERROR, throwable, null, emptyArray())
        fun report(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.ERROR, throwable, message, args)
        fun reportError(message: String?, vararg args: Any?) = print(Log.ERROR, null, message, args)
        fun reportError(throwable: Throwable?) = print(Log.ERROR, throwable, null, emptyArray())
        fun reportError(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.ERROR, throwable, message, args)
        fun logNonFatal(message: String?, vararg args: Any?) = print(Log.ERROR, null, message, args)
        fun logNonFatal(throwable: Throwable?) = print(Log.ERROR, throwable, null, emptyArray())
        fun logNonFatal(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.ERROR, throwable, message, args)
        fun logFailure(message: String?, vararg args: Any?) = print(Log.ERROR, null, message, args)
        fun logFailure(throwable: Throwable?) = print(Log.ERROR, throwable, null, emptyArray())
        fun logFailure(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.ERROR, throwable, message, args)
        fun handleSetTokenStatusError(message: String?, vararg args: Any?) = print(Log.ERROR, null, message, args)
        fun handleSetTokenStatusError(throwable: Throwable?) = print(Log.ERROR, throwable, null, emptyArray())
        fun handleSetTokenStatusError(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.ERROR, throwable, message, args)
        fun warn(message: String?, vararg args: Any?) = print(Log.WARN, null, message, args)
        fun warn(throwable: Throwable?) = print(Log.WARN, throwable, null, emptyArray())
        fun warn(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.WARN, throwable, message, args)
        fun warning(message: String?, vararg args: Any?) = print(Log.WARN, null, message, args)
        fun warning(throwable: Throwable?) = print(Log.WARN, throwable, null, emptyArray())
        fun warning(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.WARN, throwable, message, args)
        fun logWarning(message: String?, vararg args: Any?) = print(Log.WARN, null, message, args)
        fun logWarning(throwable: Throwable?) = print(Log.WARN, throwable, null, emptyArray())
        fun logWarning(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.WARN, throwable, message, args)
        fun reportWarning(message: String?, vararg args: Any?) = print(Log.WARN, null, message, args)
        fun reportWarning(throwable: Throwable?) = print(Log.WARN, throwable, null, emptyArray())
        fun reportWarning(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.WARN, throwable, message, args)
        fun t(message: String?, vararg args: Any?) = print(Log.WARN, null, message, args)
        fun t(throwable: Throwable?) = print(Log.WARN, throwable, null, emptyArray())
        fun t(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.WARN, throwable, message, args)
        fun info(message: String?, vararg args: Any?) = print(Log.INFO, null, message, args)
        fun info(throwable: Throwable?) = print(Log.INFO, throwable, null, emptyArray())
        fun info(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.INFO, throwable, message, args)
        fun i(message: String?, vararg args: Any?) = print(Log.INFO, null, message, args)
        fun i(throwable: Throwable?) = print(Log.INFO, throwable, null, emptyArray())
        fun i(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.INFO, throwable, message, args)
        fun log(message: String?, vararg args: Any?) = print(Log.INFO, null, message, args)
        fun log(throwable: Throwable?) = print(Log.INFO, throwable, null, emptyArray())
        fun log(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.INFO, throwable, message, args)
        fun logInfo(message: String?, vararg args: Any?) = print(Log.INFO, null, message, args)
        fun logInfo(throwable: Throwable?) = print(Log.INFO, throwable, null, emptyArray())
        fun logInfo(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.INFO, throwable, message, args)
        fun logFormat(message: String?, vararg args: Any?) = print(Log.INFO, null, message, args)
        fun write(message: String?, vararg args: Any?) = print(Log.INFO, null, message, args)
        fun write(throwable: Throwable?) = print(Log.INFO, throwable, null, emptyArray())
        fun write(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.INFO, throwable, message, args)
        fun debug(message: String?, vararg args: Any?) = print(Log.DEBUG, null, message, args)
        fun debug(throwable: Throwable?) = print(Log.DEBUG, throwable, null, emptyArray())
        fun debug(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.DEBUG, throwable, message, args)
        fun d(message: String?, vararg args: Any?) = print(Log.DEBUG, null, message, args)
        fun d(throwable: Throwable?) = print(Log.DEBUG, throwable, null, emptyArray())
        fun d(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.DEBUG, throwable, message, args)
        fun logDebug(message: String?, vararg args: Any?) = print(Log.DEBUG, null, message, args)
        fun logDebug(throwable: Throwable?) = print(Log.DEBUG, throwable, null, emptyArray())
        fun logDebug(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.DEBUG, throwable, message, args)
        fun logDebugMessage(message: String?, vararg args: Any?) = print(Log.DEBUG, null, message, args)
        fun logDebugMessage(throwable: Throwable?) = print(Log.DEBUG, throwable, null, emptyArray())
        fun logDebugMessage(throwable: Throwable?, message: String?, vararg args: Any?) = print(Log.DEBUG, throwable, message, args)
    }

    object AppLogger : Delegate, logging.Logger.Tree, logging.AppLogger.Tree, app.logging.Logger2.ErrorCallback {

        const val TAG = "App"

        override fun print(priority: Int, throwable: Throwable?, message: String?, args: Array<out Any?>) {
            val text = StringBuilder()
            if (message != null) {
                text.append(if (args.isEmpty()) message else String.format(message, *args))
            }
            if (throwable != null) {
                if (text.isNotEmpty()) text.append('\n')
                text.append(Log.getStackTraceString(throwable))
            }
            Log.println(priority, TAG, text.toString())
        }
    }

    companion object : Delegate by AppLogger {
        @JvmField val logger = AppLogger
        @JvmField val log = AppLogger
        @JvmField val appLogger = AppLogger
        @JvmField val INSTANCE = AppLogger
        @JvmField val instance = AppLogger
        @JvmField val Logger = AppLogger
        @JvmField val forest = AppLogger
        @JvmField val callback = AppLogger
        @JvmField val tree = AppLogger
    }
}
