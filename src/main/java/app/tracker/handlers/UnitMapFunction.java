/*
 * Maps each Unit to a stream for TrackerLocationControllerImpl. Kind 0 returns connectedSubject
 * with TrackerInfoConsumer kind 0 attached through A and then E. Any other kind returns
 * locationProviderRepository.observeLocation().
 */
package app.tracker.handlers;

import kotlin.Unit;

import oj.i_2;

import wk.j_2;

public final class UnitMapFunction implements i_2 {
    /**
     * Kind 0 selects the connection stream, and every other value, including negatives, selects
     * location updates.
     */
    public final int kind;
    public final TrackerLocationControllerImpl owner;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                TrackerLocationControllerImpl trackerLocationControllerImpl = this.owner;
                Unit unit = (Unit) obj;
                j_2.e(trackerLocationControllerImpl, "this$0");
                j_2.e(unit, "it");
                return trackerLocationControllerImpl.connectedSubject.A(new TrackerInfoConsumer(trackerLocationControllerImpl, 0)).E();
            default:
                TrackerLocationControllerImpl trackerLocationControllerImpl2 = this.owner;
                Unit unit2 = (Unit) obj;
                j_2.e(trackerLocationControllerImpl2, "this$0");
                j_2.e(unit2, "it");
                return trackerLocationControllerImpl2.locationProviderRepository.observeLocation();
        }
    }

    public UnitMapFunction(TrackerLocationControllerImpl trackerLocationControllerImpl, int i) {
        this.kind = i;
        this.owner = trackerLocationControllerImpl;
    }
}
