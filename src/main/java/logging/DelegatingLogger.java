package logging;

import java.lang.reflect.Method;
import java.util.Queue;

/**
 * A logger that forwards its calls to a delegate. Until a delegate is set, calls are either
 * dropped or recorded into the event queue.
 */
public class DelegatingLogger implements eq.b_2 {

    public final String loggerName;
    /**
     * Volatile, so a delegate set on one thread is seen by logging threads without locking.
     */
    public volatile eq.b_2 delegate;
    public Method logMethod;
    public Boolean methodAvailable;
    public fq.a_2 eventAdapter;
    public Queue<org.slf4j.event.SubstituteLoggingEvent> eventQueue;
    public final boolean nopFallback;

    public DelegatingLogger(String loggerName, Queue<org.slf4j.event.SubstituteLoggingEvent> eventQueue, boolean nopFallback) {
        this.loggerName = loggerName;
        this.eventQueue = eventQueue;
        this.nopFallback = nopFallback;
    }

    @Override
    public void a(String message, Throwable error) {
        if (this.delegate != null) {
            this.delegate.a(message, error);
        } else {
            // With nopFallback, calls made before a delegate is set are lost instead of queued.
            if (this.nopFallback) {
                NopLogger.INSTANCE.a(message, error);
            } else {
                // queue until we have a real logger
                if(this.eventAdapter == null) {
                    // The adapter is created on the first queued call and reused for later ones.
                    this.eventAdapter = new fq.a_2(this, this.eventQueue);
                }
                this.eventAdapter.a(message, error);
            }
        }
    }

    public boolean isLogMethodAvailable() {
        // The result is cached, a negative one too, so reflection runs once. The first call needs
        // a non-null delegate.
        if (this.methodAvailable != null) {
            return this.methodAvailable;
        }
        try {
            // Needs a public method named "log" taking a single fq.b_2.
            this.logMethod = this.delegate.getClass().getMethod("log", org.slf4j.event.LoggingEvent.class);
            this.methodAvailable = true;
        } catch (NoSuchMethodException e1) {
            this.methodAvailable = false;
        }
        return this.methodAvailable;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Equality and hash use only loggerName. Two loggers with the same name are equal whatever
        // their delegates or queues.
        if (o == null || DelegatingLogger.class != o.getClass()) return false;
        final DelegatingLogger that = (DelegatingLogger)o;
        if (!loggerName.equals(that.loggerName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return loggerName.hashCode();
    }

    @Override
    public String getName() {
        return this.loggerName;
    }

}
