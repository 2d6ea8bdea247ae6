/*
 * Keeps a fixed number of threads, core equal to maximum, fed from a PriorityBlockingQueue so
 * waiting tasks are taken in PriorityFutureTask order. submit wraps each Runnable, which has to be
 * a PriorityRunnable or the cast throws ClassCastException, then queues it through execute.
 */
package app.executor;

import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tasks.PriorityRunnable;

public class PriorityThreadPool extends ThreadPoolExecutor {

    public PriorityThreadPool(int threadCount, ThreadFactory threadFactory) {
        super(threadCount, threadCount, 0, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), threadFactory);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Future<?> submit(Runnable runnable) {
        PriorityFutureTask priorityFutureTask = new PriorityFutureTask((PriorityRunnable)runnable);
        execute(priorityFutureTask);
        return priorityFutureTask;
    }
}
