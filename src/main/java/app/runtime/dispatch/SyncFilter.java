package app.runtime.dispatch;

import app.offers.SyncTriggerHandler;
import io.reactivex.functions.Predicate;

/**
 * Lets a polling state of the offer sync through: turning polling off always passes; turning it
 * on passes only when the current-offer repository polls at all (a positive timeout).
 */
public final class SyncFilter implements Predicate<Boolean> {

    public final int kind;

    public final SyncTriggerHandler handler;

    public SyncFilter(SyncTriggerHandler handler) {
        this.kind = 0;
        this.handler = handler;
    }

    @Override
    public boolean test(Boolean polling) {
        switch (kind) {
            default:
                return !polling || handler.currentOfferRepository.getTimeout() > 0;
        }
    }
}
