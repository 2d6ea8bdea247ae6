/*
 * Action that, when run, posts one event carrying rejectReason to the owner view model's
 * mutableEvents. The value of action chooses which event is posted.
 */
package app.drasaza;

import io.reactivex.functions.Action;
import app.order3.OrderRejectReason;

public final class RejectRunnable implements Action {

    /**
     * The view model whose mutableEvents receives the event; run() needs it to be non-null.
     */
    public final RejectReasonsViewModel owner;

    public final OrderRejectReason rejectReason;

    /**
     * 0 posts ShowBelriNexWarning. Any other value posts SelectRejectReason for the same reason.
     */
    public final int action;

    public RejectRunnable(RejectReasonsViewModel owner, OrderRejectReason rejectReason, int action) {
        this.action = action;
        this.owner = owner;
        this.rejectReason = rejectReason;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                this.owner.mutableEvents.k(new RejectReasonsEvent.ShowBelriNexWarning(rejectReason));
                break;
            default:
                this.owner.mutableEvents.k(new RejectReasonsEvent.SelectRejectReason(rejectReason));
                break;
        }
    }
}
