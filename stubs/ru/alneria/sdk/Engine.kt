// Stand-in for the map SDK's native engine (not served): the engine-side types the Kotlin wrapper
// in src/main/java/ru/alneria/sdk names, with only the members it uses, and the executor that runs
// a future's callbacks in place.
package ru.alneria.sdk

class SystemCertificate

enum class LogLevel { WARNING }

enum class PersonalDataCollectionConsent { GRANTED }

interface LogSink {
    fun write(message: LogMessage)
}

/** Runs a callback on the thread that completes the future. */
object DirectExecutor : java.util.concurrent.Executor {
    override fun execute(command: Runnable) = command.run()
}
