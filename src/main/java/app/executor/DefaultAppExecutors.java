package app.executor;

import android.os.Process;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executor pools used across the application.
 */
public class DefaultAppExecutors implements AppExecutorsProvider {

    /**
     * Twice the processor count plus one; with 4 cores this gives 9 background threads.
     */
    public static final int THREAD_COUNT = Runtime.getRuntime().availableProcessors() * 2 + 1;
    public final Executor diskExecutor;

    public final Executor mainExecutor;
    /**
     * Priority-ordered pool for background tasks.
     */
    public final PriorityThreadPool backgroundExecutor;

    public DefaultAppExecutors() {
        PriorityThreadFactory threadFactory = new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND);

        // The pool keeps exactly THREAD_COUNT threads; extra tasks wait in its priority queue.
        backgroundExecutor = new PriorityThreadPool(THREAD_COUNT, threadFactory);

        // Runs tasks one after another on a single thread
        diskExecutor = Executors.newSingleThreadExecutor();

        // Mode 0 posts every task to the main looper.
        mainExecutor = new MainThreadExecutor(0);
    }
}
