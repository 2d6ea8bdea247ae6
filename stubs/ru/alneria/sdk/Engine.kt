// Stand-in for the map SDK's native engine (not served): the engine-side types the Kotlin wrapper
// in src/main/java/ru/alneria/sdk names, with only the members it uses, and the executor that runs
// a future's callbacks in place.
package ru.alneria.sdk

class SystemCertificate

enum class LogLevel { VERBOSE, INFO, WARNING, ERROR, FATAL }

enum class PersonalDataCollectionConsent { GRANTED }

interface LogSink {
    fun write(message: LogMessage)
}

/** Runs a callback on the thread that completes the future. */
object DirectExecutor : java.util.concurrent.Executor {
    override fun execute(command: Runnable) = command.run()
}

/** In java.util.Calendar's order: ordinal + 1 is its DAY_OF_WEEK. */
enum class WeekDay { SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY }

/** A Kotlin object the engine holds by [nativeId] and calls back. */
open class NativeProxy(@Suppress("UNUSED_PARAMETER") nativeId: Long)
