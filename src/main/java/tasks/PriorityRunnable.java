package tasks;

/**
 * A background task that app.executor's priority pool orders: the higher priority (an int enum,
 * read through c0_2.Z) runs first, and equal priorities run in submission order by sequence.
 */
public abstract class PriorityRunnable implements Runnable {
    public final int priority;
    public final int sequence;

    public PriorityRunnable(int priority, int sequence) {
        this.priority = priority;
        this.sequence = sequence;
    }
}
