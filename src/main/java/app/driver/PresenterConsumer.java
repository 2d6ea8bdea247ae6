/*
 * Consumer that writes results back into a WsMessageRouter. Kind 0 stores the sequence number from
 * a Result, and any other kind clears the came-out and client tracking messages when an Optional
 * arrives empty.
 */
package app.driver;

import app.common.Optional;
import app.messages.Result;

import kotlin.NoWhenBranchMatchedException;

public final class PresenterConsumer implements oj.f_2 {

    public final WsMessageRouter presenter;

    public final int kind;

    public PresenterConsumer(WsMessageRouter presenter, int kind){
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void d(Object o) {
        switch (kind){
            case 0:
                this.accept((Result)o);
                break;
            default:
                this.accept((Optional) o);
                break;
        }
    }

    /**
     * Success stores its value as an Integer, Failure and Idle store null, and any other Result
     * type throws NoWhenBranchMatchedException. For example, Success(12) sets lastSequenceNumber
     * to 12, and a following Failure resets it to null.
     */
    private final void accept(Result event) {
        WsMessageRouter router = this.presenter;
        wk.j_2.d(event, "event");
        Integer sequenceNumber = null;
        if (event instanceof Result.Success) {
            sequenceNumber = (Integer) ((Result.Success) event).getValue();
        } else if (!(event instanceof Result.Failure) && !wk.j_2.a(event, Result.Idle.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        router.lastSequenceNumber = sequenceNumber;
    }

    private final void accept(Optional order) {
        // Only an empty Optional acts, passing null to both use cases; a present value is ignored.
        if (order.value == null) {
            this.presenter.setCameOutMessageUseCase.accept(null);
            this.presenter.setClientTrackingMessageUseCase.execute(null);
        }

    }

}
