/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor, keeping them in
 * a deque whose lock also guards state and runCount. execute enqueues a task and submits the
 * single DrainTask only when no drain is queued or running; the drain then polls and runs tasks
 * until the deque is empty.
 */
package concurrent;

import androidx.camera.core.Logger;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SerialExecutor implements Executor {

    public final Executor delegate;
    public final Deque<Runnable> tasks = new ArrayDeque();
    // 1 idle, 2 queuing, 3 queued, 4 running
    public int state = 1;
    /**
     * Incremented each time a drain starts, so execute can tell whether the drain it submitted has
     * already begun.
     */
    public long runCount = 0;
    public final DrainTask runner = new DrainTask();

    public final class DrainTask implements Runnable {
        
        public DrainTask() {
        }

        public final void drainQueue() {
            boolean hasSetRunning = false;
            boolean interruptedDuringTask = false;
            try {
                while (true) {
                    Runnable task;
                    synchronized (SerialExecutor.this.tasks) {
                        if (!hasSetRunning) {
                            // Another drain is already running, so this one exits and leaves the
                            // tasks to it.
                            if (SerialExecutor.this.state == 4) {
                                return;
                            }
                            long count = SerialExecutor.this.runCount;
                            SerialExecutor.this.runCount = count + 1;

                            SerialExecutor.this.state = 4;

                            hasSetRunning = true;
                        }
                        task = SerialExecutor.this.tasks.poll();
                        if (task == null) {
                            // Going idle under the lock means a later execute sees state 1 and
                            // submits a fresh drain.
                            SerialExecutor.this.state = 1;
                            return;
                        }
                    }
                    // Clears any interrupt on the thread so it does not reach the next task, and
                    // remembers it so finally can restore it.
                    interruptedDuringTask |= Thread.interrupted();

                    try {
                        task.run();
                    } catch (RuntimeException e) {
                        Logger.e("SequentialExecutor", "Exception while executing runnable " + task, e);
                    }
                }
            } finally {
                if (interruptedDuringTask) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        @Override
        public void run() {
            try {
                drainQueue();
            } catch (Error e) {
                // An Error aborts the drain; resetting to idle lets the next execute submit a new
                // drain rather than queue behind a dead one.
                synchronized (SerialExecutor.this.tasks) {
                    SerialExecutor.this.state = 1;
                }
                throw e;
            }
        }
    }

    public SerialExecutor(Executor executor) {
        Objects.requireNonNull(executor);
        this.delegate = executor;
    }

    @Override
    public void execute(final Runnable runnable) {
        long submittedRunCount;
        Runnable submittedTask;
        Objects.requireNonNull(runnable);
        synchronized (this.tasks) {
            int currentState = this.state;
            // A drain is queued or running and will poll this task, so no new submission is
            // needed.
            if (currentState == 4 || currentState == 3) {
                this.tasks.add(runnable);
                return;
            }
            submittedRunCount = this.runCount;
            // A fresh wrapper makes this entry unique, so removeLastOccurrence below removes
            // exactly this submission even if the same runnable is queued too.
            submittedTask = new Runnable() {
                @Override
                public void run() {
                    runnable.run();
                }
            };
            this.tasks.add(submittedTask);
            this.state = 2;
        }
        try {
            this.delegate.execute(this.runner);
        } catch (RuntimeException | Error e) {
            synchronized (this.tasks) {
                int currentState = this.state;
                boolean removed = false;
                // If submission failed before any drain started, the task is withdrawn. A
                // rejection is swallowed only when the task could not be withdrawn, because a
                // running drain will still execute it.
                if ((currentState == 1 || currentState == 2) && this.tasks.removeLastOccurrence(submittedTask)) {
                    removed = true;
                }
                if ((e instanceof RejectedExecutionException) && !removed) {
                    return;
                }
                throw e;
            }
        }
        if (this.state != 2) {
            return;
        }
        synchronized (this.tasks) {
            // Marks the drain as queued only if it has not started, which an unchanged runCount
            // shows; otherwise the state that the drain set is kept.
            if (this.runCount == submittedRunCount && this.state == 2) {
                this.state = 3;
                return;
            }
            return;
        }
    }
}
