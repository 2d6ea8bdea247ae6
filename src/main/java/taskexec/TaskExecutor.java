/*
 * An abstract executor contract with post, execute and a busy check; the constructor ignores its
 * int argument.
 */
package taskexec;

import orders.OrderListMode;

public abstract class TaskExecutor implements OrderListMode {

    public TaskExecutor(int dummy) {}

    public abstract void post(Runnable task);

    public abstract boolean isBusy();

    public abstract void execute(Runnable task);
}
