package tasks;

import app.driver.support.DrawableInvalidator;

/**
 * Starts the invalidator's animated drawable again. DrawableTarget schedules it when the animation ends, so the
 * animation loops; it is the same action as DispatchRunnable's kind 14, which the dispatcher builds from a
 * DrawableInvalidator.
 */
public final class InvalidateRunnable implements Runnable {
    public final DrawableInvalidator invalidator;

    public InvalidateRunnable(DrawableInvalidator invalidator) {
        this.invalidator = invalidator;
    }

    @Override
    public void run() {
        invalidator.getDrawable().start();
    }
}
