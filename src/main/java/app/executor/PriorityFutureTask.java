/*
 * Wraps a PriorityRunnable in a FutureTask with a null result so the pool's priority queue can
 * order it: tasks with equal priority go by ascending sequence, otherwise the one whose c0_2.Z
 * value is larger comes first.
 */
package app.executor;

import androidx.camera.core.c0_2;

import java.util.concurrent.FutureTask;

import tasks.PriorityRunnable;

public class PriorityFutureTask extends FutureTask<PriorityRunnable> implements Comparable {
    public final PriorityRunnable task;

    public PriorityFutureTask(PriorityRunnable callable) {
        super(callable, null);
        this.task = callable;
    }

    @Override
    public int compareTo(Object other) {
        PriorityFutureTask otherFuture = (PriorityFutureTask) other;
        if (task.priority == otherFuture.task.priority)
            return task.sequence - otherFuture.task.sequence;

        return c0_2.Z(otherFuture.task.priority) - c0_2.Z(task.priority);
    }
}
