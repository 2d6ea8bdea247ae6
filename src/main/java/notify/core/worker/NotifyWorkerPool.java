/*
 * Holds the parts of the notification worker setup: an executor slot, the rejection and
 * uncaught-exception handlers, and a restarting handler-thread owner named notify_core_worker.
 */
package notify.core.worker;

import di.providers.MessageHandler;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class NotifyWorkerPool {
    public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public ThreadPoolExecutor executor;
    public final RestartingUncaughtHandler worker;
    public final RejectedExecutionHandler rejectedHandler;
    public final Thread.UncaughtExceptionHandler uncaughtHandler;

    public NotifyWorkerPool(Thread.UncaughtExceptionHandler handler, RejectedExecutionHandler rejectedExecutionHandler, MessageHandler handlerFactory) {
        this.uncaughtHandler = handler;
        this.rejectedHandler = rejectedExecutionHandler;
        this.worker = new RestartingUncaughtHandler("notify_core_worker", handlerFactory, handler);
    }
}
