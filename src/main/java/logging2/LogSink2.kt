/*
 * Base type for log outputs; Logger2 passes each message to every registered sink.
 */
package logging2

abstract class LogSink2 {
    abstract fun log(
        priority: Logger2.LogPriority,
        tag: String?,
        throwable: Throwable?,
        message: String
    )
}
