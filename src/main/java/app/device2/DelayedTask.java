/*
 * Delays and coalesces runs of a TaskBase. schedule cancels any pending post and posts again on
 * the dispatcher's handler, so the base schedule runs once, delayMillis after the last call.
 * executeNow skips the delay.
 */
package app.device2;

import android.content.Context;

import notify.core.worker.NotifyDispatcher;

public abstract class DelayedTask extends TaskBase {

    public final int delayMillis;

    public final NotifyDispatcher handlerHost;

    public final Runnable delayedRunnable = new Runnable() {
        @Override
        public void run() {
            DelayedTask.super.schedule();
        }
    };

    public DelayedTask(
            NotifyDispatcher handlerHost,
            Context context,
            String name,
            int delayMillis
    ) {
        super(context, name);
        this.handlerHost = handlerHost;
        this.delayMillis = delayMillis;
    }

    @Override
    public synchronized void schedule() {
        // With delayMillis 500, calls at 0 ms and 300 ms give one run at 800 ms. synchronized
        // keeps each remove and post pair together.
        this.handlerHost.getHandler().removeCallbacks(this.delayedRunnable);
        this.handlerHost.getHandler().postDelayed(this.delayedRunnable, this.delayMillis);
    }

    @Override
    public void executeNow() {
        // Runs the base schedule at once and leaves any pending delayed post in place, so that
        // post still fires.
        super.schedule();
    }
}
