/*
 * Sorted string map of log parameters whose helpers return the same instance, so calls can be
 * chained. Numbers and booleans are stored as their toString() text.
 */
package app.inject2

import extensions.putAllWithPrefix
import java.io.PrintWriter
import java.io.StringWriter
import java.util.TreeMap

class LogParams : TreeMap<String, String>() {

    fun putLong(key: String, value: Long): LogParams = this.apply { putString(key, value.toString()) }

    /**
     * A null value leaves the map untouched and keeps any earlier entry for that key.
     */
    fun putString(key: String, value: String?): LogParams = this.apply { value?.let { put(key, it) } }

    fun putBoolean(key: String, value: Boolean): LogParams = this.apply { putString(key, value.toString()) }

    fun putThrowable(throwable: Throwable): LogParams = this.apply {
        val stringWriter = StringWriter()
        // A throwable without a message stores the text "null"; the full printed stack trace goes
        // under error_stacktrace.
        put("error_message", throwable.message.toString())
        PrintWriter(stringWriter).use {
            throwable.printStackTrace(it)
            put("error_stacktrace", stringWriter.toString())
        }
    }

    fun putMap(prefix: String?, fields: Map<String, String>): LogParams = this.apply {
        putAllWithPrefix(prefix, fields)
    }
}
