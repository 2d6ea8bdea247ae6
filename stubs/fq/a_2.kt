// Stand-in: SLF4J's EventRecodingLogger under its shortened name (fq.a_2): records each call of the
// tree's logging.DelegatingLogger, made before it has a delegate, as an org.slf4j event in its queue.
package fq

import java.util.Queue
import org.slf4j.event.Level
import org.slf4j.event.SubstituteLoggingEvent

class a_2(private val logger: eq.b_2, private val eventQueue: Queue<SubstituteLoggingEvent>) : eq.b_2 {
    override fun a(message: String?, error: Throwable?) {
        val event = SubstituteLoggingEvent()
        event.setTimeStamp(System.currentTimeMillis())
        event.setLevel(Level.ERROR)
        event.setLoggerName(logger.getName())
        event.setMessage(message)
        event.setThreadName(Thread.currentThread().name)
        event.setThrowable(error)
        eventQueue.add(event)
    }

    override fun getName(): String = logger.getName()
}
