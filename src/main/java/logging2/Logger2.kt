/*
 * Global logger that builds each message lazily and passes it to every sink in the shared sinks
 * list.
 */
package logging2

object Logger2 {
    val sinks: MutableList<LogSink2> = mutableListOf()

    fun log(
        priority: LogPriority = LogPriority.DEBUG,
        tag: String? = null,
        throwable: Throwable? = null,
        messageProvider: () -> String
    ) {
        // With no sinks, the provider lambda is never called, so an unused message costs nothing
        // to build; with sinks, it is built once and shared.
        if (sinks.isNotEmpty()) {
            val message = messageProvider()
            // Tag and throwable are not passed on to the sinks
            sinks.forEach { it.log(priority, tag = null, throwable = null, message = message) }
        }
    }

    enum class LogPriority {
        VERBOSE,
        DEBUG,
        INFO,
        WARNING,
        ERROR,
        ASSERT,
    }
}
