package o30;

import app.offers.SyncTriggerHandler;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Side effects on the offer sync stream, bound to its SyncTriggerHandler; {@code kind} selects the
 * body. Kind 0 logs each socket event that reaches the sync (visibility.DispatchFunction kind 28).
 */
public final class SyncEventConsumer implements Consumer<Object> {

    public final SyncTriggerHandler handler;

    public final int kind;

    public SyncEventConsumer(SyncTriggerHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        switch (kind) {
            default:
                Timber.d("Offer sync event: %s", event);
        }
    }
}
