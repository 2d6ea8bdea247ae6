/*
 * Executor that runs each task synchronously on the calling thread, so execute returns only after
 * the task finishes.
 */
package concurrent;

import java.util.concurrent.Executor;

public class DirectExecutor implements Executor {
    public static volatile DirectExecutor instance;
    public final int kind;

    public DirectExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
