/*
 * Runs, by kind, a start (kind 0) or a stop (any other kind) of location updates on the owner's
 * locationProviderRepository, and returns Unit.INSTANCE in both cases.
 */
package app.tracker.handlers;

import java.util.concurrent.Callable;

import kotlin.Unit;

import wk.j_2;

public final class ReloadCallable implements Callable {
    /**
     * Kind 0 starts updates, and every other value, including negatives, stops them.
     */
    public final int kind;
    public final TrackerLocationControllerImpl owner;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                TrackerLocationControllerImpl trackerLocationControllerImpl = this.owner;
                j_2.e(trackerLocationControllerImpl, "this$0");
                trackerLocationControllerImpl.locationProviderRepository.startLocationUpdates();
                return Unit.INSTANCE;
            default:
                TrackerLocationControllerImpl trackerLocationControllerImpl2 = this.owner;
                j_2.e(trackerLocationControllerImpl2, "this$0");
                trackerLocationControllerImpl2.locationProviderRepository.stopLocationUpdates();
                return Unit.INSTANCE;
        }
    }

    public ReloadCallable(TrackerLocationControllerImpl trackerLocationControllerImpl, int i) {
        this.kind = i;
        this.owner = trackerLocationControllerImpl;
    }
}
