/*
 * Creates threads that each try to set their own priority to Android background priority before
 * running the given task; any Throwable from that call is swallowed, so the task still runs if the
 * call fails.
 */
package app.executor;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {

    // The argument is not used; threads always run at background priority.
    public PriorityThreadFactory(@SuppressWarnings("unused") int threadPriority) {
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                } catch (Throwable ignored) {
                }

                r.run();
            }
        });
    }
}
