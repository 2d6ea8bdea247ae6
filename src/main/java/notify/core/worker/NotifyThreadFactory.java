/*
 * Creates named background threads with raised priority, whose uncaught exceptions go to the
 * handler held by a NotifyWorkerPool.
 */
package notify.core.worker;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NotifyThreadFactory implements ThreadFactory {
    public final NotifyWorkerPool poolConfig;
    public final AtomicInteger threadCounter;

    public NotifyThreadFactory(NotifyWorkerPool notifyWorkerPool) {
        this.poolConfig = notifyWorkerPool;
        this.threadCounter = new AtomicInteger(0);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        // incrementAndGet starts the numbering at 1 and gives distinct numbers to threads created
        // concurrently; the number is appended to the fixed name.
        thread.setName(android.support.v4.media.e_2.a("notify_core_background_worker").append(this.threadCounter.incrementAndGet())
                .toString());
        thread.setPriority(8);
        thread.setUncaughtExceptionHandler(this.poolConfig.uncaughtHandler);
        return thread;
    }
}
